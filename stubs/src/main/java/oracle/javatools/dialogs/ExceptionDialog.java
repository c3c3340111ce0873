// Stand-in for the host UI toolkit's modal exception dialog (plain Swing).
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Modal dialog that reports a failed action.
 */
public final class ExceptionDialog
{
	private ExceptionDialog()
	{
	}

	/**
	 * Shows an error dialog titled with the action; its text is the problem, when given, then the
	 * throwable's message, unless that repeats the problem. The help id is not used.
	 */
	public static void showExceptionDialog(Component parent, Throwable t, String action, String problem, String helpId)
	{
		String text = problem != null ? problem : "";
		String message = t.getLocalizedMessage();
		if (message != null && !message.equals(problem))
		{
			text = text.isEmpty() ? message : text + "\n" + message;
		}
		JOptionPane.showMessageDialog(parent, text, action, JOptionPane.ERROR_MESSAGE);
	}
}
