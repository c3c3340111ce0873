// Stand-in for the repository client's text cell (in-memory repository replacement).
package oracle.jdeveloper.oer;

/**
 * A cell that holds text.
 */
public class StringCell extends Cell
{
	private String _value;

	private StringCell(String name, String value)
	{
		super(name);
		_value = value;
	}

	/**
	 * Returns the text of this cell.
	 * @return the text, may be null.
	 */
	@Override
	public String getValue()
	{
		return _value;
	}

	/**
	 * Sets the text of this cell.
	 * @param value the new text.
	 */
	public void setValue(String value)
	{
		_value = value;
	}

	@Override
	Cell copy()
	{
		return new StringCell(_name, _value);
	}

	/**
	 * Creates text cells.
	 */
	public static final class Factory
	{
		private Factory()
		{
		}

		/**
		 * Creates a text cell.
		 * @param name cell name.
		 * @param value cell text.
		 * @return the new cell.
		 */
		public static StringCell create(String name, String value)
		{
			return new StringCell(name, value);
		}
	}
}
