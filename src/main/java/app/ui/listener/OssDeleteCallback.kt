/*
 * Logs whether deleting the oss object named by key succeeded or failed, without logging the
 * response or exception text.
 */
package app.ui.listener

import app.common.callback.StringCallback
import app.log.Logger

/**
 * 删除oss文件回调
 */
class OssDeleteCallback(val key: String) : StringCallback<String> {

    override fun onSuccess(response: String?) {
        Logger.log("delete oss:${key},succeed");
    }

    override fun onFailure(exception: String?) {
        Logger.log("delete oss:${key},failed");
    }
}
