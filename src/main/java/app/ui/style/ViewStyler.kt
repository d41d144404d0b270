package app.ui.style

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtatra.main.mine.NodeView

/**
 * Applies the theme's colours and drawables to views by resource id: a text colour (a colour state
 * list where the resource is a selector), a background, an image or icon, a seek bar's track. An
 * icon goes to an ImageView's image, or to the start of a TextView's text. It also keeps the
 * once-per-process flags of the start flow and two list helpers.
 */
class ViewStyler : NodeView.OnCompleteCallback {

    /**
     * Handed to a node list as its done-callback by a panel that has no refresh indicator or
     * skeleton of its own: the styler holds no view, so the list's empty state is all there is.
     */
    override fun onCallback() {
    }

    fun setTextColor(view: View?, colorRes: Int) {
        if (view is TextView) {
            val colors = ContextCompat.getColorStateList(view.context, colorRes)
            if (colors != null) {
                view.setTextColor(colors)
            }
        }
    }

    fun applyTextColor(view: View?, colorRes: Int) = setTextColor(view, colorRes)

    fun setBackground(drawableRes: Int, view: View?) {
        view?.setBackgroundResource(drawableRes)
    }

    fun setBackgroundRes(drawableRes: Int, view: View?) = setBackground(drawableRes, view)

    fun applyBackground(drawableRes: Int, view: View?) = setBackground(drawableRes, view)

    fun applyBackground(view: View?, drawableRes: Int) = setBackground(drawableRes, view)

    /**
     * An ImageView shows the drawable; a TextView gets it at the start of its text.
     */
    fun setIcon(view: View?, drawableRes: Int) {
        when (view) {
            is ImageView -> view.setImageResource(drawableRes)
            is TextView -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(view.context, drawableRes), null, null, null
            )
        }
    }

    fun applyIcon(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun setIconDrawable(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun setDrawable(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun setTextDrawable(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun setImage(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun setImageRes(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun setImageResource(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun applyImage(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun applyImageResource(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun loadImage(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun loadDrawable(view: View?, drawableRes: Int) = setIcon(view, drawableRes)

    fun setProgressDrawable(view: ProgressBar?, drawableRes: Int) {
        if (view != null) {
            view.progressDrawable = ContextCompat.getDrawable(view.context, drawableRes)
        }
    }

    fun setSeekBarDrawable(view: ProgressBar?, drawableRes: Int) = setProgressDrawable(view, drawableRes)

    fun apply(view: ProgressBar?, drawableRes: Int) = setProgressDrawable(view, drawableRes)

    companion object {
        private val INSTANCE = ViewStyler()

        @JvmStatic
        fun getInstance(): ViewStyler = INSTANCE

        fun instance(): ViewStyler = INSTANCE

        fun get(): ViewStyler = INSTANCE

        // Once-per-process flags of the start flow.
        @JvmField
        var startupDone = false

        @JvmField
        var configRequested = false

        @JvmField
        var bindMobileShown = false

        @JvmField
        var isNewUser = false

        @JvmField
        var isVip = false

        @JvmField
        var isBindingDone = false

        fun setBackground(drawableRes: Int, view: View?) = INSTANCE.setBackground(drawableRes, view)

        fun setTextColor(view: View?, colorRes: Int) = INSTANCE.setTextColor(view, colorRes)

        fun setDrawable(view: View?, drawableRes: Int) = INSTANCE.setDrawable(view, drawableRes)

        fun applyIcon(view: View?, drawableRes: Int) = INSTANCE.applyIcon(view, drawableRes)

        fun setSeekBarDrawable(view: ProgressBar?, drawableRes: Int) =
            INSTANCE.setSeekBarDrawable(view, drawableRes)

        /**
         * Fails at once when a list that must be there is null.
         */
        fun applyStyle(value: Any?) {
            if (value == null) {
                throw NullPointerException("value is null")
            }
        }

        /**
         * The page's keys after the old ones: the "id_more_loading" placeholder leaves, keys already
         * listed are not added again, and the placeholder goes back at the end so that reaching it
         * asks for the next page.
         */
        fun <T> mergeIds(oldList: List<String>, items: List<T>, keyOf: (T) -> String): List<String> {
            val ids = oldList.toMutableList()
            ids.remove("id_more_loading")
            items.forEach {
                val key = keyOf(it)
                if (!ids.contains(key)) {
                    ids.add(key)
                }
            }
            ids.add("id_more_loading")
            return ids
        }
    }
}
