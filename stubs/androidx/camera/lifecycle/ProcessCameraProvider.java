// Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-video and
// camera-view, 1.0.0 to 1.4.0 all refused by the registry). There is no camera device here: the provider
// finds no camera and reports none; use cases bound to it are kept and get no frames.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        return false;
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase != null && !bound.contains(useCase)) {
                bound.add(useCase);
            }
        }
    }

    public void unbindAll() {
        bound.clear();
    }
}
