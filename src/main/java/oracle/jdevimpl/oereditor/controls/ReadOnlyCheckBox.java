package oracle.jdevimpl.oereditor.controls;

import javax.swing.JCheckBox;

import oracle.jdevimpl.oereditor.UIUtils;

/**
 * <code>ReadOnlyCheckBox</code> is a check box that is shaded to look like
 * a disabled.
 */
public class ReadOnlyCheckBox extends JCheckBox
{
  /**
   * Constructs <code>ReadOnlyCheckBox</code>.
   */
  public ReadOnlyCheckBox()
  {
    super();

    UIUtils.initBackgroundColor(this);
    
    // Disabled so clicks cannot change the checked state; set it in code instead.
    setEnabled(false);
  }
}
