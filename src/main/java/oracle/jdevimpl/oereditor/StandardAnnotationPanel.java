/*
 * Hosts annotation panels as tabs of a tabbed pane that fills this panel. enter, leave and
 * setEnabled are forwarded to every tab in tab order. Subclasses supply the tabs through
 * initTabbedPane.
 */
package oracle.jdevimpl.oereditor;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JTabbedPane;

public class StandardAnnotationPanel extends AnnotationPanel {

  protected JTabbedPane _tabbedPane = new JTabbedPane();

  public StandardAnnotationPanel() {
    setLayout(new BorderLayout());
    add(_tabbedPane, BorderLayout.CENTER);
  }

  /**
   * Each tab is titled by its own getTitle, with the mnemonic handled by UIUtils.addTab, and the
   * pane's border is removed.
   */
  protected void initTabbedPane(AnnotationPanel[] tabs) {
    for (AnnotationPanel tab : tabs) {
      UIUtils.addTab(_tabbedPane, tab.getTitle(), tab);
    }
    _tabbedPane.setBorder(BorderFactory.createEmptyBorder());
  }

  /**
   * super.setEnabled is not called here, so only the tab components change state, not this panel's
   * own flag.
   */
  public void setEnabled(boolean enabled) {
    int size = _tabbedPane.getTabCount();
    for (int i = 0; i < size; ++i) {
      _tabbedPane.getComponentAt(i).setEnabled(enabled);
    }
  }

  public void enter(AnnotationContext context)
    throws AnnotationException 
  {
    super.enter(context);

    int count = _tabbedPane.getTabCount();
    for (int i = 0; i < count; i++) {
      // The cast requires every tab component to be an AnnotationPanel; any other component added
      // to _tabbedPane makes this loop throw ClassCastException.
      AnnotationPanel panel = (AnnotationPanel)_tabbedPane.getComponentAt(i);
      panel.enter(context);
    }
  }

  public void leave(AnnotationContext context)
    throws AnnotationException
  {
    super.leave(context);

    int count = _tabbedPane.getTabCount();
    for (int i = 0; i < count; i++) {
      AnnotationPanel panel = (AnnotationPanel)_tabbedPane.getComponentAt(i);
      // An exception from one tab's leave ends the loop, so later tabs do not leave.
      panel.leave(context);
    }
  }

}
