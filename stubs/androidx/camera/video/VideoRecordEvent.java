// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: the events a
// recording reports to its listener (only a Finalize with an error is sent, as nothing records).
package androidx.camera.video;

public abstract class VideoRecordEvent {
    private final RecordingStats recordingStats;

    VideoRecordEvent(RecordingStats recordingStats) {
        this.recordingStats = recordingStats;
    }

    public RecordingStats getRecordingStats() {
        return recordingStats;
    }

    public static final class Start extends VideoRecordEvent {
        public Start(RecordingStats recordingStats) {
            super(recordingStats);
        }
    }

    public static final class Status extends VideoRecordEvent {
        public Status(RecordingStats recordingStats) {
            super(recordingStats);
        }
    }

    public static final class Pause extends VideoRecordEvent {
        public Pause(RecordingStats recordingStats) {
            super(recordingStats);
        }
    }

    public static final class Resume extends VideoRecordEvent {
        public Resume(RecordingStats recordingStats) {
            super(recordingStats);
        }
    }

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_SOURCE_INACTIVE = 4;

        private final OutputResults outputResults;
        private final int error;

        public Finalize(RecordingStats recordingStats, OutputResults outputResults) {
            this(recordingStats, outputResults, ERROR_NONE);
        }

        public Finalize(RecordingStats recordingStats, OutputResults outputResults, int error) {
            super(recordingStats);
            this.outputResults = outputResults;
            this.error = error;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public int getError() {
            return error;
        }
    }
}
