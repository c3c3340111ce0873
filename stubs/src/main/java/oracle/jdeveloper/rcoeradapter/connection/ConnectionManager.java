// Stand-in for the IDE's repository connection manager (in-memory repository replacement).
package oracle.jdeveloper.rcoeradapter.connection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the default connection listeners and changes the default connection.
 */
public class ConnectionManager
{
	private static final ConnectionManager INSTANCE = new ConnectionManager();

	private final List<DefaultConnectionListener> _listeners = new CopyOnWriteArrayList<DefaultConnectionListener>();

	private ConnectionManager()
	{
	}

	/**
	 * Returns the connection manager.
	 * @return the only instance.
	 */
	public static ConnectionManager getConnectionManager()
	{
		return INSTANCE;
	}

	/**
	 * Adds a listener.
	 * @param listener the listener.
	 */
	public void addDefaultConnectionListener(DefaultConnectionListener listener)
	{
		_listeners.add(listener);
	}

	/**
	 * Removes a listener.
	 * @param listener the listener.
	 */
	public void removeDefaultConnectionListener(DefaultConnectionListener listener)
	{
		_listeners.remove(listener);
	}

	/**
	 * Host action: changes the default connection. A RuntimeException from a listener's
	 * defaultConnectionChanging refuses the change and reaches the caller.
	 * @param name the new connection name, or null for none.
	 */
	public void setDefaultConnection(String name)
	{
		String oldName = OERPreferences.getOERPreferences().getDefaultConnectionName();
		for (DefaultConnectionListener listener : _listeners)
			listener.defaultConnectionChanging(oldName, name);
		if (name == null)
			System.clearProperty("oer.connection");
		else
			System.setProperty("oer.connection", name);
		for (DefaultConnectionListener listener : _listeners)
			listener.defaultConnectionChanged(oldName, name);
	}
}
