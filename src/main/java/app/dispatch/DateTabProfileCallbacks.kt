package app.dispatch

import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.dialog.listener.EditBirthDialogCallback
import app.log.AnimUtil
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.message.widget.TabLayout
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.dialog.EditBirthDialog
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import java.util.Locale

/**
 * The app's callbacks for several pages, one per kind; target is the page the kind expects.
 */
class DateTabProfileCallbacks(@JvmField val target: Any, @JvmField val kind: Int) :
    EditInformationActivity.OnUpdateCallback,
    AnimUtil.Callback,
    OnDatePickedListener,
    CommentBottomDialog.OnDismissCallback,
    TabLayout.OnItemChangedListener {

    /** Kind 14: the birthday was saved; the profile page reloads. */
    override fun run() {
        (target as EditInformationActivity).loadUserInfo()
    }

    /** Kinds 15 and 16: the web view reveal or the space content fade finished; nothing follows. */
    override fun callback() {
    }

    /** Kind 17: a birthday was picked; it is saved as yyyy-MM-dd. */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        val dialog = target as EditBirthDialog
        val birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)
        dialog.birth = birthday
        @Suppress("UNCHECKED_CAST")
        val callback = EditBirthDialogCallback(dialog) as ProgressCallback<String>
        ExploreApi.instance.updateUserProfile(null, null, null, birthday, null, null, callback)
    }

    /** Kind 19: the narrative's comment sheet closed; its comment and like counts reload. */
    override fun onDismiss() {
        (target as NarrativeDetailsActivity).loadCounts()
    }

    /** Kind 20: a search tab was tapped; the pager follows it. */
    override fun onItemChanged(index: Int) {
        val activity = target as NewMultiSearchActivity
        (activity.binding as NewActivityMultiSearchBinding).n.setCurrentItem(index, false)
        activity.currentPage = index
    }
}
