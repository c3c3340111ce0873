/*
 * Checks the text of the dialog that AnnotationException shows: title, optional problem line,
 * message, then the OK button, one per line. The title is the action, or "Error" when none is
 * given. A repository cause shows its resolved text and then its code. When the code cannot be
 * resolved, only the code appears. Any other cause shows its own message, and an exception with no
 * cause shows its own message.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import oracle.jdeveloper.oer.RepositoryException;

/**
 * Errors shown to the user.
 */
class ErrorDialogTest
{
	@Test
	void showsARepositoryErrorWithItsResolvedText() throws Exception
	{
		RepositoryException cause = new RepositoryException("OER-1042")
		{
			@Override
			public String resolveErrorCode()
			{
				return "The asset is locked by another user.";
			}
		};
		assertEquals("Saving\nThe asset is locked by another user.\nOER-1042\nOK\n",
			show(new AnnotationException(cause), "Saving", null));
	}

	@Test
	void showsTheCauseOrItsOwnMessageUnderADefaultTitle() throws Exception
	{
		assertEquals("Error\nDisk full\nOK\n", show(new AnnotationException(new IOException("Disk full")), null, null));
		assertEquals("Error\nNo name given\nOK\n", show(new AnnotationException("No name given"), null, null));
		assertEquals("Saving\nUnable to save a.xml.\nDisk full\nOK\n",
			show(new AnnotationException(new IOException("Disk full")), "Saving", "Unable to save a.xml."));
		RepositoryException unresolved = new RepositoryException("OER-7")
		{
			@Override
			public String resolveErrorCode() throws IOException
			{
				throw new IOException("no message file");
			}
		};
		assertEquals("Error\nOER-7\nOK\n", show(new AnnotationException(unresolved), null, null));
	}

	private static String show(AnnotationException e, String action, String problem) throws Exception
	{
		// The OK answer is arranged before the dialog opens; the future yields the dialog's text.
		CompletableFuture<String> dialog = Ui.answer("OK", "OK");
		Ui.run(() -> e.showExceptionDialog(action, problem));
		return Ui.get(dialog);
	}
}
