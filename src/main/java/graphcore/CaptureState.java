/*
 * Marker class with no fields; Controller3A takes one.
 */
package graphcore;

public class CaptureState {
}
