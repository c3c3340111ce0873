// Stand-in for the host IDE's main object: its main window and wait cursor.
package oracle.ide;

import java.awt.Cursor;

import javax.swing.JFrame;

/**
 * Access to the running IDE.
 */
public final class Ide
{
	private static JFrame _mainWindow;
	private static final WaitCursor WAIT_CURSOR = new WaitCursor();

	private Ide()
	{
	}

	/**
	 * Returns the IDE's main window, made on the first call and not shown until the host shows it.
	 */
	public static synchronized JFrame getMainWindow()
	{
		if (_mainWindow == null)
		{
			_mainWindow = new JFrame();
		}
		return _mainWindow;
	}

	/**
	 * Returns the wait cursor of the main window.
	 */
	public static WaitCursor getWaitCursor()
	{
		return WAIT_CURSOR;
	}

	/**
	 * Sets and clears the wait cursor on the main window.
	 */
	public static final class WaitCursor
	{
		private WaitCursor()
		{
		}

		/**
		 * Shows the wait cursor.
		 */
		public void show()
		{
			getMainWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}

		/**
		 * Hides the wait cursor.
		 */
		public void hide()
		{
			getMainWindow().setCursor(Cursor.getDefaultCursor());
		}
	}
}
