package com.evtatra.main.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.log.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewer.ViewerComponents

@RunWith(RobolectricTestRunner::class)
class MediaToolsJobsTest {

    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toast() = ToastUtils.toast?.view?.findViewById<TextView>(com.evtatra.libray.R.id.tv_toast_message)?.text?.toString()

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun resource(user: UserBean, nodeId: String, key: String) = store("resource", JSONObject()
        .fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId).fluentPut("refId", nodeId).fluentPut("refType", "2")
        .fluentPut("resourceType", 0).fluentPut("storageKey", key).fluentPut("resourceName", key))

    @Test
    fun aNodesImagesOpenInTheViewerAtTheTappedOneAndSwipeToTheOthers() {
        val user = signUp("ivy@tools.org")
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId)).getString("id")
        val keys = listOf("sea.png", "sky.png", "sun.png")
        val ids = keys.map { resource(user, node, it).getString("id") }
        val library = Robolectric.buildActivity(NewMediaLibActivity::class.java, Intent(app, NewMediaLibActivity::class.java)
            .putExtra("INTENT_EXTRA_REF_ID", node).putExtra("INTENT_EXTRA_IS_INNER", true)
            .putExtra("INTENT_EXTRA_REF_TYPE", 2)).setup().get()
        idleUntil { library.imageAdapter.total == 3 }
        val list = (library.binding as com.evtatra.main.databinding.ActivityNewMediaLibBinding).imageRecyclerView
        layout(list)
        val tapped = (0 until 3).first { (library.imageAdapter.dataList[it] as com.evtatra.main.explore.request.ResourcesBean.Resources).id == ids[1] }
        list.findViewHolderForAdapterPosition(tapped)!!.itemView.performClick()
        idle()

        val viewer = library.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment") as ImageViewerDialogFragment
        assertEquals(ids.map { it.toLong() }.toSet(), ViewerComponents.dataProvider!!.getItems().map { it.itemId }.toSet())
        assertEquals(keys.toSet(), ViewerComponents.dataProvider!!.getItems().map { it.url.substringAfterLast('/') }.toSet())
        val pager = viewer.pager
        layout(viewer.requireView())
        idle()
        assertEquals(tapped, pager.currentItem)
        val indicator = viewer.requireView().findViewById<TextView>(R.id.indicator)!!
        assertEquals("${tapped + 1}/3", indicator.text.toString())

        val next = (tapped + 1) % 3
        pager.currentItem = next
        layout(viewer.requireView())
        idle()
        assertEquals("${next + 1}/3", indicator.text.toString())
        pager.currentItem = (next + 1) % 3
        layout(viewer.requireView())
        idle()
        assertEquals("${(next + 1) % 3 + 1}/3", indicator.text.toString())

        // the back button closes the viewer, and a second tap opens it again
        viewer.requireView().findViewById<View>(R.id.backBtn)!!.performClick()
        idle()
        assertEquals(null, library.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(true, library.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment") != null)
    }
}
