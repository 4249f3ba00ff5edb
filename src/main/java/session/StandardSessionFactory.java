/*
 * Holds what a standard capture session factory is built from: camera threads, a stream graph, a
 * graph config and an int variant, all in public final fields set once by the constructor.
 */
package session;

import graphcore.StreamGraphImpl;
import pipe.GraphConfig;
import pipecore.CameraThreads;

public class StandardSessionFactory implements CaptureSessionFactory {
    public final CameraThreads threads;
    public final StreamGraphImpl streamGraph;
    public final GraphConfig config;
    public final int variant;

    public StandardSessionFactory(CameraThreads threads, StreamGraphImpl streamGraph, GraphConfig config, int variant) {
        this.threads = threads;
        this.streamGraph = streamGraph;
        this.config = config;
        this.variant = variant;
    }
}
