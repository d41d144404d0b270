/*
 * Reacts to touches on the activity's DandelionView. Touching a line selects that model, touching
 * the center closes the screen, and touching an icon opens node details. Selection is kept in two
 * places: the selectState flags across dandelionModels and selectedIndex here. Choosing a line
 * copies the model's type, text, node id and id into the activity, then calls refreshTitles.
 */
package app.explore.listeners

import com.evtatra.main.databinding.LinkDetailLayoutBinding
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.utils.VibratorHelper

class LinksDandelionListener(
    private val linksActivity: LinksListDetailActivity
) : DandelionView.OnDandelionClickListener {

    private var selectedIndex = 0

    override fun onLineTouch(index: Int) {
        // A repeat touch on the line already selected is ignored, so it causes no redraw,
        // vibration or refresh.
        if (selectedIndex != index) {
            for (i in linksActivity.dandelionModels!!.indices) {
                linksActivity.dandelionModels!![i].selectState = false
            }
            selectedIndex = index
            linksActivity.dandelionModels!![index].selectState = true
            (linksActivity.binding as LinkDetailLayoutBinding).epView.invalidate()
            VibratorHelper.vibrate((linksActivity.binding as LinkDetailLayoutBinding).epView.context)
            linksActivity.linkType = linksActivity.dandelionModels!![index].type
            linksActivity.linkBindName = linksActivity.dandelionModels!![index].text
            linksActivity.nodeId = linksActivity.dandelionModels!![index].nodeId
            linksActivity.linkIds = linksActivity.dandelionModels!![index].id!!
            linksActivity.refreshTitles()
        }
    }

    override fun onCenterClick() {
        for (i in linksActivity.dandelionModels!!.indices) {
            linksActivity.dandelionModels!![i].selectState = false
        }
        selectedIndex = -1
        linksActivity.finish()
    }

    override fun onIconClick(index: Int) {
        // An index at or past the list size is ignored.
        if (index < linksActivity.dandelionModels!!.size) {
            VibratorHelper.vibrate(linksActivity)
            NewNodeDetailsActivity.start(linksActivity, linksActivity.dandelionModels!![index].nodeId)
        }
    }
}
