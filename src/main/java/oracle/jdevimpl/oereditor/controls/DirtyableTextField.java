/*
 * Single-line text field that reports every document change, including setText calls, to the
 * owning editor panel.
 */
package oracle.jdevimpl.oereditor.controls;

import javax.swing.JTextField;

import oracle.jdevimpl.oereditor.OerEditorPanel;

public class DirtyableTextField
    extends JTextField
{
    public DirtyableTextField(OerEditorPanel panel)
    {
        getDocument().addDocumentListener(panel.getDocumentListener());
    }
}
