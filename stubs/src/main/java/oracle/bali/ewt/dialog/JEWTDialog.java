// Stand-in for the host UI toolkit's OK/Cancel dialog (plain Swing).
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A modal dialog with the caller's content above OK and Cancel buttons.
 */
public class JEWTDialog extends JDialog
{
	private final JButton _okButton = new JButton("OK");
	private final JButton _cancelButton = new JButton("Cancel");
	private boolean _ok;

	/**
	 * Creates the dialog, owned by the parent's window; the parent may be null.
	 */
	public JEWTDialog(Component parent, String title)
	{
		super(ownerOf(parent), title, ModalityType.APPLICATION_MODAL);
		((JComponent) getContentPane()).setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		_okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				_ok = true;
				setVisible(false);
			}
		});
		_cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
		buttons.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));
		buttons.add(_okButton);
		buttons.add(_cancelButton);
		add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(_okButton);
	}

	private static Window ownerOf(Component parent)
	{
		if (parent == null || parent instanceof Window)
		{
			return (Window) parent;
		}
		return SwingUtilities.getWindowAncestor(parent);
	}

	/**
	 * Sets the content shown above the buttons.
	 */
	public void setContent(Component content)
	{
		add(content, BorderLayout.CENTER);
	}

	/**
	 * Enables or disables the OK button.
	 */
	public void setOKButtonEnabled(boolean enabled)
	{
		_okButton.setEnabled(enabled);
	}

	/**
	 * Shows the dialog and waits until it closes.
	 *
	 * @return true when it was closed with OK; Cancel or closing the window gives false
	 */
	public boolean runDialog()
	{
		_ok = false;
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
		return _ok;
	}
}
