package themepresenter

import app.auth.WeakViewHolder
import java.lang.ref.WeakReference
import themeview.ThemeView

/**
 * Presenter of the theme screen: holds the screen weakly and the model that loads the themes.
 */
class ThemePresenter : WeakViewHolder() {
    val model = ThemeModel()

    /** The screen, held weakly; null when none is attached. */
    @Suppress("UNCHECKED_CAST")
    val viewRef: WeakReference<ThemeView>?
        get() = view as WeakReference<ThemeView>?
}
