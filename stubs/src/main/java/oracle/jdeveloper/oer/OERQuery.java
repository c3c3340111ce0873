// Stand-in for the repository client's query interface (in-memory repository replacement).
package oracle.jdeveloper.oer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Queries over the assets and value lists of one repository. Assets found are copies.
 */
public class OERQuery
{
	private static final String SHORT_NAME = "short-name";

	private final OER _repository;

	OERQuery(OER repository)
	{
		_repository = repository;
	}

	/**
	 * Finds the assets whose "short-name" string property equals the given name.
	 * @param name internal name.
	 * @return copies of the assets found.
	 * @throws RepositoryException if the repository cannot answer.
	 */
	public Collection<Asset> queryAssetByInternalName(String name) throws RepositoryException
	{
		synchronized (_repository)
		{
			List<Asset> found = new ArrayList<Asset>();
			for (Asset asset : _repository._assets.values())
			{
				if (name.equals(asset.getStringProperty(SHORT_NAME)))
					found.add(asset.copy());
			}
			return found;
		}
	}

	/**
	 * Finds the assets with the given name and version; a null version matches a null version.
	 * @param name asset name.
	 * @param version asset version.
	 * @return copies of the assets found.
	 * @throws RepositoryException if the repository cannot answer.
	 */
	public Collection<Asset> queryAssetByNameEqualsAndVersion(String name, String version) throws RepositoryException
	{
		synchronized (_repository)
		{
			List<Asset> found = new ArrayList<Asset>();
			for (Asset asset : _repository._assets.values())
			{
				if (Objects.equals(name, asset.getName()) && Objects.equals(version, asset.getVersion()))
					found.add(asset.copy());
			}
			return found;
		}
	}

	/**
	 * Finds the acceptable value lists with the given name.
	 * @param name list name.
	 * @return the lists found, empty if none.
	 * @throws RepositoryException if the repository cannot answer.
	 */
	public List<AcceptableValueList> acceptableValueListQuery(String name) throws RepositoryException
	{
		AcceptableValueList valueList = _repository._valueLists.get(name);
		if (valueList == null)
			return Collections.emptyList();
		return Collections.singletonList(valueList);
	}
}
