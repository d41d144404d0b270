/*
 * Stores a fetched OSSBean under ALIOSS_KEY and rebuilds the image base URL from it. Null data and
 * failures change nothing.
 */
package app.host

import app.common.callback.StringCallback
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.utils.MmkvStore
import upload.ImageUrlUtils
import upload.MediaUtils

class OssConfigCallback : StringCallback<OSSBean> {
    override fun onSuccess(data: OSSBean?) {
        data?.let {
            MmkvStore.putParcelable("ALIOSS_KEY", it)
            ImageUrlUtils.ossBaseUrl = MediaUtils.buildOssUrl(it)
        }
    }

    override fun onFailure(message: String) {
    }
}
