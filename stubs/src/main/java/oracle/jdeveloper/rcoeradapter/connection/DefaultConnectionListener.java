// Stand-in for the IDE's default repository connection listener (in-memory repository replacement).
package oracle.jdeveloper.rcoeradapter.connection;

/**
 * Told when the default repository connection changes.
 */
public interface DefaultConnectionListener
{
	/**
	 * Called before the change; throwing a RuntimeException refuses it.
	 * @param oldName the current connection name, may be null.
	 * @param newName the new connection name, may be null.
	 */
	void defaultConnectionChanging(String oldName, String newName);

	/**
	 * Called after the change.
	 * @param oldName the previous connection name, may be null.
	 * @param newName the new connection name, may be null.
	 */
	void defaultConnectionChanged(String oldName, String newName);
}
