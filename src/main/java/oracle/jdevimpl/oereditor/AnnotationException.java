package oracle.jdevimpl.oereditor;

import java.awt.Component;
import java.io.IOException;

import oracle.ide.Ide;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.oer.RepositoryException;
import oracle.jdevimpl.oereditor.res.OerEditorBundle;

/**
 * Represents an error
 */
public class AnnotationException extends Exception {

/**
 * Create an AnnotationException with the given detail message. 
 */
public AnnotationException(String message)
{
    super(message);
}

/**
 * Create an AnnotationException that was caused by another exception.
 */
public AnnotationException(Throwable cause)
{
    super(cause);
}

/**
 * Show a modal exception dialog related to this AnnotationException.
 *
 * @param action localized text describing the action that caused the 
 * exception.
 * @param problem localized text describing the problem.
 */
public void showExceptionDialog(String action, String problem)
{
    // When there is a cause, the dialog reports the cause rather than this wrapper.
    Throwable t = getCause();
    if (t == null) t = this;
    if (action == null) action = OerEditorBundle.get("ERROR");
    if (problem == null) {
        if (t instanceof RepositoryException) {
            try {
                // If resolving the code throws IOException, problem stays null and the dialog is
                // shown without problem text.
                problem = ((RepositoryException)t).resolveErrorCode();
            } catch (IOException e) {
            }
        } else {
            problem = t.getLocalizedMessage();
        }
    }
    // The active modal window is preferred as parent, so the new dialog is not hidden behind it.
    Component parent = getDialogParent();

    ExceptionDialog.showExceptionDialog(parent, t, action, problem, null);
}

private Component getDialogParent()
{
    // Try to find active modal window so that user will see
    // new modal dialog.
    Component c = IdeUtil.findActiveModalWindow();
    if (c != null) return c;

    return Ide.getMainWindow();
}

}
