/*
 * Bundles a GraphProcessor, camera metadata, capture state and a Listener3A, all fixed at
 * construction; CameraGraphImpl holds one.
 */
package graphcore;

import pipe.CameraMetadata;

public class Controller3A {
    public final GraphProcessor processor;
    public final CameraMetadata metadata;
    public final CaptureState captureState;
    public final Listener3A listener3A;

    public Controller3A(GraphProcessor processor, CameraMetadata metadata, CaptureState captureState, Listener3A listener3A) {
        this.processor = processor;
        this.metadata = metadata;
        this.captureState = captureState;
        this.listener3A = listener3A;
    }
}
