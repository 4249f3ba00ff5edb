/*
 * Declares an empty class that CameraInfoAdapter and UseCaseManager hold as their registry.
 */
package usecase;

public class ConfigRegistry {
}
