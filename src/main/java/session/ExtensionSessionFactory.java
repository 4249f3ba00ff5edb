/*
 * A CaptureSessionFactory that keeps the same threads, graph config and stream graph as an
 * AndroidPSessionFactory and also holds a frame processor and a device state listener; the
 * constructor sets all five once.
 */
package session;

import graphcore.StreamGraphImpl;
import pipe.DeviceStateListener;
import pipe.GraphConfig;
import pipecore.CameraThreads;

public class ExtensionSessionFactory implements CaptureSessionFactory {
    public final CameraThreads threads;
    public final GraphConfig config;
    public final StreamGraphImpl streamGraph;
    public final FrameProcessor frameProcessor;
    public final DeviceStateListener deviceListener;

    public ExtensionSessionFactory(CameraThreads threads, GraphConfig config, StreamGraphImpl streamGraph, FrameProcessor frameProcessor, DeviceStateListener deviceListener) {
        this.threads = threads;
        this.config = config;
        this.streamGraph = streamGraph;
        this.frameProcessor = frameProcessor;
        this.deviceListener = deviceListener;
    }
}
