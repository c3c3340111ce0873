/*
 * Extends the asset editor panel with a split view: a tree of annotation nodes on the left and, on
 * the right, a card panel showing the annotation panel of the selected node. Subclasses fill the
 * tree in populateTree, and after each query or refresh the first row is selected. Each selection
 * change leaves the previous panel, enters the new one and shows its card, adding the card on
 * first use. An optional search field runs a wrap-around, case-insensitive search over all nodes
 * by their rendered names. Saving and annotation contexts follow the tree selection rather than
 * the tabbed panel.
 */
package oracle.jdevimpl.oereditor;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchEvent.Direction;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

public abstract class AbstractOerEditorTreePanel extends AbstractOerEditorPanel {

	private JSplitPane _splitPane;

	private TransparentPanel _treePanel = new TransparentPanel();
	private JLabel _treeLabel = new JLabel();

	protected AnnotationTreePane _treePane = new AnnotationTreePane();
	protected JTree _tree = _treePane.getTree();
	/**
	 * Path of the node whose panel was last entered; newAnnotationContext reads it, and a failed
	 * switch puts the selection back on it.
	 */
	private TreePath _curTreePath = null;

	private JPanel _cardPanel = new JPanel();
	private CardLayout _cardLayout = new CardLayout();

	private TreeListener _treeListener = new TreeListener();
	/**
	 * Panel currently entered, which is left on save or on the next selection change; null when
	 * nothing is entered or the asset is missing.
	 */
	private AnnotationPanel _curAnnotationPanel;
	private AnnotationTreeNode _curAnnotationNode;

	/**
	 * Pairs each panel with the card name it was added under; lookups compare by identity, so each
	 * panel is added to the card panel once.
	 */
	private ArrayList<CompKey> _compKeys = new ArrayList<CompKey>();
	/**
	 * Next card name: names are sequential numbers as strings, "0", "1" and so on.
	 */
	private int _nextCardLayoutKey = 0;

	protected AbstractOerEditorTreePanel(OerEditor editor) {

		super(editor);
		init();
	}

	private void init() {

		initTreePanel();
		initCardPanel();
		initSplitPane();

		// Takes the center slot of the content panel that the base class gave to the tabbed
		// annotation panel.
		_contentPanel.add(_splitPane, BorderLayout.CENTER);
	}

	private void initTreePanel() {

		ResourceUtils.resLabel(_treeLabel, _tree, getTreeLabel());

		DefaultTreeSelectionModel model = new DefaultTreeSelectionModel();
		// Single selection gives the card panel one lead path, and makes addSelectionPath in
		// applyTreeSearch replace the selection rather than extend it.
		model.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		_tree.setSelectionModel(model);

		_treePanel.setLayout(new BorderLayout());
		_treePanel.add(_treeLabel, BorderLayout.NORTH);
		_treePanel.add(_treePane, BorderLayout.CENTER);

		_tree.addTreeSelectionListener(_treeListener);
		
		if (isSearchAllowed()) {
			initSearchField(getSearchPrompt());
		}
	}
	
	protected String getSearchPrompt() {
		
		return OerEditorBundle.get("SEARCH_PROMPT");
	}
	
	protected void initSearchField(String searchPrompt) {
		
		SearchField searchField = getSearchField();
		searchField.setStyle(SearchField.Style.FIND);
		searchField.setAutoFind(true);
		searchField.setPrompt(searchPrompt);
		// One listener serves both the selection events and the search events.
		searchField.addSearchListener(_treeListener);
		searchField.setKeyEventTargetComponent(_tree);
	}
	
