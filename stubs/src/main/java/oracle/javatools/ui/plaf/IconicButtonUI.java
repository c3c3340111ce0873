// Stand-in for the host UI toolkit's flat icon button look (plain Swing).
package oracle.javatools.ui.plaf;

import javax.swing.JButton;

/**
 * Makes a button flat.
 */
public final class IconicButtonUI
{
	private IconicButtonUI()
	{
	}

	/**
	 * Stops painting the button's border and background; it keeps its size, icon and text.
	 */
	public static void install(JButton button)
	{
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
		button.setFocusPainted(false);
	}
}
