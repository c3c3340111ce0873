package oracle.jdevimpl.oereditor;

/**
 * This is the internal interface for nodes which can be annotated with OER
 * asset information.
 */
public interface Annotatable {

/**
 * Return whether this node has an OER asset.
 */
public boolean hasOerAsset();

/**
 * Return the name of the asset associated with this node.
 */
public String getAssetName();

/**
 * Return the asset type name associated with this node.
 */
public String getAssetTypeName();

/**
 * Returns the panel that shows this node within the given editor.
 */
public OerEditorPanel getEditorPanel(OerEditor editor);

/**
 * Sets or clears this node's dirty state.
 */
public void setDirty(boolean dirty);

/**
 * Determine whether there are changes associated with this node's OER asset
 * that have not been saved back to the repository.
 */
public boolean hasOerChanges();

/**
 * Save the changes associated with this node's OER asset.
 */
public void saveOerChanges() throws AnnotationException;

}
