// Stand-in for the repository client's duplicate asset error (in-memory repository replacement).
package oracle.jdeveloper.oer;

/**
 * Thrown when an asset with the same name and version already exists.
 */
public class AssetExistsException extends RepositoryException
{
	/**
	 * Creates the exception for the clashing name and version.
	 * @param name asset name.
	 * @param version asset version, may be null.
	 */
	public AssetExistsException(String name, String version)
	{
		super("An asset named " + name + " with version " + version + " already exists");
	}
}
