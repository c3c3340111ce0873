// Stand-in for the repository client's relationship type (in-memory repository replacement).
package oracle.jdeveloper.oer;

/**
 * A type of relationship between two assets, known by its name.
 */
public class RelationshipType
{
	private final String _name;

	RelationshipType(String name)
	{
		_name = name;
	}

	/**
	 * Returns the type name.
	 * @return the name.
	 */
	public String getName()
	{
		return _name;
	}
}
