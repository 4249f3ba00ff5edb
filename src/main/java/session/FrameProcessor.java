/*
 * Declares a public session class with no fields or methods.
 */
package session;

public class FrameProcessor {
}
