/*
 * Swaps the node details header for a compact title bar as the app bar collapses. When the
 * offset's absolute value equals the total scroll range, the bar is fully collapsed. The title
 * then shows the node name over a themed background and the header hides. Any other offset
 * reverses that.
 */
package app.explore.listeners

import android.view.View
import app.ui.style.ViewStyler
import com.google.android.material.appbar.AppBarLayout
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import org.alee.component.skin.service.ThemeSkinService

class NodeDetailsOffsetListener(
    private val detailsActivity: NewNodeDetailsActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val binding = detailsActivity.binding as ActivityNewNodeDetailsBinding
        // verticalOffset is zero or negative while the bar collapses, so its absolute value is
        // compared. For example, with a range of 300, an offset of -300 counts as collapsed and
        // -299 does not.
        if (Math.abs(verticalOffset) == appBarLayout!!.totalScrollRange) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = detailsActivity.nodeName
            ViewStyler.getInstance()
            // The colors come from the current theme skin pack, so they follow the active skin.
            binding.titleBarBackground.setBackgroundColor(
                ThemeSkinService.getInstance().getCurrentThemeSkinPack().getColor(R.color.color_000000)
            )
            binding.titleBarBackground.visibility = View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the header's space in the layout.
            binding.headerLayout.visibility = View.INVISIBLE
        } else {
            binding.titleText.visibility = View.GONE
            ViewStyler.getInstance()
            binding.titleBarBackground.setBackgroundColor(
                ThemeSkinService.getInstance().getCurrentThemeSkinPack().getColor(R.color.color_transparent)
            )
            binding.titleBarBackground.visibility = View.INVISIBLE
            binding.headerLayout.visibility = View.VISIBLE
        }
    }
}
