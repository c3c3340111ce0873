package oracle.jdevimpl.oereditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This pane contains the tree, along with its TreeModel and TreeSelectionModel. The 
 * AnnotationTreePane allows you to add, remove, expand, or create new JTrees.
 *
 */
public class AnnotationTreePane extends JScrollPane {

    /**
     * The default TreeModel for the tree
     */
    protected DefaultTreeModel _model;

    /**
     * Actual AnnotationTree construct
     */
    protected JTree _tree = new JTree(_model);

    /**
     * The default TreeSelectionModel for the tree
     */
    protected DefaultTreeSelectionModel _selectionModel;

    /**
     * Save root node for creation techniques
     */
    protected DefaultMutableTreeNode _top;

    /**
     * The renderer reads label, icon and tooltip from each node's AnnotationTreeNode user object.
     */
    private TreeCellRenderer _cellRenderer = new TreeCellRenderer();

    /**
     * Create an instance of the <code>AnnotationTreePane</code>.
     */
    public AnnotationTreePane()
    {
        init();
    }

    private void init()
    {
        Dimension minimumSize = new Dimension(20, 20);
        setMinimumSize(minimumSize);
        setBorder(BorderFactory.createLineBorder(SystemColor.controlShadow));

        Dimension preferredSize = new Dimension(170, 200);
        setPreferredSize(preferredSize);

        getViewport().add(_tree, null);
        _tree.setCellRenderer(_cellRenderer);

        // Only one node can be selected at a time.
        _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        _tree.setRootVisible(true);
        _tree.setShowsRootHandles(true);
        // Registration is needed for the tooltips set by the renderer to appear.
        ToolTipManager.sharedInstance().registerComponent(_tree);
    }

    /**
     * Returns the AnnotationTree
     * @return the tree component
     */
    public JTree getTree()
    {
        return _tree;
    }

    /**
     * Create a new tree model with the given root node and return its root.
     */
    public MutableTreeNode createTreeModel(AnnotationTreeNode rootAnnNode)
    {
        // This replaces _model and _top but does not install the model on the tree. addChild calls
        // setModel afterwards.
        DefaultMutableTreeNode root = createTreeNode(rootAnnNode);
        // With false, a node is a leaf when it has no children, whatever its allowsChildren flag
        // says.
        _model = new DefaultTreeModel(root, false);
        _top = (DefaultMutableTreeNode)_model.getRoot();
        _top.setUserObject(rootAnnNode);
        _top.setAllowsChildren(true);
        return _top;
    }

    /**
     * Create a new tree node from the specified annotation node.
     */
    protected DefaultMutableTreeNode createTreeNode(AnnotationTreeNode annNode)
    {
        return new DefaultMutableTreeNode(annNode);
    }

    /**
     * Returns the current tree model.
     * @return the tree model
     */
    public DefaultTreeModel getModel()
    {
        return _model;
    }

    /**
     * Returns the root of the tree model.
     * @return the root node
     */
    public MutableTreeNode getRoot()
    {
        return _top;
    }

    /**
     * Expand the given tree node and its parent.
     * @param loc for the tree node
     */
    public void expandNode(MutableTreeNode loc)
    {
        // A null location is ignored. Otherwise the parent, or loc itself when it is the root, is
        // expanded before loc.
        if (loc != null) {
            DefaultMutableTreeNode node =
                (DefaultMutableTreeNode)loc.getParent();
            if (node == null) {
                node = (DefaultMutableTreeNode)loc;
            }
            TreePath treePath = new TreePath(node.getPath());
            if (_tree.isExpanded(treePath)) {
                _tree.collapsePath(treePath);
            }
            _tree.expandPath(treePath);
            // loc itself is expanded only when it has a parent, since otherwise that path was just
            // expanded.
            if (loc != node) {
                treePath = new TreePath(((DefaultMutableTreeNode)loc).getPath());
                _tree.expandPath(treePath);
            }
            // Scrolling targets the parent, not loc.
            if (_tree.isRootVisible()) {
                _tree.scrollPathToVisible(new TreePath(node.getPath()));
            }
        }
    }

    /**
     * Add the node as a child of the parent and return it.
     * If there is no model exists, create it.
     */
    public MutableTreeNode addChild(MutableTreeNode parent,
                                    AnnotationTreeNode annNode)
    {
        // The first node added becomes the root of a new model, and the parent argument is
        // ignored.
        if (_top == null) {

            createTreeModel(annNode);
            _tree.setModel(_model);
            return _top;
        }
        // A null parent means the root.
        if (parent == null) {
            parent = _top;
        }
        MutableTreeNode newLoc = createTreeNode(annNode);
        // New children are always appended after the existing ones.
        int newIndex = _model.getChildCount(parent);
        _model.insertNodeInto(newLoc, parent, newIndex);
        return newLoc;
    }

    /**
     * Unlike Container.removeAll, this leaves the viewport and tree component in place. It only
     * forgets the root and model, so the next addChild starts a new tree.
     */
    @Override
    public void removeAll()
    {
        if (_top != null) {

            _top = null;
            _model = null;
        }
    }

    private class TreeCellRenderer extends DefaultTreeCellRenderer {
        public TreeCellRenderer()
        {
            super();
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                      boolean sel,
                                                      boolean expanded,
                                                      boolean leaf, int row,
                                                      boolean hasFocus)
        {

            super.getTreeCellRendererComponent(tree, value, sel, expanded,
                                               leaf, row, hasFocus);

            // Every node comes from createTreeNode, so the casts hold as long as nodes are only
            // added through this class.
            DefaultMutableTreeNode treeNode = 
                (DefaultMutableTreeNode)value;
            AnnotationTreeNode annNode = 
                (AnnotationTreeNode)treeNode.getUserObject();

            setText(annNode.getShortLabel());
            setIcon(annNode.getIcon());
            setToolTipText(annNode.getToolTipText());

            return this;
        }
    }
}
