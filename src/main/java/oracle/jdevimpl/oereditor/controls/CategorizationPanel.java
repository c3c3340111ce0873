/*
 * Shows the categorizations assigned to an item in a titled list with an edit button, and tracks
 * the additions and removals the user makes. setCategorizations loads the list without notifying
 * the owner, because DirtyableListModel.setListData detaches its listener, and it clears both
 * change lists. The edit button opens AssignCategorizationsPanel with the type from
 * setCategorizationType, so that type must be set first. On OK, the dialog's added and removed
 * sets are applied to the list model, and these edits do notify the owning panel. Entries are
 * shown by their recursive name.
 */
package oracle.jdevimpl.oereditor.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.jdeveloper.oer.Categorization;
import oracle.jdeveloper.oer.CategorizationType;
import oracle.jdevimpl.oereditor.OerEditorPanel;

/**
 * Simple panel that shows the categorizations assigned to something with a button that provides access 
 * to the full tree of all categorizations.
 */
public class CategorizationPanel
    extends JPanel
{
    /**
     * Create the panel.
     * 
     * @param   title           The title over the panel.
     * @param   editToolTip     The tooltip for the edit button.
     * @param   panel           The OER editor panel which owns this one.
     */
    public CategorizationPanel(String title, String editToolTip, OerEditorPanel panel)
    {
        // The owner must be stored before init, which builds the list model from it.
        _container = panel;
        _title = title;
        _editToolTip = editToolTip;
        
        init();
    }

    private void init()
    {
        ResourceUtils.resLabel(_catLabel, _catList, _title);

        _catEditButton.setIcon(OracleIcons.getIcon(EDIT_ICON));
        _catEditButton.setToolTipText(_editToolTip);
        _catEditButton.addActionListener(_eventListener);        
        _catList.setCellRenderer(_cellRenderer);
        _catList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _catList.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        ControlBar catBar = new ControlBar();
        catBar.add(_catEditButton);
        
        ComponentWithTitlebar catTitled = new ComponentWithTitlebar(_catPane, _catLabel, catBar);

        // The model is created here, not where it is declared, because it needs _container, which
        // is still null while field initializers run. Edits made through it notify the owner's
        // list-model listener.
        _catModel = new DirtyableListModel<Categorization>(_container);
        _catList.setModel(_catModel);
        
        setLayout(new BorderLayout());
        add(catTitled, BorderLayout.CENTER);
    }
    
    public void setCategorizationType(CategorizationType catType)
    {
        _catType = catType;
    }
    
    /**
     * Sets the baseline for change tracking: the model is replaced silently and both change lists
     * start empty again.
     */
    public void setCategorizations(List<Categorization> cats)
    {
        _catModel.setListData(cats);
        _added.clear();
        _removed.clear();
    }
    
    /**
     * Returns the live list; it builds up over any number of dialog runs until setCategorizations
     * is called again.
     */
    public List<Categorization> getAddedCategorizations()
    {
        return _added;
    }
    
    public List<Categorization> getRemovedCategorizations()
    {
        return _removed;
    }    

    //----------------------------------------------------

    private void assignCategorizations()
    {
        // getListData returns a new list, so the dialog's check handlers change that copy and not
        // the model. The model changes only after OK.
        AssignCategorizationsPanel panel = new AssignCategorizationsPanel(_catType, _catModel.getListData());
        JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), _editToolTip);
        dialog.setContent(panel);
        dialog.setPreferredSize(new Dimension(475, 400));
        dialog.setResizable(true);
        // runDialog waits for the user and returns true only for OK. The dialog is disposed either
        // way, and on cancel nothing is changed.
        boolean okResponse = dialog.runDialog();
        dialog.dispose();
        
        if (okResponse)
        {
            // A snapshot taken before any changes, so the contains checks below use the list as it
            // was when the dialog closed.
            List<Categorization> cats = _catModel.getListData();
            List<Categorization> added = panel.getAddedCategorizations();
            List<Categorization> removed = panel.getRemovedCategorizations();
            
            // Only categorizations not already shown are added. One that was unchecked and checked
            // again is already present, so it is skipped and the change lists are left as they
            // were.
            for(Categorization cat : added)
            {
                if (!cats.contains(cat))
                {
                    _catModel.addElement(cat);
                    _added.add(cat);
                    // Keeps each categorization in at most one change list. For example, one
                    // removed in an earlier dialog run and added back in this one ends in _added
                    // only.
                    _removed.remove(cat);
                }
            }
            
            // Only categorizations currently shown are removed, so a removal for something not in
            // the list is ignored.
            for(Categorization cat : removed)
            {
                if (cats.contains(cat))
                {
                    _catModel.removeElement(cat);
                    _added.remove(cat);
                    _removed.add(cat);                    
                }
            }
        }
    }
    
    /**
     * Handles the edit button only; events from any other source are ignored.
     */
    private class EventHandler
        implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            
            if (source == _catEditButton)
            {
                assignCategorizations();
            }
        }
        
    }
    
    private class CategorizationRenderer
        extends DefaultListCellRenderer
    {
        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus)
        {
            JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            
            if (value instanceof Categorization)
            {
                Categorization cat = (Categorization)value;
                
                // Uses the recursive name instead of the default toString text; values that are
                // not Categorization objects keep the default text.
                label.setText(cat.getRecursiveName());
            }
            return label;
        }        
    }
        
    //----------------------------------------------------
    
    private OerEditorPanel _container;
    /**
     * Must be set before the edit button is used, because the dialog tree is built from this type.
     */
    private CategorizationType _catType;
    private String _title;
    private String _editToolTip;
    
    private JLabel _catLabel = new JLabel();
    private JList _catList = new JList();
    /**
     * _catList is declared above this line, so it already exists when the scroll pane wraps it.
     */
    private JScrollPane _catPane = new JScrollPane(_catList);
    private JButton _catEditButton = new JButton();
    private DirtyableListModel<Categorization> _catModel;
    private List<Categorization> _added = new ArrayList<Categorization>(0);
    private List<Categorization> _removed = new ArrayList<Categorization>(0);        
    private EventHandler _eventListener = new EventHandler();
    private CategorizationRenderer _cellRenderer = new CategorizationRenderer();
    
    //----------------------------------------------------
    
    private static final String EDIT_ICON = "edit.png";
}
