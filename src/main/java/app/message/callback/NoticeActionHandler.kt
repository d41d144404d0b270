/*
 * Carries out a notice action by its code `p2`, with `p1` as the row position. Code 2 opens an
 * appeal dialog, code 4 opens the detail screen, and code 1 jumps to the notice's target. Other
 * codes do nothing.
 */
package app.message.callback

import android.content.Intent
import android.os.Bundle

import com.evtatra.main.message.AppealDialogFragment
import com.evtatra.main.message.NoticeDetailActivity
import com.evtatra.main.message.NoticeFragment
import com.evtatra.main.message.bean.NoticeData

import app.jump.JumpNavigator

class NoticeActionHandler(private val f: NoticeFragment) :
    Function3<Int, Int, NoticeData, Unit> {
    override fun invoke(p1: Int, p2: Int, bean: NoticeData) {
        when (p2) {
            2 -> {
                val d = AppealDialogFragment()
                // The dialog receives the row position and the notice through its arguments
                // bundle.
                val bundle = Bundle().apply {
                    putInt("position", p1)
                    putParcelable("noticeData", bean)
                }
                d.arguments = bundle
                d.show(f.childFragmentManager, "noticeDialog")
            }

            4 -> {
                val context = f.requireActivity()
                context.startActivity(Intent(context, NoticeDetailActivity::class.java).putExtra("noticeData", bean))
            }

            // Nothing happens when the notice has no `jumpInfo`.
            1 -> JumpNavigator(f.requireActivity(), bean.jumpInfo).run {
                jumpInfo?.apply {
                    // Runs before `elementType` is replaced, so `getTargetId` sees the notice's
                    // own type.
                    elementId = JumpNavigator.getTargetId(elementType, this)
                    // Types 5, 6 and 14 jump by the domain type instead
                    elementType =
                        if (elementType == 5 || elementType == 6 || elementType == 14) domainType else elementType
                    jump(this)
                }
            }
        }
    }
}
