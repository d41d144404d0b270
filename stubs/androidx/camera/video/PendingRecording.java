// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: a recording being
// set up; once started it finalizes at once with an error event, as no frames come.
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class PendingRecording {
    private final FileOutputOptions fileOutputOptions;
    private Executor listenerExecutor;
    private Consumer<VideoRecordEvent> eventListener;
    private boolean audioEnabled;

    PendingRecording(FileOutputOptions fileOutputOptions) {
        this.fileOutputOptions = fileOutputOptions;
    }

    public PendingRecording withEventListener(Executor listenerExecutor, Consumer<VideoRecordEvent> listener) {
        this.listenerExecutor = listenerExecutor;
        this.eventListener = listener;
        return this;
    }

    public PendingRecording withAudioEnabled() {
        audioEnabled = true;
        return this;
    }

    public ActiveRecording start() {
        if (eventListener != null) {
            VideoRecordEvent event = new VideoRecordEvent.Finalize(new RecordingStats(0, 0),
                    new OutputResults(Uri.fromFile(fileOutputOptions.getFile())),
                    VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE);
            listenerExecutor.execute(() -> eventListener.accept(event));
        }
        return new ActiveRecording();
    }
}
