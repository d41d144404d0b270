/*
 * Posts a space id to the theme list endpoint and hands the answer, parsed as a ThemeBean, to the
 * given callback.
 */
package themepresenter

import app.api.AppNetworkConfig
import app.common.callback.StringCallback
import com.evtatra.main.theme.bean.ThemeBean

/**
 * Loads the themes of a space from the app's server.
 */
class ThemeModel : AppNetworkConfig() {
    fun fetchThemes(spaceId: String, callback: StringCallback<ThemeBean?>) {
        val params = hashMapOf("spaceId" to spaceId)
        requestWithStringCallback(create(ThemeApi::class.java).getThemeList(params), callback, ThemeBean::class.java)
    }

    /**
     * Another name for fetchThemes, making the same request.
     */
    fun loadThemeList(spaceId: String, callback: StringCallback<ThemeBean?>) = fetchThemes(spaceId, callback)
}
