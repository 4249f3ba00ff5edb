/*
 * A FrameListener with no members of its own; GraphProcessor and Controller3A each take one.
 */
package graphcore;

public class Listener3A implements pipe.FrameListener {
}
