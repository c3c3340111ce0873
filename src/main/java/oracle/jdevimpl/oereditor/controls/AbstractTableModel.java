package oracle.jdevimpl.oereditor.controls;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import oracle.jdevimpl.oereditor.TableProperty;

/**
 * A table model that is backed by a TableProperty. The rows are copied from the table property when it is set, 
 * and changes made through the model are written back to the table property.
 */
abstract class AbstractTableModel
    extends DefaultTableModel
{
    public AbstractTableModel(Object[] columnNames)
    {
        // Starts with zero rows; rows come only from populate(), so the model stays empty until a
        // table property is set.
        super(columnNames, 0);
    }
    
    /**
     * Set the TableProperty that this table represents.
     * 
     * @param   tableProperty   The table we are backed by.
     */
    public void setTableProperty(TableProperty tableProperty)
    {
        _tableProperty = tableProperty;
        
        // The property must not be null, since populate() reads it at once. Setting a new property
        // throws away all existing rows.
        populate();
    }
    
    /**
     * Get the data from the table property and add it to the table model.
     */
    protected void populate()
    {
        // addRow() goes through insertRow(), so without this flag every row copied from the
        // property would be written back into it.
        _isPopulating = true;
        
        try
        {
            setRowCount(0);
            
            int size = _tableProperty.getRowCount();
            
            for(int i=0; i<size; i++)
            {
                Object[] rowValues = _tableProperty.getRowValues(i);
                
                addRow(convertToBoolean(rowValues));
            }
        }
        finally
        {
            // Cleared in finally so that a failing getRowValues() does not leave the model
            // silently ignoring later edits.
            _isPopulating = false;
        }
    }
    
    /**
     * Mark the indexed column as holding booleans.
     * 
     * @param   columnIndex     The column index.
     */
    public void setBooleanColumn(int columnIndex)
    {
        if (_booleanColumns == null)
        {
            // Sized from the column count at the first call; columns added later cannot be marked.
            // Mark boolean columns before setTableProperty(), because the String-to-Boolean
            // conversion only happens while populating.
            _booleanColumns = new boolean[getColumnCount()];
        }
        
        // columnIndex must be below the column count at the time the array was created.
        _booleanColumns[columnIndex] = true;
    }
    
    /**
     * Mark the indexed column as read-only.
     * 
     * @param   columnIndex     The column index.
     */
    public void setReadOnlyColumn(int columnIndex)
    {
        if (_readOnlyColumns == null)
        {
            _readOnlyColumns = new boolean[getColumnCount()];
        }
        
        _readOnlyColumns[columnIndex] = true;
    }    

    public Class<?> getColumnClass(int columnIndex)
    {
        // All the booleans columns need their class to be set
        
        if (_booleanColumns!=null && _booleanColumns[columnIndex])
        {
            return Boolean.class;
        }
        
        return super.getColumnClass(columnIndex);
    }

    /**
     * Check if the cell is editable.
     * 
     * @param   rowIndex        The row index.
     * @param   columnIndex     The column index.
     * @return  true    If the cell is editable.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if (_readOnlyColumns!=null && _readOnlyColumns[columnIndex])
        {
            return false;
        }
        
        return super.isCellEditable(rowIndex, columnIndex);
    }

    /**
     * Insert a row into a table property.
     * 
     * @param   row         The row to insert at
     * @param   rowData     The value to insert. 
     */
    public void insertRow(int row, Vector rowData)
    {
        super.insertRow(row, rowData);
        
        if (_isPopulating)
        {
            return;
        }
        
        // Cells in boolean columns must hold Boolean and all other cells String, or the conversion
        // throws ClassCastException.
        String[] rowValues = convertBooleanValues(rowData);
        
        _tableProperty.addRow(row, rowValues);
    }

    public void removeRow(int row)
    {
        super.removeRow(row);
        
        if (_isPopulating)
        {
            return;
        }
        
        _tableProperty.removeRow(row);
    }

    /**
     * Set the value to the row and column in the model and update the table property.
     * 
     * @param   aValue      The value to set.
     * @param   row         The row to set at
     * @param   column      The column to set at.
     */
    public void setValueAt(Object aValue, int row, int column)
    {
        super.setValueAt(aValue, row, column);

        if (_isPopulating)
        {
            return;
        }
        
        if (aValue instanceof Boolean)
        {
            aValue = aValue.toString();
        }
        
        // Non-Boolean values must be Strings; for example, Boolean.TRUE is stored as "true".
        _tableProperty.setRowValue((String)aValue, row, column);
    }

    //--------------------------------------------
    
    /**
     * Convert the boolean values in the row to their String equivalent. 
     * 
     * @param   rowData     The row data.
     * @return  The row of String values.
     */
    private String[] convertBooleanValues(Vector rowData)
    {
        // A null row gives an empty array.
        String[] rowValues = new String[rowData==null ? 0 : rowData.size()];
        
        for(int i=0; i< rowValues.length; i++)
        {
            if (_booleanColumns!=null && _booleanColumns[i])
            {
                rowValues[i] = Boolean.toString(((Boolean)rowData.get(i)).booleanValue());
            }
            else
            {
                rowValues[i] = (String)rowData.get(i);
            }
        }
        
        return rowValues;
    }
    
    /**
     * Convert the row of String values to one where some represent a Boolean.
     * 
     * @param   rowValues   The row values.
     * @return  The row of values where some are Boolean instances.
     */
    private Object[] convertToBoolean(Object[] rowValues)
    {
        if (_booleanColumns == null)
        {
            // With no boolean columns, the property's own array is added as is.
            return rowValues;
        }
        
        Object[] rowData = new Object[rowValues.length];
        
        for(int i=0; i<rowValues.length; i++)
        {
            if (_booleanColumns[i])
            {
                // "true" in any case gives TRUE; anything else, including null or "yes", gives
                // FALSE.
                rowData[i] = Boolean.valueOf((String)rowValues[i]);
            }
            else
            {
                rowData[i] = rowValues[i];
            }
        }
        
        return rowData;
    }
    
    //--------------------------------------------
    
    private TableProperty _tableProperty;
    private boolean[] _booleanColumns;
    private boolean[] _readOnlyColumns;
    private boolean _isPopulating;
}
