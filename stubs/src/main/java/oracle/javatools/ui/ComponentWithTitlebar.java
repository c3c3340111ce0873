// Stand-in for the host UI toolkit's titled component (plain Swing).
package oracle.javatools.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A title bar, label on the left and control bar on the right, above the content.
 */
public class ComponentWithTitlebar extends JPanel
{
	/**
	 * Lays out the label, the bar and the content.
	 */
	public ComponentWithTitlebar(JComponent content, JLabel label, ControlBar bar)
	{
		super(new BorderLayout(0, 2));
		setOpaque(false);
		JPanel titlebar = new JPanel(new BorderLayout());
		titlebar.setOpaque(false);
		titlebar.add(label, BorderLayout.WEST);
		titlebar.add(bar, BorderLayout.EAST);
		add(titlebar, BorderLayout.NORTH);
		add(content, BorderLayout.CENTER);
	}
}
