/*
 * Binds each SearchLabelBean into item_search_tag_layout for a SearchFlowLayout. The name passes
 * through TimeFormatter.format, then through Utils.stringToHighLight with size 14, and the result
 * is set on the R.id.et TextView.
 */
package app.search.tag

import android.text.TextUtils
import android.widget.TextView
import app.click.MultiActionClickListener
import app.ui.click.TimeFormatter
import com.evtatra.main.R
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.search.widget.SearchFlowLayout
import com.evtatra.main.utils.Utils
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter

class SearchTagAdapter(@JvmField val flowLayout: SearchFlowLayout, data: MutableList<SearchLabelBean>) : FlowLayoutAdapter<SearchLabelBean>(data) {

    override fun bindView(holder: FlowLayoutAdapter.ViewHolder, position: Int, t: SearchLabelBean, selected: Boolean) {
        val name = TimeFormatter.format(t?.name)
        // An empty formatted name skips setText, so the view keeps whatever text it already holds.
        if (!TextUtils.isEmpty(name)) {
            (holder.getView(R.id.et) as TextView)
                .setText(Utils.stringToHighLight(0, 0, name, 14, null))
        }
        // Attached even when the name is empty, with action code 7, the bean and flowLayout.
        holder.getView(R.id.et).setOnClickListener(MultiActionClickListener(7, t, flowLayout))
    }

    override fun getLayoutId(t: SearchLabelBean) = R.layout.item_search_tag_layout

}
