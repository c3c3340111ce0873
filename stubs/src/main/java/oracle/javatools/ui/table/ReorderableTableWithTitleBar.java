// Stand-in for the host UI toolkit's table with a title bar (plain Swing).
package oracle.javatools.ui.table;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A {@link TableToolbar} over the scroll pane that holds the table.
 */
public class ReorderableTableWithTitleBar extends JPanel
{
	private final TableToolbar _toolbar;

	/**
	 * Builds the panel; the two flags are accepted and not used, as this stand-in does not reorder
	 * rows.
	 */
	public ReorderableTableWithTitleBar(GenericTable table, JScrollPane scrollPane, boolean reorderable, boolean titleBar)
	{
		super(new BorderLayout(0, 2));
		setOpaque(false);
		_toolbar = new TableToolbar(table);
		add(_toolbar, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
	}

	/**
	 * Returns the toolbar over the table.
	 */
	public TableToolbar getTableToolbar()
	{
		return _toolbar;
	}
}
