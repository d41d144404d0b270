package app.select

import com.evtatra.main.select.bean.FriendBean
import java.util.function.Consumer

/**
 * Adds the space id of each friend's space to list, for the visit report.
 */
class FollowListCollector(private val list: MutableList<Any>) : Consumer<FriendBean> {
    override fun accept(bean: FriendBean) {
        bean.id?.let { list.add(it) }
    }
}
