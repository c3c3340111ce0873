package oracle.jdevimpl.oereditor;

/**
 * Represents an exception that occurs when a duplicate value is saved.
 */
public class DuplicateException extends AnnotationException {
/**
 * The dialog reports the wrapped cause, not this exception.
 */
public DuplicateException(Throwable cause)
{
    super(cause);
}
}
