/*
 * Annotation error whose message is the bundle's read-only asset text, formatted with the asset
 * name.
 */
package oracle.jdevimpl.oereditor;

import oracle.jdevimpl.oereditor.res.OerEditorBundle;

public class ReadOnlyAnnotationException extends AnnotationException {

  public ReadOnlyAnnotationException(String assetName) {
    super(OerEditorBundle.format("READONLY_ASSET_MSG", assetName));
  }

}
