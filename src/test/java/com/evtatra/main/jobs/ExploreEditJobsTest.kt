package com.evtatra.main.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.log.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.evtatra.space.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreEditJobsTest {

    init { TestServer.server }

    private fun node(owner: UserBean, name: String, privacy: Int = 1) = store("node", JSONObject(mutableMapOf<String, Any?>(
        "nodeName" to name, "spaceId" to owner.spaceId, "userId" to owner.id, "privacyType" to privacy, "content" to "about $name")))

    private fun tag(node: JSONObject, name: String) = store("label", JSONObject(mutableMapOf<String, Any?>(
        "refId" to node.getString("id"), "refType" to "2", "labelName" to name)))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        idleUntil { intent = shadowOf(from.application).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun toast() = ToastUtils.toast?.view?.findViewById<TextView>(com.evtatra.libray.R.id.tv_toast_message)?.text?.toString()

    private fun hasText(v: View, text: String): Boolean {
        val found = ArrayList<View>()
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    /** Home's recommend feed: the node's row opens its details. */
    private fun openFromFeed(name: String): NewNodeDetailsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = (home.recommendFragment!!.binding as FragmentRecommendLayoutBinding).nodeView.mRecyclerView!!
        var row: View? = null
        idleUntil {
            feed.measure(0, 0); feed.layout(0, 0, 1080, 20000)
            row = (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { hasText(it, name) }
            row != null
        }
        row!!.performClick()
        val details = next(home, NewNodeDetailsActivity::class.java)
        idleUntil { (details.binding as ActivityNewNodeDetailsBinding).tvNodeName.text.toString() == name }
        return details
    }

    private fun ActivityNewNodeDetailsBinding.tags() = (0 until tflTagList.childCount).flatMap { i ->
        ArrayList<View>().also { tflTagList.getChildAt(i).findViewsWithText(it, "_", View.FIND_VIEWS_WITH_TEXT) }
    }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun <T> FragmentActivity.dialog(tag: String): T {
        idleUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST") return supportFragmentManager.findFragmentByTag(tag) as T
    }

    private fun FragmentActivity.confirm(tag: String) =
        dialog<CommonDialogFragment>(tag).requireView().findViewById<View>(R.id.confirmView)!!.performClick()

    /** The node details' bottom sheet: types text and confirms. */
    private fun NewNodeDetailsActivity.enter(tag: String, text: String) {
        val sheet = dialog<NewNodeBottomEditDialog>(tag)
        sheet.inputLayout.getEditText().setText(text)
        sheet.inputLayout.getConfirmTextView().performClick()
    }

    @Test
    fun job3_theOwnerRenamesTagsUntagsSwitchesPrivacyOfAndDeletesANode() {
        val ann = signUp("ann@exedit.org")
        val cove = node(ann, "cove")
        node(ann, "bay")
        tag(cove, "sea_a")
        tag(cove, "sea_b")
        val details = openFromFeed("cove")
        val b = details.binding as ActivityNewNodeDetailsBinding
        idleUntil { b.tags() == listOf("sea_a", "sea_b") }

        b.tvNodeName.performClick()
        details.enter("DIALOG_EDIT_TAG_NODE_NAME", "inlet")
        idleUntil { b.tvNodeName.text.toString() == "inlet" }
        assertEquals("inlet", stored("node").first { it.getString("id") == cove.getString("id") }.getString("nodeName"))

        b.tvAddTag.performClick()
        details.enter("DIALOG_EDIT_TAG_ADD_TAG", "sea_c")
        idleUntil { b.tags() == listOf("sea_a", "sea_b", "sea_c") }
        assertEquals("(3)", b.tvTagCountNum.text.toString())

        val first = b.tflTagList.findViewsWith("sea_a")
        first.findViewById<View>(R.id.item_layout)!!.performLongClick()
        first.findViewById<View>(R.id.closeView)!!.performClick()
        details.confirm("showDeleteTagDialog")
        idleUntil { b.tags() == listOf("sea_b", "sea_c") }
        assertEquals(listOf("sea_b", "sea_c"), stored("label").filter { it.getString("refId") == cove.getString("id") }.map { it.getString("labelName") })

        b.ivMore.performClick()
        val more = details.dataLoader!!
        more.binding.privateLayout.performClick()
        idleUntil { stored("node").first { it.getString("id") == cove.getString("id") }.getIntValue("privacyType") == 2 }
        idleUntil { toast() == details.getString(R.string.explore_detlia_setting_private) }

        b.ivMore.performClick()
        more.binding.deleteLayout.performClick()
        details.confirm("DialogDelete")
        idleUntil { details.isFinishing }
        assertNull(stored("node").firstOrNull { it.getString("id") == cove.getString("id") })
        assertTrue(stored("label").none { it.getString("refId") == cove.getString("id") })
    }

    private fun View.findViewsWith(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v = found.first()
        while (v.findViewById<View>(R.id.closeView) == null) v = v.parent as View
        return v
    }

    @Test
    fun job4_anotherUsersNodeIsClonedIntoOnesOwnSpace() {
        val cat = signUp("cat@exedit.org", signIn = false)
        val lagoon = node(cat, "lagoon")
        tag(lagoon, "blue_a")
        val dan = signUp("dan@exedit.org")
        val details = openFromFeed("lagoon")
        val b = details.binding as ActivityNewNodeDetailsBinding
        idleUntil { b.llLinkClone.visibility == View.VISIBLE }

        b.rlClone.performClick()
        idleUntil { stored("node").any { it.getString("spaceId") == dan.spaceId && it.getString("nodeName") == "lagoon" } }
        val copy = stored("node").first { it.getString("spaceId") == dan.spaceId }
        idleUntil { details.clonePopup!!.title == copy.getString("id") }
        assertEquals(listOf("blue_a"), stored("label").filter { it.getString("refId") == copy.getString("id") }.map { it.getString("labelName") })

        // A second clone meets the name already in dan's space: the server's message, and the name popup offers a copy's name.
        b.rlClone.performClick()
        idleUntil { toast() == "Your space already has a node named lagoon" }
        idleUntil { details.inputNamePopup!!.isShowing }
        assertEquals("lagoon_Copies", details.inputNamePopup!!.binding.tvNameEdit.text.toString())
        assertEquals(1, stored("node").count { it.getString("spaceId") == dan.spaceId })
    }
}
