// Stand-in for the IDE's repository preferences (in-memory repository replacement).
package oracle.jdeveloper.rcoeradapter.connection;

/**
 * The repository preferences; the default connection name is the system property "oer.connection".
 */
public class OERPreferences
{
	private static final OERPreferences INSTANCE = new OERPreferences();

	private OERPreferences()
	{
	}

	/**
	 * Returns the preferences.
	 * @return the only instance.
	 */
	public static OERPreferences getOERPreferences()
	{
		return INSTANCE;
	}

	/**
	 * Returns the name of the default connection, read at each call.
	 * @return the name, or null if none.
	 */
	public String getDefaultConnectionName()
	{
		return System.getProperty("oer.connection");
	}
}
