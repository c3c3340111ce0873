// Stand-in for the IDE's repository connection lookup (in-memory repository replacement).
package oracle.jdeveloper.rcoeradapter.connection;

import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.RepositoryException;

/**
 * Hands out one in-memory repository per connection name, made on first use.
 */
public class OERConnectionsHelper
{
	private static final Map<String, OER> REPOSITORIES = new HashMap<String, OER>();

	private OERConnectionsHelper()
	{
	}

	/**
	 * Returns the repository of the named connection.
	 * @param name connection name.
	 * @return the repository.
	 * @throws NamingException if the name is null.
	 * @throws RepositoryException if the repository cannot be made.
	 */
	public static synchronized OER getOERConnection(String name) throws NamingException, RepositoryException
	{
		if (name == null)
			throw new NamingException("No connection name given");
		OER repository = REPOSITORIES.get(name);
		if (repository == null)
		{
			repository = new OER();
			REPOSITORIES.put(name, repository);
		}
		return repository;
	}
}
