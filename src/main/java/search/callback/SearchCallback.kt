package search.callback

import app.common.callback.ProgressCallback
import app.request.ResultCallback
import app.search.SearchLoader.SearchLoadListener
import com.evtatra.main.request.bean.NewMultiSearchBean

class SearchCallback(listener: SearchLoadListener) : ProgressCallback<NewMultiSearchBean> {

    val listener: ResultCallback = listener

    override fun onSuccess(result: NewMultiSearchBean?) {

        // A null result is dropped silently, so the listener gets no callback.
        result ?: return

        listener.onSuccess(result)
    }

    override fun onError(result: NewMultiSearchBean?, code: Int, msg: String?) {

        // Errors with a null message are reported with the code as their text.
        listener.onFailed(msg ?: code.toString())
    }
}
