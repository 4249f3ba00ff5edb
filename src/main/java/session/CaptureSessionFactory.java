/*
 * A type with no members, implemented by the session factories.
 */
package session;

public interface CaptureSessionFactory {
}
