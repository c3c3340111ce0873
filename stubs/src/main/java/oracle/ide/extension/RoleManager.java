// Stand-in for the host IDE's role manager; the active role is the host's "ide.role" setting.
package oracle.ide.extension;

/**
 * Knows which role the IDE runs in.
 */
public class RoleManager
{
	/**
	 * Returns the active role, read from the system property "ide.role" (default "default").
	 */
	public Role getActiveRole()
	{
		return new Role(System.getProperty("ide.role", "default"));
	}
}
