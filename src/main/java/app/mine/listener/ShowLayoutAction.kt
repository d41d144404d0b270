/*
 * Ignores its Long argument and makes the mine fragment's content layout visible.
 */
package app.mine.listener

import android.view.View
import com.evtatra.main.mine.NewMineFragment

class ShowLayoutAction(private val fragment: NewMineFragment) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        NewMineFragment.getBinding(fragment).contentLayout.visibility = View.VISIBLE
    }
}
