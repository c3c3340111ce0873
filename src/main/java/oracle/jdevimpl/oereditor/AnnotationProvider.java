package oracle.jdevimpl.oereditor;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.dialogs.ProgressBar;
import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.Row;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

/**
 * This class is used by the AnnotationPanels to store and persist the data they need.
 * AnnotationPanels need to attach to an AnnotationProvider. All of the edits in the
 * panel should be made to the AnnotationProvider, rather than being saved directly to
 * the repository.
 * <p>
 * Classes deriving from this class should include the specific OER properties for
 * a given asset type.
 * <p>
 * The AnnotationProvider works with an in-memory asset. Saving the data to the
 * repository requires an explicit call, such as publishAsset.
 *
 * @see AnnotationPanel
 */
public class AnnotationProvider {

/**
 * A reasonable length limit on a couple strings allowed for internal names or
 * short labels (-- shared library names, use case names, artifact names).
 */
protected static final int MAX_LENGTH_NAME = 120;

/**
 * The short name property.
 */
protected static final String XML_MAPPING_SHORT_NAME = "short-name";

protected static final String XML_MAPPING_FILES = "files";

/**
 * The file property.
 */
protected static final String XML_MAPPING_FILE = "file";

/**
 * The file type property.
 */
protected static final String XML_MAPPING_FILE_TYPE = "file-type";

/**
 * The package name property.
 */
protected static final String XML_MAPPING_FILE_PKG_NAME = "package-name";

/**
 * The file name property.
 */
protected static final String XML_MAPPING_FILE_NAME = "file-name";

/**
 * The documentation property.
 */
protected static final String XML_MAPPING_DOCUMENTATION = "documentation";

/**
 * The document property.
 */
protected static final String XML_MAPPING_DOCUMENT = "document";

/**
 * The document name property.
 */
protected static final String XML_MAPPING_DOCUMENT_NAME = "document-name";

/**
 * The document URL property.
 */
protected static final String XML_MAPPING_DOCUMENT_URL = "document-url";

/**
 * The document approved property.
 */
protected static final String XML_MAPPING_DOCUMENT_APPROVED =
    "document-approved";

/**
 * String representing the protocol value for internal artifact repository URL's: rep://
 */
protected static final String ARTIFACT_STORE_PROTOCOL = "rep://";

/**
 * Supplies the asset name and type name used when publishing and populating.
 */
protected Annotatable _node;

/**
 * The asset managed by this AnnotationProvider.
 */
protected Asset _asset;

/**
 * Represents the table of files that are associated with the given asset.
 */
protected TableProperty _files;

/**
 * Represents the table of Documents that are associated with the given asset.
 */
protected TableProperty _documents;

/**
 * Column order matters. Files are type, package name, file name, matching FileInfo.toArray.
 * Documents are name, URL, approved; DocumentationTabPanel treats column 2 as the boolean approved
 * flag.
 */
public AnnotationProvider(Annotatable node)
{
    _node = node;

    _files =
            new TableProperty(XML_MAPPING_FILES, XML_MAPPING_FILE, new String[] { XML_MAPPING_FILE_TYPE,
                                                                                   XML_MAPPING_FILE_PKG_NAME,
                                                                                   XML_MAPPING_FILE_NAME });
    _documents =
            new TableProperty(XML_MAPPING_DOCUMENTATION, XML_MAPPING_DOCUMENT, new String[] { XML_MAPPING_DOCUMENT_NAME,
                                                                                              XML_MAPPING_DOCUMENT_URL,
                                                                                              XML_MAPPING_DOCUMENT_APPROVED });
}

public Annotatable getNode()
{
    return _node;
}

/**
 * Null until setAsset is called. The getters that read _asset throw NullPointerException before
 * then.
 */
public Asset getAsset()
{
    return _asset;
}

/**
 * Rebinds both tables to the new asset, so file and document rows always refer to the current
 * asset.
 */
public void setAsset(Asset asset) throws AnnotationException
{
    _asset = asset;

    _files.setAsset(asset);
    _documents.setAsset(asset);
}

/**
 * Identifies whether the node associated with this provider is readonly, which
 * only occurs with provider types that extend from this base class.
 * 
 * @return true if the associated node cannot be edited and/or saved, false 
 * otherwise.
 */
public boolean isReadOnly()
{
    // Subclasses returning true make refreshAsset return false and make publishAsset throw
    // ReadOnlyAnnotationException.
    return false;
}

/**
 * Get a string identifying whether the asset has been saved to the repository.
 * 
 * @return the registration status
 */
public String getAssetRegistrationStatus()
{
    return _asset.getRegistrationStatus();
}

/**
 * Get a string identifying the version of the asset.
 * 
 * @return the asset version
 */
public String getAssetVersion()
{
    return _asset.getVersion();
}

/**
 * Get the internal name associated with this asset.
 * 
 * @return a string with the internal name of the asset
 */
public String getAssetShortName() throws AnnotationException
{
    return getAssetInternalName(_asset);
}

/**
 * Utility method used to retrieve the internal name associated with an asset.
 * 
 * @param asset is the asset to query.
 * @return a string with the internal name of the asset
 */
public static String getAssetInternalName(Asset asset)
    throws AnnotationException
{
    return OERHelper.INSTANCE.getStringProperty(asset, XML_MAPPING_SHORT_NAME);
}

/**
 * Set the internal name for this asset.
 */
public void setAssetShortName(String shortName) throws AnnotationException
{
    OERHelper.INSTANCE.setStringProperty(_asset, XML_MAPPING_SHORT_NAME,
                                         shortName);
}

/**
 * Get the display name for the asset. In the OER, this is also called the asset's
 * "name".
 * 
 * @return a string with the display name of the asset
 */
public String getAssetName()
{
    return _asset.getName();
}

/**
 * Set the display name for the asset.
 */
public void setAssetName(String name)
{
    _asset.setName(name);
}

/**
 * Get the description for the asset.
 * 
 * @return a string with the asset's description
 */
public String getAssetDescription()
{
    return _asset.getDescription();
}

/**
 * Set the description for the asset.
 */
public void setAssetDescription(String description)
{
    _asset.setDescription(description);
}

/**
 * Get the keywords for the asset.
 * 
 * @return a list of all the strings containing an asset's keywords
 */
public List<String> getAssetKeywords()
{
    return _asset.getKeywords();
}

/**
 * Set all keywords for the asset.
 */
public void setAssetKeywords(List<String> keywords)
{
    _asset.setKeywords(keywords);
}

/**
 * Fetch list of categorizations associated with the given asset that
 * match the given category type ID. The return value is always a list.
 * An empty list is returned if no categorizations match.
 * 
 * @param typeID  The TypeID ("tag group") of the category.
 */
public List<Categorization> getAssetCategorizations(Object typeID)
{
    // Matching calls equals on each stored type ID, so typeID must be of the same kind as those
    // IDs. No match gives an empty list, never null.
    List<Categorization> categorizations = new ArrayList<Categorization>();
    List<Categorization> allCategorizations =
        _asset.getCategorizations();

    for (Categorization categorization : allCategorizations) {
        if (categorization.getTypeID().equals(typeID)) {
            categorizations.add(categorization);
        }
    }

    return categorizations;
}

/**
 * Add all the categories from the categories list to object's OER.
 */
public void addCategorizations(List<Categorization> categorizations)
    throws AnnotationException
{
    OERHelper.INSTANCE.addCategorizations(_asset, categorizations);
}

/**
 * Remove all the categories from the categories list from the object's OER.
 */
public void removeCategorizations(List<Categorization> categorizations)
    throws AnnotationException
{
    OERHelper.INSTANCE.removeCategorizations(_asset, categorizations);
}

/**
 * Add asset file to the asset.
 */
public Row addAssetFile(OERConstants.FileType fileType, String filePath,
                        String fileName)
{
    // filePath fills the package-name column. The file type is stored as its toString text.
    return
            _files.addRow(new String[] { fileType.toString(), filePath, fileName });
}

protected Row addAssetFile(FileInfo fileInfo)
{
    return _files.addRow(fileInfo.toArray());
}

/**
 * Return all the rows representing asset files that are associated with the
 * current asset.  Any edits to the values in these rows will be applied to
 * the local asset in memory, but changes done with the addAssetFile call
 * will only be persisted to the Asset in memory.  An actual call to save
 * to the repository must be made separately.
 */
public TableProperty getAssetFiles()
{
    return _files;
}

/**
 * Add a document with the given name and URL to the asset, marked as not
 * approved.
 */
public void addAssetDocument(String name, String url)
{
    // Approved is stored as the string "false".
    _documents.addRow(new String[] { name, url, String.valueOf(false) });
}

/**
 * Return all the rows representing asset documents that are associated with the
 * current asset.  Any edits to the values in these rows will be applied to
 * the local asset in memory, but changes done with the addAssetDocument call
 * will only be persisted to the Asset in memory.  An actual call to save 
 * to the repository must be made separately.
 */
public TableProperty getAssetDocuments()
{
    return _documents;
}

/**
 * Populate the asset from the local Jdev data to the asset
 * in memory.
 */
public final void populateAsset(AnnotationContext context)
    throws AnnotationException
{
    // Subclass population runs first, so listeners notified afterwards see the populated asset.
    populateAssetImpl(context);

    // Set in context because this may happen on "publish"
    // which happens in context of another AnnotationProvider.
    context.setAnnotationProvider(this);
    AnnotationManager.INSTANCE.fireAnnotationPopulated(context);
}

protected void populateAssetImpl(AnnotationContext context)
    throws AnnotationException
{
    // The default only copies the node's asset name into the short-name property.
    setAssetShortName(_node.getAssetName());
}

/**
 * Determines whether the asset of this AnnotationProvider needs a refresh.
 * 
 * @return true if a refresh is needed, false otherwise.
 */
public boolean checkRefreshNeeded()
{
    return false;
}

/**
 * Pull down metadata updates for this asset from the underlying managed assets.
 * Read-only providers are never refreshed.
 * 
 * @return true if the asset has been modified
 */
public final boolean refreshAsset(AnnotationContext context)
    throws AnnotationException
{
    if (isReadOnly()) return false;

    return refreshAssetImpl(context);
}

/**
 * Refresh the asset; return true if it has been modified. Subclasses do
 * TableProperty synchronization here.
 */
protected boolean refreshAssetImpl(AnnotationContext context)
    throws AnnotationException
{
    return false;
}

/**
 * Return true if the user has cancelled the progress bar.
 */
protected boolean isCanceled(AnnotationContext context)
{
    ProgressBar progressBar = context.getProgressBar();
    // With no progress bar the operation is never treated as canceled.
    return progressBar != null && progressBar.hasUserCancelled();
}

/**
 * Update the progress message when a progress bar is being displayed.
 */
protected void updateProgress(AnnotationContext context, String stepText)
{
    ProgressBar progressBar = context.getProgressBar();
    if (progressBar != null) {
        // Set value to null so ProgressBar doesn't update the
        // internal progress value.
        progressBar.updateProgress(null, stepText);
    }
}

/**
 * Synchronize list of files associated with asset instance
 * with the specified file info.
 * @return true if any changes were made
 */
protected boolean refreshAssetFiles(FileInfo[] fileInfo)
{
    return refreshAssetFiles(fileInfo, true);
}

/**
 * Synchronize list of files associated with asset instance
 * with the specified file info.
 * @param doIt determines whether the changes are actually
 * carried out.
 * @return true if any changes were made
 */
protected boolean refreshAssetFiles(FileInfo[] fileInfo, boolean doIt)
{
    // Compares rows position by position: row i is synchronized with fileInfo[i], missing rows are
    // appended, and surplus trailing rows are removed. With doIt false, nothing changes, and true
    // is returned at the first difference.
    boolean modified = false;

    for (int i = 0; i < fileInfo.length; i++) {
        if (_files.getRowCount() > i) {
            modified |= _files.synchronizeRow(i, fileInfo[i].toArray(), doIt);
            // Compare-only mode stops at the first differing row.
            if (modified && !doIt) {
                return modified;
            }
        } else {
            if (!doIt) {
                // Comparison determined that asset was modified,
                // so return without making any changes.
                return true;
            }
            modified = true;
            _files.addRow(fileInfo[i].toArray());
        }
    }

    // Example: 3 entries and 5 rows removes index 3 twice, dropping the last two rows.
    while (_files.getRowCount() > fileInfo.length) {
        if (!doIt) {
            // Comparison determined that asset was modified,
            // so return without making any changes.
            return true;
        }
        modified = true;
        _files.removeRow(fileInfo.length);
    }

    return modified;
}

/**
 * Create a new asset and save the information from the manager to the 
 * asset in the OER.
 */  
public final void publishAsset(AnnotationContext context)
    throws AnnotationException
{
    // Order: check read-only, validate the name, create the asset, attach it, set the short name,
    // save, populate, then save again. Population writes into the attached asset, so the second
    // save stores that data.
    String assetName = _node.getAssetName();
    if (isReadOnly()) {
        throw new ReadOnlyAnnotationException(assetName);
    }

    updateProgress(context, OerEditorBundle.format("PUBLISHING_ASSET_MSG", 
                                                   assetName));

    AssetType assetType =
        OERHelper.INSTANCE.getAssetType(_node.getAssetTypeName());

    // Long names keep their rightmost characters; see getDefaultName.
    String name = getDefaultName(assetName);

    // Check name
    if (name == null || name.length() == 0) {
        // An empty derived name is rejected before anything is created.
        throw new NameRequiredException(assetName);
    }

    // Create the asset
    Asset asset =
            OERHelper.INSTANCE.createAsset(name, OERConstants.ASSET_VERSION,
                                           assetType);
    // If canceled here, the created asset is not attached to this provider and nothing more is
    // saved.
    if (isCanceled(context)) return;
    // This must come before the short name is set, because the property is written to _asset.
    setAsset(asset);
    // Set the shortname
    setAssetShortName(_node.getAssetName());

    // Save the asset
    OERHelper.INSTANCE.updateAsset(asset);

    // Populate the asset with information from Jdeveloper
    populateAsset(context);

    // Save the asset again
    OERHelper.INSTANCE.updateAsset(asset);

    // A single space replaces the publishing message.
    updateProgress(context, " ");
}

/**
 * Determine a default name for the asset. Uses the given asset name and if
 * it is longer than MAX_LENGTH_NAME, it is truncated and the rightmost
 * MAX_LENGTH_NAME characters are used.
 */  
protected String getDefaultName(String assetName)
{
    // A null assetName throws NullPointerException here.
    int length = assetName.length();
    if (length <= MAX_LENGTH_NAME) return assetName;

    // Example: a 150-character name gives substring(30), the last 120 characters.
    return assetName.substring(length - MAX_LENGTH_NAME);
}

/**
 * Construct an internal repository URL, given the workspace name and the artifact URL.
 * 
 * @param workspaceName  The name of the workspace
 * @param relativeURL The URL, relative to the workspace root.
 * 
 * @return An internal URL needed to point to the artifact.
 */
protected String buildArtifactStoreURL(String workspaceName,
                                       String relativeURL)
{
    StringBuilder sb = new StringBuilder(ARTIFACT_STORE_PROTOCOL);
    sb.append(OERConstants.ARTIFACT_STORE_PREFIX);
    sb.append(workspaceName.toUpperCase());
    sb.append('/');
    sb.append(relativeURL);
    return sb.toString();
}

/**
 * Type, path and name of a file to be associated with the asset.
 */
protected class FileInfo {
    private OERConstants.FileType _fileType;
    private String _filePath;
    private String _fileName;

    public FileInfo(OERConstants.FileType fileType, String filePath,
                    String fileName)
    {
        _fileType = fileType;
        _filePath = filePath;
        _fileName = fileName;
    }

    private String[] toArray()
    {
        // Order must match the files columns: type, package name, file name. A null file type
        // throws NullPointerException.
        return new String[] { _fileType.toString(), _filePath, _fileName };
    }

}
}
