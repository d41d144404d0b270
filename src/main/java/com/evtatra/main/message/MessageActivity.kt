package com.evtatra.main.message

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.dispatch.ThemeMomentMessageCallbacks
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityMessageBinding
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.ui.main.MyFragmentAdapter
import i7.MessagePageEvent
import j7.ClickListenerImpl
import org.greenrobot.eventbus.EventBus
import app.auth.WeakViewHolder
import z3.ActionClickListener
import app.ui.model.IndicatorItem

class MessageActivity : BaseMVPActivity<ActivityMessageBinding, WeakViewHolder>() {
    companion object {
        /** The interaction messages. */
        const val QUERY_DETAIL_MESSAGE = 1

        /** The follow requests. */
        const val FOLLOW_REQUEST_MESSAGE = 2

        /** The system messages. */
        const val SYS_MESSAGE = 3

        /** Opens the message screen for messages of the given type, kept in its "type" extra. */
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    var adapter: MyFragmentAdapter? = null

    override fun inflateBinding() = ActivityMessageBinding.inflate(layoutInflater)

    override fun createPresenter(): WeakViewHolder = WeakViewHolder()

    var fragments: ArrayList<Fragment>? = null

    override fun onInit() {
        super.onInit()
        val titleText1 = resources.getString(R.string.message_interactive_title)
        val titleText2 = resources.getString(R.string.message_notice_title)
        val tab1 = IndicatorItem(titleText1, R.color.color_666666, R.color.color_F3F3F3, 32, 0)
        val tab2 = IndicatorItem(titleText2, R.color.color_666666, R.color.color_F3F3F3, 32, 0)
        (binding as ActivityMessageBinding).tabLayout.populate(0, 10, Gravity.TOP, tab1, tab2)
        (binding as ActivityMessageBinding).tabLayout.select(0, false)
        // Fragment order must match tab order: index 0 is the interactive tab, index 1 the notice
        // tab.
        fragments = ArrayList()
        val tabFragment1 = MessageFragment()
        val tabFragment2 = NoticeFragment()
        fragments!!.add(tabFragment1)
        fragments!!.add(tabFragment2)
        (binding as ActivityMessageBinding).viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        (binding as ActivityMessageBinding).viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        (binding as ActivityMessageBinding).viewPager.isUserInputEnabled = false
        adapter = MyFragmentAdapter(this, fragments!!)
        (binding as ActivityMessageBinding).viewPager.adapter = adapter
        (binding as ActivityMessageBinding).viewPager.currentItem = 0
        (binding as ActivityMessageBinding).tabLayout.select(0, false)
        (binding as ActivityMessageBinding).tabLayout.setOnItemChangedCallback(ThemeMomentMessageCallbacks(this, 10))
        (binding as ActivityMessageBinding).viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (binding as ActivityMessageBinding).tabLayout.select(position, false)
                (binding as ActivityMessageBinding).tabLayout.showMessageTip(false)
                // Post-increment compares the old count, so the event fires only on the second
                // visit to a page (0 → no, 1 → yes, 2 → no). A counter only advances when its own
                // page is selected, because the && stops first.
                if (position == 0 && messageVisits++ == 1 || position == 1 && noticeVisits++ == 1) {
                    EventBus.getDefault().post(MessagePageEvent())
                }
            }
        })
        (binding as ActivityMessageBinding).backBtn.setOnClickListener(ActionClickListener(this, 19))
        (binding as ActivityMessageBinding).markView.setOnClickListener(ClickListenerImpl(this, 15))
    }

    var hasUnread = false

    var noticeVisits = 0

    var messageVisits = 0

    override fun onMessageMark(bean: MessageMarkBean?) {
        super.onMessageMark(bean)
        // A null bean counts as nothing unread; either mark above zero sets the flag.
        hasUnread = bean != null && (bean.detailMark > 0 || bean.interactiveMark > 0)
        // The tab tip follows detailMark alone; interactiveMark does not show it.
        val noticeMsg = (bean != null && bean.detailMark > 0)
        (binding as ActivityMessageBinding).tabLayout.showMessageTip(noticeMsg)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
