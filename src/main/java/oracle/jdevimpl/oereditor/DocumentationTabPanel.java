/*
 * Shows the documents of an asset as an editable table with name, URL and approved columns, and
 * add and delete buttons on a title bar. The constructor builds the table and its model. Each
 * enter binds the model to the current provider's document TableProperty. Each leave commits any
 * cell being edited and then sets any empty approved value to false, so rows added in the table
 * hold a real boolean.
 */
package oracle.jdevimpl.oereditor;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.table.TableCellEditor;

import oracle.javatools.ui.table.GenericTable;
import oracle.javatools.ui.table.ReorderableTableWithTitleBar;
import oracle.javatools.ui.table.TableToolbar;
import oracle.jdevimpl.oereditor.controls.DirtyableTableModel;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

/**
 * This tab presents the documents associated with an asset.
 *
 * @see AnnotationProvider
 */
public class DocumentationTabPanel extends AnnotationPanel {

/**
 * Container for document editing table.
 */
protected OerEditorPanel _container;

/**
 * Holds all the information presented in the documentTable;
 */
private GenericTable _documentTable = new GenericTable();

/**
 * Scrollable list of document rows.
 */
private JScrollPane _documentPane = new JScrollPane(_documentTable);

/**
 * Defines the model for the document table.
 */
private DirtyableTableModel _documentModel;

/**
 * Displays the whole document section.
 */
private ReorderableTableWithTitleBar _documentPanel;

public DocumentationTabPanel(OerEditorPanel panel)
{
    _container = panel;
    init();
}

private void init()
{
    UIUtils.initTabComponent(this);
    
    // The title bar must exist before initDocumentTable runs, because that method reads its
    // toolbar.
    _documentPanel =
            new ReorderableTableWithTitleBar(_documentTable, _documentPane, false, true);
    add(_documentPanel,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0));
    initDocumentTable();
}

private void initDocumentTable()
{
    // The model is given the editor panel, so that edits can flag it as changed.
    _documentModel =
            new DirtyableTableModel(getColumnNames(), _container);
    // Column 2 is the approved flag, which addAssetDocument stores as "false"; it is shown as a
    // boolean and cannot be edited here.
    _documentModel.setBooleanColumn(2);
    _documentModel.setReadOnlyColumn(2);
    _documentTable.setModel(_documentModel);
    _documentTable.setPreferredVisibleRowCount(2);

    TableToolbar toolbar = _documentPanel.getTableToolbar();
    toolbar.setLabel(OerEditorBundle.get("DOCUMENT_LABEL"));

    toolbar.setAddVisible(true);
    toolbar.setDefaultAddAction(toolbar.getDefaultAction(TableToolbar.ToolAction.ADD_ROW));

    toolbar.setDeleteVisible(true);
    toolbar.setDefaultDeleteAction(toolbar.getDefaultAction(TableToolbar.ToolAction.DELETE_ROW));
}

private String[] getColumnNames()
{
    return new String[] { OerEditorBundle.get("NAME_COLUMN"),
                          OerEditorBundle.get("URL_COLUMN"),
                          OerEditorBundle.get("APPROVED_COLUMN") };
}

@Override
public String getTitle()
{
    return OerEditorBundle.get("DOCUMENTATION_TAB");
}

@Override
public void enter(AnnotationContext context)
    throws AnnotationException
{
    // The base class enables or disables every child component to match whether the editor panel
    // is editable.
    super.enter(context);

    AnnotationProvider provider = context.getAnnotationProvider();

    _documentModel.setTableProperty(provider.getAssetDocuments());
    // Delete starts out enabled only if a row is already selected when the panel is entered.
    _documentPanel.getTableToolbar().setDeleteEnabled(_documentTable.getSelectedRowCount()
                                                      != 0);
}

@Override
public void leave(AnnotationContext context)
    throws AnnotationException
{
    super.leave(context);

    // Force any editing to stop.
    closeCellEditors(true);

    // This runs after the open editor is committed, so a value typed in just now is checked as
    // well.
    for (int row = 0; row < _documentModel.getRowCount(); row++) {
        Boolean approved = (Boolean)_documentModel.getValueAt(row, 2);
        if (approved == null) {
            // We don't allow newly added rows to have a null value
            // for approved.
            _documentModel.setValueAt(Boolean.FALSE, row, 2);
        }
    }
}

/**
 * Completes an edit that is in progress and closes the cell editor.
 */
private void closeCellEditors(boolean validate)
{
    if (_documentTable.isEditing()) {
        TableCellEditor tce = _documentTable.getCellEditor();

        // Stopping the edit writes the value into the model, while cancelling drops it.
        if (validate) {
            tce.stopCellEditing();
        } else {
            tce.cancelCellEditing();
        }
    }
}

}
