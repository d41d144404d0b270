/*
 * Drives the click handlers of the feedback screen's image grid and of the music popup under
 * Robolectric, and checks the dialogs, selection and playlist they leave behind. Helpers open each
 * screen the way its caller does and force a layout pass on the RecyclerView so its rows exist.
 * They then pick a row's view holder by its image path or by adapter position. After each click
 * the main looper is run, so posted work and dialog commits are done before the asserts. The last
 * test signs a user up and stores server resources for the songs, so a deletion goes through the
 * server.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.listener.UserInfo
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.acfeedback.adpater.FeedAdapter
import com.evtatra.main.acfeedback.adpater.FeedBackAdapter
import com.evtatra.main.explore.pop.ExplorePopup
import com.evtatra.main.explore.pop.MusicAdapter
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.space.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestoredClicksTest {

    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task already posted to the main looper, such as dialog commits and adapter
     * updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The feedback screen as the mine screen's feedback row opens it, and its image grid. */
    private fun feedbackGrid(): Pair<AcFeedBackActivity, RecyclerView> {
        // 101 is the feed_back_type that the mine screen's feedback row passes.
        val intent = Intent(app, AcFeedBackActivity::class.java).putExtra("feed_back_type", 101)
        val feedback = Robolectric.buildActivity(AcFeedBackActivity::class.java, intent).setup().visible().get()
        idle()
        val form = feedback.binding.d
        val row = (0 until form.childCount).map { form.getChildViewHolder(form.getChildAt(it)) }
            .first { it is FeedAdapter.ImageHolder } as FeedAdapter.ImageHolder
        return feedback to row.binding.image
    }

    private fun RecyclerView.cell(path: String): FeedBackAdapter.ViewHolder {
        // Without this layout pass the grid has no child views in the test, so the search below
        // would find nothing; measure(0, 0) gives an unspecified size.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        // The add cell carries the path "add", and a picked image carries its file path; first
        // throws if no bound cell matches.
        return (0 until childCount).map { getChildViewHolder(getChildAt(it)) as FeedBackAdapter.ViewHolder }
            .first { it.imagePath == path }
    }

    @Test
    fun addImageCellAsksTheStoragePermissionThroughTheTipsDialog() {
        val (feedback, grid) = feedbackGrid()

        // No storage permission is granted here, so the add cell asks for it through the tips
        // dialog instead of opening the picker.
        grid.cell("add").itemView.performClick()
        idle()

        assertNotNull(feedback.supportFragmentManager.findFragmentByTag("TipsDialogFragment"))
    }

    @Test
    fun pickedImageOpensTheViewerAndItsDeleteConfirmTakesItOut() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (feedback, grid) = feedbackGrid()
        grid.cell("add").itemView.performClick()
        idle()
        // The picker was started for a result. Answering it with one path under the extra the
        // screen reads adds that image to the grid.
        val picker = shadowOf(feedback).nextStartedActivityForResult
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf("/sdcard/a.png")))
        idle()

        grid.cell("/sdcard/a.png").itemView.performClick()
        idle()
        assertNotNull(feedback.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment"))

        // The cell's own click opens the viewer, while its inner image view asks for the delete.
        grid.cell("/sdcard/a.png").binding.imageView.performClick()
        idle()
        val confirm = feedback.supportFragmentManager.findFragmentByTag("DialogDelete") as CommonDialogFragment
        confirm.requireView().findViewById<TextView>(R.id.confirmView)!!.performClick()
        idle()

        // The paths live on the ImageHolder that is the adapter's listener; after the delete only
        // the add cell's entry is left.
        assertEquals(listOf("add"), (grid.adapter as FeedBackAdapter).let { (it.listener as FeedAdapter.ImageHolder).imagePaths })
    }

    /** The music popup as the audio tab opens it: its playlist, refreshed and shown. */
    private fun musicPopup(): Pair<AboutUsActivity, ExplorePopup> {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().visible().get()
        // Three songs with ids 1 to 3, all carrying the same textId "n1" that the popup is
        // refreshed with below.
        MusicManager.getInstance().playlist = (1..3).mapTo(ArrayList()) { i ->
            Song().apply { resourceId = i.toLong(); textId = "n1"; title = "song$i"; url = "http://127.0.0.1/s$i.mp3"; duration = "0:0$i" }
        }
        val popup = ExplorePopup(host)
        popup.refresh("n1", "1", true)
        popup.display(host.window.decorView, true, "1")
        idle()
        return host to popup
    }

    private fun ExplorePopup.row(position: Int): MusicAdapter.ViewHolder {
        binding.rvMusic.measure(0, 0)
        binding.rvMusic.layout(0, 0, 1080, 1920)
        // The cast fails if no row is bound at that position after the layout pass.
        return binding.rvMusic.findViewHolderForAdapterPosition(position) as MusicAdapter.ViewHolder
    }

    @Test
    fun pickingASongInTheMusicPopupSelectsAndPlaysIt() {
        val (_, popup) = musicPopup()

        popup.row(2).binding.main.performClick()
        idle()

        assertEquals(2, popup.currentIndex)
        assertEquals(2, popup.adapter.selectedPosition)
        // assertSame checks that the very playlist entry, not an equal copy, became MusicManager's
        // current song.
        assertSame(MusicManager.getInstance().playlist[2], MusicManager.getInstance().currentSong)
    }

    @Test
    fun deletingASongAsksTheConfirmDialogForThatSong() {
        val (host, popup) = musicPopup()

        popup.row(1).binding.menu.performClick()
        idle()

        // Only the dialog opens here; the row's index and song are kept on the popup for the
        // confirm to use.
        assertEquals(1, popup.pendingIndex)
        assertSame(MusicManager.getInstance().playlist[1], popup.selectedSong)
        assertNotNull(host.supportFragmentManager.findFragmentByTag("changePlayMusicDialog"))
    }

    /** Once the server has removed a song below the playing one, the playing one stays selected. */
    @Test
    fun deletingASongBelowThePlayingOneKeepsThatOneSelected() {
        // Deleting goes through the server, so a user must be signed in and each song must name a
        // resource stored for that user.
        val user = com.evtatra.space.signUp("ida@clicks.org")
        val (host, popup) = musicPopup()
        MusicManager.getInstance().playlist.forEach {
            it.resourceId = com.evtatra.space.store("resource", com.alibaba.fastjson.JSONObject().fluentPut("userId", user.id)).getLong("id")
        }
        // Song 1 starts playing, then song 2, the one below it, is deleted.
        popup.row(1).binding.main.performClick()
        idle()
        popup.row(2).binding.menu.performClick()
        idle()
        (host.supportFragmentManager.findFragmentByTag("changePlayMusicDialog") as CommonDialogFragment)
            .requireView().findViewById<TextView>(R.id.confirmView)!!.performClick()
        // The wait ends once the server's answer has taken the song out of the playlist.
        com.evtatra.space.idleUntil { MusicManager.getInstance().playlist.size == 2 }

        assertEquals(1, popup.adapter.selectedPosition)
        assertEquals(1, popup.currentIndex)
        // Signs out again, so later tests start without this user.
        UserInfo.SingletonHolder.getInstance().clear()
    }
}
