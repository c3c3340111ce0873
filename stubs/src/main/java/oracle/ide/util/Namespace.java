// Stand-in for the host IDE's name-value store.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Values stored under names.
 */
public class Namespace
{
	private Map<String, Object> _values = new HashMap<String, Object>();

	/**
	 * Returns the value stored under the name, or null.
	 */
	public Object get(String name)
	{
		return _values.get(name);
	}

	/**
	 * Stores the value under the name.
	 */
	public void put(String name, Object value)
	{
		_values.put(name, value);
	}
}
