/*
 * Holds the language screen and exposes the held view as a WeakReference<LanguageView>.
 */
package presenters

import app.auth.WeakViewHolder
import java.lang.ref.WeakReference
import views.LanguageView

class LanguagePresenter : WeakViewHolder() {

    @Suppress("UNCHECKED_CAST")
    val viewRef: WeakReference<LanguageView>?
        get() = view as WeakReference<LanguageView>?
}
