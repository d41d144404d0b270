package app.dispatch

import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.explore.dialog.EditBirthDialog
import com.evtatra.main.ui.moment.MomentActivity
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import io.reactivex.functions.Consumer
import java.util.Locale

/**
 * The app's callbacks for several pages, one per kind; target is the object the kind expects.
 */
class MomentBirthdayCallbacks(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any>, OnDatePickedListener {

    /** Kind 23: the moment editor's text button commits the text being edited. */
    override fun accept(t: Any) {
        (target as MomentActivity).commitLabelOrText()
    }

    /** Kind 12: a birthday was picked; it is saved as yyyy-MM-dd, then the owner page reloads. */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        val dialog = target as EditBirthDialog
        val birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)
        dialog.birth = birthday
        ExploreApi.instance.updateUserProfile(null, null, null, birthday, null, null, object : ProgressCallback<String> {
            override fun onSuccess(data: String?) {
                dialog.onUpdateCallback.onComplete()
                dialog.dismiss()
            }

            override fun onError(o: String?, code: Int, msg: String?) {
                ToastUtils.showToastSafely(dialog.activity, msg ?: "")
            }
        })
    }
}
