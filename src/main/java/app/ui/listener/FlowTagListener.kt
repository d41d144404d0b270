/*
 * Handles ToyFlowLayout tag events for CreateExhibitsActivity. Clicks and additions do nothing,
 * and any removal hides the whole flowLayout.
 */
package app.ui.listener

import android.view.View
import com.evtatra.main.databinding.ActivityExhibitsLayoutBinding
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.widget.flowlayout.ToyFlowLayout

/**
 * 标签点击监听
 */
class FlowTagListener(val activity: CreateExhibitsActivity) : ToyFlowLayout.TagItemClickListener {
    override fun onTagClick(tag: String) {

    }

    override fun onTagAdded() {
    }

    override fun onTagRemoved() {
        val binding = activity.binding as ActivityExhibitsLayoutBinding
        // The layout is hidden no matter how many tags remain.
        binding.flowLayout.visibility = View.GONE
    }
}
