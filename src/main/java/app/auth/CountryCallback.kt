/*
 * Routes a country request's outcome to a view that must be a CountryView, with hideLoading first
 * and then the error text or the result.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.CountryView
import com.evtatra.main.request.bean.CountryBean

class CountryCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view
    override fun onFailed(msg: String) {
        (view as CountryView).hideLoading()
        (view as CountryView).showCountryError(msg)
    }

    /**
     * Only the list type is checked at this cast; element types are erased, so non-CountryBean
     * items pass through unchecked.
     */
    override fun onSuccess(obj: Any) {
        (view as CountryView).hideLoading()
        (view as CountryView).showCountries(obj as MutableList<CountryBean>)
    }
}
