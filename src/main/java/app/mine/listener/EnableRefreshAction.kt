/*
 * Ignores its Long argument and turns pull-to-refresh back on for the fragment's refresh layout.
 */
package app.mine.listener

import com.evtatra.main.mine.NewMineFragment

class EnableRefreshAction(private val fragment: NewMineFragment) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        NewMineFragment.getBinding(fragment).refreshLayout.setEnableRefresh(true)
    }
}
