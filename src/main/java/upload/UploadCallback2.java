/*
 * Completion callback for OSS put requests. It logs each outcome and moves it onto the activity's
 * UI thread. The request and the result or client exception are wrapped in UploadFailTask or
 * UploadSuccessTask, and each task also receives this callback so it can reach the activity and
 * listener.
 */
package upload;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.log.Logger;

public final class UploadCallback2 implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    public final Activity activity;
    public final MediaUtils.UploadListener listener;

    public UploadCallback2(Activity activity, MediaUtils.UploadListener uploader) {
        this.activity = activity;
        this.listener = uploader;
    }

    @Override
    public final void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
        Logger.log("UploadFailed PutObjectRequest: " + request.getUploadUri());
        // Only the client exception is handed to the task, and the service exception is not passed
        // on.
        UploadFailTask uploadFailTask = new UploadFailTask(this, request, clientException);
        // runOnUiThread runs the task immediately if already on the UI thread, and otherwise posts
        // it to that thread's queue.
        this.activity.runOnUiThread(uploadFailTask);
    }

    @Override
    public final void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
        Logger.log("UploadSuccess,result:" + result.getStatusCode());
        UploadSuccessTask uploadSuccessTask = new UploadSuccessTask(this, request, result);
        this.activity.runOnUiThread(uploadSuccessTask);
    }
}
