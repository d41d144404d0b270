package views

import app.view.BaseView
import com.evtatra.main.request.bean.LanguageBean

/**
 * The language selection screen: the loading dialog and the list of languages to choose from.
 */
interface LanguageView : BaseView {
    fun showLoadingView()

    fun hideLoadingView()

    fun onLanguagesLoaded(list: List<LanguageBean>)

    fun onLoadFailed(msg: String)
}
