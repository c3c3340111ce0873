// Stand-in for the host IDE's extension registry; installed extensions are the "ide.extensions" setting.
package oracle.ide;

import java.util.Arrays;

import javax.ide.extension.Extension;

import oracle.ide.extension.RoleManager;

/**
 * Knows the installed extensions and the role manager.
 */
public class ExtensionRegistry
{
	private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

	private RoleManager _roleManager = new RoleManager();

	/**
	 * Returns the registry of the running IDE.
	 */
	public static ExtensionRegistry getExtensionRegistry()
	{
		return INSTANCE;
	}

	/**
	 * Returns the role manager.
	 */
	public RoleManager getRoleManager()
	{
		return _roleManager;
	}

	/**
	 * Returns the installed extension with the given id, or null. The installed ids are the
	 * comma-separated system property "ide.extensions".
	 */
	public Extension findExtension(String id)
	{
		String installed = System.getProperty("ide.extensions", "");
		if (Arrays.asList(installed.split("\\s*,\\s*")).contains(id))
		{
			return new Extension()
			{
			};
		}
		return null;
	}
}
