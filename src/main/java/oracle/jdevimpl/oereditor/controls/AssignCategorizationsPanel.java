/*
 * Shows a checkbox tree of the categorizations under one categorization type and records which
 * ones the user checks or unchecks. The tree is built one level at a time: the constructor loads
 * only the top level, and each deeper level is fetched through OERHelper the first time its node
 * is expanded. Check events change the given assigned list in place and keep the added and removed
 * lists, which the owner reads after the dialog closes. Load failures are shown in an error dialog
 * and are not thrown to the caller.
 */
package oracle.jdevimpl.oereditor.controls;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import oracle.ide.Ide;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.controls.tree.TreeCellCheckedEvent;
import oracle.ide.controls.tree.TreeCellCheckedListener;
import oracle.ide.util.TriStateBoolean;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.CategorizationType;
import oracle.jdeveloper.oer.Identifiable;
import oracle.jdevimpl.oereditor.AnnotationException;
import oracle.jdevimpl.oereditor.OERHelper;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

class AssignCategorizationsPanel
    extends JPanel
{
    AssignCategorizationsPanel(CategorizationType catType, 
                               List<Categorization> assigned)
    {
        try
        {
            _catType = catType;
            _assigned = assigned;
    
            init();
        }
        catch (AnnotationException ae)
        {
            // The error is reported and not rethrown, so the panel is still created, but its tree
            // may be empty or incomplete.
            ae.showExceptionDialog(null, OerEditorBundle.get("CATEGORIZATION_ERROR_MSG"));
        }
    }
    
    private void init()
        throws AnnotationException
    {
        _catsTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        _catsTree.setRootVisible(false);
        _catsTree.setShowsRootHandles(true);
        _catsTree.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        _catsTree.setScrollsOnExpand(true);
        // With propagation off, cellChecked and cellUnchecked see only the node that was clicked
        // and change only that node's categorization.
        _catsTree.setPropagateCheckState(false);
        // The same listener handles expansion, which triggers the lazy load, and check changes,
        // which update the lists.
        _catsTree.addTreeExpansionListener(_eventListener);
        _catsTree.addTreeCellCheckedListener(_eventListener);

        JScrollPane treeScroller = new JScrollPane(_catsTree);                

        setLayout(new BorderLayout());
        add(treeScroller, BorderLayout.CENTER);
        
        initTree(_catType);
    }

    private void initTree(CategorizationType catType)
        throws AnnotationException
    {
        // The hidden root holds the categorization type itself, so getChildCategorizations fetches
        // the top level by type and not by parent categorization.
        _rootNode.setUserObject(catType);
        
        addChildren(catType, _rootNode);
        
        _treeModel.setRoot(_rootNode);
    }
    
    /**
     * Adds one node per direct child of parent and never loads grandchildren. Existing children
     * are not cleared, so each node must be filled only once; treeExpanded enforces this with the
     * loaded flag.
     */
    private void addChildren(Identifiable parent, JMutableTreeNode parentTreeNode)
        throws AnnotationException
    {
        List<Categorization> categorizations = getChildCategorizations(parent);

        for(Categorization cat : categorizations)
        {
            // The starting check state depends on the assigned list's contains, so it relies on
            // Categorization equality.
            TriStateBoolean isSelected = TriStateBoolean.getState(_assigned.contains(cat));
            JTreeCellData cellData = new CategorizationCellData(cat.getName(), isSelected);
            
            // Until this node's children are loaded, isLeaf answers from allowsChildren and not
            // from the child count. An unloaded node with zero children therefore still shows an
            // expand handle and can fire treeExpanded. After loading, the inherited isLeaf
            // decides.
            JMutableTreeNode catNode = new JMutableTreeNode(cellData) {
                public boolean isLeaf()
                {
                    if (((CategorizationCellData)_treeCellData).isChildrenLoaded()==true)
                    {
                        return super.isLeaf();
                    }
                    return !allowsChildren;
                }
                
            };
        
            // The node carries the Categorization itself; the expansion and check handlers cast it
            // back to load children and update the lists.
            catNode.setUserObject(cat);
            
            parentTreeNode.add(catNode);
        }        
    }
    
    /**
     * Only the root holds a CategorizationType; every other node holds a Categorization, which the
     * cast below depends on.
     */
    private List<Categorization> getChildCategorizations(Identifiable parent)
        throws AnnotationException
    {
        if (parent instanceof CategorizationType)
        {
            CategorizationType categorizationType = (CategorizationType)parent;
            
            return OERHelper.INSTANCE.getCategorizations(categorizationType);
        }
        
        Categorization categorization = (Categorization)parent;
        
        return OERHelper.INSTANCE.getCategorizations(categorization);
    }
    
    /**
     * Returns the live list and not a copy; it builds up across all check events for as long as
     * the panel exists.
     */
    List<Categorization> getAddedCategorizations()
    {
        return _added;
    }
    
    List<Categorization> getRemovedCategorizations()
    {
        return _removed;
    }
    
    //-------------------------------------------------------
    
    private class CategorizationCellData
        extends JTreeCellData
    {
        private CategorizationCellData(String text, TriStateBoolean checkBoxState)
        {
            super(null, text, true, checkBoxState);
        }
        
        private boolean isChildrenLoaded()
        {
            return _childrenLoaded;
        }
        
        private void setChildrenLoaded(boolean loaded)
        {
            _childrenLoaded = loaded;
        }
        
        /**
         * This is set to true only after a successful load and is never reset, so collapsing and
         * expanding again does not fetch the children a second time.
         */
        private boolean _childrenLoaded = false;        
    }
    
    //-------------------------------------------------------
    
    private class EventListener
        implements TreeExpansionListener, TreeCellCheckedListener
    {
        //-------------------------------------------------------
        // TreeExpansionListener

        public void treeExpanded(TreeExpansionEvent event)
        {
            final JMutableTreeNode node = (JMutableTreeNode)event.getPath().getLastPathComponent();
            final CategorizationCellData cellModel = (CategorizationCellData)node.getModel();
            
            // Nodes that are already filled return at once, so children are fetched only until one
            // load succeeds.
            if (cellModel.isChildrenLoaded())
            {
                return;
            }
            
            // Show the wait cursor and load the children on a later pass of the event queue
            
            Ide.getWaitCursor().show();
            
            // The load is queued behind the current event so the wait cursor can appear first; it
            // still runs on the event dispatch thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    try
                    {
                        addChildren((Identifiable)node.getUserObject(), node);
                        
                        // The flag is set only after addChildren returns, so a failed load is
                        // tried again on the next expansion.
                        cellModel.setChildrenLoaded(true);
                        
                        ((DefaultTreeModel)_catsTree.getModel()).reload(node);
                    }
                    catch(AnnotationException ae)
                    {
                        ae.showExceptionDialog(null, OerEditorBundle.get("CATEGORIZATION_ERROR_MSG"));
                    }
                    finally
                    {
                        // The wait cursor shown before the work was queued is hidden here, whether
                        // the load succeeds or fails.
                        Ide.getWaitCursor().hide();
                    }                    
                }
            });
        }

        public void treeCollapsed(TreeExpansionEvent event)
        {
            // Do nothing
        }
        
        //-------------------------------------------------------
        // TreeCellCheckedListener
        
        public void cellChecked(TreeCellCheckedEvent e)
        {
            JMutableTreeNode node = (JMutableTreeNode)e.getSource();
            Categorization cat = (Categorization)node.getUserObject();

            // A categorization ends up in at most one of _added and _removed. For example, one
            // that starts assigned, is unchecked and is then checked again ends in _added with
            // _removed empty; CategorizationPanel skips it because its list already contains it.
            _assigned.add(cat);
            _added.add(cat);
            _removed.remove(cat);
        }

        public void cellUnchecked(TreeCellCheckedEvent e)
        {
            JMutableTreeNode node = (JMutableTreeNode)e.getSource();
            Categorization cat = (Categorization)node.getUserObject();

            // Removing a categorization that is not present leaves the list unchanged, so
            // unchecking one that was assigned at the start only adds it to _removed.
            _assigned.remove(cat);
            _added.remove(cat);
            _removed.add(cat);            
        }        
    }
    
    //-------------------------------------------------------
    
    private JMutableTreeNode _rootNode = new JMutableTreeNode();
    /**
     * Field initializers run in declaration order: the root must exist before the model, and the
     * model before the tree. All of them run before the constructor body calls init.
     */
    private DefaultTreeModel _treeModel = new DefaultTreeModel(_rootNode);
    private CustomJTree _catsTree = new CustomJTree(_treeModel);
    private EventListener _eventListener = new EventListener();

    private CategorizationType _catType;
    
    /**
     * This is the caller's list, and the check handlers change it in place.
     */
    private List<Categorization> _assigned;
    private List<Categorization> _added = new ArrayList<Categorization>(0);
    private List<Categorization> _removed = new ArrayList<Categorization>(0);    
}
