/*
 * Adapts a named table property of an asset to row-and-column access: rows are created under one
 * fixed row name, and a column index selects a cell name from _cellNames. setAsset must run before
 * the instance methods, because they all use the table it loads or creates. Values are written as
 * string cells. synchronizeRow compares an edited row array with a stored row and either applies
 * the differences or, in a dry run, only reports whether any exist.
 */
package oracle.jdevimpl.oereditor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.oer.Asset;
import oracle.jdeveloper.oer.Cell;
import oracle.jdeveloper.oer.Row;
import oracle.jdeveloper.oer.StringCell;
import oracle.jdeveloper.oer.Table;

public class TableProperty {

  private String _tableName;
  private String _rowName;
  private String[] _cellNames;
  private Table _table;

  public TableProperty(String tableName, String rowName, String[] cellNames) {
    _tableName = tableName;
    _rowName = rowName;
    _cellNames = cellNames;
  }

  public void setAsset(Asset asset) throws AnnotationException {
    _table = OERHelper.INSTANCE.getTableProperty(asset, _tableName);

    // When the asset has no table of that name, an empty one is created and attached, so _table is
    // non-null after this call.
    if (_table == null) {
      _table = Table.Factory.create(_tableName);
      OERHelper.INSTANCE.setTableProperty(asset, _table);
    }
  }

  public int getRowCount() {
    return _table.size();
  }

  public Object[] getRowValues(int index) {
    Row row = _table.getRow(index);

    // A column whose cell is missing stays null in the returned array.
    Object[] rowData = new Object[_cellNames.length];

    for (int i = 0, length = rowData.length; i < length; ++i) {
      Cell cell = row.getCellByName(_cellNames[i]);

      if (cell != null) {
        rowData[i] = cell.getValue();
      }
    }
  
    return rowData;
  }

  public Map<String, Integer> getRowMap(String cellName) {
    return getRowMap(_table, cellName);
  }

  /**
   * Maps each row's cell text to its row index. Rows are scanned from last to first, so a
   * duplicate keeps its lowest index: if rows 0 and 2 both hold "a", the map first gets a→2 and
   * then a→0. Missing or non-string cells all share the empty-string key under the same rule. Key
   * order is the order in which keys are first met from the bottom row.
   */
  public static Map<String, Integer> getRowMap(Table table, String cellName) {
    Map<String, Integer> map = new LinkedHashMap<String, Integer>();

    for (int i = table.size(); --i >= 0;) {
      Row row = table.getRow(i);
      Cell cell = row.getCellByName(cellName);

      if (cell instanceof StringCell) {
        map.put(((StringCell)cell).getValue(), i);
      }
      else {
        map.put("", i);
      }
    }

    return map;
  }

  public Row addRow(String[] rowData) {
    // Inserting at getRowCount appends the row at the end.
    return addRow(getRowCount(), rowData);
  }
  
  public Row addRow(int index, String[] rowData) {
    Row row = Row.Factory.create(_rowName);

    // Values map to cell names by position, so rowData longer than _cellNames throws
    // ArrayIndexOutOfBoundsException. A shorter rowData leaves the later cells absent.
    for (int i = 0, length = rowData.length; i < length; ++i) {
      row.add(StringCell.Factory.create(_cellNames[i], rowData[i]));
    }
    _table.insertAt(index, row); //insert row
    
    return row;
  }

  public Row getRow(int index) {
    return _table.getRow(index);
  }

  public List<Row> getRows() {
    return _table.getRows();
  }

  public void removeRow(int index) {
    _table.removeAt(index); //delete row
  }

  public void setRowValue(String value, int rowIndex, int colIndex) {
    Row row = _table.getRow(rowIndex);
    Cell cell = row.getCellByName(_cellNames[colIndex]);

    // An existing string cell is updated in place. Otherwise a new string cell is added, and a
    // non-string cell of the same name is not removed here.
    if (cell instanceof StringCell) {
      ((StringCell)cell).setValue(value);
    }
    else {
      row.add(StringCell.Factory.create(_cellNames[colIndex], value)); 
    }
  }

  public static void setRowValue(String value, Row row, String cellName) {
    Cell cell = row.getCellByName(cellName);

    if (cell instanceof StringCell) {
      ((StringCell)cell).setValue(value);
    }
    else {
      row.add(StringCell.Factory.create(cellName, value)); 
    }
  }

  public boolean synchronizeRow(int rowIndex, String[] rowData) {
    return synchronizeRow(rowIndex, rowData, true);
  }
  
  /**
   * With doIt false the stored row is only compared, never changed.
   */
  public boolean synchronizeRow(int rowIndex, String[] rowData, boolean doIt) {
    Row row = _table.getRow(rowIndex);
    return synchronizeRow(row, rowData, _cellNames, doIt);
  }

  public static boolean synchronizeRow(Row row, String[] rowData, String[] cellNames) {
    return synchronizeRow(row, rowData, cellNames, true);
  }

  public static boolean synchronizeRow(Row row, String[] rowData, String[] cellNames, boolean doIt) {
    boolean modified = false;

    for (int i = 0, length = rowData.length; i < length; ++i) {
      Cell cell = row.getCellByName(cellNames[i]);

      // Null and empty values are treated alike: a stored cell that has a value is removed, so a
      // stored "x" edited to "" drops the cell and the method returns true.
      if (rowData[i] == null || rowData[i].length() == 0) {
        if (cell != null && cell.hasValue()) {
          if (doIt) {
            modified = true;
            row.remove(cell);
          }
          else {
            // A dry run returns at the first difference, without looking at later columns.
            return true;
          }
        }
      }
      else {
        // A missing cell, or a value that differs from the stored one, is written through
        // setRowValue: a stored "a" edited to "b" updates the cell and marks the row modified.
        if (cell == null || !rowData[i].equals(cell.getValue())) {
          if (doIt) {
            modified = true;
            setRowValue(rowData[i], row, cellNames[i]);
          }
          else {
            return true;
          }
        }
      }
    }

    // The result is true only when doIt was set and at least one cell was added, changed or
    // removed.
    return modified;
  }

}
