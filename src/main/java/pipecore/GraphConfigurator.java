/*
 * Bundles the camera threads, graph config, stream graph, executor binding and device state
 * listener, each set once by the constructor; CameraController holds one of these as its
 * configurator.
 */
package pipecore;

import graphcore.StreamGraphImpl;
import pipe.DeviceStateListener;
import pipe.GraphConfig;
import session.ExecutorBinding;

public class GraphConfigurator {
    public final CameraThreads threads;
    public final GraphConfig config;
    public final StreamGraphImpl streamGraph;
    public final ExecutorBinding binding;
    public final DeviceStateListener deviceListener;

    public GraphConfigurator(CameraThreads threads, GraphConfig config, StreamGraphImpl streamGraph, ExecutorBinding binding, DeviceStateListener deviceListener) {
        this.threads = threads;
        this.config = config;
        this.streamGraph = streamGraph;
        this.binding = binding;
        this.deviceListener = deviceListener;
    }
}
