/*
 * Declares a public camera state class with no fields or methods.
 */
package usecase;

public class CameraStateSource {
}
