package themeview

import app.view.BaseView
import com.evtatra.main.theme.bean.ThemeBean

/**
 * A screen that shows a space's themes. Each call is empty unless the screen overrides it.
 */
interface ThemeView : BaseView {
    /** The themes of the space arrived. */
    fun showThemeList(bean: ThemeBean) {}

    fun onThemeLoaded(themeBean: ThemeBean) {}

    fun showError(errMsg: String) {}

    /** The screen's own loading view; the presenter's showLoading and hideLoading come here. */
    fun showLoadingView() {}

    fun hideLoadingView() {}

    override fun showLoading() = showLoadingView()

    override fun hideLoading() = hideLoadingView()
}
