// Stand-in for the host IDE's user role.
package oracle.ide.extension;

/**
 * A role the IDE runs in, named by its id.
 */
public class Role
{
	private String _id;

	/**
	 * Creates the role with the given id.
	 */
	public Role(String id)
	{
		_id = id;
	}

	/**
	 * Returns the id of this role.
	 */
	public String getId()
	{
		return _id;
	}
}
