package poster

import android.content.DialogInterface
import com.evtatra.main.explore.PosterDialogHelper

/**
 * A poster of helper was closed: the next one, if any, is shown.
 */
class PosterDismissListener(val helper: PosterDialogHelper) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        helper.index++
        helper.showCurrentPoster()
    }
}
