/*
 * Marks the owning editor panel dirty when a document, action source, table model or list model it
 * listens to reports a change. It keeps no state beyond the panel reference.
 */
package oracle.jdevimpl.oereditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class OerEventListener implements DocumentListener, ActionListener, TableModelListener, ListDataListener {

  private OerEditorPanel _panel;

  OerEventListener(OerEditorPanel panel) {
    _panel = panel;
  }

  private void setDirty() {
    _panel.setDirty(true);
  }

  // implementation of DocumentListener
  public void insertUpdate(DocumentEvent e) {
    setDirty();
  }
  public void removeUpdate(DocumentEvent e) {
    setDirty();
  }
  /**
   * Attribute-only document changes leave the text unchanged, so they do not set the dirty flag.
   */
  public void changedUpdate(DocumentEvent e) {
  }

  // implementation of ActionListener
  public void actionPerformed(ActionEvent e) {
    // Any action event counts as an edit, whether it comes from a button, a combo box or a text
    // field's Enter key.
    setDirty();
  }

  // implementation of TableModelListener
  public void tableChanged(TableModelEvent e) {
    setDirty();
  }

  // implementation of ListDataListener
  public void intervalAdded(ListDataEvent e) {
    setDirty();
  }
  public void intervalRemoved(ListDataEvent e) {
    setDirty();
  }
  public void contentsChanged(ListDataEvent e) {
    setDirty();
  }

}
