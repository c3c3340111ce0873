// Stand-in for the repository client's error (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.io.IOException;

/**
 * A failure reported by the repository.
 */
public class RepositoryException extends Exception
{
	/**
	 * Creates the exception with its message.
	 * @param message what went wrong.
	 */
	public RepositoryException(String message)
	{
		super(message);
	}

	/**
	 * Returns the text that explains this error.
	 * @return the message text.
	 * @throws IOException if the text cannot be read.
	 */
	public String resolveErrorCode() throws IOException
	{
		return getMessage();
	}
}
