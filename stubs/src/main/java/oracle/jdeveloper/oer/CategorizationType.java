// Stand-in for the repository client's categorization type (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A tree of categorizations under one name.
 */
public class CategorizationType implements Identifiable
{
	private final String _id;
	private final String _name;
	final List<Categorization> _categorizations = new ArrayList<Categorization>();

	CategorizationType(String id, String name)
	{
		_id = id;
		_name = name;
	}

	/**
	 * Returns the id of this type.
	 * @return the id.
	 */
	public String getID()
	{
		return _id;
	}

	/**
	 * Returns the type name.
	 * @return the name.
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * Returns the top level categorizations of this type.
	 * @return the categorizations, read only.
	 * @throws RepositoryException if the repository cannot answer.
	 */
	public List<Categorization> getCategorizations() throws RepositoryException
	{
		return Collections.unmodifiableList(_categorizations);
	}
}
