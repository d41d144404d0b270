/*
 * Click listener whose integer action picks the branch to run, with target and argument cast to
 * the types that branch expects, so a mismatched pairing fails with ClassCastException only when
 * clicked. Action 0 maps a row position to its data index. Action 1 shows loading and requests the
 * first node. Action 3 hands a story bean to its adapter. Any other value copies the account text
 * to the clipboard and shows a toast.
 */
package adapter.click

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.explore.listeners.LinkFirstNodeCallback
import app.log.ToastUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityAccountManageBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.NodeBean
import com.evtatra.main.home.adapter.HotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.ui.mine.AccountManagementActivity
import app.api.ApiClient

class MultiActionClickListener(
    val action: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseProviderMultiAdapter<*>
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // A header occupies adapter position 0, so with a header, position 3 becomes
                    // data index 2.
                    val index = position - if (adapter.hasHeaderLayout()) 1 else 0
                    // the provider's click callback is empty
                    adapter.data[index]
                }
            }

            1 -> {
                val activity = target as NewLinkDetailsActivity
                val nodes = argument as List<NodeBean>
                activity.showLoading()
                // nodes must be non-empty; only nodes[0].id is sent, while the callback gets the
                // view, activity and whole list.
                ApiClient.instance.requestNode(nodes[0].id, 2, LinkFirstNodeCallback(view, activity, nodes))
            }

            2 -> {
                target as PaperItemViewAdapter.AdapterViewHolder
                ArrayList<Any>()
                throw NullPointerException()
            }

            3 -> {
                val adapter = target as HotStoryAdapter
                val data = argument as NarrativeBean
                adapter.action(data)
            }

            else -> {
                val activity = target as AccountManagementActivity
                val clipboard = argument as ClipboardManager
                // binding must be set and be an ActivityAccountManageBinding, otherwise the !! or
                // the cast throws.
                val text = (activity.binding!! as ActivityAccountManageBinding).tvAccount.text.toString()
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                val string = activity.resources.getString(R.string.replicated)
                ToastUtils.showToastSafely(activity, string)
            }
        }
    }
}
