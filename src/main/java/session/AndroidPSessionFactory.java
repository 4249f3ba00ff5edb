/*
 * A CaptureSessionFactory that keeps the camera threads, graph config and stream graph it is built
 * with, each in a final field.
 */
package session;

import graphcore.StreamGraphImpl;
import pipe.GraphConfig;
import pipecore.CameraThreads;

public class AndroidPSessionFactory implements CaptureSessionFactory {
    public final CameraThreads threads;
    public final GraphConfig config;
    public final StreamGraphImpl streamGraph;

    public AndroidPSessionFactory(CameraThreads threads, GraphConfig config, StreamGraphImpl streamGraph) {
        this.threads = threads;
        this.config = config;
        this.streamGraph = streamGraph;
    }
}
