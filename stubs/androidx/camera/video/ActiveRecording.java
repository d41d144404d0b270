// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: a recording
// started; it has finalized at once with an error, as nothing records.
package androidx.camera.video;

public final class ActiveRecording {
    ActiveRecording() {
    }
}
