package oracle.jdevimpl.oereditor.controls;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataListener;

import oracle.jdevimpl.oereditor.OerEditorPanel;

/**
 * Default list model that can mark the owning EditorPanel as being dirty.
 * <p>
 * Provides <code>getListData</code> and <code>setListData</code> to read and replace the whole list. 
 */
public class DirtyableListModel<T>
    extends DefaultListModel
{
    /**
     * Constructs the list model. Use the panel to get the listener for it.
     * 
     * @param   panel   The editor panel that we belong to.
     */
    public DirtyableListModel(OerEditorPanel panel)
    {
        // Every add, remove or change through this model marks the owning panel dirty.
        _listener = panel.getListModelListener();
        addListDataListener(_listener);
    }

    @SuppressWarnings({ "unchecked" })
    public List<T> getListData()
    {
        // Returns a new list; changing it does not change the model.
        int elementCount = this.getSize();
        List<T> elementList = new ArrayList<T>(elementCount);
        
        for(int i=0; i<elementCount; i++)
        {
            elementList.add((T)this.getElementAt(i));
        }
        
        return elementList;
    }

    public void setListData(List<T> elementList)
    {
        // Detached during the bulk replacement so that loading data does not mark the panel dirty.
        this.removeListDataListener(_listener);
        this.removeAllElements();

        for(T element : elementList)
        {
            this.addElement(element);
        }
        
        this.addListDataListener(_listener);
    }
    
    private ListDataListener _listener;
}
