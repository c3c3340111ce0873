package oracle.jdevimpl.oereditor;

import oracle.jdevimpl.oereditor.res.OerEditorBundle;

/**
 * Thrown when a publish is attempted and the name is not specified.
 */
public class NameRequiredException extends AnnotationException {

/**
 * Used by the AnnotationProvider when a name is required to publish an asset and
 * no name is available.
 * 
 * @param assetName the name of the asset being published
 */
public NameRequiredException(String assetName)
{
    // No cause is attached, so showExceptionDialog reports this exception and its message from the
    // bundle.
    super(OerEditorBundle.format("NAME_REQUIRED_MSG", assetName));
}

}
