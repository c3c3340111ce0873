package oracle.jdevimpl.oereditor;

import javax.swing.Icon;

import oracle.bali.share.nls.StringUtils;

/**
 * Class representing node types that drive UI elements in the AnnotationTree.
 * 
 * @see AnnotationTreePane
 *
 */
public class AnnotationTreeNode {
    protected AnnotationPanel _annotationPanel;
    protected String _rawShortLabel;
    protected String _shortLabel;

    /**
     * The label is stored raw; stripping is deferred to getShortLabel.
     */
    public AnnotationTreeNode(String shortLabel,
                              AnnotationPanel annotationPanel)
    {
        // We want to keep track of the raw label to ensure that
        // each of these instances have correct behavior even if
        // the stripping behavior is not invertable. 
        _rawShortLabel = shortLabel;
        _annotationPanel = annotationPanel;
    }

    protected AnnotationPanel getAnnotationPanel()
    {
        return _annotationPanel;
    }

    /**
     * The mnemonic is stripped on first call and then cached. A null raw label is stripped again
     * on every call.
     */
    public String getShortLabel()
    {
        if (_shortLabel == null) {
            _shortLabel = StringUtils.stripMnemonic(_rawShortLabel);
        }
        return _shortLabel;
    }

    /**
     * Null means the renderer shows no icon for this node.
     */
    public Icon getIcon()
    {
        return null;
    }

    public String getToolTipText()
    {
        return null;
    }
}
