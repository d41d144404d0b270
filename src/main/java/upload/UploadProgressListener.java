package upload;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Must only be attached to put requests, otherwise the cast in onProgress throws
 * ClassCastException.
 */
public final class UploadProgressListener implements OSSProgressCallback {

    public UploadProgressListener() {
    }

    @Override
    public final void onProgress(Object requestObj, final long current, final long total) {

        PutObjectRequest request = (PutObjectRequest) requestObj;
    }
}
