/*
 * Joins prefix, id, a space and suffix, with no space added after prefix: withId("Camera ",
 * "closed", 2) gives "Camera 2 closed".
 */
package camera;

public final class Messages {
    private Messages() {
    }

    public static String withId(String prefix, String suffix, int id) {
        return prefix + id + " " + suffix;
    }
}
