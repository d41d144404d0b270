package contract

import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.theme.bean.ThemeBean

/**
 * The explore-more screen of a space. Each call is empty unless the screen overrides it.
 */
interface ExploreMoreView {
    fun showLoadingView() {}

    fun hideLoadingView() {}

    /** The space's nodes arrived; bean is null and code not 200 when the space can't be shown. */
    fun onSpaceInfoLoaded(bean: HomeExploreMoreBean?, code: Int) {}

    fun onSpaceAdded() {}

    fun onSpaceRemoved() {}

    fun onThemeLoaded(themeBean: ThemeBean) {}

    fun onShowError(message: String) {}

    fun onRequestFailed(message: String) {}
}
