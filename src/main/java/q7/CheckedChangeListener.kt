package q7

import android.widget.CompoundButton
import com.evtatra.main.explore.activity.IntroductionDialogFragment

/**
 * The check box of the introduction dialog: its state is kept as the introduction's display flag.
 */
class CheckedChangeListener(val fragment: IntroductionDialogFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.introduction?.display = isChecked
    }
}
