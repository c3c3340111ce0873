// Stand-in for the host UI toolkit's table (plain Swing).
package oracle.javatools.ui.table;

import java.awt.Dimension;

import javax.swing.JTable;

/**
 * A table that can ask for a height of a number of rows.
 */
public class GenericTable extends JTable
{
	/**
	 * Sets the preferred viewport height to that many rows of the current row height.
	 */
	public void setPreferredVisibleRowCount(int rowCount)
	{
		setPreferredScrollableViewportSize(new Dimension(getPreferredScrollableViewportSize().width, rowCount * getRowHeight()));
	}
}
