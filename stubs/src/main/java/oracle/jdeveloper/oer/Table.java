// Stand-in for the repository client's table property (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named, ordered list of rows held by an asset.
 */
public class Table
{
	final String _name;
	private final List<Row> _rows = new ArrayList<Row>();

	private Table(String name)
	{
		_name = name;
	}

	/**
	 * Returns the number of rows.
	 * @return the row count.
	 */
	public int size()
	{
		return _rows.size();
	}

	/**
	 * Returns the row at the given index.
	 * @param index row index.
	 * @return the row.
	 */
	public Row getRow(int index)
	{
		return _rows.get(index);
	}

	/**
	 * Returns all rows in order.
	 * @return the rows, read only.
	 */
	public List<Row> getRows()
	{
		return Collections.unmodifiableList(_rows);
	}

	/**
	 * Inserts a row at the given index.
	 * @param index where to insert.
	 * @param row the row.
	 */
	public void insertAt(int index, Row row)
	{
		_rows.add(index, row);
	}

	/**
	 * Removes the row at the given index.
	 * @param index row index.
	 */
	public void removeAt(int index)
	{
		_rows.remove(index);
	}

	Table copy()
	{
		Table table = new Table(_name);
		for (Row row : _rows)
			table._rows.add(row.copy());
		return table;
	}

	/**
	 * Creates tables.
	 */
	public static final class Factory
	{
		private Factory()
		{
		}

		/**
		 * Creates an empty table.
		 * @param name table name.
		 * @return the new table.
		 */
		public static Table create(String name)
		{
			return new Table(name);
		}
	}
}
