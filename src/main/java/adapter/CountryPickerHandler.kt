/*
 * Forwards a picked country code as a ContentInfo event on the default EventBus, then finishes the
 * picker activity.
 */
package adapter

import com.evtatra.main.adapter.CountryAdapter
import com.evtatra.main.ui.login.CountryActivity
import model2.ContentInfo

class CountryPickerHandler(val activity: CountryActivity) : CountryAdapter.OnCountryClickListener {
    override fun onCountryClick(countryCode: String) {
        org.greenrobot.eventbus.EventBus.getDefault().post(ContentInfo(countryCode))
        activity.finish()
    }
}