	/**
	 * Empty text returns at once, so clearing the search keeps the selection. On a keypress, a
	 * selected node that still matches is kept. Otherwise every node, collapsed ones included, is
	 * flattened in depth-first order and scanned from the first selected node, wrapping around.
	 */
	protected void applyTreeSearch(String searchText, boolean isFromKeypress, Direction direction) {
		
		if (searchText.length() == 0) {
			return;
		}
		
		searchText = searchText.toLowerCase();
		
		TreePath path[] = _tree.getSelectionPaths();
		TreePath selObject = null;
		
		if (isFromKeypress && path != null && path.length > 0) {
			// First try to match the node that's currently selected
			for (int i=0; i < path.length; i++) {
				if (attrMatchesSearchText(path[i], searchText)) {
					selObject = path[i];
					break;
				}
			}
		}
		
		if (selObject == null) {
			// typically no matches from selected values if non-keypressed
			List<TreePath> treePaths = getPaths( _tree, false );
			
			int startIndex = 0;
			
			if (path != null && path.length > 0) {
				// Find path index of first selected item
				int idx = treePaths.indexOf(path[0]);
				// A selected path not found in the list starts the scan at index 0.
				startIndex = idx >= 0 ? idx : 0;
			}
			
			// Forward checks the nodes after the start, then wraps from the first node up to and
			// including the start; with 5 nodes and the selection at index 2 the order is 3, 4, 0,
			// 1, 2.
			if (direction == Direction.FORWARD) {
				// Start search at beginning (forward) of currently-selected node to end of list
				selObject = forwardTreePathSearch(treePaths, searchText, startIndex, treePaths.size() - 1);
				
				if (selObject == null) {
					// Now try to begin search from start of list to currently-selected node
					selObject = forwardTreePathSearch(treePaths, searchText, -1, startIndex);
				}
				
			} else if (direction == Direction.BACKWARD) {
				// Start search at beginning (backward) of currently-selected node to start of list
				selObject = reverseTreePathSearch(treePaths, searchText, startIndex, 0);
				
				// Backward checks the nodes before the start, then wraps from the last node down
				// to the start; with 5 nodes and index 2 the order is 1, 0, 4, 3, 2.
				if (selObject == null) {
					// Now try to begin search from end of list to currently-selected node
					selObject = reverseTreePathSearch(treePaths, searchText, treePaths.size(), startIndex);
				}
			}
		}
		
		if (selObject != null) {
			// A match that is already the only selected path is left alone, so no selection event
			// fires.
			if (path == null || path.length != 1 || path[0] != selObject) {
				_tree.addSelectionPath(selObject);
				_tree.scrollPathToVisible(selObject);
			}
		} else {
			// No match clears the selection; the listener then finds no node, so the current card
			// stays, though the entered panel is still left.
			TreePath[] paths = _tree.getSelectionPaths();
			_tree.removeSelectionPaths(paths);
		}
	}
	
	 /**
	  * Compares against the text the tree's renderer would show, read through its accessible name;
	  * the caller has already lowercased searchText. Nodes must be DefaultMutableTreeNode.
	  */
	 private boolean attrMatchesSearchText(TreePath path, String searchText) {
		 
	    DefaultMutableTreeNode last = (DefaultMutableTreeNode)path.getLastPathComponent();
	    
	    TreeCellRenderer renderer = _tree.getCellRenderer();
	    Component label = renderer.getTreeCellRendererComponent( _tree, last,
	                         false, _tree.isExpanded(path), last.isLeaf(),
	                         _tree.getRowForPath(path), false);
	    String name = label.getAccessibleContext().getAccessibleName();
	    return name.toLowerCase().contains(searchText);
	}
	
	/**
	 * With expanded false every node is listed, including children of collapsed nodes; with true,
	 * paths that aren't visible are skipped along with their subtrees.
	 */
	private List<TreePath> getPaths(JTree tree, boolean expanded) {
		
	    TreeNode root = (TreeNode)tree.getModel().getRoot();
	    List<TreePath> list = new ArrayList<TreePath>();
	    
	    getPaths( tree, new TreePath(root), expanded, list );
	    return list;
	}
	
	private void getPaths(JTree tree, TreePath parent, boolean expanded, List<TreePath> list) {
	    
		if (expanded &&  !tree.isVisible( parent ) ) {
	        return;
		}
		
	    // The parent is listed before its children, giving pre-order: a root with children A
	    // (which has child A1) and B yields root, A, A1, B.
	    list.add(parent);
	    TreeNode node = (TreeNode)parent.getLastPathComponent();
	    
	    if (node.getChildCount() >= 0) {
	    	
	        for (Enumeration<? extends TreeNode> e=node.children(); e.hasMoreElements(); ) {
	            TreeNode n = e.nextElement();
	            TreePath path = parent.pathByAddingChild( n );
	            getPaths(tree, path, expanded, list );
	        }
	    }
	}
	
