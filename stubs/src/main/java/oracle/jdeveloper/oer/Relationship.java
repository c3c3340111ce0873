// Stand-in for the repository client's relationship (in-memory repository replacement).
package oracle.jdeveloper.oer;

/**
 * A relationship of a named type from a source asset to a target asset.
 */
public class Relationship
{
	private final String _typeName;
	private final Asset _source;
	private final Asset _target;

	Relationship(String typeName, Asset source, Asset target)
	{
		_typeName = typeName;
		_source = source;
		_target = target;
	}

	/**
	 * Returns the name of the relationship type.
	 * @return the type name.
	 */
	public String getTypeName()
	{
		return _typeName;
	}

	/**
	 * Returns the source asset.
	 * @return the source.
	 */
	public Asset getSource()
	{
		return _source;
	}

	/**
	 * Returns the target asset.
	 * @return the target.
	 */
	public Asset getTarget()
	{
		return _target;
	}
}
