// Stand-in for the host UI toolkit's vertical flow layout (plain Swing).
package oracle.javatools.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible children from top to bottom, each across the full width at its preferred height.
 */
public class VerticalFlowLayout implements LayoutManager
{
	/**
	 * Not used: children are placed in their container's order.
	 */
	public void addLayoutComponent(String name, Component comp)
	{
	}

	/**
	 * Not used: children are placed in their container's order.
	 */
	public void removeLayoutComponent(Component comp)
	{
	}

	/**
	 * The widest child's preferred width by the sum of the preferred heights, plus insets.
	 */
	public Dimension preferredLayoutSize(Container parent)
	{
		Insets insets = parent.getInsets();
		Dimension size = new Dimension(0, insets.top + insets.bottom);
		for (Component child : parent.getComponents())
		{
			if (child.isVisible())
			{
				Dimension preferred = child.getPreferredSize();
				size.width = Math.max(size.width, preferred.width);
				size.height += preferred.height;
			}
		}
		size.width += insets.left + insets.right;
		return size;
	}

	/**
	 * The same as the preferred size, since every child keeps its preferred height.
	 */
	public Dimension minimumLayoutSize(Container parent)
	{
		return preferredLayoutSize(parent);
	}

	/**
	 * Places the children one under the other.
	 */
	public void layoutContainer(Container parent)
	{
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right;
		int y = insets.top;
		for (Component child : parent.getComponents())
		{
			if (child.isVisible())
			{
				int height = child.getPreferredSize().height;
				child.setBounds(insets.left, y, width, height);
				y += height;
			}
		}
	}
}