	/**
	 * Checks indices startIndex + 1 through stopIndex inclusive, so a startIndex of -1 begins at
	 * 0; returns the first match, or null.
	 */
	private TreePath forwardTreePathSearch(List<TreePath> treePaths, String searchText, int startIndex, int stopIndex) {
		
		TreePath selPath = null;
		
		for (int i = startIndex + 1; i <= stopIndex; i++) {
			TreePath object = treePaths.get(i);
			
			if (attrMatchesSearchText(object, searchText)) {
				selPath = object;
				break;
			}
		}
		
		return selPath;
	}
	
	/**
	 * Checks indices startIndex - 1 down to stopIndex inclusive, so a startIndex equal to the list
	 * size begins at the last element.
	 */
	private TreePath reverseTreePathSearch(List<TreePath> treePaths, String searchText, int startIndex, int stopIndex) {
		
		TreePath selPath = null;
		
		for (int i = startIndex - 1; i >= stopIndex; i--) {
			TreePath object = treePaths.get(i);
			
			if (attrMatchesSearchText(object, searchText)) {
				selPath = object;
				break;
			}
		}
		
		return selPath;
	}

	protected String getTreeLabel() {

		return OerEditorBundle.get("TREE_LABEL");
	}

	private void initCardPanel() {

		_cardPanel.setMinimumSize(new Dimension(100, 100));
		_cardPanel.setPreferredSize(new Dimension(365, 210));
		_cardPanel.setLayout(_cardLayout);

		UIUtils.initBackgroundColor(_cardPanel);
	}

	private void initSplitPane() {

		_splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, _treePanel, _cardPanel);
		_splitPane.setDividerSize(7);
		_splitPane.setBorder(BorderFactory.createEmptyBorder());

