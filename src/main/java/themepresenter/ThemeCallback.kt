package themepresenter

import app.common.callback.StringCallback
import com.evtatra.main.theme.bean.ThemeBean
import java.lang.ref.WeakReference
import themeview.ThemeView

/**
 * Hands the loaded themes, or the error, to the theme screen if it is still there.
 */
class ThemeCallback(val viewRef: WeakReference<ThemeView>) : StringCallback<ThemeBean?> {
    override fun onSuccess(data: ThemeBean?) {
        val view = viewRef.get() ?: return
        view.hideLoading()
        if (data != null) {
            view.showThemeList(data)
        }
    }

    override fun onFailure(msg: String?) {
        val view = viewRef.get() ?: return
        view.hideLoading()
        view.showError(msg ?: "")
    }
}
