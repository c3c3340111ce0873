// Stand-in for the host IDE's exception that stops an editor from opening.
package oracle.ide.editor;

/**
 * Thrown by an editor's open() to refuse opening, with a message for the user.
 */
public class OpenAbortedException extends RuntimeException
{
	/**
	 * Creates the exception with the message for the user.
	 */
	public OpenAbortedException(String message)
	{
		super(message);
	}
}
