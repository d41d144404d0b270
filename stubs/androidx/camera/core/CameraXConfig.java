// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: the configuration
// the app hands over is kept and not used.
package androidx.camera.core;

public final class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    private final int minimumLoggingLevel;

    CameraXConfig(int minimumLoggingLevel) {
        this.minimumLoggingLevel = minimumLoggingLevel;
    }

    public int getMinimumLoggingLevel() {
        return minimumLoggingLevel;
    }

    public static final class Builder {
        private int minimumLoggingLevel = android.util.Log.DEBUG;

        public Builder() {
        }

        public static Builder fromConfig(CameraXConfig config) {
            return new Builder().setMinimumLoggingLevel(config.minimumLoggingLevel);
        }

        public Builder setMinimumLoggingLevel(int level) {
            this.minimumLoggingLevel = level;
            return this;
        }

        public CameraXConfig build() {
            return new CameraXConfig(minimumLoggingLevel);
        }
    }
}
