// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: the still-capture
// use case and the callback and result of saving a picture; a capture writes the file it is given (one solid
// grey frame, as JPEG) and reports it saved, or reports the error through its callback.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            OnImageSavedCallback imageSavedCallback) {
        executor.execute(() -> {
            Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(outputFileOptions.getFile())) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                imageSavedCallback.onError(new ImageCaptureException(ERROR_FILE_IO, e.getMessage(), e));
                return;
            }
            imageSavedCallback.onImageSaved(new OutputFileResults(Uri.fromFile(outputFileOptions.getFile())));
        });
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
