package oracle.jdevimpl.oereditor;

import javax.swing.tree.TreeNode;

import oracle.ide.dialogs.ProgressBar;
import oracle.ide.util.Namespace;

/**
 * Data stored to assist with OER Annotation. This class defines an object
 * that's passed between the various steps involved in refreshing the contents
 * of the Annotation Editor. It can be used to store information about the
 * local asset, the status of the long-running refresh process, and state
 * preserved between calls.
 */
public final class AnnotationContext extends Namespace {

/**
 * Stores link to current AnnotationProvider.
 * 
 * @see #getAnnotationProvider
 * @see #setAnnotationProvider
 */
private static final String ANNOTATION_PROVIDER = "AnnotationContext.AnnotationProvider";

/**
 * Stores link to current EditorPanel.
 * 
 * @see #getEditorPanel
 * @see #setEditorPanel
 */
private static final String EDITOR_PANEL = "EditorContext.EditorPanel";

/**
 * Stores link to ProgressBar being shown.
 * 
 * @see #getProgressBar
 * @see #setProgressBar
 */
private static final String PROGRESS_BAR = "AnnotationContext.ProgressBar";

/**
 * Stores link to currently selected TreeNode.
 * 
 * @see #getTreeNode
 * @see #setTreeNode
 */
private static final String TREE_NODE = "AnnotationContext.TreeNode";

/**
 * Return current AnnotationProvider.
 */
public AnnotationProvider getAnnotationProvider()
{
    // The cast relies on only setAnnotationProvider writing this key. Any other type stored under
    // it throws ClassCastException here.
    return (AnnotationProvider)get(ANNOTATION_PROVIDER);
}

/**
 * Set AnnotationProvider.
 */
public void setAnnotationProvider(AnnotationProvider provider)
{
    put(ANNOTATION_PROVIDER, provider);
}

/**
 * Return current EditorPanel container.
 */
public OerEditorPanel getEditorPanel()
{
    // AnnotationPanel.enter calls isEditable on this result, so the panel must be set before any
    // annotation panel is entered.
    return (OerEditorPanel)get(EDITOR_PANEL);
}

/**
 * Set EditorPanel container.
 */
public void setEditorPanel(OerEditorPanel panel)
{
    put(EDITOR_PANEL, panel);
}

/**
 * Return current ProgressBar.
 */
public ProgressBar getProgressBar()
{
    // May be unset. AnnotationProvider checks for null before each use, so work can run without a
    // progress bar.
    return (ProgressBar)get(PROGRESS_BAR);
}

/**
 * Set the ProgressBar being used.
 */
public void setProgressBar(ProgressBar bar)
{
    put(PROGRESS_BAR, bar);
}

/**
 * Return current TreeNode.
 */
public TreeNode getTreeNode()
{
    // Same cast rule as the other getters: only setTreeNode should write this key.
    return (TreeNode)get(TREE_NODE);
}

/**
 * Set the tree node being initialized or refreshed.
 */
public void setTreeNode(TreeNode node)
{
    put(TREE_NODE, node);
}

}
