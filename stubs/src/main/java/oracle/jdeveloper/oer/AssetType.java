// Stand-in for the repository client's asset type (in-memory repository replacement).
package oracle.jdeveloper.oer;

/**
 * A type of asset, known by its name.
 */
public class AssetType
{
	private final String _name;

	AssetType(String name)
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
