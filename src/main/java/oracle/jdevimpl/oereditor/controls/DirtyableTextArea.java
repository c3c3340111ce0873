/*
 * Word-wrapping text area that reports every document change, including setText calls, to the
 * owning editor panel.
 */
package oracle.jdevimpl.oereditor.controls;

import javax.swing.JTextArea;

import oracle.jdevimpl.oereditor.OerEditorPanel;

public class DirtyableTextArea
    extends JTextArea
{
    public DirtyableTextArea(OerEditorPanel panel)
    {
        setLineWrap(true);
        setWrapStyleWord(true);
        getDocument().addDocumentListener(panel.getDocumentListener());
    }
}
