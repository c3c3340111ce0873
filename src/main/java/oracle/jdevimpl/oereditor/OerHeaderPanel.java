/*
 * Wraps a content component in a header panel that fills this panel through a BorderLayout and
 * shows a heading, icon, hint text and toolbar buttons. Collapsibility is stored as the header's
 * level: a page-level header counts as not collapsible, and a sub-level header counts as
 * collapsible. The collapsed state is the inverse of the header's expanded flag.
 */
package oracle.jdevimpl.oereditor;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;

/**
 * A Panel implementation that provides a Header component
 * around the given content.
 **/
public class OerHeaderPanel extends TransparentPanel {

  protected HeaderPanel _headerPanel;

  /**
   * init must run first because setHeading and setIcon reach through _headerPanel, which stays
   * null until init creates it.
   */
  public OerHeaderPanel(String heading, String iconKey, JComponent content) {
    init(content);
    setHeading(heading);
    setIcon(iconKey);
  }

  private void init(JComponent comp) {
    _headerPanel = new HeaderPanel(comp);
    _headerPanel.setComponentIndented(false);
    setLayout(new BorderLayout());
    add(_headerPanel, BorderLayout.CENTER);
  }

  public void setHeading(String text) {
    _headerPanel.getHeader().setText(text);
  }

  public void setIcon(String iconKey) {
    _headerPanel.getHeader().setIcon(OracleIcons.getIcon(iconKey));
  }

  public void setHintText(String text) {
    _headerPanel.setStaticHelpText(text);
  }

  public boolean isCollapsable() {
    return (_headerPanel.getHeader().getLevel() != Header.Level.PAGE);
  }
  public void setCollapsable(boolean collapsable) {
    // When the requested state matches the current one, nothing changes and the header level is
    // left alone.
    if (collapsable != isCollapsable()) {
      if (!collapsable) {
        // The header is expanded before it becomes page level, so the content is not left hidden
        // once isCollapsable reports false.
        setCollapsed(false);
        _headerPanel.getHeader().setLevel(Header.Level.PAGE);
      }
      else {
        _headerPanel.getHeader().setLevel(Header.Level.SUB);
      }
    }
  }

  public boolean isCollapsed() {
    return !_headerPanel.getHeader().isExpanded();
  }
  public void setCollapsed(boolean collapsed) {
    _headerPanel.getHeader().setExpanded(!collapsed);
  }

  public JButton addToolbarButton(
    String actionCommand,
    String iconKey,
    String text,
    String toolTipText,
    ActionListener actionListener)
  {
    // The button gets the listener before it joins the header's action controls. It is returned so
    // the caller can keep a reference to it.
    JButton button = UIUtils.createActionButton(actionCommand, iconKey, text, toolTipText);
    button.addActionListener(actionListener);

    _headerPanel.getHeader().addActionControl(button);
    return button;
  }

}
