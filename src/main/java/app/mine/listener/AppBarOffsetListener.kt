/*
 * Drives SpaceActivity's header as its app bar collapses, using the ratio of the absolute offset
 * to totalScrollRange. Near full collapse it fades in the bar's name and avatar and switches the
 * bar theme, with the activity's appBarExpanded flag making each switch run once per crossing. At
 * full expansion it restores the top views and may enable pull-to-refresh. Otherwise refresh is
 * off and the scrim color follows the stored theme.
 */
package app.mine.listener

import android.graphics.Color
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.utils.MmkvStore

class AppBarOffsetListener(
    private val activity: SpaceActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val binding = activity.binding!!
        // Example: an offset of -270 over a range of 300 gives 0.9, so the bar name and avatar get
        // alpha 0.9 and reach 1 when fully collapsed.
        if (Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange >= 0.9f) {
            binding.tvUserNameBar.alpha = Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
            binding.avatarBar.alpha = Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
            if (activity.appBarExpanded) {
                activity.appBarExpanded = false
                // 折叠
                activity.applyAltBarTheme()
                binding.tvUserName.alpha = 0f
                binding.avatarLayout.alpha = 0f
                binding.spaceInfoLayout.alpha = 0f

                binding.tvId.alpha = 0f
                binding.introLayout.alpha = 0f
                binding.tipLayout.alpha = 0f
            }

        } else {
            if (!activity.appBarExpanded) {
                activity.appBarExpanded = true
                // 展开
                binding.tvUserNameBar.alpha = 0f
                binding.avatarBar.alpha = 0f
                activity.applyDarkBarTheme()

                binding.tvUserName.alpha = 1f
                binding.avatarLayout.alpha = 1f
                binding.spaceInfoLayout.alpha = 1f

                binding.tvId.alpha = 1f
                binding.introLayout.alpha = 1f
                binding.tipLayout.alpha = 1f
            }
        }

        if (Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange == 0.0f) {
            binding.topLayout.visibility = View.VISIBLE
            binding.topActions.visibility = View.VISIBLE

            // Pull-to-refresh is allowed only at ratio 0 and only while the intro block is
            // visible.
            if (binding.introLayout.visibility == View.VISIBLE) {
                binding.refreshLayout.setEnableRefresh(true)
            } else {
                binding.refreshLayout.setEnableRefresh(false)
            }
        } else {
            binding.refreshLayout.setEnableRefresh(false)
            // 主题为 0 时使用深色折叠背景
            val currentTheme = MmkvStore.getInt("KEY_THEME")
            // A missing theme value gives null, which is not 0, so it gets the white scrim like
            // any non-zero theme.
            if (currentTheme?.toInt() != 0) {
                binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#111111"))
            }

            // Between 0 and 0.4 the top views keep whatever visibility they already had.
            if (Math.abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange > 0.4f) {
                binding.topLayout.visibility = View.GONE
                binding.topActions.visibility = View.GONE
            }

        }
    }
}
