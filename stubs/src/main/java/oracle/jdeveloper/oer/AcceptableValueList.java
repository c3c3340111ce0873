// Stand-in for the repository client's acceptable value list (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named list of the values a property may take.
 */
public class AcceptableValueList
{
	final List<AcceptableValue> _values = new ArrayList<AcceptableValue>();

	/**
	 * Returns the values in their order.
	 * @return the values, read only.
	 */
	public List<AcceptableValue> getValues()
	{
		return Collections.unmodifiableList(_values);
	}
}