		UIUtils.initBackgroundColor(_splitPane);
	}

	/**
	 * An asset change rebuilds the tree and selects its first row instead of filling the tabbed
	 * panel; the selection listener then enters that row's panel.
	 */
	protected void assetRefreshed() throws AnnotationException {

		populateTree();
		setTreeSelectionRow(0);
	}

	/**
	 * Clearing the current panel first means the selection change from repopulating won't call
	 * leave on a panel from before the query. populateTree runs after the base query has set the
	 * provider and the enabled state.
	 */
	protected void refreshPanelImpl() {

		_curAnnotationPanel = null;

		super.refreshPanelImpl();

		populateTree();
		setTreeSelectionRow(0);
	}

	/**
	 * Panels are entered one at a time on tree selection, so the base class's fill of the tabbed
	 * panel does nothing here.
	 */
	protected void populatePanel() throws AnnotationException {
	}

	protected abstract void populateTree();

	private void setTreeSelectionRow(int row) {

		_tree.setSelectionRow(row);
	}

	/**
	 * Adds the tree node at _curTreePath, if any, to the context.
	 */
	protected AnnotationContext newAnnotationContext() {

		AnnotationContext context = super.newAnnotationContext();

		if (_curTreePath != null) {
			context.setTreeNode((DefaultMutableTreeNode) _curTreePath.getLastPathComponent());
		}

		return context;
	}

	/**
	 * Leaves only the panel currently shown, in place of the base class's leave on the tabbed
	 * panel; with no entered panel, saving does nothing here.
	 */
	protected void onSave() throws AnnotationException {

		if (_curAnnotationPanel != null) {
			exitAnnotationPanel(_curAnnotationPanel);
		}
	}

	private void exitAnnotationPanel(AnnotationPanel panel) throws AnnotationException {

		AnnotationContext context = newAnnotationContext();
		panel.leave(context);
	}

	private class CompKey {

		Component comp;
		String key;

		CompKey(Component c, String k) {

			comp = c;
			key = k;
		}
	}

	private class TreeListener implements TreeSelectionListener, SearchListener {

		/**
		 * Only events whose source is _tree are handled.
		 */
		public void valueChanged(TreeSelectionEvent e) {

			Object source = e.getSource();

			if (source == _tree) {
				updateSelectedAnnotationNode(e.getNewLeadSelectionPath());
			}
		}
		
		/**
		 * Leaves the current panel before entering the new one, so its edits are taken first. If
		 * leaving or entering throws, the error is shown and the selection goes back to
		 * _curTreePath. This listener is detached during that restore so the restore doesn't
		 * re-enter this method.
		 */
		private void updateSelectedAnnotationNode(TreePath newLeadSelectionPath) {

			try {
				if (_curAnnotationPanel != null) {
					exitAnnotationPanel(_curAnnotationPanel);
				}

				AnnotationTreeNode annotationNode = unwrapSelectedAnnotationTreeNode(_tree);
				AnnotationPanel newPanel = getAnnotationPanel(annotationNode);

				// A node without a panel leaves _curTreePath and the shown card unchanged.
				if (newPanel != null) {
					_curTreePath = newLeadSelectionPath;
					enterAnnotationPanel(newPanel);
				}
			} catch (AnnotationException ae) {
				ae.showExceptionDialog(null, null);

				_tree.removeTreeSelectionListener(this);

				try {
					_tree.expandPath(_curTreePath);
					_tree.setSelectionPath(_curTreePath);
				} finally {
					_tree.addTreeSelectionListener(this);
				}
			}
		}

		private AnnotationTreeNode unwrapSelectedAnnotationTreeNode(JTree tree) {

			TreePath treePath = tree.getSelectionPath();

			if (treePath == null) {
				return null;
			}

			DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
			// The node's user object must be an AnnotationTreeNode, or this cast throws.
			_curAnnotationNode = (AnnotationTreeNode) selectedNode.getUserObject();
			return _curAnnotationNode;
		}

		private AnnotationPanel getAnnotationPanel(AnnotationTreeNode annotationNode) {

			if (annotationNode == null) {
				return null;
			}

			return annotationNode.getAnnotationPanel();
		}

		/**
		 * _isRefreshing is set while entering, so setDirty ignores the values the panel loads.
		 * Without an asset, the panel is shown disabled and not recorded, so a save won't leave
		 * it.
		 */
		private void enterAnnotationPanel(AnnotationPanel panel) throws AnnotationException {

			try {
				_isRefreshing = true;

				if (_provider.getAsset() != null) {
					_curAnnotationPanel = panel;
					AnnotationContext context = newAnnotationContext();
					panel.enter(context);
				} else {
					_curAnnotationPanel = null;
					panel.setEnabled(false);
				}

				String cardLayoutKey = getCardLayoutKey(panel);
				_cardLayout.show(_cardPanel, cardLayoutKey);
			} finally {
				_isRefreshing = false;
			}
		}

		/**
		 * Reuses the card name a panel already has; otherwise it adds the panel to the card panel
		 * under a new name.
		 */
		private String getCardLayoutKey(Component component) {

			String key = findCardLayoutKey(component);
			return key != null ? key : createCardLayoutKey(component);
		}

		private String findCardLayoutKey(Component component) {

			Iterator<CompKey> iter = _compKeys.iterator();

			while (iter.hasNext()) {
				CompKey ck = iter.next();

				if (ck.comp == component) {
					return ck.key;
				}
			}

			return null;
		}

		private String createCardLayoutKey(Component component) {

			// Post-increment: the first call yields "0" and leaves the counter at 1.
			String key = Integer.toString(_nextCardLayoutKey++);
			CompKey ck = new CompKey(component, key);
			_compKeys.add(ck);
			_cardPanel.add(component, key);
			return key;
		}

		public void searchPerformed(SearchEvent se) {

			// A clear sends empty text, which applyTreeSearch ignores, so the selection stays.
			String text = se.isFromClear() ? "" : se.getSearchText();
			applyTreeSearch(text, se.isTriggeredByKeypress(), se.getDirection());
		}

		@Override
		public void searchCategoryChanged(SearchEvent se) {
		}
	}
}
