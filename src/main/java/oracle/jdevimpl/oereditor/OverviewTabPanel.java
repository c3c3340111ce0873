/*
 * Shows an asset's registration status, short name, name, description and file list in a grid-bag
 * tab. enter fills them from the annotation provider, and leave writes back only the name and the
 * description. Status, short name and files use read-only controls; the name and description
 * editors are built with the container panel. Subclasses can supply a different name editor
 * through getNameEdit and getNameEditToDisplay. They can also reserve empty grid rows between the
 * name row and the description through the gridy offset.
 */
package oracle.jdevimpl.oereditor;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.table.GenericTable;
import oracle.javatools.ui.table.ReorderableTableWithTitleBar;
import oracle.javatools.ui.table.TableToolbar;
import oracle.jdevimpl.oereditor.controls.DirtyableTextArea;
import oracle.jdevimpl.oereditor.controls.DirtyableTextField;
import oracle.jdevimpl.oereditor.controls.ReadOnlyTableModel;
import oracle.jdevimpl.oereditor.controls.ReadOnlyTextField;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

public class OverviewTabPanel extends AnnotationPanel {

  protected OerEditorPanel _container;
  private JLabel _registrationStatusLabel = new JLabel();
  private ReadOnlyTextField _registrationStatusEdit = new ReadOnlyTextField();
  private JLabel _shortNameLabel = new JLabel();
  private ReadOnlyTextField _shortNameEdit = new ReadOnlyTextField();
  protected JLabel _nameLabel = new JLabel();
  protected JTextField _nameEdit;
  private JLabel _descriptionLabel = new JLabel();
  private DirtyableTextArea _descriptionEdit;
  private GenericTable _filesTable = new GenericTable();
  private JScrollPane _filesPane = new JScrollPane(_filesTable);
  private ReadOnlyTableModel _filesModel;
  private ReorderableTableWithTitleBar _filesPanel;

  // current layout grid row
  protected int _gridy;

  public OverviewTabPanel(OerEditorPanel panel) {
    this(panel, 0);
  }

  /**
   * gridyOffset shifts the description and files rows down. With an offset of 2, the description
   * label sits at row 5, the area at row 6 and the files panel at row 7, which leaves rows 3 and 4
   * free.
   */
  protected OverviewTabPanel(OerEditorPanel panel, int gridyOffset) {
    _container = panel;
    init(gridyOffset);
  }

  private void init(int gridyOffset) {
    // The component must have a GridBagLayout before the adds below, because they pass
    // GridBagConstraints.
    UIUtils.initTabComponent(this);

    // The name editor comes from an overridable hook and must exist before resLabel binds the name
    // label to it.
    _nameEdit = getNameEdit();
    _descriptionEdit = new DirtyableTextArea(_container);

    // Each label is bound to the field beside it using the bundle text looked up by key.
    ResourceUtils.resLabel(_registrationStatusLabel, _registrationStatusEdit, OerEditorBundle.get("REGISTRATION_STATUS_LABEL"));
    ResourceUtils.resLabel(_shortNameLabel, _shortNameEdit, OerEditorBundle.get("SHORT_NAME_LABEL"));
    ResourceUtils.resLabel(_nameLabel, _nameEdit, OerEditorBundle.get("NAME_LABEL"));
    ResourceUtils.resLabel(_descriptionLabel, _descriptionEdit, OerEditorBundle.get("DESCRIPTION_LABEL"));
    
    // Labels sit in column 0 with no weight, and fields sit in column 1 with weightx 1 so they
    // take the spare width. Rows after the first get a top inset of 6.
    add(_registrationStatusLabel, new GridBagConstraints(0, _gridy, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    add(_registrationStatusEdit,  new GridBagConstraints(1, _gridy++, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0));

    add(_shortNameLabel, new GridBagConstraints(0, _gridy, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
    add(_shortNameEdit,  new GridBagConstraints(1, _gridy++, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 8, 0, 0), 0, 0));

    add(_nameLabel, new GridBagConstraints(0, _gridy, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
    // The component placed in the grid can differ from _nameEdit when a subclass overrides
    // getNameEditToDisplay. _nameEdit itself is still the one that is labelled, loaded and read.
    add(getNameEditToDisplay(),  new GridBagConstraints(1, _gridy++, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 8, 0, 0), 0, 0));

    int gridy = _gridy + gridyOffset;

    add(_descriptionLabel, new GridBagConstraints(0, gridy++, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
    // The description and the files panel both span two columns with weighty 1, so they split the
    // extra vertical space between them.
    add(_descriptionEdit,  new GridBagConstraints(0, gridy++, 2, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));

    // owner asset files table
    _filesPanel = new ReorderableTableWithTitleBar(_filesTable, _filesPane, false, true);

    add(_filesPanel,  new GridBagConstraints(0, gridy++, 2, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));
    // This call must follow the creation of _filesPanel, because initFilesTable reads that panel's
    // toolbar.
    initFilesTable();
  }

  protected JTextField getNameEdit() {
    return new DirtyableTextField(_container);
  }

  protected JComponent getNameEditToDisplay() {
    return _nameEdit;
  }

  private void initFilesTable() {
    // The table has three columns in this order: file type, package name and file name, all headed
    // by bundle strings.
    _filesModel = new ReadOnlyTableModel(getColumnNames());
    _filesTable.setModel(_filesModel);
    _filesTable.setPreferredVisibleRowCount(2);

    TableToolbar toolbar = _filesPanel.getTableToolbar();
    toolbar.setLabel(OerEditorBundle.get("FILES_LABEL"));
  }

  private String[] getColumnNames() {
    return new String[] {
      OerEditorBundle.get("FILE_TYPE_COLUMN"),
      OerEditorBundle.get("PACKAGE_NAME_COLUMN"),
      OerEditorBundle.get("FILE_NAME_COLUMN")
    };
  }

  public String getTitle() {
    return OerEditorBundle.get("OVERVIEW_TAB");
  }

  // overriding methods from base class
  public void enter(AnnotationContext context) throws AnnotationException {
    // The base class's enter runs before any field is loaded from the provider.
    super.enter(context);

    AnnotationProvider provider = context.getAnnotationProvider();

    _registrationStatusEdit.setText(provider.getAssetRegistrationStatus());
    _shortNameEdit.setText(provider.getAssetShortName());
    _nameEdit.setText(provider.getAssetName());
    _descriptionEdit.setText(provider.getAssetDescription());

    // The whole files table is replaced from the provider's table property each time the tab is
    // entered.
    _filesModel.setTableProperty(provider.getAssetFiles());
  }

  public void leave(AnnotationContext context) throws AnnotationException {
    super.leave(context);

    AnnotationProvider provider = context.getAnnotationProvider();

    // Only the editable values go back to the provider; status, short name and files are never
    // written from here.
    provider.setAssetName(_nameEdit.getText());
    provider.setAssetDescription(_descriptionEdit.getText());
  }

}
