/*
 * Table model that reports row edits to the owning editor panel's table-model listener. Reloading
 * rows from the table property stays silent.
 */
package oracle.jdevimpl.oereditor.controls;

import javax.swing.event.TableModelListener;

import oracle.jdevimpl.oereditor.OerEditorPanel;

/**
 * Table model that can mark the owning EditorPanel as being dirty.
 */
public class DirtyableTableModel
    extends AbstractTableModel
{
    public DirtyableTableModel(Object[] columnNames, OerEditorPanel panel)
    {
        super(columnNames);
        
        _listener = panel.getTableModelListener();
        
        addTableModelListener(_listener);
    }
    
    protected void populate()
    {
        // The listener is detached while rows are copied in, so loading does not mark the panel
        // dirty. The finally block reattaches it even if populate throws.
        removeTableModelListener(_listener);
        
        try
        {            
            super.populate();
        }
        finally
        {
            addTableModelListener(_listener);
        }
    }
    
    private TableModelListener _listener;
}
