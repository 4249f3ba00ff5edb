/*
 * An empty class; CameraController keeps one as its timestampSource.
 */
package pipecore;

public class TimestampSource {
}
