/*
 * Runs after one file's put succeeds and records that file's entry in the uploader's results. It
 * then either finishes the batch, closing the shared dialog and passing every entry to the
 * listener, or schedules the next index through RetryUploadTask.
 */
package upload

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.evtatra.main.utils.AppThreadPool
import com.evtatra.main.utils.DialogHolder

class UploadSuccessTask(
    val owner: UploadCallback2,
    request: PutObjectRequest, result: PutObjectResult
) : Runnable {

    override fun run() {
        val activity = owner.listener as UploadTask

        // 封装后的结果
        val sb = arrayOf<String?>(
            activity.objectKey,
            activity.resource.imageWidth.toString() + "",
            activity.resource.imageHeight.toString() + "",
            activity.resource.resourceSize.toString() + ""
        )

        // Joins the four fields with commas, e.g. key,800,600,20480, in the order
        // parseResourceInfo reads them.
        val result = StringBuilder()
        result.append(sb[0])
        for (i in 1 until sb.size) {
            result.append(",").append(sb[i])
        }

        // 添加单个图片信息到成功上传表
        activity.uploader.results.add(result.toString())

        // 多张上传完成callback
        if (activity.uploadType + 1 >= activity.uploader.filePaths.size) {
            if (activity.activity != null && !activity.activity!!.isFinishing) {
                val dialog = DialogHolder.dialog
                if (dialog != null && dialog.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
            activity.listener.onResult(activity.uploader.results)

            return
        }
        // 继续上传其他图片
        AppThreadPool.getInstance()
        // With 3 files, success of uploadType 0 or 1 lands here, while uploadType 2 passes the
        // size check and delivers all three entries.
        AppThreadPool.executeTask(RetryUploadTask(activity,
            activity.activity, activity.listener, activity.ossConfig, activity.uploadType))
    }
}
