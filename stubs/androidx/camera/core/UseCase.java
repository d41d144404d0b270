// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: the base of the
// use cases the app binds; a bound use case gets no frames.
package androidx.camera.core;

public abstract class UseCase {
    protected UseCase() {
    }
}
