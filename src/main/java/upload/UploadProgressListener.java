/*
 * Progress callback for put requests that ignores every update, because onProgress has an empty
 * body.
 */
package upload;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Listens to the progress of put requests.
 */
public final class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

    public UploadProgressListener() {
    }

    @Override
    public final void onProgress(PutObjectRequest request, final long current, final long total) {
    }
}
