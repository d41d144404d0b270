/*
 * Handles clicks for four kinds of owner, picked by the type code given at construction. Owner and
 * item are cast per branch, so mismatched arguments throw ClassCastException. Depending on the
 * branch, the click calls back into the owner, runs the space screen's entry steps or opens a
 * space jump.
 */
package app.home.click

import android.view.View
import com.evtatra.main.databinding.ActivitySpaceCenterLayoutBinding
import com.evtatra.main.home.adapter.AllHotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.search.activity.NewNarrativeSearchAdapter
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.mine.listener.SpaceActivityEnterLambda
import app.imageviewer.DispatchConsumer
import jump.JumpHelper

class StoryClickListener : View.OnClickListener {

    /** 0 = AllHotStoryAdapter, 1 = SpaceActivity, 2 = NewNarrativeSearchAdapter, other = BaseBannerAdapter */
    private val type: Int

    private val owner: Any
    private val item: Any

    constructor(type: Int, owner: Any, item: Any) {
        this.type = type
        this.owner = owner
        this.item = item
    }

    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                val adapter = this.owner as AllHotStoryAdapter
                val bean = this.item as NarrativeBean
                // Deleting is left to the adapter's onDeleteClick callback, which receives the
                // clicked bean.
                adapter.onDeleteClick.invoke(bean)
            }
            1 -> {
                val flagHolder = this.owner as Ref.BooleanRef
                val activity = this.item as SpaceActivity
                // Nothing happens unless the shared BooleanRef is true; it is read at click time,
                // so changes made after construction count.
                if (flagHolder.element) {
                    var dx = activity.animParams.first
                    var dy = activity.animParams.second
                    // binding!! throws if the activity has no binding yet.
                    var binder = activity.binding!! as ActivitySpaceCenterLayoutBinding
                    binder.contentView.onResume()
                    // The entry step runs 200 ms later on the main thread using the offsets read
                    // now, while the app bar drag callback below is set up immediately.
                    io.reactivex.Observable.timer(
                        200L,
                        TimeUnit.MILLISECONDS
                    ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        DispatchConsumer(2, SpaceActivityEnterLambda(activity, dx, dy))
                    )
                    activity.setupAppBarDragCallback()
                }
            }
            2 -> {
                val adapter = this.owner as NewNarrativeSearchAdapter
                val bean = this.item as NarrativeBean
                JumpHelper.openJump(adapter.mContext, bean.spaceId, bean.userId)
            }
            else -> {
                // Banner page clicks reach the banner's page click listener through
                // BaseBannerAdapter itself, so nothing is left to do here.
            }
        }
    }
}
