/*
 * Marker class with no fields or methods.
 */
package control;

public class RequestTracker {
}
