// Stand-in for the host UI toolkit's table toolbar (plain Swing).
package oracle.javatools.ui.table;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * A label and the Add and Delete buttons of a table. The buttons start hidden; each runs the action
 * set for it, and Delete is enabled while a row of the table is selected.
 */
public class TableToolbar extends JPanel
{
	/**
	 * The table actions this toolbar can supply.
	 */
	public enum ToolAction
	{
		/** Appends an empty row and starts editing its first cell. */
		ADD_ROW,
		/** Removes the selected row. */
		DELETE_ROW
	}

	private final JTable _table;
	private final JLabel _label = new JLabel();
	private final JButton _addButton = new JButton("+");
	private final JButton _deleteButton = new JButton("-");
	private Action _addAction;
	private Action _deleteAction;

	TableToolbar(JTable table)
	{
		super(new BorderLayout());
		_table = table;
		setOpaque(false);
		_addButton.setToolTipText("Add");
		_deleteButton.setToolTipText("Delete");
		_addButton.setVisible(false);
		_deleteButton.setVisible(false);
		_addButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (_addAction != null)
				{
					_addAction.actionPerformed(e);
				}
			}
		});
		_deleteButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (_deleteAction != null)
				{
					_deleteAction.actionPerformed(e);
				}
			}
		});
		_table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				setDeleteEnabled(_table.getSelectedRowCount() != 0);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
		buttons.setOpaque(false);
		buttons.add(_addButton);
		buttons.add(_deleteButton);
		add(_label, BorderLayout.WEST);
		add(buttons, BorderLayout.EAST);
	}

	/**
	 * Sets the label's text.
	 */
	public void setLabel(String text)
	{
		_label.setText(text);
	}

	/**
	 * Shows or hides the Add button.
	 */
	public void setAddVisible(boolean visible)
	{
		_addButton.setVisible(visible);
	}

	/**
	 * Shows or hides the Delete button.
	 */
	public void setDeleteVisible(boolean visible)
	{
		_deleteButton.setVisible(visible);
	}

	/**
	 * Enables or disables the Delete button.
	 */
	public void setDeleteEnabled(boolean enabled)
	{
		_deleteButton.setEnabled(enabled);
	}

	/**
	 * Returns a new action that does the given work on this toolbar's table, whose model must be a
	 * {@link DefaultTableModel}.
	 */
	public Action getDefaultAction(ToolAction toolAction)
	{
		if (toolAction == ToolAction.ADD_ROW)
		{
			return new AbstractAction()
			{
				public void actionPerformed(ActionEvent e)
				{
					DefaultTableModel model = (DefaultTableModel) _table.getModel();
					model.addRow((Object[]) null);
					int row = model.getRowCount() - 1;
					_table.changeSelection(row, 0, false, false);
					if (_table.editCellAt(row, 0))
					{
						_table.getEditorComponent().requestFocusInWindow();
					}
				}
			};
		}
		return new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				int row = _table.getSelectedRow();
				if (row != -1)
				{
					if (_table.isEditing())
					{
						_table.getCellEditor().stopCellEditing();
					}
					((DefaultTableModel) _table.getModel()).removeRow(row);
				}
			}
		};
	}

	/**
	 * Sets the action that the Add button runs.
	 */
	public void setDefaultAddAction(Action action)
	{
		_addAction = action;
	}

	/**
	 * Sets the action that the Delete button runs.
	 */
	public void setDefaultDeleteAction(Action action)
	{
		_deleteAction = action;
	}
}
