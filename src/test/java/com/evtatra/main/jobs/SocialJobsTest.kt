package com.evtatra.main.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.AccountRepository
import app.common.callback.ProgressCallback
import app.follow.FollowManager
import app.listener.UserInfo
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowItemBean
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.follow.view.FollowActivity
import com.evtatra.main.follow.view.FollowMenuDialog
import com.evtatra.main.follow.view.FollowMessageActivity
import com.evtatra.main.follow.view.SetAliasDialog
import com.evtatra.main.follow.view.TabFollowFragment
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.TestServer
import com.evtatra.space.signUp
import com.evtatra.space.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {

    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()
    private val repository = AccountRepository.getInstance()

    /** Signs up through the app's own calls, as the sign-up screen does, and signs that user in. */
    private fun register(email: String) = signUp(email)

    private fun signIn(user: UserBean) = UserInfo.SingletonHolder.getInstance().updateFromBean(user)

    /** Follows other through the app's follow call, as the space page's button does. */
    private fun follow(other: UserBean) {
        var done = false
        FollowManager.instance.operateFollow(1, object : ProgressCallback<FollowResult> {
            override fun onSuccess(result: FollowResult?) { done = true }
            override fun onError(result: FollowResult?, code: Int, msg: String?) {}
        }, other.id)
        idleUntil { done }
    }

    /** The space page as JumpNavigator opens another user's space. */
    private fun spacePage(of: UserBean): SpaceActivity {
        val intent = Intent(app, SpaceActivity::class.java).putExtra("userId", of.id).putExtra("spaceId", of.spaceId)
        val page = Robolectric.buildActivity(SpaceActivity::class.java, intent).setup().get()
        idleUntil { page.spaceBean != null }
        return page
    }

    /** The rows of the follow screen's tab at position, as Mine's follow and fan counts open it. */
    private fun followTab(position: Int, rows: Int): List<FollowItemBean> = openFollowTab(position, rows).mFollowItemAdapter.data

    private fun openFollowTab(position: Int, rows: Int): TabFollowFragment {
        val screen = Robolectric.buildActivity(FollowActivity::class.java, Intent(app, FollowActivity::class.java)
            .putExtra("position", position)).setup().get()
        lateinit var tab: TabFollowFragment
        idleUntil {
            tab = screen.supportFragmentManager.fragments.filterIsInstance<TabFollowFragment>().first { it.isResumed }
            tab.mFollowItemAdapter.data.size == rows
        }
        return tab
    }

    private fun rowView(list: RecyclerView, position: Int, id: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!
    }

    @Test
    fun followingFromTheSpacePageShowsInBothListsAndTheFanCountThenUnfollows() {
        val bea = register("bea@social.org")
        val ann = register("ann@social.org")
        val page = spacePage(bea)
        assertEquals(app.getString(R.string.unfollow), page.binding.tvFollow.text.toString())

        page.binding.tvFollow.performClick()
        idleUntil { page.binding.tvFollow.text.toString() == app.getString(R.string.followed) }

        assertEquals("1", spacePage(bea).binding.tvFansCount.text.toString())
        assertEquals(listOf("bea"), followTab(1, 1).map { it.spaceName })
        signIn(bea)
        assertEquals(listOf("ann"), followTab(2, 1).map { it.spaceName })

        signIn(ann)
        val again = spacePage(bea)
        again.binding.tvFollow.performClick()
        idleUntil { again.binding.tvFollow.text.toString() == app.getString(R.string.unfollow) }
        assertEquals("0", spacePage(bea).binding.tvFansCount.text.toString())
    }

    @Test
    fun followMessagesListTheNewFollowersAndTheDeleteButtonRemovesOne() {
        val dia = register("dia@social.org")
        register("cal@social.org")
        follow(dia)
        register("eve@social.org")
        follow(dia)
        signIn(dia)

        val screen = Robolectric.buildActivity(FollowMessageActivity::class.java).setup().get()
        idleUntil { screen.mFollowMessageItemAdapter.data.size == 2 }
        assertEquals(listOf("eve", "cal"), screen.mFollowMessageItemAdapter.data.map { it.spaceName })

        rowView(screen.binding!!.recyclerView, 0, R.id.fl_right_delete).performClick()

        idleUntil { screen.mFollowMessageItemAdapter.data.size == 1 }
        assertEquals("cal", screen.mFollowMessageItemAdapter.data[0].spaceName)
        val next = Robolectric.buildActivity(FollowMessageActivity::class.java).setup().get()
        idleUntil { next.mFollowMessageItemAdapter.data.isNotEmpty() }
        assertEquals(listOf("cal"), next.mFollowMessageItemAdapter.data.map { it.spaceName })
    }

    @Test
    fun anAliasSetFromTheFollowingListShowsThereAndARowOpensThatSpace() {
        val bea = register("bea2@social.org")
        register("cat2@social.org").also { cat -> register("ann2@social.org"); follow(bea); follow(cat) }
        val tab = openFollowTab(1, 2)
        assertEquals(listOf("cat2", "bea2"), tab.mFollowItemAdapter.data.map { it.spaceName })

        rowView(tab.binding!!.recyclerView, 1, R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = tab.parentFragmentManager.fragments.filterIsInstance<FollowMenuDialog>().single()
        menu.binding!!.firstTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alias = tab.parentFragmentManager.fragments.filterIsInstance<SetAliasDialog>().single()
        alias.mBinding.aliasEdit.setText("Bee")
        alias.mBinding.confirmText.performClick()
        idleUntil { rowText(tab, 1) == "Bee" }

        val again = openFollowTab(1, 2)
        assertEquals("Bee", again.mFollowItemAdapter.data[1].note)
        again.binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SpaceActivity::class.java.name, opened.component!!.className)
        assertEquals(bea.spaceId, opened.getStringExtra("spaceId"))
    }

    private fun rowText(tab: TabFollowFragment, position: Int) =
        (rowView(tab.binding!!.recyclerView, position, R.id.tv_world_name) as TextView).text.toString().trim()
}
