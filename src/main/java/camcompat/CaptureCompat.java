/*
 * Marker class with no fields or methods.
 */
package camcompat;

public class CaptureCompat {
}
