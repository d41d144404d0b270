package jb

import com.evtatra.main.request.bean.TraceMomentBean

/**
 * The trace moment screen: the loaded moment, a message, and the loading dialog.
 */
interface TraceMomentView {
    fun showLoadingView()

    fun hideLoadingView()

    fun showToast(msg: String)

    fun onTraceMomentLoaded(data: TraceMomentBean)
}
