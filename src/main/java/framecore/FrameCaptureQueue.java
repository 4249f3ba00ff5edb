/*
 * Marker class with no fields; FrameDistributor and CameraGraphImpl take one.
 */
package framecore;

public class FrameCaptureQueue {
}
