/*
 * A Swing panel that shows an editable, single-selection list of values of type T, with a title
 * label and a control bar that holds Add and Delete buttons. Callers load the list with setItems
 * and read it back with getItems, and both calls go through a DirtyableListModel built with the
 * parent editor panel. One inner listener handles both button clicks and list selection changes.
 * Add opens a modal dialog with a text field whose OK button is enabled only while the text is
 * non-empty. Delete removes the selected row, and the Delete button's enabled state follows
 * whether a row is selected.
 */
package oracle.jdevimpl.oereditor.controls;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.jdevimpl.oereditor.OerEditorPanel;

public class MultipleValuePanel<T> extends JPanel
{
  /** Parent container */
  private OerEditorPanel _container;
  
  /** Title */
  private String _title;
  
  /** Tool tip for "Add" button */
  private String _addToolTip;
  
  /** Tool tip for "Delete" button */
  private String _deleteToolTip;
  
  /** List label */
  private JLabel _itemsLabel = new JLabel();

  /** List */
  private JList _itemsList = new JList();
  
  /** Add button */
  private JButton _itemsAddButton = new JButton();

  /** Delete button */
  private JButton _itemsDeleteButton = new JButton();
  
  /** Scroll pane */
  private JScrollPane _itemsPane = new JScrollPane(_itemsList);
  
  /** Control bar */
  private ControlBar _itemsBar = new ControlBar();

  /** List and controls */
  private ComponentWithTitlebar _itemsTitled = 
    new ComponentWithTitlebar(_itemsPane, _itemsLabel, _itemsBar);
  
  /** List model */
  private DirtyableListModel<T> _itemsModel;
 
  /** Event handler */
  private EventListener _eventListener = new EventListener();
  
  /**
   * Constructs <code>MultipleValuePanel<T></code>.
   * @param title Title
   * @param addToolTip Tool tip for "Add" button
   * @param deleteToolTip Tool tip for "Delete" button 
   * @param container Parent container
   */
  public MultipleValuePanel(String title, String addToolTip, 
    String deleteToolTip, OerEditorPanel container)
  {  
    super();
        
    _container = container;
    _title = title;
    _addToolTip = addToolTip;
    _deleteToolTip = deleteToolTip;

    // init must run after the four fields are assigned, because it reads the title, both tooltips
    // and the container.
    init();
  }
   
  private void init()
  {
    ResourceUtils.resLabel(_itemsLabel, _itemsList, _title); 
    
    _itemsAddButton.setIcon(OracleIcons.getIcon("add.png"));
    _itemsAddButton.setToolTipText(_addToolTip);  
    // Both buttons share one listener, and actionPerformed tells them apart by comparing the event
    // source.
    _itemsAddButton.addActionListener(_eventListener);

    _itemsDeleteButton.setIcon(OracleIcons.getIcon("delete.png"));        
    _itemsDeleteButton.setToolTipText(_deleteToolTip);
    _itemsDeleteButton.addActionListener(_eventListener);

    _itemsList.addListSelectionListener(_eventListener);
    // With single selection, getSelectedIndex in the Delete handler names the one row to remove.
    _itemsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _itemsList.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

    _itemsBar.add(_itemsAddButton);
    _itemsBar.add(_itemsDeleteButton);  
  
    // The model is built here and not in a field initializer, because field initializers run
    // before the constructor body, when _container is still null.
    _itemsModel = new DirtyableListModel<T>(_container);
    _itemsList.setModel(_itemsModel);
 
    setLayout(new BorderLayout());
    add(_itemsTitled, BorderLayout.CENTER);
  }
  
  public List<T> getItems()
  {
    return _itemsModel.getListData();
  }
  
  public void setItems(List<T> items)
  {
    _itemsModel.setListData(items);  
    
    // Replacing the data can change the selection, so the Delete button's enabled state is checked
    // again here.
    enableButtons();
  }
  
  private void addItem()
  {
    ItemPanel panel = new ItemPanel();
    
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), _addToolTip);
    // OK starts disabled because the text field starts empty; the ItemPanel's document listener
    // turns it on once text exists.
    dialog.setOKButtonEnabled(false);
    dialog.setContent(panel);
    dialog.setPreferredSize(new Dimension(190, 95));
    dialog.setResizable(true);  
    
    // Set the dialog before runDialog, which blocks until the dialog closes; until then
    // ItemPanel's listener has no dialog and ignores edits.
    panel.setDialog(dialog);
    
    boolean okResponse = dialog.runDialog();
    // The dialog is disposed whether the user chose OK or cancel; the typed text is then read from
    // the panel, which still holds it.
    dialog.dispose();

    if(okResponse)
    {
      String item = panel.getItem();
      // The cast to T is unchecked, so the typed String is stored as it is, whatever T is.
      _itemsModel.addElement((T)item);
    }
  }
  
  private void removeItem(int index)
  {
    _itemsModel.remove(index);
  }
  
  private void enableButtons()
  {
    int selected = _itemsList.getSelectedIndex();
    // getSelectedIndex returns -1 when nothing is selected, which disables Delete.
    _itemsDeleteButton.setEnabled(selected != -1);    
  }
  
  /**
   * <code>EventListener</code> handles actions and allows
   * <code>MultipleValuePanel</code> to remain minimal.
   */
  private class EventListener implements ActionListener, ListSelectionListener
  {
    /**
     * Listens to button click and processes appropriately.
     * @param e Action event
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
      Object source = e.getSource();
      
      if (source == _itemsAddButton)
      {
        addItem();
        
      }
      else if (source == _itemsDeleteButton)
      {
        int index = _itemsList.getSelectedIndex();
        removeItem(index);  
      }
    }
  
    /**
     * Listens to list selection and processes appropriately.
     * @param e ListSelectionEvent
     */
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
      // Every selection change, adjusting events included, recomputes whether Delete is enabled.
      enableButtons();
    }
  }
  
  /**
   * Item panel.
   */
  private class ItemPanel extends JPanel implements DocumentListener
  {
    /** Edit field */
    private JTextField _itemEdit = new JTextField();
          
    /** Dialog */
    private JEWTDialog _dialog;

    /**
     * Constructs <code>ItemPanel</code>.
     */
    private ItemPanel()
    {
      super();
     
      setLayout(new BorderLayout());
      add(_itemEdit, BorderLayout.NORTH);
      
      _itemEdit.getDocument().addDocumentListener(this);
    }

    /**
     * Sets the enclosing dialog.
     * @param dialog Dialog
     */
    private void setDialog(JEWTDialog dialog)
    {
      _dialog = dialog;
    }
    
    /**
     * Gets the item.
     * @return Item
     */
    private String getItem()
    {
      return _itemEdit.getText();
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
      // Until setDialog is called, _dialog is null and text changes have no effect on any button.
      if(_dialog != null)
      {
        // Any character counts, so text made only of one space gives length 1 and enables OK.
        if(_itemEdit.getDocument().getLength() > 0)
        {
          _dialog.setOKButtonEnabled(true);
        }
        else
        {
          _dialog.setOKButtonEnabled(false);
        }
      }
    }
    
    @Override
    public void removeUpdate(DocumentEvent e)
    {
      // Removal uses the same check, so deleting back to an empty field, length 0, disables OK
      // again.
      insertUpdate(e);
    }
    
    @Override
    public void changedUpdate(DocumentEvent e)
    {
      // Attribute changes reuse the same length check.
      insertUpdate(e);    
    }    
  }
}
