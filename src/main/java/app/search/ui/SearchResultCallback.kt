/*
 * Applies one page of search results to the SearchActivity's list, or switches the screen to an
 * empty or error state. Both outcomes first close the shared progress dialog held in DialogHolder.
 * On success, page 1 replaces the adapter's data and later pages are appended; the activity's page
 * counter and isLastPage flag are then updated from the response's total. On error, the server
 * message is toasted, and the empty layout shows either a network-error text or the no-content
 * text.
 */
package app.search.ui

import android.annotation.SuppressLint
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.request.bean.SearchFullBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.SpanTextBuilder
import app.explore.listeners.ClickDispatcher
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import java.util.ArrayList

class SearchResultCallback(val page: Int, val activity: SearchActivity, val keyword: String) :
    ProgressCallback<SearchFullBean?> {

    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(t: SearchFullBean?) {
        // The shared dialog is dismissed only while the activity is alive, and it is set to null
        // so a later callback does not dismiss it again.
        if (activity != null && !activity.isFinishing()) {
            DialogHolder.dialog.let {
                if (it != null) {
                    if (it.isShowing()) {
                        DialogHolder.dialog!!.dismiss()
                        DialogHolder.dialog = null
                    }
                }
            }
        }

        val empty = ArrayList<SearchBean>()
        // Takes the results branch unless t is null, or its list is empty while activity.page is
        // 1. An empty later page still takes this branch and appends nothing.
        if (t != null && (t.data == null || !t.data!!.isEmpty() || activity.page != 1)) {
            (t.data as MutableList<SearchBean>).let {
                SearchActivity.requireBinding(activity).resultRecyclerView.visibility = View.VISIBLE

                activity.binding!!.historyLayout.visibility = View.GONE
                activity.binding!!.emptyLayout.visibility = View.GONE


                // The constructor's page (the page this request asked for) decides between
                // replacing and appending; activity.page is the activity's own counter, advanced
                // below.
                if (page == 1) {
                    activity.adapter!!.setData(it)
                } else {
                    activity.adapter!!.dataList.addAll(it)
                    activity.adapter!!.notifyDataSetChanged()
                }

                activity.adapter!!.keyword = keyword
                activity.adapter!!.notifyDataSetChanged()
                // Checked before the counter advances: after a later page has loaded, the list is
                // scrolled 100 px down.
                if (activity.adapter!!.itemCount <= t.total && activity.page > 1) {
                    activity.binding!!.resultRecyclerView.smoothScrollBy(0, 100)
                }
                // Example: with total 45 and 40 items shown, the page advances and isLastPage
                // stays false; with 45 items shown, the page stays and isLastPage becomes true.
                if (activity.adapter!!.itemCount < t.total) {
                    activity.page++
                }
                activity.isLastPage = activity.adapter!!.itemCount >= t.total
            }
            return
        }

        activity.binding!!.resultRecyclerView.visibility = View.GONE
        activity.binding!!.historyLayout.visibility = View.GONE
        activity.binding!!.emptyLayout.visibility = View.VISIBLE
        activity.binding!!.emptyImageView.setImageResource(R.drawable.explore_un_data_bg)
        activity.binding!!.emptyTextView.text =
            activity.resources.getText(R.string.search_no_content_message)
        activity.adapter!!.setData(empty)
        activity.binding!!.emptyActionView.visibility = View.VISIBLE
        activity.binding!!.emptyActionView.setOnClickListener(
            ClickDispatcher(activity, 15)
        )
    }

    override fun onError(t: SearchFullBean?, code: Int, message: String?) {
        if (activity != null && !activity.isFinishing()) {
            DialogHolder.dialog.let {
                if (it != null) {
                    if (it.isShowing()) {
                        DialogHolder.dialog!!.dismiss()
                        DialogHolder.dialog = null
                    }
                }
            }
        }

        // The server message is toasted for every error code, so code 999 can show it followed by
        // the network-error toast.
        message?.let { ToastUtils.showToastSafely(activity, it) }

        if (code == 999) {
            ToastUtils.showToastSafely(
                activity,
                activity.getResources().getString(R.string.network_error)
            )
            activity.binding!!.emptyImageView.setImageResource(R.drawable.network_error_icon)

            val emptyTextView = activity.binding!!.emptyTextView
            // The title, a blank-line separator and the detail are built into one styled text
            // using two colors.
            val spanText = SpanTextBuilder()
            val title = activity.getResources().getString(R.string.network_error)
            spanText.appendPendingText()
            spanText.pendingText = title
            spanText.foregroundColor = activity.getResources().getColor(R.color.color_F3F3F3, null)
            spanText.appendPendingText()
            spanText.pendingText = "\r\n\r\n"
            val detail = activity.getResources().getString(R.string.network_error_message)
            spanText.appendPendingText()
            spanText.pendingText = detail
            spanText.foregroundColor = activity.getResources().getColor(R.color.color_999999, null)
            spanText.appendPendingText()
            emptyTextView.text = spanText.builder
        } else {
            activity.binding!!.emptyImageView.setImageResource(R.drawable.explore_un_data_bg)
            activity.binding!!.emptyTextView.text =
                activity.resources.getText(R.string.search_no_content_message)
        }

        activity.binding!!.resultRecyclerView.visibility = View.GONE
        activity.binding!!.historyLayout.visibility = View.GONE
        activity.binding!!.emptyLayout.visibility = View.VISIBLE
        // Unlike the empty-result state on success, the error state hides the empty-state action
        // view.
        activity.binding!!.emptyActionView.visibility = View.GONE
    }
}
