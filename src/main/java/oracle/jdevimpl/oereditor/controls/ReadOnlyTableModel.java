package oracle.jdevimpl.oereditor.controls;

/**
 * <code>ReadOnlyTableModel</code> is a model for a table that cannot be edited.
 */
public class ReadOnlyTableModel extends AbstractTableModel
{
  /**
   * Constructs <code>ReadOnlyTableModel</code> by assigning column names.
   * @param columnNames Column names
   */
  public ReadOnlyTableModel(Object[] columnNames)
  {
    super(columnNames);
  }
  
  /**
   * Returns whether a table cell may be edited. Return false to prevent
   * editing.
   * @param rowIndex Row index (unused)
   * @param columnIndex Column index (unused)
   * @return false
   */
  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {   
    // Every cell reports non-editable, whatever the row or column, so JTable never starts a cell
    // editor.
    return false;
  }
}
