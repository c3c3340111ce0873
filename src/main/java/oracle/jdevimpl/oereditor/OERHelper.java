package oracle.jdevimpl.oereditor;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import oracle.jdeveloper.oer.AcceptableValueList;
import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.AssetExistsException;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.CategorizationType;
import oracle.jdeveloper.oer.OER;
import oracle.jdeveloper.oer.OERQuery;
import oracle.jdeveloper.oer.Relationship;
import oracle.jdeveloper.oer.RelationshipType;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdeveloper.oer.Table;
import oracle.jdeveloper.rcoeradapter.connection.OERConnectionsHelper;
import oracle.jdeveloper.rcoeradapter.connection.OERPreferences;

/**
 * Wraps repository calls for the editor. Every RepositoryException becomes an AnnotationException,
 * and each call resolves the default connection again through getOER.
 */
public final class OERHelper
{
	/**
	 * The only instance, since the constructor is private.
	 */
	public static final OERHelper INSTANCE = new OERHelper();
	
	/**
	 * Default constructor.
	 */
	private OERHelper()
	{
		
	}
	
	
	/**
	 * Returns the specified <code>AcceptableValueList</code>.
	 * @param valueListName accetable value list name.
	 * @return accetable value list or null if not found.
	 */
	public AcceptableValueList getAcceptableValueList(String valueListName) throws AnnotationException
	{
		try
		{
			OERQuery query = getOER().getQueryInterface();
			List<AcceptableValueList> valueLists = query.acceptableValueListQuery(valueListName);
			// If several lists share the name, only the first one returned is used. A null or
			// empty result gives null.
			if(valueLists != null && valueLists.size() > 0)
				return valueLists.iterator().next();
			
			//else return null
			return null;
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Creates an OER asset
	 * @param assetName asset internal name.
	 * @param assetVersion asset version.
	 * @param assetType asset type.
	 * @return A newly created asset
	 * @throws AnnotationException
	 */
	public Asset createAsset(String assetName, String assetVersion, AssetType assetType) throws AnnotationException
	{
		try
		{
			return getOER().assetCreate(assetName, assetVersion, assetType);
		}
		catch(AssetExistsException aee)
		{
			// A name clash is rethrown as DuplicateException, so callers can tell it apart from
			// other repository failures.
			throw new DuplicateException(aee);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Checks whether a duplicate OER Asset exists in the OER. The check is performed
	 * against OER Assets having the same internal name and version
	 * @param assetName asset internal name.
	 * @param assetVersion asset version.
	 * @throws DuplicateException if a duplicate OER Asset exists
	 */
	public void checkDuplicateAsset(String assetName, String assetVersion) throws AnnotationException
	{
		try
		{
			OERQuery query = getOER().getQueryInterface();
		
			/* get the assets from OER that have the same name and version */
			Collection<Asset> assets = query.queryAssetByNameEqualsAndVersion(assetName, assetVersion);
			// This exception is thrown only so the catch below turns it into DuplicateException. A
			// null or empty result means no duplicate, and the method returns normally.
			if(assets != null && !assets.isEmpty())
				throw new AssetExistsException(assetName, assetVersion);
		}
		catch(AssetExistsException aee)
		{
			throw new DuplicateException(aee);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	
	/**
	 * Queries OER to find an Asset with the same asset type and asset internal name.
	 * @param assetType AssetType instance.
	 * @param assetName asset internal name.
	 * @return the OER Asset that was found or null if no asset matches the search criteria.
	 * @throws AnnotationException
	 */
	public Asset getAsset(AssetType assetType, String assetName) throws AnnotationException
	{
		try
		{
			OERQuery query = getOER().getQueryInterface();
			
			/* find all assets matching the name */
			Collection<Asset> assets = query.queryAssetByInternalName(assetName);
			// The first match in the collection's iteration order wins. With a null assetType, any
			// asset with that internal name is returned.
			for(Asset asset : assets)
			{
				/* if no asset type or assettype is the same */
				if(assetType == null || assetType.getName().equals(asset.getTypeName()))
					return asset;
			}
			
			/* return null if no match was found */
			return null;
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Updates an asset in OER.
	 * @param asset asset to update.
	 * @return updated asset.
	 * @throws AnnotationException
	 */
	public Asset updateAsset(Asset asset) throws AnnotationException
	{
		try
		{
			return getOER().assetUpdate(asset);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	
	public AssetType getAssetType(String assetTypeName) throws AnnotationException
	{
		try
		{
			return getOER().findAssetType(assetTypeName);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	/**
	 * Gets a list of categorizations for the specified categorization.
	 * @param categorization <code>Categorization</code>
	 * @return list of categorizations or empty list if none was found.
	 * @throws AnnotationException
	 */
	public List<Categorization> getCategorizations(Categorization categorization) throws AnnotationException
	{
		try
		{
			// A null categorization yields Collections.emptyList(), which is immutable, so callers
			// must not add to the result.
			if(categorization == null)
				return Collections.emptyList();
			
			return categorization.getCategorizations();
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Gets a list of categorizations for the specified <code>CategorizationType</code>
	 * @param categorizationType <code>CategorizationType</code>
	 * @return list of categorizations of the categorization type.
	 * @throws AnnotationException
	 */
	public List<Categorization> getCategorizations(CategorizationType categorizationType) throws AnnotationException
	{
		try
		{
			return categorizationType.getCategorizations();
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Adds the specified categorizations to this asset.
	 * @param asset asset to add categorizations to.
	 * @param categorizations a collection of categorizations.
	 * @throws AnnotationException
	 */
	public void addCategorizations(Asset asset, List<Categorization> categorizations) throws AnnotationException
	{
		try
		{
			asset.addCategorizations(categorizations);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Removes the specified categorizations from this asset.
	 * @param asset asset to remove categorizations from.
	 * @param categorizations a collection of categorizations.
	 * @throws AnnotationException
	 */
	public void removeCategorizations(Asset asset, List<Categorization> categorizations) throws AnnotationException
	{
		try
		{
			asset.removeCategorizations(categorizations);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	/**
	 * Returns the specified <code>CategorizationType</code> from OER.
	 * @param categorizationTypeName a categorization type name
	 * @return categorization type or null if not found.
	 * @throws AnnotationException
	 */
	public CategorizationType getCategorizationType(String categorizationTypeName) throws AnnotationException
	{
		try
		{
			List<CategorizationType> categorizationTypes = getOER().getCategorizationTypes();
			// Linear scan with an exact, case-sensitive name match. The first match wins, and null
			// is returned if none matches.
			for(CategorizationType categorizationType : categorizationTypes)
			{
				/* if this is the categorization we're looking for */
				if(categorizationType.getName().equals(categorizationTypeName))
					return categorizationType;
			}
			
			//else return null
			return null;
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Creates a relationship of the named <code>RelationshipType</code> between two OER Assets.
	 * @param source source Asset
	 * @param target target Asset
	 * @param relTypeName the relationship type name for the relationship.
	 * @throws AnnotationException
	 */
	public void createRelationship(Asset source, Asset target, String relTypeName) throws AnnotationException
	{
		try
		{
			// Each getOER() call resolves the current default connection separately: once for the
			// type lookup and once for relating the assets.
			RelationshipType relationshipType = getOER().findRelationshipType(relTypeName);
		
			/* relate the source and target assets using the specified relationship type */
			getOER().relateAssets(source, target, relationshipType);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Gets the source assets of the relationships of the specified type
	 * whose target is the specified asset.
	 * @param asset target asset.
	 * @param relTypeName the relationships must have the specified
	 * 	relationship type name in order for their source to be included on the returned map.
	 * @return map of the related source assets keyed by asset internal name. An empty map
	 *  is returned otherwise.
	 * @throws AnnotationException
	 */
	public Map<String, Asset> getRelationships(Asset asset, String relTypeName) throws AnnotationException
	{
		try
		{
			/* retrieve all relationships for the given asset */
			Map<String, Asset> found = new HashMap<String, Asset>();
			List<Relationship> relationships = asset.getRelationships();
			for(Relationship rel : relationships)
			{
				/* if relationship is of type <code>relTypeName</code> */
				if(rel.getTypeName().equals(relTypeName) && (rel.getTarget().equals(asset)))
				{
					Asset source = rel.getSource();
					// The map is keyed by internal name, so of two sources with the same internal
					// name only the last one seen is kept.
					found.put(AnnotationProvider.getAssetInternalName(source), source);
				}
			}
			
			//return the related assets that were located.
			return found;
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Deletes the relationship that exists between the specified source and target assets for the 
	 * specified relationship type.
	 * @param source source asset.
	 * @param target target asset.
	 * @param relTypeName relationship type name.
	 * @throws AnnotationException
	 */
	public void deleteRelationship(Asset source, Asset target, String relTypeName) throws AnnotationException
	{
		try
		{
			RelationshipType relationshipType = getOER().findRelationshipType(relTypeName);
			getOER().unrelateAssets(source, target, relationshipType);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	
	/**
	 * Returns the value of the specified string metadata entry.
	 * @param asset asset to retrive the string property from.
	 * @param metadataEntryName metadata entry name
	 * @return the string property.
	 * @throws AnnotationException
	 */
	public String getStringProperty(Asset asset, String metadataEntryName) throws AnnotationException
	{
		try
		{
			return asset.getStringProperty(metadataEntryName);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	
	/**
	 * Sets the value for the specified string metadata name.
	 * @param asset asset to set the property for.
	 * @param metadataEntryName metadata entry name
	 * @param entry metadata value
	 * @throws AnnotationException
	 */
	public void setStringProperty(Asset asset, String metadataEntryName, String entry) throws AnnotationException
	{
		try
		{
			asset.setStringProperty(metadataEntryName, entry);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Returns the specified table property.
	 * @param asset asset to get the table property for.
	 * @param metadataEntryName table property name.
	 * @returns the specified table property.
	 * @throws AnnotationException
	 */
	public Table getTableProperty(Asset asset, String metadataEntryName) throws AnnotationException
	{
		try
		{
			return asset.getTableProperty(metadataEntryName);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Sets the specified table property.
	 * @param asset asset to set the table property for.
	 * @param table table property to set.
	 * @throws AnnotationException
	 */
	public void setTableProperty(Asset asset, Table table) throws AnnotationException
	{
		try
		{
			asset.setTableProperty(table);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
	}
	
	
	/**
	 * Gets the OER object for the default OER connection.
	 * @return OER
	 * @throws AnnotationException
	 */
	private OER getOER() throws AnnotationException
	{
		try
		{
			// The connection name is read from preferences on every call, so a change of default
			// connection applies to the next operation. Naming and repository failures both become
			// AnnotationException.
			String connectionName = OERPreferences.getOERPreferences().getDefaultConnectionName();
			return OERConnectionsHelper.getOERConnection(connectionName);
		}
		catch(RepositoryException re)
		{
			throw new AnnotationException(re);
		}
		catch(NamingException ne)
		{
			throw new AnnotationException(ne);
		}
	}
}
