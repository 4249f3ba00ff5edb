/*
 * Marker class with no fields or methods.
 */
package cameracore;

public class StateObservable {
}
