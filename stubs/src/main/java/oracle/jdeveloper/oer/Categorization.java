// Stand-in for the repository client's categorization (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node in the tree of a categorization type. Equal by id.
 */
public class Categorization implements Identifiable
{
	private final String _id;
	private final String _name;
	final CategorizationType _type;
	private final Categorization _parent;
	final List<Categorization> _categorizations = new ArrayList<Categorization>();

	Categorization(String id, String name, CategorizationType type, Categorization parent)
	{
		_id = id;
		_name = name;
		_type = type;
		_parent = parent;
	}

	/**
	 * Returns the id of this categorization.
	 * @return the id.
	 */
	public String getID()
	{
		return _id;
	}

	/**
	 * Returns the name of this categorization.
	 * @return the name.
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * Returns the names from the top of the tree down to this one, joined by "/".
	 * @return the recursive name, e.g. "Financials/Payables".
	 */
	public String getRecursiveName()
	{
		if (_parent == null)
			return _name;
		return _parent.getRecursiveName() + "/" + _name;
	}

	/**
	 * Returns the id of the categorization type this belongs to.
	 * @return the type id.
	 */
	public String getTypeID()
	{
		return _type.getID();
	}

	/**
	 * Returns the children of this categorization.
	 * @return the children, read only.
	 * @throws RepositoryException if the repository cannot answer.
	 */
	public List<Categorization> getCategorizations() throws RepositoryException
	{
		return Collections.unmodifiableList(_categorizations);
	}

	/**
	 * Tells whether the other object is a categorization with the same id.
	 * @param other the object to compare.
	 * @return true if the ids are equal.
	 */
	@Override
	public boolean equals(Object other)
	{
		return other instanceof Categorization && _id.equals(((Categorization) other)._id);
	}

	/**
	 * Returns the hash code of the id.
	 * @return the hash code.
	 */
	@Override
	public int hashCode()
	{
		return _id.hashCode();
	}
}
