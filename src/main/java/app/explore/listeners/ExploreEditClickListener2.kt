/*
 * Handles two clicks on the explore edit screen, and actionType picks which. A value of 0 either
 * closes an empty tag input or adds the typed tag. Any other value likes or unlikes the article,
 * depending on the like animation's progress. The like branch posts through ExploreApi, with
 * result callbacks bound to the activity.
 */
package app.explore.listeners

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.api2.ExploreApi
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.activity.ExploreEditActivity

class ExploreEditClickListener2(
    private val actionType: Int,
    private val exploreActivity: ExploreEditActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // Input made only of whitespace is empty after trim, so it closes the field
                // instead of adding a tag.
                if (TextUtils.isEmpty((exploreActivity.binding as ActivityExploreEditBinding).tagInput.getInputString().trim())) {
                    val inputMethodManager =
                        exploreActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // hideSoftInputFromWindow needs a window token. It uses the focused view's
                    // token, or the content frame's token when nothing has focus.
                    if (exploreActivity.getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                            exploreActivity.getCurrentFocus()!!.windowToken,
                            0
                        )
                    } else {
                        inputMethodManager.hideSoftInputFromWindow(
                            exploreActivity.findViewById<FrameLayout>(
                                Window.ID_ANDROID_CONTENT
                            )!!.windowToken,
                            0
                        )
                    }
                    (exploreActivity.binding as ActivityExploreEditBinding).tagInput.setVisibility(View.GONE)
                    (exploreActivity.binding as ActivityExploreEditBinding).tagInput.getEditText().setText("")
                    (exploreActivity.binding as ActivityExploreEditBinding).tagInput.getEditText().clearFocus()
                } else {
                    exploreActivity.addTag()
                }
            }
            else -> {
                // The progress is read from the animation itself, so the like state shown on
                // screen decides which request is sent.
                val progress: Float = (exploreActivity.binding as ActivityExploreEditBinding).likeAnimation.getProgress()
                // Progress exactly 0 likes the article (queryLikeStatus posts the like), and only
                // with a non-empty article id. Exactly 1 takes the like back (submitLike posts the
                // cancel). Any value in between does nothing.
                if (progress == 0f) {
                    if (!TextUtils.isEmpty(exploreActivity.articleId)) {
                        ExploreApi.instance.queryLikeStatus(4, ExploreEditCallback2(exploreActivity), exploreActivity.articleId)
                    }
                } else if (progress == 1f) {
                    ExploreApi.instance.submitLike(4, ExploreEditCallback(exploreActivity), exploreActivity.articleId)
                }
            }
        }
    }
}
