package oracle.jdevimpl.oereditor.controls;

import javax.swing.JTextField;

/**
 * <code>ReadOnlyTextField</code> is a text field that cannot be edited.
 */
public class ReadOnlyTextField extends JTextField
{
  /**
   * Constructs <code>ReadOnlyTextField</code>.
   */
  public ReadOnlyTextField()
  {
    super();
    // Text can still be selected, copied and changed through setText.
    setEditable(false);
  }
}
