// Stand-in for the host IDE's progress dialog: runs work on its own thread behind a modal dialog.
package oracle.ide.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Runs a task on a new thread; when the task takes longer than a delay, a modal dialog with the
 * title, a message, a bar and a Cancel button shows until it ends.
 */
public class ProgressBar
{
	private Component _parent;
	private String _title;
	private Runnable _runnable;
	private boolean _indeterminate;
	private boolean _cancelable = true;
	private volatile boolean _cancelled;
	private boolean _finished;
	private JDialog _dialog;
	private JLabel _messageLabel = new JLabel();
	private SecondaryLoop _loop;

	/**
	 * Creates the progress bar for the task.
	 */
	public ProgressBar(Component parent, String title, Runnable runnable, boolean indeterminate)
	{
		_parent = parent;
		_title = title;
		_runnable = runnable;
		_indeterminate = indeterminate;
	}

	/**
	 * Sets whether the user may cancel.
	 */
	public void setCancelable(boolean cancelable)
	{
		_cancelable = cancelable;
	}

	/**
	 * Runs the task on a new thread and returns when it has finished or the user pressed Cancel. The
	 * dialog shows if the task still runs after the delay in milliseconds.
	 */
	public void start(String message, String detail, int delayMs)
	{
		_messageLabel.setText(message);
		Thread worker = new Thread(_runnable, String.valueOf(_title));
		Timer timer = new Timer(delayMs, e -> showDialog());
		timer.setRepeats(false);
		boolean onEventThread = EventQueue.isDispatchThread();
		if (onEventThread)
		{
			_loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		}
		worker.start();
		timer.start();
		if (onEventThread)
		{
			_loop.enter();
		}
		else
		{
			synchronized (this)
			{
				while (!_finished)
				{
					try
					{
						wait();
					}
					catch (InterruptedException e)
					{
						Thread.currentThread().interrupt();
						break;
					}
				}
			}
		}
		timer.stop();
	}

	/**
	 * Returns true once the user pressed Cancel.
	 */
	public boolean hasUserCancelled()
	{
		return _cancelled;
	}

	/**
	 * Replaces the message; the value is not shown by an indeterminate bar.
	 */
	public void updateProgress(Object value, String text)
	{
		SwingUtilities.invokeLater(() -> _messageLabel.setText(text));
	}

	/**
	 * Tells that the task has ended, and closes the dialog.
	 */
	public void setDoneStatus()
	{
		finish();
	}

	/**
	 * Pauses shortly so that the dialog can paint.
	 */
	public void sleepForUIToRepaint()
	{
		try
		{
			Thread.sleep(20);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	private void finish()
	{
		synchronized (this)
		{
			if (_finished)
			{
				return;
			}
			_finished = true;
			notifyAll();
		}
		SwingUtilities.invokeLater(() ->
		{
			if (_dialog != null)
			{
				_dialog.dispose();
			}
			if (_loop != null)
			{
				_loop.exit();
			}
		});
	}

	private void showDialog()
	{
		synchronized (this)
		{
			if (_finished)
			{
				return;
			}
		}
		Window owner = _parent == null ? null : SwingUtilities.getWindowAncestor(_parent);
		if (owner == null && _parent instanceof Window)
		{
			owner = (Window) _parent;
		}
		_dialog = new JDialog(owner, _title, JDialog.DEFAULT_MODALITY_TYPE);
		_dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(_indeterminate);
		JButton cancel = new JButton("Cancel");
		cancel.setEnabled(_cancelable);
		cancel.addActionListener(e ->
		{
			_cancelled = true;
			finish();
		});
		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		content.add(_messageLabel, BorderLayout.NORTH);
		content.add(bar, BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		buttons.add(cancel);
		content.add(buttons, BorderLayout.SOUTH);
		_dialog.setContentPane(content);
		_dialog.pack();
		_dialog.setLocationRelativeTo(_parent);
		_dialog.setVisible(true);
	}
}
