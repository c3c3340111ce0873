// Stand-in for the repository client's table cell (in-memory repository replacement).
package oracle.jdeveloper.oer;

/**
 * A named value in a row.
 */
public abstract class Cell
{
	final String _name;

	Cell(String name)
	{
		_name = name;
	}

	/**
	 * Returns the value of this cell.
	 * @return the value, may be null.
	 */
	public abstract Object getValue();

	/**
	 * Tells whether this cell holds a non-empty value.
	 * @return true if the value is neither null nor empty.
	 */
	public boolean hasValue()
	{
		Object value = getValue();
		return value != null && value.toString().length() > 0;
	}

	abstract Cell copy();
}
