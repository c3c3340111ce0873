// Stand-in for the repository client's connection to a repository (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An in-memory repository: it starts with the types and value lists of repository.txt and no
 * assets, and stores, queries and relates assets. Assets handed out are copies.
 */
public class OER
{
	private static final String CONFIGURATION = "repository.txt";

	final Map<Long, Asset> _assets = new LinkedHashMap<Long, Asset>();
	final Map<String, AcceptableValueList> _valueLists = new HashMap<String, AcceptableValueList>();
	private final Map<String, AssetType> _assetTypes = new HashMap<String, AssetType>();
	private final Map<String, RelationshipType> _relationshipTypes = new HashMap<String, RelationshipType>();
	private final List<CategorizationType> _categorizationTypes = new ArrayList<CategorizationType>();
	private final List<Relationship> _relationships = new ArrayList<Relationship>();
	private final OERQuery _query = new OERQuery(this);
	private long _lastId;

	/**
	 * Creates a repository from the configuration file.
	 * @throws RepositoryException if the configuration cannot be read.
	 */
	public OER() throws RepositoryException
	{
		InputStream in = OER.class.getResourceAsStream(CONFIGURATION);
		if (in == null)
			throw new RepositoryException("Repository configuration " + CONFIGURATION + " not found");
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			// A "[section]" line starts a section; each tab of indentation is one level below the
			// last line of the level above.
			String section = null;
			List<Object> parents = new ArrayList<Object>();
			String line;
			while ((line = reader.readLine()) != null)
			{
				String name = line.trim();
				int depth = line.indexOf(name);
				if (name.isEmpty() || name.startsWith("#"))
					continue;
				if (name.startsWith("["))
				{
					section = name;
					continue;
				}
				while (parents.size() > depth)
					parents.remove(parents.size() - 1);
				parents.add(load(section, name, depth == 0 ? null : parents.get(depth - 1)));
			}
		}
		catch (IOException ioe)
		{
			throw new RepositoryException("Cannot read repository configuration: " + ioe.getMessage());
		}
	}

	private Object load(String section, String name, Object parent)
	{
		if ("[asset types]".equals(section))
			_assetTypes.put(name, new AssetType(name));
		else if ("[relationship types]".equals(section))
			_relationshipTypes.put(name, new RelationshipType(name));
		else if ("[value lists]".equals(section) && parent == null)
		{
			AcceptableValueList valueList = new AcceptableValueList();
			_valueLists.put(name, valueList);
			return valueList;
		}
		else if ("[value lists]".equals(section))
			((AcceptableValueList) parent)._values.add(new AcceptableValue(name));
		else if (parent == null)
		{
			CategorizationType type = new CategorizationType(String.valueOf(++_lastId), name);
			_categorizationTypes.add(type);
			return type;
		}
		else
		{
			Categorization above = parent instanceof Categorization ? (Categorization) parent : null;
			CategorizationType type = above == null ? (CategorizationType) parent : above._type;
			Categorization categorization = new Categorization(String.valueOf(++_lastId), name, type, above);
			(above == null ? type._categorizations : above._categorizations).add(categorization);
			return categorization;
		}
		return null;
	}

	/**
	 * Returns the query interface of this repository.
	 * @return the query interface.
	 */
	public OERQuery getQueryInterface()
	{
		return _query;
	}

	/**
	 * Finds an asset type by name.
	 * @param name type name.
	 * @return the type, or null if none.
	 * @throws RepositoryException if the repository cannot answer.
	 */
	public AssetType findAssetType(String name) throws RepositoryException
	{
		return _assetTypes.get(name);
	}

	/**
	 * Returns all categorization types.
	 * @return the types, read only.
	 * @throws RepositoryException if the repository cannot answer.
	 */
	public List<CategorizationType> getCategorizationTypes() throws RepositoryException
	{
		return Collections.unmodifiableList(_categorizationTypes);
	}

	/**
	 * Finds a relationship type by name.
	 * @param name type name.
	 * @return the type, or null if none.
	 * @throws RepositoryException if the repository cannot answer.
	 */
	public RelationshipType findRelationshipType(String name) throws RepositoryException
	{
		return _relationshipTypes.get(name);
	}

	/**
	 * Creates and stores a new asset with status "Unsubmitted".
	 * @param name asset name.
	 * @param version asset version, may be null.
	 * @param type asset type.
	 * @return a copy of the new asset.
	 * @throws AssetExistsException if an asset with that name and version exists.
	 * @throws RepositoryException if no type is given.
	 */
	public synchronized Asset assetCreate(String name, String version, AssetType type) throws RepositoryException
	{
		if (type == null)
			throw new RepositoryException("No asset type given for " + name);
		for (Asset asset : _assets.values())
		{
			if (Objects.equals(name, asset.getName()) && Objects.equals(version, asset.getVersion()))
				throw new AssetExistsException(name, version);
		}
		Asset asset = new Asset(this, ++_lastId, name, version, type, "Unsubmitted");
		_assets.put(asset._id, asset);
		return asset.copy();
	}

	/**
	 * Stores the state of the given asset copy.
	 * @param asset the edited copy.
	 * @return a fresh copy of the stored asset.
	 * @throws RepositoryException if the asset is not in this repository.
	 */
	public synchronized Asset assetUpdate(Asset asset) throws RepositoryException
	{
		stored(asset);
		Asset saved = asset.copy();
		_assets.put(saved._id, saved);
		return saved.copy();
	}

	/**
	 * Stores a relationship from source to target.
	 * @param source source asset.
	 * @param target target asset.
	 * @param type relationship type.
	 * @throws RepositoryException if the type is null or an asset is unknown.
	 */
	public synchronized void relateAssets(Asset source, Asset target, RelationshipType type) throws RepositoryException
	{
		Relationship relationship = relationship(source, target, type);
		if (indexOf(relationship) < 0)
			_relationships.add(relationship);
	}

	/**
	 * Drops the relationship from source to target, if stored.
	 * @param source source asset.
	 * @param target target asset.
	 * @param type relationship type.
	 * @throws RepositoryException if the type is null or an asset is unknown.
	 */
	public synchronized void unrelateAssets(Asset source, Asset target, RelationshipType type) throws RepositoryException
	{
		int index = indexOf(relationship(source, target, type));
		if (index >= 0)
			_relationships.remove(index);
	}

	synchronized List<Relationship> getRelationships(Asset asset) throws RepositoryException
	{
		List<Relationship> found = new ArrayList<Relationship>();
		for (Relationship stored : _relationships)
		{
			if (stored.getSource().equals(asset) || stored.getTarget().equals(asset))
				found.add(new Relationship(stored.getTypeName(), stored(stored.getSource()).copy(), stored(stored.getTarget()).copy()));
		}
		return found;
	}

	private Relationship relationship(Asset source, Asset target, RelationshipType type) throws RepositoryException
	{
		if (type == null)
			throw new RepositoryException("No relationship type given");
		return new Relationship(type.getName(), stored(source), stored(target));
	}

	private int indexOf(Relationship relationship)
	{
		for (int i = 0; i < _relationships.size(); i++)
		{
			Relationship stored = _relationships.get(i);
			if (stored.getTypeName().equals(relationship.getTypeName()) && stored.getSource().equals(relationship.getSource())
				&& stored.getTarget().equals(relationship.getTarget()))
				return i;
		}
		return -1;
	}

	private Asset stored(Asset asset) throws RepositoryException
	{
		Asset stored = asset == null || asset._repository != this ? null : _assets.get(asset._id);
		if (stored == null)
			throw new RepositoryException("Unknown asset " + (asset == null ? null : asset.getName()));
		return stored;
	}
}
