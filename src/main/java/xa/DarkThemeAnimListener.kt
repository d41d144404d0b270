package xa

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.utils.MmkvStore
import event.ThemeChangeEvent
import org.alee.component.skin.service.ThemeSkinService

/**
 * When the dark-to-light animation ends, switches to the light skin (1), stores it under KEY_THEME,
 * shows the light-to-dark toggle in its place and posts the change.
 */
class DarkThemeAnimListener(private val fragment: MineFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ThemeSkinService.getInstance().switchThemeSkin(1)
        MmkvStore.putValue(1, "KEY_THEME")
        fragment.binding.themeDark2LightView.visibility = View.GONE
        fragment.binding.themeLight2DarkView.visibility = View.VISIBLE
        fragment.mActivity?.applyDefaultBarTheme()
        org.greenrobot.eventbus.EventBus.getDefault().post(ThemeChangeEvent(1))
    }
}
