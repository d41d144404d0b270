package app.narrative2

import android.text.Editable
import android.text.TextWatcher
import com.evtatra.main.narrative.view.CreateNarrativeActivity

/**
 * Keeps the story's name as typed and updates which of save and post are enabled.
 */
class TitleTextWatcher(private val activity: CreateNarrativeActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.mNarrativeName = s?.toString() ?: ""
        CreateNarrativeActivity.updatePostState(activity)
    }
}
