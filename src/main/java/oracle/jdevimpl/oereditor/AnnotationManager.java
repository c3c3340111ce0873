package oracle.jdevimpl.oereditor;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Allows listener objects to be notified of events involving the
 * AnnotationProvider.
 *
 * This is a singleton class.
 */
public final class AnnotationManager {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final AnnotationManager INSTANCE = new AnnotationManager();

    // List of listeners.
    CopyOnWriteArrayList<AnnotationListener> _listeners = 
        new CopyOnWriteArrayList<AnnotationListener>();

    private AnnotationManager()
    {
    }

    /**
     * Add an annotation listener to the list of listeners.
     */
    public void addAnnotationListener(AnnotationListener listener)
    {
        // A listener already registered (by equals) is not added again, so it is notified once per
        // event.
        _listeners.addIfAbsent(listener);
    }

    /**
     * Remove an annotation listener from the list of listeners.
     */
    public void removeAnnotationListener(AnnotationListener listener)
    {
        _listeners.remove(listener);
    }

    /**
     * Notify all listeners that the specified context has just been 
     * populated.
     */
    public void fireAnnotationPopulated(AnnotationContext context)
    {
        AnnotationEvent event = new AnnotationEvent(context);
        // Iteration runs over a snapshot, so listeners may add or remove listeners during
        // notification without error. The change applies from the next event. An exception from
        // one listener stops the remaining ones from being notified.
        for (AnnotationListener listener : _listeners) {
            listener.annotationPopulated(event);
        }
    }

    /**
     * Base class for objects which listen for AnnotationEvents.
     */
    public static class AnnotationListener {

        /**
         * Triggered when an asset has been populated.
         */
        public void annotationPopulated(AnnotationEvent event)
        {
        }
    }

    /**
     * This class provides access to data involved with a particular asset population
     * event.
     */
    public static class AnnotationEvent {
        private AnnotationContext _context;

        /**
         * Private, so events are created only by fireAnnotationPopulated.
         */
        private AnnotationEvent(AnnotationContext context) 
        { 
            _context = context; 
        }

        /**
         * Get the AnnotationContext in which the event occurred.
         */
        public AnnotationContext getAnnotationContext()
        {
            return _context;
        }

    }
}
