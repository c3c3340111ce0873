// Stand-in for the host IDE's window helpers.
package oracle.ide.util;

import java.awt.Dialog;
import java.awt.Window;

/**
 * Helpers about the IDE's windows.
 */
public final class IdeUtil
{
	private IdeUtil()
	{
	}

	/**
	 * Returns the showing, active modal dialog, or null.
	 */
	public static Window findActiveModalWindow()
	{
		for (Window window : Window.getWindows())
		{
			if (window instanceof Dialog && ((Dialog) window).isModal() && window.isShowing() && window.isActive())
			{
				return window;
			}
		}
		return null;
	}
}
