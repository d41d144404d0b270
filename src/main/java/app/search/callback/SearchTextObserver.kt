/*
 * Reacts to each text value it receives. Empty text shows recent history, and non-empty text shows
 * the suggestion list and asks the presenter for suggestions for the trimmed text. Text arriving
 * during a label search is ignored, and one change is skipped after SearchTermSelected sets
 * pendingFlag.
 */
package app.search.callback

import android.text.TextUtils
import android.view.View
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.search.activity.NewMultiSearchActivity
import app.search.SearchLoader
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SearchTextObserver(
    private val activity: NewMultiSearchActivity
) : Observer<CharSequence> {

    override fun onNext(charSequence: CharSequence) {
        if (activity.labelSearch) return
        if (TextUtils.isEmpty(charSequence.trim())) {
            binding.tipLayout.visibility = View.GONE
            // INVISIBLE rather than GONE, so the tabs keep their space in the layout.
            binding.resultTabs.visibility = View.INVISIBLE
            binding.resultPager.visibility = View.GONE
            binding.suggestionLayout.visibility = View.GONE
            binding.suggestionList.visibility = View.GONE

            val recentlyAdapter = activity.recentlyAdapter
            // History stays visible unless the list is known to be empty; a null adapter or null
            // dataList makes this check false, so history is shown.
            if (recentlyAdapter?.dataList?.isEmpty() == true) {
                binding.historyLayout.visibility = View.GONE
            } else {
                binding.historyLayout.visibility = View.VISIBLE
            }
        } else {
            if (activity.pendingFlag) {
                activity.pendingFlag = false
                return
            }
            binding.suggestionLayout.visibility = View.VISIBLE
            binding.historyLayout.visibility = View.GONE
            binding.suggestionList.visibility = View.VISIBLE
            val key = charSequence.trim().toString()
            if (!TextUtils.isEmpty(key)) {
                (activity.presenter as SearchLoader).search(
                    activity.spaceId, key, 0, activity.labelSearch,
                    activity.accessType, activity.defaultMode, 1, 10, true
                )
            }
        }
    }

    /**
     * Subscription, errors and completion are ignored, and no Disposable is kept, so this observer
     * cannot end its own subscription.
     */
    override fun onSubscribe(disposable: Disposable) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}

    private val binding: NewActivityMultiSearchBinding
        private get() = activity.binding as NewActivityMultiSearchBinding
}
