package presenters

import com.evtatra.main.request.bean.LanguageBean
import java.lang.ref.WeakReference
import views.LanguageView

/**
 * Hands the loaded languages to the screen, if it is still there.
 */
class LanguageLoadListener(val viewRef: WeakReference<LanguageView>) {
    fun onLoaded(list: List<LanguageBean>) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.onLanguagesLoaded(list)
    }

    fun onFailed(message: String?) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.onLoadFailed(message ?: "")
    }
}
