// Stand-in for the repository client's acceptable value (in-memory repository replacement).
package oracle.jdeveloper.oer;

/**
 * One value of an acceptable value list.
 */
public class AcceptableValue
{
	private final String _value;

	AcceptableValue(String value)
	{
		_value = value;
	}

	/**
	 * Returns the value text.
	 * @return the value.
	 */
	public String getValue()
	{
		return _value;
	}
}
