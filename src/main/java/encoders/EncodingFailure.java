/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package encoders;

public class EncodingFailure extends RuntimeException {
    public EncodingFailure(String message) {
        super(message);
    }
}
