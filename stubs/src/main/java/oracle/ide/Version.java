// Stand-in for the host IDE's build information; "ide.debug=1" makes it a debug build.
package oracle.ide;

/**
 * Facts about the running IDE build.
 */
public final class Version
{
	/**
	 * 1 in a debug build, else 0.
	 */
	public static final int DEBUG_BUILD = "1".equals(System.getProperty("ide.debug")) ? 1 : 0;

	private Version()
	{
	}
}
