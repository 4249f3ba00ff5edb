/*
 * Holds the stream graph and camera threads of a high-speed capture session factory, in two public
 * final fields set once by the constructor.
 */
package session;

import graphcore.StreamGraphImpl;
import pipecore.CameraThreads;

public class HighSpeedSessionFactory implements CaptureSessionFactory {
    public final StreamGraphImpl streamGraph;
    public final CameraThreads threads;

    public HighSpeedSessionFactory(StreamGraphImpl streamGraph, CameraThreads threads) {
        this.streamGraph = streamGraph;
        this.threads = threads;
    }
}
