package app.view

import com.evtatra.main.request.bean.CountryBean

/**
 * The country code list: the loaded countries, or the error text.
 */
interface CountryView : BaseView {
    fun showCountries(list: MutableList<CountryBean>)
    fun showCountryError(msg: String)
}
