// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: what a video
// capture use case writes to.
package androidx.camera.video;

public interface VideoOutput {
}
