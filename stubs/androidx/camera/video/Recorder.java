// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: the recorder a
// video capture writes to; it never gets frames.
package androidx.camera.video;

import android.content.Context;

public final class Recorder implements VideoOutput {
    private Recorder() {
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions fileOutputOptions) {
        return new PendingRecording(fileOutputOptions);
    }

    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }
}
