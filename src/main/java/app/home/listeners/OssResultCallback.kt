/*
 * Stores a received OSSBean in MmkvStore under "ALIOSS_KEY" and rebuilds ImageUrlUtils.ossBaseUrl
 * from it. A null bean changes nothing.
 */
package app.home.listeners

import app.common.callback.StringCallback
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.utils.MmkvStore
import upload.ImageUrlUtils
import upload.MediaUtils

class OssResultCallback : StringCallback<OSSBean> {
    override fun onSuccess(data: OSSBean?) {
        data?.let {
            MmkvStore.putParcelable("ALIOSS_KEY", it)
            ImageUrlUtils.ossBaseUrl = MediaUtils.buildOssUrl(it)
        }
    }
    override fun onFailure(msg: String) {
    }
}
