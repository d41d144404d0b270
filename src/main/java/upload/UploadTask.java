/*
 * Immutable holder for everything one upload needs: the uploader, object key, resource, upload
 * type, activity, result callback and OSS config. It implements UploadListener, so it can be
 * passed wherever that listener type is stored, such as UploadCallback2.
 */
package upload;

import android.app.Activity;

import com.evtatra.main.message.bean.ResourceBean;
import com.evtatra.main.request.bean.OSSBean;

public final class UploadTask implements MediaUtils.UploadListener {
    public final Activity activity;
    public final ResultCallback listener;
    public final String objectKey;
    public final int uploadType;
    public final ResourceBean resource;
    public final OssUploader uploader;
    public final OSSBean ossConfig;

    /**
     * Each field is assigned once and none is checked for null.
     */
    public UploadTask(OssUploader uploader,
                      String objectKey,
                      ResourceBean resource,
                      int uploadType,
                      Activity activity,
                      ResultCallback listener,
                      OSSBean ossConfig) {

        this.uploader = uploader;
        this.objectKey = objectKey;
        this.resource = resource;
        this.uploadType = uploadType;
        this.activity = activity;
        this.listener = listener;
        this.ossConfig = ossConfig;
    }
}
