package oracle.jdevimpl.oereditor.res;

/**
 * <code>OerEditorBundle</code> is a specific bundle for en locale.
 */
public class OerEditorBundle_en extends OerEditorBundle
{
}
