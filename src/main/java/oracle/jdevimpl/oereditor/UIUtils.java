/*
 * Static helpers that give the editor's panels a common look. They cover the window background
 * colour from the look-and-feel, grid-bag tab components with an 8-pixel empty border, and
 * vertical-flow editor layout. They also add tabs whose mnemonic comes from the label text and
 * build compact toolbar buttons from resource text and icon keys.
 */
package oracle.jdevimpl.oereditor;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.javatools.ui.plaf.IconicButtonUI;

public final class UIUtils {

  public static Color getBackgroundColor() {
    return UIManager.getColor("window");
  }

  public static void initBackgroundColor(JComponent panel) {
    panel.setBackground(getBackgroundColor());
  }

  public static void initEditorPanel(JComponent editor) {
    VerticalFlowLayout layout = new VerticalFlowLayout();
    editor.setLayout(layout);
  }

  public static void initTabComponent(JComponent component) {
    component.setLayout(new GridBagLayout());
    component.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    initBackgroundColor(component);
  }

  public static void addTab(JTabbedPane tabbedPane, String label, JComponent content) {
    // The index is read before adding, so it refers to the new tab when the mnemonic is set.
    int tabIndex = tabbedPane.getTabCount();
    // The displayed title has the mnemonic marker stripped, while the mnemonic index and key code
    // are read from the raw label; an index of -1 means the label has none.
    tabbedPane.addTab(StringUtils.stripMnemonic(label), content);

    int mnemonicIndex = StringUtils.getMnemonicIndex(label);
    if (mnemonicIndex != -1) {
      tabbedPane.setDisplayedMnemonicIndexAt(tabIndex, mnemonicIndex);
      tabbedPane.setMnemonicAt(tabIndex, StringUtils.getMnemonicKeyCode(label));
    }
  }

  public static JButton createActionButton(
    String actionCommand,
    String iconKey,
    String text,
    String toolTipText)
  {
    JButton button = new JButton();

    // A text button keeps its top and bottom margins, but its side margins are narrowed to 2.
    if (text != null) {
      ResourceUtils.resButton(button, text);
      Insets i = button.getMargin();
      button.setMargin(new Insets(i.top, 2, i.bottom, 2));
    }
    // When both text and an icon key are given, the button shows both and also gets the iconic
    // button UI.
    if (iconKey != null) {
      button.setIcon(OracleIcons.getIcon(iconKey));
      IconicButtonUI.install(button);
    }
    // The action command and tooltip are always set, even when null.
    button.setActionCommand(actionCommand);
    button.setToolTipText(toolTipText);
    return button;
  }

}
