package camcompat;

/** A camera's zoom, as the camera components hand it out. */
public interface ZoomCompat {
}
