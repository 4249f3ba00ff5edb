/*
 * Pairs a FlashController with executors, both fixed at construction.
 */
package control;

public class ZoomStateRegistry {
    public final FlashController flashController;
    public final CameraExecutors executors;

    public ZoomStateRegistry(FlashController flashController, CameraExecutors executors) {
        this.flashController = flashController;
        this.executors = executors;
    }
}
