// Stand-in for the repository client's table row (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.List;

/**
 * A named row of cells in a table.
 */
public class Row
{
	private final String _name;
	private final List<Cell> _cells = new ArrayList<Cell>();

	private Row(String name)
	{
		_name = name;
	}

	/**
	 * Returns the first cell with the given name.
	 * @param name cell name.
	 * @return the cell, or null if none.
	 */
	public Cell getCellByName(String name)
	{
		for (Cell cell : _cells)
		{
			if (cell._name.equals(name))
				return cell;
		}
		return null;
	}

	/**
	 * Appends a cell to this row.
	 * @param cell the cell to add.
	 */
	public void add(Cell cell)
	{
		_cells.add(cell);
	}

	/**
	 * Removes a cell from this row.
	 * @param cell the cell to remove.
	 */
	public void remove(Cell cell)
	{
		_cells.remove(cell);
	}

	Row copy()
	{
		Row row = new Row(_name);
		for (Cell cell : _cells)
			row.add(cell.copy());
		return row;
	}

	/**
	 * Creates rows.
	 */
	public static final class Factory
	{
		private Factory()
		{
		}

		/**
		 * Creates an empty row.
		 * @param name row name.
		 * @return the new row.
		 */
		public static Row create(String name)
		{
			return new Row(name);
		}
	}
}
