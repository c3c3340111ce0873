// Stand-in for the host UI toolkit's small button bar (plain Swing).
package oracle.javatools.ui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A small row of buttons, added with {@code add}.
 */
public class ControlBar extends JPanel
{
	/**
	 * Creates an empty, non-opaque bar.
	 */
	public ControlBar()
	{
		super(new FlowLayout(FlowLayout.RIGHT, 2, 0));
		setOpaque(false);
	}
}
