package upload;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.log.Logger;

/**
 * Both outcomes are posted to the activity's UI thread, so the follow-up tasks can touch views.
 */
public final class UploadCallback2 implements OSSCompletedCallback {

    public final Activity activity;
    public final MediaUtils.UploadListener listener;

    public UploadCallback2(Activity activity, UploadTask uploader) {
        this.activity = activity;
        this.listener = uploader;
    }

    @Override
    public final void onFailure(OSSRequest requ, final ClientException clientException, final ServiceException serviceException) {
        // The casts assume this callback was registered for a put request; any other request type
        // throws ClassCastException.
        final PutObjectRequest request = (PutObjectRequest) requ;
        Logger.log("UploadFailed PutObjectRequest: " + request.getUploadUri());
        // Only the client exception is handed to the failure task.
        UploadFailTask uploadFailTask = new UploadFailTask(this, request, clientException);
        this.activity.runOnUiThread(uploadFailTask);
    }

    @Override
    public final void onSuccess(OSSRequest requ, OSSResult res) {
        final PutObjectRequest request = (PutObjectRequest) requ;
        final PutObjectResult result = (PutObjectResult) res;
        Logger.log("UploadSuccess,result:" + result.getStatusCode());
        UploadSuccessTask uploadSuccessTask = new UploadSuccessTask(this, request, result);
        this.activity.runOnUiThread(uploadSuccessTask);
    }
}
