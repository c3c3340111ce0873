// Stand-in for the host UI toolkit's transparent panel (plain Swing).
package oracle.javatools.ui;

import javax.swing.JPanel;

/**
 * A panel that does not paint its background.
 */
public class TransparentPanel extends JPanel
{
	/**
	 * Creates a non-opaque panel with a flow layout.
	 */
	public TransparentPanel()
	{
		setOpaque(false);
	}
}
