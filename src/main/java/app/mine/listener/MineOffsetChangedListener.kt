/*
 * Updates the mine screen header as its app bar collapses, using the fraction abs(offset) /
 * totalScrollRange. At 0 it shows the header views and allows pull-to-refresh only while
 * infoLayout is visible. Above 0 it disables refresh, sets the scrim color from the saved theme,
 * and hides the header views past 0.4. From 0.9 on it fades in the collapsed title. The fragment's
 * isCollapsed flag makes the view swaps and bar theme change run only when that threshold is
 * crossed.
 */
package app.mine.listener

import android.graphics.Color
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.utils.MmkvStore
import kotlin.math.abs

class MineOffsetChangedListener(private val fragment: NewMineFragment) :
  AppBarLayout.OnOffsetChangedListener {
  override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
      // Fully expanded: show header views and allow refresh only while the info layout is visible
      if (abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange == 0f) {
      fragment.binding!!.headerStartView.setVisibility(View.VISIBLE)
      fragment.binding!!.headerEndView.setVisibility(View.VISIBLE)
      fragment.binding!!.headerCenterView.setVisibility(View.VISIBLE)
      if (fragment.binding!!.infoLayout.getVisibility() == View.VISIBLE) {
        fragment.binding!!.refreshLayout.setEnableRefresh(true)
      } else {
        fragment.binding!!.refreshLayout.setEnableRefresh(false)
      }
    } else {
      fragment.binding!!.refreshLayout.setEnableRefresh(false)
      // A stored KEY_THEME of 0 selects the dark scrim #111111, and a missing key or any other
      // value gives white.
      val value = MmkvStore.getInt("KEY_THEME")
      if (value != null && value == 0) {
        fragment.binding!!.collapsingToolbarLayout.setContentScrimColor(Color.parseColor("#111111"))
      } else {
        fragment.binding!!.collapsingToolbarLayout.setContentScrimColor(Color.parseColor("#FFFFFF"))
      }
      // For example, offset -120 with a range of 200 gives 0.6, which is past 0.4, so the three
      // header views are hidden. Between 0 and 0.4 they keep whatever visibility they last had.
      if (abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange > 0.4f) {
        fragment.binding!!.headerStartView.setVisibility(View.GONE)
        fragment.binding!!.headerEndView.setVisibility(View.GONE)
        fragment.binding!!.headerCenterView.setVisibility(View.GONE)
      }
    }
    // Nearly collapsed: fade in the collapsed title and hide the expanded header content
    if (abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange >= 0.9f) {
      // The alpha equals the fraction itself, so it ramps from 0.9 to 1.0 over the last tenth of
      // the scroll. For example, offset -190 of 200 gives 0.95.
      fragment.binding!!.collapsedTitleView.setAlpha((abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange))
      fragment.binding!!.collapsedBackground.setAlpha((abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange))
      // The flag is flipped here and flipped back in the else branch, so this block and its bar
      // theme change run once per crossing instead of on every offset event.
      if (fragment.isCollapsed) {
        fragment.isCollapsed = false
        (fragment.hostActivity as HomeActivity).applyAltBarTheme()
        fragment.binding!!.profileActionButton.setVisibility(View.GONE)
        fragment.binding!!.headerActionView.setVisibility(View.GONE)
        fragment.binding!!.headerMoreView.setVisibility(View.GONE)
        fragment.binding!!.nameView.setAlpha(0f)
        fragment.binding!!.infoLayout.setAlpha(0f)
        fragment.binding!!.followCountView.setAlpha(0f)
        fragment.binding!!.followLabelView.setAlpha(0f)
        fragment.binding!!.fansCountView.setAlpha(0f)
        fragment.binding!!.fansLabelView.setAlpha(0f)
        fragment.binding!!.likeCountView.setAlpha(0f)
        fragment.binding!!.likeLabelView.setAlpha(0f)
      }
    } else {
      if (!fragment.isCollapsed) {
        fragment.isCollapsed = true
        fragment.binding!!.collapsedTitleView.setAlpha(0f)
        fragment.binding!!.collapsedBackground.setAlpha(0f)
        fragment.binding!!.profileActionButton.setVisibility(View.VISIBLE)
        fragment.binding!!.headerActionView.setVisibility(View.VISIBLE)
        fragment.binding!!.headerMoreView.setVisibility(View.VISIBLE)
        fragment.binding!!.nameView.setAlpha(1f)
        fragment.binding!!.infoLayout.setAlpha(1f)
        fragment.binding!!.followCountView.setAlpha(1f)
        fragment.binding!!.followLabelView.setAlpha(1f)
        fragment.binding!!.fansCountView.setAlpha(1f)
        fragment.binding!!.fansLabelView.setAlpha(1f)
        fragment.binding!!.likeCountView.setAlpha(1f)
        fragment.binding!!.likeLabelView.setAlpha(1f)
        (fragment.hostActivity as HomeActivity).applyDarkBarTheme()
      }
    }
  }
}
