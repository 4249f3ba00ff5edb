package pipe;

/** A camera's characteristics could not be read. */
public class MetadataAccessException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; cause keeps the underlying error.
     */
    public MetadataAccessException(Throwable cause) {
        super(cause);
    }
}
