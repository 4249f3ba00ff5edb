/*
 * Marker class with no fields or methods.
 */
package capture;

public class SessionConfigHolder {
}
