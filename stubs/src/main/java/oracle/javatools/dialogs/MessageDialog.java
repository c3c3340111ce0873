// Stand-in for the host UI toolkit's modal message dialogs (plain Swing).
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Modal message and confirmation dialogs. The help ids are accepted and not used.
 */
public final class MessageDialog
{
	private MessageDialog()
	{
	}

	/**
	 * Asks a Yes/No question.
	 *
	 * @return true when the user pressed Yes
	 */
	public static boolean confirm(Component parent, String message, String title, String helpId)
	{
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/**
	 * Asks a Yes/No/Cancel question; closing the window counts as Cancel.
	 *
	 * @return 1 for Yes, 0 for No, -1 for Cancel
	 */
	public static int confirmOrCancel(Component parent, String message, String title)
	{
		switch (JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_CANCEL_OPTION))
		{
			case JOptionPane.YES_OPTION:
				return 1;
			case JOptionPane.NO_OPTION:
				return 0;
			default:
				return -1;
		}
	}

	/**
	 * Shows an information message with an OK button.
	 */
	public static void information(Component parent, String message, String title, String helpId)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Shows an error message with an OK button.
	 */
	public static void error(Component parent, String message, String title, String helpId)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}
}
