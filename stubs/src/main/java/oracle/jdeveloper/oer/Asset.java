// Stand-in for the repository client's asset (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A copy of an asset of the repository. Edits stay in this copy until it is passed to
 * OER.assetUpdate. Equal by id.
 */
public class Asset
{
	final OER _repository;
	final long _id;
	private String _name;
	private String _description;
	private final String _version;
	private final AssetType _type;
	private final String _status;
	private List<String> _keywords = new ArrayList<String>();
	private final List<Categorization> _categorizations = new ArrayList<Categorization>();
	private final Map<String, String> _strings = new LinkedHashMap<String, String>();
	private final Map<String, Table> _tables = new LinkedHashMap<String, Table>();

	Asset(OER repository, long id, String name, String version, AssetType type, String status)
	{
		_repository = repository;
		_id = id;
		_name = name;
		_version = version;
		_type = type;
		_status = status;
	}

	/**
	 * Returns the display name.
	 * @return the name.
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * Sets the display name.
	 * @param name the new name.
	 */
	public void setName(String name)
	{
		_name = name;
	}

	/**
	 * Returns the description.
	 * @return the description, may be null.
	 */
	public String getDescription()
	{
		return _description;
	}

	/**
	 * Sets the description.
	 * @param description the new description.
	 */
	public void setDescription(String description)
	{
		_description = description;
	}

	/**
	 * Returns the keywords.
	 * @return a new list of the keywords.
	 */
	public List<String> getKeywords()
	{
		return new ArrayList<String>(_keywords);
	}

	/**
	 * Replaces the keywords.
	 * @param keywords the new keywords.
	 */
	public void setKeywords(List<String> keywords)
	{
		_keywords = new ArrayList<String>(keywords);
	}

	/**
	 * Returns the version.
	 * @return the version, may be null.
	 */
	public String getVersion()
	{
		return _version;
	}

	/**
	 * Returns the registration status.
	 * @return the status, "Unsubmitted" for a new asset.
	 */
	public String getRegistrationStatus()
	{
		return _status;
	}

	/**
	 * Returns the name of the asset type.
	 * @return the type name.
	 */
	public String getTypeName()
	{
		return _type.getName();
	}

	/**
	 * Returns the categorizations assigned to this asset.
	 * @return a new list of the categorizations.
	 */
	public List<Categorization> getCategorizations()
	{
		return new ArrayList<Categorization>(_categorizations);
	}

	/**
	 * Assigns the given categorizations; those already assigned are skipped.
	 * @param categorizations categorizations to assign.
	 * @throws RepositoryException if the repository refuses.
	 */
	public void addCategorizations(List<Categorization> categorizations) throws RepositoryException
	{
		for (Categorization categorization : categorizations)
		{
			if (!_categorizations.contains(categorization))
				_categorizations.add(categorization);
		}
	}

	/**
	 * Unassigns the given categorizations.
	 * @param categorizations categorizations to unassign.
	 * @throws RepositoryException if the repository refuses.
	 */
	public void removeCategorizations(List<Categorization> categorizations) throws RepositoryException
	{
		_categorizations.removeAll(categorizations);
	}

	/**
	 * Returns a string property.
	 * @param name property name.
	 * @return the value, or null if not set.
	 * @throws RepositoryException if the repository refuses.
	 */
	public String getStringProperty(String name) throws RepositoryException
	{
		return _strings.get(name);
	}

	/**
	 * Sets a string property.
	 * @param name property name.
	 * @param value the new value.
	 * @throws RepositoryException if the repository refuses.
	 */
	public void setStringProperty(String name, String value) throws RepositoryException
	{
		_strings.put(name, value);
	}

	/**
	 * Returns this copy's own table of the given name, so edits to it are edits to this copy.
	 * @param name table name.
	 * @return the table, or null if none.
	 * @throws RepositoryException if the repository refuses.
	 */
	public Table getTableProperty(String name) throws RepositoryException
	{
		return _tables.get(name);
	}

	/**
	 * Sets a table property under the table's name; the table itself is kept, not a copy.
	 * @param table the table.
	 * @throws RepositoryException if the repository refuses.
	 */
	public void setTableProperty(Table table) throws RepositoryException
	{
		_tables.put(table._name, table);
	}

	/**
	 * Reads from the repository the stored relationships this asset takes part in.
	 * @return the relationships, with copies of their source and target.
	 * @throws RepositoryException if the asset is not stored.
	 */
	public List<Relationship> getRelationships() throws RepositoryException
	{
		return _repository.getRelationships(this);
	}

	/**
	 * Tells whether the other object is an asset with the same id.
	 * @param other the object to compare.
	 * @return true if the ids are equal.
	 */
	@Override
	public boolean equals(Object other)
	{
		return other instanceof Asset && ((Asset) other)._id == _id;
	}

	/**
	 * Returns the hash code of the id.
	 * @return the hash code.
	 */
	@Override
	public int hashCode()
	{
		return Long.hashCode(_id);
	}

	Asset copy()
	{
		Asset asset = new Asset(_repository, _id, _name, _version, _type, _status);
		asset._description = _description;
		asset._keywords.addAll(_keywords);
		asset._categorizations.addAll(_categorizations);
		asset._strings.putAll(_strings);
		for (Table table : _tables.values())
			asset._tables.put(table._name, table.copy());
		return asset;
	}
}
