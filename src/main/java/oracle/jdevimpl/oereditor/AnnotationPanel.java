package oracle.jdevimpl.oereditor;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

/**
 * Defines a JPanel that displays a single annotation for an OER asset. It provides
 * behaviors which are used by the Annotation Editor to load its UI and synchronize it
 * with data from the OER.
 * 
 * @see AnnotationProvider
 */
public abstract class AnnotationPanel extends JPanel {

    /**
     * Mirrors the last value passed to setEnabled. It starts true, matching a newly built enabled
     * panel.
     */
    private boolean _editable = true;

/**
 * An empty panel that can be used when switching to an AnnotationPanel that has
 * not yet been initialized.
 */
public static final AnnotationPanel EMPTY_ANNOTATION_PANEL =
    new EmptyAnnotationPanel();

/**
 * Return the title for the annotation panel.
 */
public String getTitle()
{
    return null;
}

/**
 * Invoked when displaying an asset using this panel, this method is responsible for
 * initializing the contents of the panel based on data specified in the AnnotationContext.
 * The panel should hold onto the same AnnotationProvider that's contained in
 * AnnotationContext. It should do no work which takes a significant amount of time,
 * such as network access.
 * 
 * @see #leave
 */
public void enter(AnnotationContext context)
    throws AnnotationException
{
    OerEditorPanel panel = context.getEditorPanel();
    boolean editable = panel.isEditable();

    // The component tree is walked only when the editor's editable state differs from the panel's
    // current state.
    if (editable && !_editable) {
        setEnabled(true);
    } else if (!editable && _editable) {
        setEnabled(false);
    }
}

/**
 * Invoked before a new annotation view is entered to give the current annotation
 * panel a window in which to commit values.
 * 
 * @see #enter
 */
public void leave(AnnotationContext context)
    throws AnnotationException
{
}

/**
 * Records the state and then applies it recursively to every descendant component.
 */
public void setEnabled(boolean enabled)
{
    _editable = enabled;
    enableContainer(this, enabled);
}

/**
 * Components implementing ListCellRenderer are skipped, and so are their children.
 */
public static void enableContainer(Container cont, boolean enable)
{
    Component[] comps = cont.getComponents();

    for (int i = 0; i < comps.length; i++) {
        if (comps[i] instanceof ListCellRenderer) {
            continue;
        }
        comps[i].setEnabled(enable);
        //Secondary nodes like Categorizations need
        //the parent and labels(displayed) disabled and
        //hence the viewport
        if (comps[i] instanceof Container) {
            // Only when disabling: the scroll pane stays enabled so it can still scroll, and only
            // its view is disabled. Enabling goes through the normal recursion.
            if (!enable && comps[i] instanceof JScrollPane) {
                //Disable the view inside the viewport rather than the scroll pane itself
                Component comp = 
                    ((JScrollPane)comps[i]).getViewport().getView();
                //Do not disable the viewport container to allow viewport to be scrolled
                comps[i].setEnabled(true); 
                comp.setEnabled(enable);
                if (comp instanceof Container) {
                    enableContainer((Container)comp, enable);
                }

            } else {
                enableContainer((Container)comps[i], enable);
            }
        }
    }
}

/**
 * Has no content. It only takes the standard background color.
 */
private static final class EmptyAnnotationPanel extends AnnotationPanel {

    private EmptyAnnotationPanel()
    {
        UIUtils.initBackgroundColor(this);
    }

}
}
