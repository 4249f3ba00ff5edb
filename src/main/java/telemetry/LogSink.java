/*
 * Declares a sink that encodes itself to bytes for an int format.
 */
package telemetry;

public interface LogSink {
    byte[] encode(int format);
}
