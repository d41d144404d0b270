/*
 * Binds each NodeDetailsBean.Narrative row by writing its name into tv_narrative_name; items are
 * cast from Any, so the list may hold only Narrative objects.
 */
package com.evtatra.main.explore.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.explore.request.NodeDetailsBean

class NodeNarrativeAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {
    override fun convert(helper: BaseViewHolder, item: Any) {

        val narrative = item as NodeDetailsBean.Narrative

        helper.setIsRecyclable(false)

        // A null or empty name skips the write, leaving the layout's existing text.
        if (!TextUtils.isEmpty(narrative.name)){
            helper.getView<TextView>(R.id.tv_narrative_name).text = narrative.name
        }

    }
}
