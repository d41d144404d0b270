/*
 * Robolectric tests of following, friend requests and the message and notice screens. register
 * creates users with signUp, and signIn only replaces the UserInfo singleton's user, so whoever
 * was signed in last decides what the next-built activity loads. Data enters through the app's own
 * API calls (follow, send) or directly with store. Assertions read adapters, view text, toasts and
 * stored collections. Helpers replay Intents the app started, wait with idleUntil, and lay
 * RecyclerViews out so rows have views. Some steps run inside synchronized(server) to hold back
 * the server's answer until the block ends.
 */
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
import com.evtatra.main.friends.FriendApplicationActivity
import com.evtatra.main.friends.FriendInfoActivity
import com.evtatra.main.friends.FriendNoticeActivity
import com.evtatra.main.friends.FriendsActivity
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.MineActivity
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.space.stored
import com.evtatra.space.store
import app.api.request.ApiService
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.message.AppealDialogFragment
import com.evtatra.main.message.InteractionMessageActivity
import com.evtatra.main.databinding.ActivitySystemMessageBinding
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.message.MessageFragment
import com.evtatra.main.message.MessageNotificationActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.message.NoticeDetailActivity
import com.evtatra.main.message.NoticeFragment
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.databinding.ActivityMessageBinding
import com.evtatra.main.databinding.ActivityNoticeDetailBinding
import com.evtatra.main.databinding.DialogAppealLayoutBinding
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.mine.SettingsDialogFragment
import com.evtatra.main.databinding.LayoutSettingsPopBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.TestServer
import com.evtatra.space.signUp
import com.evtatra.space.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {

    /**
     * Calls settle after every test, as in the other test class.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    /**
     * Used as the lock object in the synchronized blocks below.
     */
    private val server = TestServer.server
    /**
     * The Robolectric Application, used to build Intents, read strings, and read Intents recorded
     * as started on it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val repository = AccountRepository.getInstance()

    /** Signs up through the app's own calls, as the sign-up screen does, and signs that user in. */
    private fun register(email: String) = signUp(email)

    /**
     * No server request is made; this only switches the app's current user, for example back to a
     * user registered earlier.
     */
    private fun signIn(user: UserBean) = UserInfo.SingletonHolder.getInstance().updateFromBean(user)

    /** Follows other through the app's follow call, as the space page's button does. */
    private fun follow(other: UserBean) {
        // The callback sets done on success, and idleUntil runs the looper until then. onError
        // never sets done.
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
        // A non-null spaceBean shows the page has loaded the space it was opened for.
        idleUntil { page.spaceBean != null }
        return page
    }

    /** The rows of the follow screen's tab at position, as Mine's follow and fan counts open it. */
    private fun followTab(position: Int, rows: Int): List<FollowItemBean> = openFollowTab(position, rows).mFollowItemAdapter.data

    /**
     * Opens the follow screen at the given tab and waits until its resumed TabFollowFragment holds
     * exactly rows entries. The tab is looked up again on each pass because it may not exist yet.
     * first throws if no tab is resumed at that moment.
     */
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
        // Measuring with unspecified specs and laying out at 1080x1920 gives visible rows their
        // holders. The !! calls fail if the position has no holder or the row lacks id.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!
    }

    @Test
    fun followingFromTheSpacePageShowsInBothListsAndTheFanCountThenUnfollows() {
        val bea = register("bea@social.org")
        val ann = register("ann@social.org")
        val page = spacePage(bea)
        // A space not yet followed shows the string resource named unfollow; after the click it
        // must show followed.
        assertEquals(app.getString(R.string.unfollow), page.binding.tvFollow.text.toString())

        page.binding.tvFollow.performClick()
        idleUntil { page.binding.tvFollow.text.toString() == app.getString(R.string.followed) }

        // A freshly loaded page re-reads counts from the server, so the fan count shows 1.
        assertEquals("1", spacePage(bea).binding.tvFansCount.text.toString())
        // Tab 1 lists whom ann follows. After switching to bea, tab 2 lists bea's fans.
        assertEquals(listOf("bea"), followTab(1, 1).map { it.spaceName })
        signIn(bea)
        assertEquals(listOf("ann"), followTab(2, 1).map { it.spaceName })

        signIn(ann)
        // Back as ann, the same button on a new page undoes the follow, and the fan count returns
        // to 0.
        val again = spacePage(bea)
        again.binding.tvFollow.performClick()
        idleUntil { again.binding.tvFollow.text.toString() == app.getString(R.string.unfollow) }
        assertEquals("0", spacePage(bea).binding.tvFansCount.text.toString())
    }

    @Test
    fun followMessagesListTheNewFollowersAndTheDeleteButtonRemovesOne() {
        val dia = register("dia@social.org")
        val cal = register("cal@social.org")
        // register leaves cal signed in, so cal follows dia; eve, registered next, follows dia
        // too.
        follow(dia)
        register("eve@social.org")
        follow(dia)
        signIn(dia)

        val screen = Robolectric.buildActivity(FollowMessageActivity::class.java).setup().get()
        idleUntil { screen.mFollowMessageItemAdapter.data.size == 2 }
        // eve followed last and is expected first.
        assertEquals(listOf("eve", "cal"), screen.mFollowMessageItemAdapter.data.map { it.spaceName })

        // Deletes row 0, eve's message.
        rowView(screen.binding!!.recyclerView, 0, R.id.fl_right_delete).performClick()

        idleUntil { screen.mFollowMessageItemAdapter.data.size == 1 }
        assertEquals("cal", screen.mFollowMessageItemAdapter.data[0].spaceName)
        // A new screen reloads from the server, showing the deletion was stored.
        val next = Robolectric.buildActivity(FollowMessageActivity::class.java).setup().get()
        idleUntil { next.mFollowMessageItemAdapter.data.isNotEmpty() }
        assertEquals(listOf("cal"), next.mFollowMessageItemAdapter.data.map { it.spaceName })
        // A loading dialog that a finished screen left in the shared holder is not the one the summary shows.
        screen.finish()
        DialogHolder.dialog = LoadingDialog.Builder(screen).create(false, false)
        // Holding the server's lock keeps the summary's request unanswered until after isBuiltWith
        // is checked. The check therefore sees the holder's dialog as it stands right after the
        // summary is built.
        val summary = synchronized(server) {
            Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()
                .also { assertTrue(DialogHolder.isBuiltWith(it)) }
        }
        // With eve's message deleted, cal's follow is the one the summary describes.
        idleUntil { text(summary, R.id.tv_follow_desc) == "cal started following you" }
        // The loading dialog shown for the request goes with the answer.
        assertFalse(com.evtatra.space.dialogShowing(summary))
        // A follower with no note whose space has no name shows the message alone.
        synchronized(server) { stored("space").single { it.getString("id") == cal.spaceId }.remove("spaceName") }
        val unnamed = Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()
        idleUntil { text(unnamed, R.id.tv_follow_desc) == app.getString(R.string.follow_msg_tip0) }
    }

    @Test
    fun theFollowingListsSearchFindsANameWithPlusSigns() {
        // The space of this account is expected to be named "c++", so the search text holds plus
        // signs.
        val cpp = register("c++@social.org")
        register("ada4@social.org").also { follow(cpp) }
        val tab = openFollowTab(1, 1)
        tab.binding!!.searchEditText.setText("++")
        // Both conditions must hold together: the adapter has taken the text "++" and narrowed to
        // one row.
        idleUntil { tab.mFollowItemAdapter.mContent == "++" && tab.mFollowItemAdapter.data.size == 1 }
        assertEquals("c++", rowText(tab, 0))
    }

    @Test
    fun anAliasSetFromTheFollowingListShowsThereAndARowOpensThatSpace() {
        val bea = register("bea2@social.org")
        val cat = register("cat2@social.org")
        // ann follows bea2 and then cat2, and the list is expected newest first, so bea2 is row 1.
        val ann = register("ann2@social.org").also { follow(bea); follow(cat) }
        val tab = openFollowTab(1, 2)
        assertEquals(listOf("cat2", "bea2"), tab.mFollowItemAdapter.data.map { it.spaceName })

        // Row 1's more button opens FollowMenuDialog, whose first text opens SetAliasDialog.
        rowView(tab.binding!!.recyclerView, 1, R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = tab.parentFragmentManager.fragments.filterIsInstance<FollowMenuDialog>().single()
        menu.binding!!.firstTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alias = tab.parentFragmentManager.fragments.filterIsInstance<SetAliasDialog>().single()
        alias.mBinding.aliasEdit.setText("Bee")
        // The server (which answers holding its own lock) answers after the dialog has closed, as a network does.
        synchronized(server) { alias.mBinding.confirmText.performClick() }
        // Waits for both the row text and the success toast.
        idleUntil { rowText(tab, 1) == "Bee" && toast() == app.getString(R.string.toast_set_success) }

        // A freshly opened tab reads the note "Bee" back from the server.
        val again = openFollowTab(1, 2)
        assertEquals("Bee", again.mFollowItemAdapter.data[1].note)
        again.binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The row's click records the SpaceActivity start on the application, with bea's spaceId.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SpaceActivity::class.java.name, opened.component!!.className)
        assertEquals(bea.spaceId, opened.getStringExtra("spaceId"))
        val page = Robolectric.buildActivity(SpaceActivity::class.java, opened).setup().get()
        idleUntil { page.spaceBean != null }
        assertEquals("Bee", page.binding.tvUserName.text.toString())
        // On the page of a space she follows, ann's menu shows the title row and hides the action
        // row.
        val settings = menuOf(page)
        assertEquals(View.VISIBLE, settings.titleView.visibility)
        assertEquals(View.GONE, settings.actionView.visibility)
        settings.titleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() asserts that the menu's title row opened the alias dialog.
        page.supportFragmentManager.fragments.filterIsInstance<SetAliasDialog>().single()

        // A fan's page, loaded fresh, offers to follow back; its menu reports or removes the fan (style 4).
        signIn(bea)
        // bea now views ann, who follows her but is not followed back.
        val fan = spacePage(ann)
        assertEquals(app.getString(R.string.unfollow), fan.binding.tvFollow.text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), rows(menuOf(fan)))
        fan.binding.tvFollow.performClick()
        idleUntil { fan.binding.tvFollow.text.toString() == app.getString(R.string.followed_each_other) }
        // A mutual follow's page, loaded fresh, reads "Mutual" and its menu holds all three rows (style 1);
        // the last row removes the fan, and bea2 still follows ann2.
        val friend = spacePage(ann)
        assertEquals(app.getString(R.string.followed_each_other), friend.binding.tvFollow.text.toString())
        val mutual = menuOf(friend)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), rows(mutual))
        mutual.actionView.performClick()
        // After the fan is removed from a mutual follow, bea still follows ann, so the button
        // reads followed.
        idleUntil { friend.binding.tvFollow.text.toString() == app.getString(R.string.followed) }

        // cat2 removes her fan ann2 from ann2's page.
        signIn(cat)
        menuOf(spacePage(ann)).actionView.performClick()
        // ann followed only bea2 and cat2. bea2 removed her earlier and cat2 removes her now, so
        // no stored follow has ann's userId.
        idleUntil { stored("follow").none { it.getString("userId") == ann.id } }
    }

    @Test
    fun aFansCardReadsFollowInHotSpacesAndSearchAndFollowsBackToMutual() {
        val dan = register("dan3@social.org")
        // fay3, signed in by register, follows dan3 before dan3 takes over.
        register("fay3@social.org").also { follow(dan) }
        signIn(dan)
        // Both the search card and the hot-space card show the follow-back state for a fan.
        assertEquals(app.getString(R.string.unfollow), searchCard("fay3").text.toString())
        val card = hotSpaceCard("fay3")
        assertEquals(app.getString(R.string.unfollow), card().text.toString())

        // card is a lambda, so each call lays the list out again and reads the current view rather
        // than one a redraw may have replaced.
        card().performClick()
        idleUntil { card().text.toString() == app.getString(R.string.followed_each_other) }
        assertEquals(app.getString(R.string.followed_each_other), searchCard("fay3").text.toString())
    }

    /** The follow button of the card named name in Home's hot spaces, read again after each redraw. */
    private fun hotSpaceCard(name: String): () -> TextView {
        val recommend = Robolectric.buildActivity(HomeActivity::class.java).setup().get().recommendFragment!!
        idleUntil { recommend.spaceAdapter!!.dataList.any { it.spaceName == name } }
        // The idleUntil above ensures the name is present, so indexOfFirst does not return -1
        // here. scrollToPosition brings that row into the laid-out range.
        val at = recommend.spaceAdapter!!.dataList.indexOfFirst { it.spaceName == name }
        val list = (recommend.binding as FragmentRecommendLayoutBinding).rvHotSpace
        list.scrollToPosition(at)
        return { rowView(list, at, R.id.subtitle_view) as TextView }
    }

    /** The follow button of the only space result for name, in the search across spaces (accessType 4). */
    private fun searchCard(name: String): TextView {
        val search = Robolectric.buildActivity(NewMultiSearchActivity::class.java,
            Intent(app, NewMultiSearchActivity::class.java).putExtra("accessType", 4)).setup().get()
        // Only the text is set; the spaces page is expected to search from it.
        search.binding!!.l.setText(name)
        search.binding!!.n.setCurrentItem(1, false)
        idleUntil { search.spaceFragment?.adapter?.itemCount == 1 }
        // The safe calls above let idleUntil poll while the fragment or adapter is still null.
        return rowView(search.spaceFragment!!.binding.recyclerView, 0, R.id.tv_follow) as TextView
    }

    /**
     * Visibility of the menu's title, content and action rows, in that order.
     */
    private fun rows(menu: LayoutSettingsPopBinding) = listOf(menu.titleView, menu.contentView, menu.actionView).map { it.visibility }

    /** The space page's "…" menu. */
    private fun menuOf(page: SpaceActivity): LayoutSettingsPopBinding {
        page.binding.ivMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicks the more button and idles so the dialog is committed, then finds it by tag. The
        // cast fails if no fragment has that tag.
        return (page.supportFragmentManager.findFragmentByTag("SettingsDialogFragment") as SettingsDialogFragment).binding!!
    }

    /**
     * Trimmed because the row text may carry surrounding whitespace.
     */
    private fun rowText(tab: TabFollowFragment, position: Int) =
        (rowView(tab.binding!!.recyclerView, position, R.id.tv_world_name) as TextView).text.toString().trim()

    /**
     * Text of the latest toast's custom view; null when no toast was shown or its view lacks
     * tv_toast_message.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.evtatra.libray.R.id.tv_toast_message)?.text?.toString()

    /** The request page as the search list's row opens it for a user who is no friend yet (type 0). */
    private fun applyTo(other: UserBean, message: String, sent: Boolean = true) {
        // Opens the page with type 0 and empty applyId and remark, and the other extras from the
        // target user.
        val intent = Intent(app, FriendApplicationActivity::class.java).putExtra("type", 0).putExtra("friendId", other.id)
            .putExtra("nickName", other.nickName).putExtra("email", other.email).putExtra("applyId", "").putExtra("remark", "")
            .putExtra("subjectType", other.subjectType).putExtra("headSculpture", other.headSculpture)
        val page = Robolectric.buildActivity(FriendApplicationActivity::class.java, intent).setup().get()
        page.binding.infoView.setText(message)
        page.binding.sendBtn.performClick()
        // A sent request finishes the page. Otherwise the test waits for the toast shown for a
        // request still awaiting an answer.
        idleUntil { if (sent) page.isFinishing else toast() == "Your request is waiting for an answer" }
    }

    /** The friend list, opened from the old mine screen's friends row. */
    private fun friendList(rows: Int): FriendsActivity {
        // friendList also asserts that the friends row starts FriendsActivity, and it waits for
        // exactly rows friends, so friendList(0) checks there are none.
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = mine.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        fragment.binding.accountFriendsView.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(FriendsActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(FriendsActivity::class.java, opened).setup().get()
        idleUntil { list.adapter!!.dataList.size == rows }
        return list
    }

    private fun notices(rows: Int): FriendNoticeActivity {
        val notices = Robolectric.buildActivity(FriendNoticeActivity::class.java).setup().get()
        idleUntil { notices.adapter!!.dataList.size == rows }
        return notices
    }

    @Test
    fun aFriendRequestShowsInNoticesIsAgreedAndBothListsShowTheFriend() {
        val fay = register("fay@social.org")
        val gil = register("gil@social.org")
        val hal = register("hal@social.org")
        // hal, registered last, is signed in, so hal applies first; gil then applies after
        // switching.
        applyTo(fay, "hi from hal")
        signIn(gil)
        applyTo(fay, "gil here")
        assertEquals("Friend request sent", toast())
        // gil's second request to fay is refused with the waiting toast.
        applyTo(fay, "again", sent = false)

        signIn(fay)
        val list = friendList(0)
        // The first header child of the friend list opens the notices screen.
        list.binding.mRecyclerView.headerContainer.getChildAt(0).performClick()
        assertEquals(FriendNoticeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val notices = notices(2)
        // gil applied last and is expected first.
        assertEquals(listOf("gil", "hal"), notices.adapter!!.dataList.map { it.nickName })
        assertEquals(listOf(2, 2), notices.adapter!!.dataList.map { it.applyModel })
        // Clicking hal's row is expected to mark that stored request as read.
        rowView(notices.binding.mRecyclerView, 1, R.id.main).performClick()
        idleUntil { stored("friendApply").any { it.getString("remark") == "hi from hal" && it.getBooleanValue("toRead") } }

        val halRequest = notices.adapter!!.dataList[1]
        FriendApplicationActivity.start(notices, hal.id!!, "hal", hal.email, halRequest.applyId, halRequest.remark, 1, null)
        val answer = Robolectric.buildActivity(FriendApplicationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("hi from hal", answer.binding.infoView.text.toString())
        answer.binding.agreeView.performClick()
        idleUntil { answer.isFinishing }
        // Agreeing finishes the page and starts FriendInfoActivity for hal's id.
        val info = shadowOf(app).nextStartedActivity
        assertEquals(FriendInfoActivity::class.java.name, info.component!!.className)
        assertEquals(hal.id, info.getStringExtra("FriendUserId"))
        val gilRequest = notices(2).adapter!!.dataList[0]
        FriendApplicationActivity.start(notices, gil.id!!, "gil", gil.email, gilRequest.applyId, gilRequest.remark, 1, null)
        val refuse = Robolectric.buildActivity(FriendApplicationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        refuse.binding.refuseView.performClick()
        idleUntil { refuse.isFinishing }
        assertEquals(app.getString(R.string.friend_application_refuse_toast), toast())

        // Row 0 is gil's refused request and row 1 hal's agreed one, with applyFlag 3 and 2.
        assertEquals(listOf(3, 2), notices(2).adapter!!.dataList.map { it.applyFlag })
        assertEquals(listOf("hal"), friendList(1).adapter!!.dataList.map { it.nickName })
        signIn(hal)
        assertEquals(listOf("fay"), friendList(1).adapter!!.dataList.map { it.nickName })
        signIn(gil)
        // gil has no friends, and his one notice shows the refusal.
        friendList(0)
        assertEquals(app.getString(R.string.friend_application_refuse_recieved), (rowView(notices(1).binding.mRecyclerView, 0, R.id.state_view) as TextView).text.toString())
    }

    @Test
    fun aFriendsInfoPageTakesARemarkAndRemovesTheFriend() {
        val ivy = register("ivy@social.org")
        val jon = register("jon@social.org")
        // jon, signed in by register, applies to ivy with an empty message.
        applyTo(ivy, "")
        signIn(ivy)
        val notices = notices(1)
        val request = notices.adapter!!.dataList[0]
        FriendApplicationActivity.start(notices, jon.id!!, "jon", jon.email, request.applyId, request.remark, 1, null)
        Robolectric.buildActivity(FriendApplicationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .also { it.binding.agreeView.performClick(); idleUntil { it.isFinishing } }

        val list = friendList(1)
        list.binding.mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = Robolectric.buildActivity(FriendInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { page.binding.nickNameView.text.toString() == "jon" }
        assertEquals(View.VISIBLE, page.binding.bottomView.visibility)
        page.binding.enterView.performClick()
        // enterView starts an activity carrying jon's id as userId.
        assertEquals(jon.id, shadowOf(app).nextStartedActivity.getStringExtra("userId"))
        page.binding.tvMore.performClick()
        page.binding.remarks.performClick()
        page.binding.remarkEdit.getEditText().setText("Jonny")
        page.binding.remarkEdit.getConfirmTextView().performClick()
        // The remark replaces the name shown, while accountView keeps "jon".
        idleUntil { page.binding.nickNameView.text.toString() == "Jonny" }
        assertEquals("jon", page.binding.accountView.text.toString())
        assertEquals(listOf("Jonny"), friendList(1).adapter!!.dataList.map { it.friendRemark })

        page.binding.tvMore.performClick()
        page.binding.removePop.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("RemoveFriend") as CommonDialogFragment
        dialog.binding!!.root.findViewById<View>(R.id.confirmView)!!.performClick()
        idleUntil { page.isFinishing }
        assertEquals(app.getString(R.string.friend_removed_message), toast())
        // No friend record remains for either side.
        assertTrue(stored("friend").none { it.getString("userId") in listOf(ivy.id, jon.id) })
        friendList(0)
    }

    /** Sends body through the app's like or comment call, as the node page's buttons do. */
    private fun send(call: (ApiService, okhttp3.RequestBody) -> io.reactivex.Observable<com.evtatra.libray.http.OriginalModel>, vararg body: Pair<String, Any>) {
        var done = false
        // The pairs are serialised with fastjson into a JSON request body.
        val json = JSON.toJSONString(mapOf(*body)).toRequestBody("application/json;charset=UTF-8".toMediaType())
        // call picks the endpoint on the ApiService that create returns, and done is set only by
        // onSuccess.
        repository.requestWithStringCallback(call(repository.create(ApiService::class.java), json), object : StringCallback<String> {
            override fun onSuccess(data: String?) { done = true }
            override fun onFailure(msg: String?) {}
        }, String::class.java)
        idleUntil { done }
    }

    /**
     * Stores the node directly with privacyType 1 and returns its id string.
     */
    private fun node(owner: UserBean, name: String) = store("node", JSONObject(mapOf("nodeName" to name,
        "spaceId" to owner.spaceId, "userId" to owner.id, "privacyType" to 1))).getString("id")

    /** The notice summary as Mine's header button opens it; row opens its tab of the message screen. */
    private fun messageScreen(row: Int, check: (MessageNotificationActivity) -> Boolean): MessageActivity {
        // Waits until check passes on the summary, clicks row, and requires the started Intent to
        // be MessageActivity. visible() then attaches that activity's window.
        val summary = Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()
        idleUntil { check(summary) }
        summary.findViewById<View>(row)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MessageActivity::class.java, intent).setup().visible().get()
    }

    /** Lays the screen out as a shown window would, and lets the clock run, which the pull-to-refresh waits for. */
    private fun lay(a: android.app.Activity) {
        // Advancing the looper clock by 100 ms runs delayed posts before each layout.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun interactionMessagesListOthersLikesAndCommentsOneIsDeletedAndAllAreMarkedRead() {
        val lee = register("lee@social.org")
        val kim = register("kim@social.org")
        val moss = node(kim, "moss")
        val fern = node(kim, "fern")
        signIn(lee)
        // lee likes moss and comments on fern, mia likes fern, and kim likes her own fern.
        send({ api, b -> api.saveLike(b) }, "domainId" to moss, "likeType" to 2)
        send({ api, b -> api.saveComment(b) }, "content" to "lovely", "refId" to fern, "refType" to 2)
        register("mia@social.org")
        send({ api, b -> api.saveLike(b) }, "domainId" to fern, "likeType" to 2)
        signIn(kim)
        send({ api, b -> api.saveLike(b) }, "domainId" to fern, "likeType" to 2)

        val screen = messageScreen(R.id.cl_interaction) { text(it, R.id.tv_interaction_desc) == "mia liked your Node" }
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        idleUntil { lay(screen); tab.adapter!!.dataList.size == 3 }
        // kim's own like is absent; three rows remain, with mia's latest like first.
        assertEquals(listOf("mia", "lee", "lee"), tab.adapter!!.dataList.map { it.operatorUser })
        assertEquals(listOf("fern", "fern", "moss"), tab.adapter!!.dataList.map { it.nodeName })
        assertEquals("lovely", tab.adapter!!.dataList[1].comment)

        // The menu on row 0 deletes mia's like and is expected to flag a stored state as deleted.
        rowView(tab.binding.recyclerView, 0, R.id.menu).performClick()
        idleUntil { stored("interactionState").any { it.getBooleanValue("deleted") } }
        assertEquals(2, tab.adapter!!.dataList.size)
        val marked = Robolectric.buildActivity(InteractionMessageActivity::class.java).setup().visible().get()
        val list = marked.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        idleUntil { lay(marked); list.adapter!!.dataList.size == 2 }
        assertEquals(null, toast())
        // Both remaining rows start unread, as readType 0, and become 1 after markText.
        assertEquals(listOf(0, 0), list.adapter!!.dataList.map { it.readType })
        (marked.binding as ActivitySystemMessageBinding).markText.performClick()
        idleUntil { toast() == app.getString(R.string.message_marked_toast) }
        assertEquals(listOf(1, 1), list.adapter!!.dataList.map { it.readType })

        // With mia's row deleted, the summary now starts with lee.
        val again = messageScreen(R.id.cl_interaction) { text(it, R.id.tv_interaction_desc).startsWith("lee") }
        val next = again.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        idleUntil { lay(again); next.adapter!!.dataList.size == 2 }
        assertEquals(listOf(1, 1), next.adapter!!.dataList.map { it.readType })
        val summary = Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The summary describes lee's comment, and the red dot hides once everything is read.
        idleUntil { text(summary, R.id.tv_interaction_desc) == "lee commented on your node" }
        idleUntil { summary.findViewById<View>(R.id.iv_interaction_red_dot)!!.visibility == View.GONE }
    }

    @Test
    fun systemNoticesShowTheirDetailTakeAnAppealAndShowItBack() {
        val nat = register("nat@social.org")
        // Two notices for nat: one with subjectType 7 and a content list, one with subjectType 3
        // and audit fields.
        store("notice", JSONObject(mapOf("userId" to nat.id, "subjectType" to 7, "createTimeFormat" to "today",
            "contentDataList" to listOf(mapOf("languageType" to 1, "themeText" to "Maintenance", "contentText" to "Tonight at ten")))))
        store("notice", JSONObject(mapOf("userId" to nat.id, "subjectType" to 3, "auditId" to "audit-nat", "auditType" to 2,
            "content" to "a picture", "isAppeal" to 1)))

        val screen = messageScreen(R.id.cl_system) { it.findViewById<View>(R.id.iv_system_red_dot)!!.visibility == View.VISIBLE }
        val pager = (screen.binding as ActivityMessageBinding).viewPager
        // Moves to page 1 without smooth scrolling.
        pager.setCurrentItem(1, false)
        lateinit var notices: NoticeFragment
        idleUntil {
            lay(screen)
            // Returns false while the fragment is missing or duplicated, so the wait continues.
            notices = screen.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().singleOrNull() ?: return@idleUntil false
            notices.isResumed && (notices.binding.recyclerView.adapter?.itemCount ?: 0) == 2
        }
        val list = notices.binding.recyclerView
        // Lays out the screen and list again before each lookup, because rows may have been
        // re-bound.
        fun row(position: Int, id: Int): View {
            lay(screen)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
        }
        // Row 1 is expected to be the notice stored first, the one with content.
        row(1, R.id.system_notice_layout).performClick()
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Maintenance", (detail.binding as ActivityNoticeDetailBinding).titleView.text.toString())
        assertEquals("Tonight at ten", (detail.binding as ActivityNoticeDetailBinding).contentView.text.toString())

        row(0, R.id.appeal_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val appeal = notices.childFragmentManager.findFragmentByTag("noticeDialog") as AppealDialogFragment
        val form = appeal.binding as DialogAppealLayoutBinding
        // Submitting with an empty reason stores no appeal.
        form.submitText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stored("appeal").none { it.getString("userId") == nat.id })
        form.reasonEdit.setText("It is my own photo")
        form.submitText.performClick()
        idleUntil { toast() == app.getString(R.string.appeal_submit_successed) }
        assertEquals("It is my own photo", stored("appeal").single { it.getString("userId") == nat.id }.getString("reason"))
        // Once the appeal is stored, row 0 hides its appeal button.
        idleUntil { lay(screen); list.adapter!!.itemCount == 2 && row(0, R.id.appeal_view).visibility == View.GONE }

        // A third notice with the same auditId is stored, and autoRefresh reloads the list to
        // three rows.
        store("notice", JSONObject(mapOf("userId" to nat.id, "subjectType" to 10, "auditId" to "audit-nat", "content" to "a picture")))
        notices.binding.smartRefreshLayout.autoRefresh()
        idleUntil { lay(screen); (list.adapter?.itemCount ?: 0) == 3 }
        row(0, R.id.appeal_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // last() takes the newest dialog, since the earlier appeal dialog may still be in the
        // fragment manager.
        val shown = notices.childFragmentManager.fragments.filterIsInstance<AppealDialogFragment>().last()
        // The dialog shows the reason submitted earlier.
        idleUntil { (shown.binding as DialogAppealLayoutBinding).reasonEdit.text.toString() == "It is my own photo" }
    }
}
