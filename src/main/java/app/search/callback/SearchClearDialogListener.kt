/*
 * Clears recent searches when the confirm dialog is accepted. The stored entry for the current
 * space is removed, the adapter is emptied and i is hidden, while cancel does nothing.
 */
package app.search.callback

import android.view.View
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.CommonDialogFragment

class SearchClearDialogListener(private val activity: NewMultiSearchActivity) :
    CommonDialogFragment.CommonDialogListener {

    override fun onConfirm() {
        // An accessType of 5 selects recentlyKeyFormat and any other value selects
        // externalRecentlyKeyFormat; either format is filled with spaceId, so only that space's
        // entry is removed.
        if (activity.accessType == 5) {
            MmkvStore.remove(
                String.format(
                    activity.recentlyKeyFormat,
                    activity.spaceId
                )
            )
        } else {
            MmkvStore.remove(
                String.format(
                    activity.externalRecentlyKeyFormat,
                    activity.spaceId
                )
            )
        }

        val adapter = activity.recentlyAdapter
        // A null adapter skips this reset, but the binding step below still runs.
        adapter?.setData(ArrayList())

        val binding = activity.binding!! as NewActivityMultiSearchBinding
        binding.i.setVisibility(View.GONE)
    }

    override fun onCancel() {
        // no operation
    }
}
