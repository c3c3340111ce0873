// Stand-in for the host IDE's editor toolbar.
package oracle.ide.controls;

import java.awt.Component;

import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * A toolbar over an editor.
 */
public class Toolbar extends JToolBar
{
	/**
	 * Creates a toolbar that stays in place.
	 */
	public Toolbar()
	{
		setFloatable(false);
	}

	/**
	 * Returns a new separator to add to the toolbar.
	 */
	public Component newSeparator()
	{
		return new JSeparator(SwingConstants.VERTICAL);
	}
}
