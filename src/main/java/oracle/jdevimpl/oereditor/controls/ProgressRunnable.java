package oracle.jdevimpl.oereditor.controls;

import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;

/**
 * Implements a progress bar that can be run with 
 * {@link #start()}.  The progress bar will be removed from 
 * the screen when the <code>ProgressRunnable</code> completes, 
 * whether or not an exception occurs.  Additionally, setters 
 * allow specifying whether or not the thread running the 
 * <code>ProgressRunnable</code> may be interrupted when the 
 * progress bar is canceled, as well as whether the user is 
 * able to cancel the progress bar.
 * 
 * <p>An implementation of <code>ProgressRunnable</code> may 
 * treat {@link #cancel()} and/or 
 * {@link java.lang.InterruptedException} specially, rather 
 * that thought of as an error condition.</p>
 */
public abstract class ProgressRunnable implements Runnable
{
  // Holds the exception, if any, that occurred if an exception
  // occurs during run.
  private Exception _exception;
  // The progress bar being displayed.
  private ProgressBar _progressBar;
  // True if the ProgressRunnable has been canceled.
  private boolean _canceled;
  // Used only to interrupt the thread running the
  // ProgressRunnable under certain circumstances.
  private Thread _runnerThread;
  
  //
  // Configuration
  //
  
  // True if the user can cancel the progress bar.
  private boolean _canCancel = true;
  // True if the thread running the ProgressRunnable can be 
  // interrupted on cancel.
  private boolean _canInterrupt = true;
  // A title for the progress bar.
  private String _title;
  // An initial progress bar message.
  private String _message;
  
  /**
   * Sets the title text used by the progress dialog.
   * @param title Title
   */
  public final void setTitle(String title)
  {
    _title = title;
  }

  /**
   * Sets the initial progress message to display.
   * @param message Message
   */
  public final void setMessage(String message)
  {
    _message = message;
  }

  /**
   * Sets whether or not the user may cancel the progres dialog.
   * By default, the user is allowed to cancel.
   * @param canCancel True to allow the dialog to be canceled
   * @see #cancel()
   */
  public final void setCancelable(boolean canCancel)
  {
    _canCancel = canCancel;
  }

  /**
   * Sets whether or not the thread running the ProgressRunnable
   * can be interrupted by the progress bar.
   * @param canInterrupt True to allow the dialog to 
   * interrupt the thread
   * @see #cancel()
   */
  public final void setInterruptible(boolean canInterrupt)
  {
    _canInterrupt = canInterrupt;
  }

  /**
   * Creates the progress dialog and runs this 
   * <code>ProgressRunnable</code>, which calls {@link #runImpl()}.
   * This method does not return until the work completes or 
   * the dialog is canceled.
   * @throws Exception an error occurred in the progress runnable 
   * and the progress dialog was not canceled
   */
  public final void start() throws Exception
  {
    // Assigned before start so run() sees a non-null progress bar and records its thread for
    // cancel().
    _progressBar = 
      new ProgressBar(Ide.getMainWindow(), _title, this, true);
    _progressBar.setCancelable(_canCancel);
    // The dialog waits getProgressShowDelay() milliseconds (200 by default) before drawing, so
    // short tasks may finish first.
    _progressBar.start(_message, null, getProgressShowDelay());
    // The progress bar is canceled--and the thread running
    // the ProgressRunnable possibly interrupted--asynchronously 
    // by the EventDispatchThread waiting on the ProgressBar.  
    // Both our _progressBar field and the interrupts are 
    // synchronized on the ProgressRunnable, so first we must 
    // fetch hasUserCanceled(), all on the ProgressRunnable, 
    // and then we can allow the interrupt to happen, rather 
    // than trying to pass it back through the progress bar.  
    // This simplifes the logic around cancellation.
    synchronized (this)
    {
      if (_progressBar.hasUserCancelled())
      {
        // Set before cancel() so an overriding cancel() already sees isCanceled() as true.
        _canceled = true;
        cancel();
      }
      // Cleared under the lock. A later run() finally block then skips setDoneStatus, and
      // getProgressBar() returns null.
      _progressBar = null;
    }
    // After a cancel, any stored exception is dropped, because an interrupt during runImpl is
    // expected to end in one.
    if (_exception != null && !_canceled)
    throw _exception;
  }

  /**
   * Returns the number of milliseconds that the progress dialog 
   * window will wait before releasing itself to the application 
   * to draw the dialog window on the screen.  An implementation 
   * subclass may override this method to change the value.
   * @return Number of milliseconds to wait before releasing the 
   * progress dialog window for drawing
   */
  protected int getProgressShowDelay()
  {
    return 200;
  }
  
  /**
   * Returns true if the ProgressRunnable has been canceled.
   * @return True if the ProgressRunnable has been canceled
   */
  public final boolean isCanceled()
  {
    return _canceled;
  }
  
  /**
   * Called when the user cancels the progress dialog.
   * By default, this will interrupt the thread running 
   * the ProgressRunnable if interrupting is allowed. 
   * A subclass may override this method to do nothing 
   * or to perform some other action.
   * @see #runImpl()
   */
  protected void cancel()
  {
    // Null when run() never registered a thread or has already finished. Clearing it means at most
    // one interrupt per run.
    if (_runnerThread != null)
    {
      if (_canInterrupt)
      {
        _runnerThread.interrupt();
      }
      _runnerThread = null;
    }
  }

  /**
   * Exposes the <code>ProgressBar</code> for setting options
   * or updating the progress text.  This method always returns 
   * null if called prior to {@link #start} and after the 
   * progress dialog has been dismissed.
   * @return The progress bar, or null
   */
  public final ProgressBar getProgressBar()
  {
    return _progressBar;
  }
  
  /**
   * Override this method to do the work required.  The method 
   * may return without having completed its work if 
   * {@link #cancel()} is called and {@link #cancel()} chooses 
   * to allow the work to be canceled by interrupting a thread, 
   * or if an error occurs.  If this occurs,
   * {@link java.lang.InterruptedException} is treated like
   * any other error.  If this method detects a 
   * <code>InterruptedException</code> and the thread should
   * not be ignored, it should treat the state like 
   * {@link #cancel()} was called and return immediately.
   * @throws Exception if an error occurs or if the thread running
   * this method is interrupted, including if 
   * {@link java.lang.InterruptedException} is thrown
   * @see #cancel()
   */
  protected abstract void runImpl() throws Exception;

  /**
   * Calls {@link #runImpl()} to do the work of the 
   * <code>ProgressRunnable</code> and handles various cleanup.
   */
  public final void run()
  {
    try
    {
      // Remember the running thread so that cancel() can 
      // interrupt it.
      synchronized (this)
      {
        // Only a run started through start() has a progress bar. A direct call to run() just runs
        // runImpl without registering a thread.
        if (_progressBar != null)
        {
          _progressBar.sleepForUIToRepaint();
          _runnerThread = Thread.currentThread();
        }
      }
      runImpl();
    }
    catch (Exception ex)
    {
      // Kept for start() to rethrow. Errors that are not Exceptions propagate out of run().
      _exception = ex;
    }
    finally
    {
      synchronized (this)
      {
        if (_progressBar != null)
        {
          // Cleared before reporting done, so a late cancel cannot interrupt this thread after the
          // work has ended.
          _runnerThread = null;
          _progressBar.setDoneStatus();
        }
      }
    }
  }
}
