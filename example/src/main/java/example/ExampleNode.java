// Example caller: a file node that the editor annotates, with its tabbed and tree panels.
package example;

import java.awt.Dimension;

import javax.swing.tree.MutableTreeNode;

import oracle.ide.model.Node;
import oracle.jdeveloper.oer.AssetType;
import oracle.jdevimpl.oereditor.AbstractOerEditorPanel;
import oracle.jdevimpl.oereditor.AbstractOerEditorTreePanel;
import oracle.jdevimpl.oereditor.Annotatable;
import oracle.jdevimpl.oereditor.AnnotationException;
import oracle.jdevimpl.oereditor.AnnotationPanel;
import oracle.jdevimpl.oereditor.AnnotationProvider;
import oracle.jdevimpl.oereditor.AnnotationTreeNode;
import oracle.jdevimpl.oereditor.DocumentationTabPanel;
import oracle.jdevimpl.oereditor.OERHelper;
import oracle.jdevimpl.oereditor.OerEditor;
import oracle.jdevimpl.oereditor.OerEditorPanel;
import oracle.jdevimpl.oereditor.OverviewTabPanel;
import oracle.jdevimpl.oereditor.TaxonomyTabPanel;

/**
 * A node whose asset the editor publishes and annotates. It keeps the provider its panels use and
 * writes that provider's asset to the repository when it is saved.
 */
public class ExampleNode extends Node implements Annotatable
{
	private String _assetName;
	private String _assetTypeName;
	private boolean _tree;
	private boolean _dirty;
	private AnnotationProvider _provider;

	/**
	 * Creates the node; with tree true its editor panel is the tree variant.
	 */
	public ExampleNode(String assetName, String assetTypeName, boolean tree)
	{
		_assetName = assetName;
		_assetTypeName = assetTypeName;
		_tree = tree;
	}

	/**
	 * Asks the repository whether the asset exists.
	 */
	public boolean hasOerAsset()
	{
		try
		{
			AssetType type = OERHelper.INSTANCE.getAssetType(_assetTypeName);
			return type != null && OERHelper.INSTANCE.getAsset(type, _assetName) != null;
		}
		catch (AnnotationException ae)
		{
			return false;
		}
	}

	/**
	 * Returns the asset name.
	 */
	public String getAssetName()
	{
		return _assetName;
	}

	/**
	 * Returns the asset type name.
	 */
	public String getAssetTypeName()
	{
		return _assetTypeName;
	}

	/**
	 * Returns a tabbed panel, or a tree panel with search for a tree node.
	 */
	public OerEditorPanel getEditorPanel(OerEditor editor)
	{
		return _tree ? new TreePanel(editor) : new TabbedPanel(editor);
	}

	/**
	 * Sets or clears the unsaved-changes flag.
	 */
	public void setDirty(boolean dirty)
	{
		_dirty = dirty;
	}

	/**
	 * Returns the unsaved-changes flag.
	 */
	public boolean hasOerChanges()
	{
		return _dirty;
	}

	/**
	 * Writes the provider's asset to the repository.
	 */
	public void saveOerChanges() throws AnnotationException
	{
		OERHelper.INSTANCE.updateAsset(_provider.getAsset());
	}

	/**
	 * Returns the provider the panels work with, or null before the editor queried.
	 */
	public AnnotationProvider getAnnotationProvider()
	{
		return _provider;
	}

	/**
	 * Saves the node: the listeners leave their edits into the asset first, then the changes go to
	 * the repository.
	 */
	@Override
	public void save()
	{
		super.save();
		if (hasOerChanges())
		{
			try
			{
				saveOerChanges();
				setDirty(false);
			}
			catch (AnnotationException ae)
			{
				ae.showExceptionDialog(null, null);
			}
		}
	}

	private AnnotationProvider newAnnotationProvider()
	{
		_provider = new AnnotationProvider(this);
		return _provider;
	}

	private class TabbedPanel extends AbstractOerEditorPanel
	{
		private TabbedPanel(OerEditor editor)
		{
			super(editor);
		}

		@Override
		protected AnnotationProvider getAnnotationProvider()
		{
			return newAnnotationProvider();
		}

		@Override
		protected String getHelpUrl()
		{
			return "oer_editor";
		}
	}

	private class TreePanel extends AbstractOerEditorTreePanel
	{
		private AnnotationPanel _overview = new OverviewTabPanel(this);
		private AnnotationPanel _taxonomy = new TaxonomyTabPanel(this);
		private AnnotationPanel _documentation = new DocumentationTabPanel(this);

		private TreePanel(OerEditor editor)
		{
			super(editor);
			// Without tabs the base class sizes the content from an empty tab pane; room for the tree.
			_contentPanel.setPreferredSize(new Dimension(600, 360));
		}

		@Override
		protected AnnotationPanel[] getMainAnnotationTabs()
		{
			return new AnnotationPanel[0];
		}

		@Override
		protected AnnotationProvider getAnnotationProvider()
		{
			return newAnnotationProvider();
		}

		@Override
		protected boolean isSearchAllowed()
		{
			return true;
		}

		@Override
		protected void populateTree()
		{
			_treePane.removeAll();
			MutableTreeNode root = _treePane.addChild(null, new AnnotationTreeNode(_assetName, _overview));
			_treePane.addChild(root, new AnnotationTreeNode(_taxonomy.getTitle(), _taxonomy));
			_treePane.addChild(root, new AnnotationTreeNode(_documentation.getTitle(), _documentation));
			_treePane.expandNode(root);
		}

		@Override
		protected String getHelpUrl()
		{
			return "oer_editor_tree";
		}
	}
}
