/*
 * Drives ProgressRunnable three ways: publishing from the editor with a slow annotation listener,
 * work whose runImpl throws, and work that sleeps until Cancel is pressed. Each test hands its
 * worker's outcome back through a CompletableFuture, which the test thread reads with a timeout.
 * The shared sleepInterrupted helper turns whether a sleep was cut short into that Boolean.
 */
package oracle.jdevimpl.oereditor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import example.ExampleNode;
import oracle.ide.editor.Editor;
import oracle.jdevimpl.oereditor.controls.ProgressRunnable;

/**
 * Work runs under a progress dialog; its exception reaches the caller and Cancel interrupts it.
 */
class ProgressTest
{
	@Test
	void publishRunsUnderAProgressDialogThatCancelDoesNotInterrupt() throws Exception
	{
		Ui.freshConnection();
		Editor editor = Ui.open(new ExampleNode("HelloService", OERConstants.ASSET_TYPE_ADF_SERVICE, false));
		JPanel gui = (JPanel) editor.getGUI();
		// The listener completes this with false when its 3000 ms sleep runs to the end, and with
		// true when the sleep is interrupted.
		CompletableFuture<Boolean> interrupted = new CompletableFuture<Boolean>();
		AnnotationManager.AnnotationListener slow = new AnnotationManager.AnnotationListener()
		{
			@Override
			public void annotationPopulated(AnnotationManager.AnnotationEvent event)
			{
				interrupted.complete(sleepInterrupted(3000));
			}
		};
		// AnnotationManager.INSTANCE is shared by every test, so the slow listener is removed
		// right after the click.
		AnnotationManager.INSTANCE.addAnnotationListener(slow);
		// Both watchers start before the click, because Ui.run waits on the event thread for the
		// click's handler to return.
		CompletableFuture<String> progress = Ui.answer("Publishing asset HelloService...", "Cancel");
		CompletableFuture<String> canceled = Ui.answer("Canceled.", "Yes");
		Ui.run(() -> Ui.button(gui, "Publish to Repository").doClick());
		AnnotationManager.INSTANCE.removeAnnotationListener(slow);
		// Ui.text puts a dialog's title on its first line, so this checks the progress dialog's
		// title.
		assertTrue(Ui.get(progress).startsWith("Publishing\n"));
		assertTrue(Ui.get(canceled).contains("Canceled."));
		// False means Cancel let the publish listener sleep its full three seconds.
		assertFalse(interrupted.get(10, TimeUnit.SECONDS));
	}

	@Test
	void startRethrowsTheWorksException() throws Exception
	{
		AnnotationException failure = new AnnotationException("Repository unreachable");
		ProgressRunnable work = new ProgressRunnable()
		{
			@Override
			protected void runImpl() throws Exception
			{
				throw failure;
			}
		};
		// assertSame checks that start hands back the very exception runImpl threw, not a wrapper
		// around it.
		assertSame(failure, assertThrows(AnnotationException.class, work::start));
	}

	@Test
	void cancelInterruptsTheWork() throws Exception
	{
		CompletableFuture<Boolean> interrupted = new CompletableFuture<Boolean>();
		ProgressRunnable work = new ProgressRunnable()
		{
			@Override
			protected void runImpl() throws Exception
			{
				// A 10000 ms sleep outlasts the dialog watcher, so it only ends early if Cancel
				// interrupts it.
				interrupted.complete(sleepInterrupted(10000));
				// This is thrown whether or not the sleep was cut short, yet start is still
				// expected to return normally, since it is called outside assertThrows.
				throw new InterruptedException();
			}
		};
		work.setTitle("Working");
		work.setMessage("Counting...");
		CompletableFuture<String> progress = Ui.answer("Counting...", "Cancel");
		work.start();
		// The title set above is the first line of the dialog's text.
		assertTrue(Ui.get(progress).startsWith("Working\n"));
		assertTrue(work.isCanceled());
		assertTrue(interrupted.get(5, TimeUnit.SECONDS));
	}

	/**
	 * Catching InterruptedException from Thread.sleep clears the thread's interrupt status, so the
	 * interrupt is reported only through the result.
	 */
	private static boolean sleepInterrupted(long millis)
	{
		try
		{
			Thread.sleep(millis);
			return false;
		}
		catch (InterruptedException e)
		{
			return true;
		}
	}
}
