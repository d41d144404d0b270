package exploremore

import app.common.callback.StringCallback
import com.evtatra.main.theme.bean.ThemeBean
import contract.ExploreMoreView
import java.lang.ref.WeakReference

/**
 * Hands the loaded themes of the space, or the error, to the explore-more screen if it is still
 * there.
 */
class ThemeCallback(val viewRef: WeakReference<ExploreMoreView>) : StringCallback<ThemeBean?> {
    override fun onSuccess(data: ThemeBean?) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        if (data != null) {
            view.onThemeLoaded(data)
        }
    }

    override fun onFailure(msg: String?) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.onShowError(msg ?: "")
    }
}
