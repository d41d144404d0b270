/*
 * Robolectric tests that drive the app's media flows end to end against the shared TestServer,
 * checking both what the screens show and what the server stores. They cover picking media onto a
 * node, listing and deleting it in the media library, paging for a signed-out viewer, the audio
 * tab's playlist, setting a gallery image as a node's shape, and fetching a node's 3D model. Most
 * tests seed rows with store, act through real views, then poll with idleUntil or frames until
 * background work lands. MediaStoreProvider stands in for the device media store and maps inserted
 * file paths to row ids. The helpers file, resource, library and detailsTab build the files, rows
 * and screens the tests need.
 */
package com.evtatra.main.jobs

import app.util.CacheUtils
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.listener.UserInfo
import app.log.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.OpenglViewLoadingView
import com.evtatra.main.explore.dialog.ShapeModelDialog
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.TestServer
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.evtatra.space.stored
import com.evtatra.space.idleUntil
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the next test starts only
     * once settle has returned.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    /**
     * Its port builds the local URLs that the tests read uploaded bytes back from and that the
     * model tests point nodes at.
     */
    private val server = TestServer.server
    /**
     * The Robolectric application; its filesDir holds the files the tests hand to the picker.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The device's media store, which Robolectric lacks: rows by file path, opened as those files. */
    class MediaStoreProvider : ContentProvider() {
        // A row's id is its position here plus one, so the uris from insert and the ids from query
        // both resolve back through this list.
        private val paths = ArrayList<String>()
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        // A DATA value is required; the first insert returns the given uri with "/1" appended, the
        // second "/2", and so on.
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            paths.add(values!!.getAsString(MediaStore.MediaColumns.DATA))
            return Uri.withAppendedPath(uri, paths.size.toString())
        }
        // The first selection argument is treated as a file path. A match yields one row with that
        // path's id and a duration of 0; no match or null args (indexOf(null) is -1) yields an
        // empty cursor.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.Video.Media.DURATION))
            val i = paths.indexOf(args?.firstOrNull())
            if (i >= 0) cursor.addRow(arrayOf<Any>(i + 1, 0))
            return cursor
        }
        // This reverses insert's numbering: segment "2" opens paths[1]. The file always opens
        // read-only, whatever mode is asked for.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(paths[uri.lastPathSegment!!.toInt() - 1]), ParcelFileDescriptor.MODE_READ_ONLY)
        // Updates and deletes change nothing and report zero rows affected.
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Writes bytes to the named file in filesDir, replacing any earlier content, and returns its
     * absolute path for the picker result.
     */
    private fun file(name: String, bytes: ByteArray) = File(app.filesDir, name).apply { writeBytes(bytes) }.path

    @Test
    fun imageAndVideoPickedOnANodeGoUpThroughOssAndTheMediaLibraryListsThem() {
        // Registering under MediaStore.AUTHORITY routes the app's media store calls to
        // MediaStoreProvider for this test.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val user = signUp("mia@example.org")
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId).fluentPut("nodeName", "dune"))
        val screen = Robolectric.buildActivity(NewNodeDetailsActivity::class.java,
            Intent(app, NewNodeDetailsActivity::class.java).putExtra("INTENT_EXTRA_NODE_ID", node.getString("id"))).setup().get()
        // The node's details are set here rather than waited for.
        screen.nodeDetails = NodeDetailsBean().apply { id = node.getString("id"); spaceId = user.spaceId }
        // The storage permission is granted up front, so the upload path does not stop to ask for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        screen.findViewById<View>(R.id.tv_upload_media)!!.performClick()
        // Idling the main looper lets the picker dialog fragment attach before it is looked up by
        // its "tag" tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("tag") as DialogFragment
        // The picker's header, then the album and the camera.
        assertEquals(listOf(R.string.please_media_material, R.string.dialog_first_text, R.string.dialog_camera_text).map { app.getString(it) },
            listOf(R.id.first_view, R.id.second_view, R.id.third_view).map { dialog.requireView().findViewById<android.widget.TextView>(it)!!.text.toString() })
        // The second entry is the album, per the header check above.
        dialog.requireView().findViewById<View>(R.id.second_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is only captured, never launched; its intent is needed to route the fake
        // result back to the screen.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        val image = byteArrayOf(1, 2, 3, 4)
        // Bytes count up from 0 and wrap after 255, because toByte keeps only the low eight bits.
        val video = ByteArray(300) { it.toByte() }
        val paths = arrayListOf(file("shell.png", image), file("wave.mp4", video))
        // This delivers the two paths as if the user had chosen them in the album.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths))
        // A lambda, so that each call re-reads the stored rows and the wait below sees new
        // uploads.
        val ofNode = { stored("resource").filter { it.getString("refId") == node.getString("id") } }
        idleUntil { ofNode().size == 2 }

        val saved = ofNode()
        // The image, picked first, comes back as type 0 and the video as type 1.
        assertEquals(listOf(0, 1), saved.map { it.getIntValue("resourceType") })
        saved.forEach { assertEquals(node.getString("id"), it.getString("refId")) }
        // The video's key ends in the file's own extension, whatever dots its folders' names hold.
        assertTrue(saved[1].getString("storageKey").matches(Regex("android_\\d+_[0-9a-f-]+\\.mp4")))
        // Uploads are served under media/individual/<user id>/ plus each storage key, and the
        // bytes read there must equal what was picked.
        val served = "http://127.0.0.1:${server.port()}/media/individual/${user.id}/"
        assertArrayEquals(image, URL(served + saved[0].getString("storageKey")).readBytes())
        assertArrayEquals(video, URL(served + saved[1].getString("storageKey")).readBytes())

        // The library is opened for the node as an inner reference of type 2, the same extras the
        // library helper below uses.
        val library = Robolectric.buildActivity(NewMediaLibActivity::class.java, Intent(app, NewMediaLibActivity::class.java)
            .putExtra("INTENT_EXTRA_REF_ID", node.getString("id")).putExtra("INTENT_EXTRA_IS_INNER", true)
            .putExtra("INTENT_EXTRA_REF_TYPE", 2)).setup().get()
        // Each adapter's total reflects what the server reports, so one image and one video must
        // arrive before the labels are checked.
        idleUntil { library.imageAdapter.total == 1 && library.videoAdapter.total == 1 }
        assertEquals(app.getString(R.string.media_lib_image, "1"), library.findViewById<android.widget.TextView>(R.id.tv_image)!!.text.toString())
        assertEquals(0, library.audioAdapter.total)
    }

    /**
     * Callers must store at least one image first, because the wait ends only once the image
     * adapter counts one or more.
     */
    private fun library(nodeId: String): NewMediaLibActivity {
        val library = Robolectric.buildActivity(NewMediaLibActivity::class.java, Intent(app, NewMediaLibActivity::class.java)
            .putExtra("INTENT_EXTRA_REF_ID", nodeId).putExtra("INTENT_EXTRA_IS_INNER", true)
            .putExtra("INTENT_EXTRA_REF_TYPE", 2)).setup().get()
        idleUntil { library.imageAdapter.total > 0 }
        return library
    }

    /**
     * refType is stored as the string "2", while the library intents carry the int 2; resourceName
     * just repeats the key.
     */
    private fun resource(user: UserBean, nodeId: String, type: Int, key: String) = store("resource", JSONObject()
        .fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId).fluentPut("refId", nodeId).fluentPut("refType", "2")
        .fluentPut("resourceType", type).fluentPut("storageKey", key).fluentPut("resourceName", key))

    @Test
    fun selectedImagesAreRemovedFromTheLibraryAndTheServer() {
        val user = signUp("noa@example.org")
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId)).getString("id")
        // Only this first-stored row is expected to survive the deletion below.
        val keep = resource(user, node, 0, "a.png")
        resource(user, node, 0, "b.png")
        resource(user, node, 0, "c.png")
        val library = library(node)
        val binding = library.binding as com.evtatra.main.databinding.ActivityNewMediaLibBinding
        assertEquals(3, library.imageAdapter.total)

        binding.manageText.performClick()
        // With manage mode on but nothing selected, delete must not open the confirmation dialog.
        binding.deleteIcon.performClick()
        assertEquals(null, library.commonDialog)
        val list = binding.imageRecyclerView
        // A RecyclerView binds no view holders until it is measured and laid out, so without these
        // two calls the lookups below return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // For the assertion below to hold, positions 0 and 1 must be b.png and c.png, which places
        // the first-stored a.png last.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(app.getString(R.string.selected_count, 2), binding.selectedCountText.text.toString())
        binding.deleteIcon.performClick()
        // Idling lets the confirmation dialog attach before its confirm button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        library.commonDialog!!.requireView().findViewById<View>(R.id.confirmView)!!.performClick()
        // The test waits until the server holds no row for this node other than the one kept.
        idleUntil { stored("resource").none { it.getString("refId") == node && it.getString("id") != keep.getString("id") } }

        assertEquals(listOf(keep.getString("id")), stored("resource").filter { it.getString("refId") == node }.map { it.getString("id") })
        // The adapter's own list must also shrink to the one remaining image.
        idleUntil { library.imageAdapter.dataList.size == 1 }
    }

    @Test
    fun aSignedOutViewerSeesASpacesNodeResourcesPageByPage() {
        val user = signUp("ola@example.org")
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId)).getString("id")
        (1..21).forEach { resource(user, node, 0, "p$it.png") }
        resource(user, node, 1, "v.mp4")
        // Clearing the stored user makes the library load as a signed-out viewer.
        UserInfo.SingletonHolder.getInstance().clear()

        val library = library(node)
        // The video count arriving marks the video load as done, too.
        idleUntil { library.videoAdapter.total == 1 }

        // The total counts all 21 images while only 20 are loaded, so hasMore is true and
        // imagePage already points at the next page, 2.
        assertEquals(21, library.imageAdapter.total)
        assertEquals(20, library.imageAdapter.dataList.size)
        assertEquals(true, library.imageAdapter.hasMore)
        assertEquals(2, library.imagePage)
    }

    @Test
    fun aLinksAudioTabExpandsIntoThePlayerWithItsAudioItemsAsThePlaylist() {
        fun item(id: String, type: Int, name: String) = com.evtatra.main.explore.request.ResourcesBean.Resources().apply {
            // Every item gets a storage key of its name plus ".mp3" and a length of 185000.
            setId(id); setResourceType(type); setResourceName(name); setStorageKey("$name.mp3"); setTimeLength(185000)
        }
        // The link screen that hosts this tab loads its media on events only; any BaseMVPActivity hosts the tab.
        val host = Robolectric.buildActivity(NewMediaLibActivity::class.java, Intent(app, NewMediaLibActivity::class.java)).setup().get()
        // Three items are passed, but only the two of type 2 should reach the playlist.
        val tab = com.evtatra.main.explore.activity.TabAudioFragment.newInstance("n1",
            arrayListOf(item("1", 2, "tide"), item("2", 0, "shell"), item("3", 2, "gulls")), true)
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        tab.requireView().findViewById<View>(R.id.iv_audio_expand)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The shell item, type 0, is dropped, and the audio items keep their order: tide, then
        // gulls.
        assertEquals(listOf("tide", "gulls"), com.evtatra.main.utils.music.MusicManager.getInstance().playlist.map { it.title })
        // The popup is a static field of the view holder, so it is checked without going through
        // the tab.
        assertEquals(true, com.evtatra.main.explore.adapter.PaperItemViewAdapter.MusicViewHolder.popup!!.isShowing)
    }

    @Test
    fun aNodesGalleryListsItsImagesAndOneSetAsItsShapeComesBackInUse() {
        val user = signUp("pia@example.org")
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId)).getString("id")
        resource(user, node, 0, "a.png")
        resource(user, node, 0, "b.png")
        resource(user, node, 1, "c.mp4")
        val gallery = Robolectric.buildActivity(com.evtatra.main.explore.activity.GalleryActivity::class.java,
            Intent(app, com.evtatra.main.explore.activity.GalleryActivity::class.java).putExtra("id", node)).setup().get()
        // pictureList stays null until the gallery's load returns.
        idleUntil { gallery.pictureList != null }
        // Only images are listed, the video is left out, and b.png, stored later, comes before
        // a.png.
        assertEquals(listOf("b.png", "a.png"), gallery.pictureList!!.map { it.storageKey })

        gallery.findViewById<View>(R.id.tv_img)!!.performClick()
        val list = gallery.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rc_select_img)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 1 is a.png, given the order checked above.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The viewer is built from the intent the gallery started, so it gets the same extras.
        val viewer = Robolectric.buildActivity(com.evtatra.main.opengl.OpenGlBigActivity::class.java,
            shadowOf(gallery).nextStartedActivity).setup().get()
        viewer.findViewById<View>(R.id.setting_cover)!!.performClick()
        // Setting the cover finishes the viewer once the server call returns, so the test waits
        // for that before reading the node.
        idleUntil { viewer.isFinishing }

        assertEquals("a.png", stored("node").first { it.getString("id") == node }.getString("shape"))
        idleUntil { gallery.pictureList!!.any { it.isUsed } }
        // The flags follow the list's order, b.png then a.png, so only the new shape is marked
        // used.
        assertEquals(listOf(false, true), gallery.pictureList!!.map { it.isUsed })
    }

    /** The node details screen of node, its details loaded and its tab pages laid out; the page of type. */
    private fun <T : androidx.fragment.app.Fragment> detailsTab(node: String, type: Class<T>, wait: (() -> Boolean) -> Unit = ::idleUntil): Pair<NewNodeDetailsActivity, T> {
        val screen = Robolectric.buildActivity(NewNodeDetailsActivity::class.java,
            Intent(app, NewNodeDetailsActivity::class.java).putExtra("INTENT_EXTRA_NODE_ID", node)).setup().get()
        var tab: T? = null
        // Every poll lays out the whole window again so that the tab pages get created. The tab
        // counts as found only once a fragment of the wanted type has a view.
        wait {
            val root = screen.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            tab = screen.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null }
            tab != null
        }
        // tab is the value set by the last poll, the one whose predicate held.
        return screen to tab!!
    }

    /**
     * The model view renders on every frame and asks for the next one; with frames paused they run only as this
     * moves the clock, so waiting ends.
     */
    private fun frames(done: () -> Boolean) {
        // A ten-second wall-clock limit, checked on every pass.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            org.junit.Assert.assertTrue("timed out", System.currentTimeMillis() < end)
            // The sleep gives background threads such as downloads time to progress between
            // frames.
            Thread.sleep(20)
            // The paused clock moves 16 ms, so frame callbacks and delayed posts due by then run
            // on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
    }

    @Test
    fun mediaPickedOntoANodeShowsOnItsMediaTabWhoseLibraryButtonOpensTheNodesLibrary() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val user = signUp("uma@media.org")
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId)
            .fluentPut("nodeName", "cove").fluentPut("privacyType", 1)).getString("id")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (screen, media) = detailsTab(node, com.evtatra.main.explore.activity.TabMultiMediaFragment::class.java)
        // Before any upload the media tab holds no image list.
        assertEquals(null, media.imageResList)

        screen.findViewById<View>(R.id.tv_upload_media)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("tag") as DialogFragment).requireView().findViewById<View>(R.id.second_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(
            MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(file("rock.png", byteArrayOf(7, 7)), file("kelp.png", byteArrayOf(8, 8, 8)))))
        idleUntil { media.imageResList?.size == 2 }
        // Sizes 3 then 2 put kelp.png, picked last, first in the list.
        assertEquals(listOf(3, 2), media.imageResList!!.map { it.resourceSize })

        media.requireView().findViewById<View>(R.id.iv_media_lib)!!.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(NewMediaLibActivity::class.java.name, intent.component!!.className)
        // The library must be opened for this node's id.
        assertEquals(node, intent.getStringExtra("INTENT_EXTRA_REF_ID"))
        val library = Robolectric.buildActivity(NewMediaLibActivity::class.java, intent).setup().get()
        idleUntil { library.imageAdapter.total == 2 }
    }

    @Test
    fun aNodesModelIsFetchedFromTheServerOnceTheUserTapsTheSizeTipAndGoesToTheRenderer() {
        val user = signUp("vera@media.org")
        // 2048 bytes of a repeating pattern, so any truncated or reordered download fails the byte
        // comparison.
        val model = ByteArray(2048) { (it % 251).toByte() }
        val key = "individual/${user.id}/boat.glb"
        // Storing the object under this key lets the server answer the node's modelStorageKey URL
        // with these bytes.
        store("object", JSONObject().fluentPut("key", key).fluentPut("bytes", model).fluentPut("userId", user.id))
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId).fluentPut("nodeName", "boat")
            .fluentPut("privacyType", 1).fluentPut("clientType", 1).fluentPut("nodeUrl", "boat.glb").fluentPut("modelUpdateTime", 7)
            .fluentPut("modelFileLength", model.size)
            // The model's address on the upload endpoint (the app prefixes a bare key with its OSS bucket's host name).
            .fluentPut("modelStorageKey", "http://127.0.0.1:${server.port()}/media/$key")).getString("id")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // With the Choreographer paused, frames run only when the frames helper advances the
        // clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // frames replaces idleUntil here because waiting must keep the paused frames moving.
        val (_, shape) = detailsTab(node, com.evtatra.main.explore.activity.TabShapeFragment::class.java, ::frames)
        val loading = shape.binding.loadingView.binding

        // Off Wi-Fi the size of the model shows first and nothing is fetched.
        frames { loading.tvLaodingSize.visibility == View.VISIBLE }
        // The tip shows CacheUtils.formatSize applied to the node's modelFileLength of 2048.
        assertEquals(app.getString(R.string.gl_loading_num_text, CacheUtils.formatSize(2048)), loading.tvLaodingSize.text.toString())
        // Tapping the size tip starts the fetch.
        loading.tvLaodingSize.performClick()
        frames { loading.glView.visibility == View.VISIBLE }

        // The model is searched for recursively under the "model" folder of external files, or of
        // internal files when there is none; first throws if no boat.glb exists.
        val kept = File(app.getExternalFilesDir(null) ?: app.filesDir, "model").walk().first { it.name == "boat.glb" }
        assertArrayEquals(model, kept.readBytes())
        assertEquals(app.getString(R.string.gl_loading_successfully),
            ToastUtils.toast?.view?.findViewById<android.widget.TextView>(com.evtatra.libray.R.id.tv_toast_message)?.text?.toString())

        // A tap on the model opens it in a sheet; closing the sheet with the back key frees its renderer.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point, with no time between them, make a tap on the
            // model view.
            loading.glView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        }
        val fragments = shape.requireActivity().supportFragmentManager
        frames { fragments.findFragmentByTag("ShapeModelFragment")?.view != null }
        // The sheet is found by its "ShapeModelFragment" tag in the activity's fragment manager.
        val sheet = fragments.findFragmentByTag("ShapeModelFragment") as ShapeModelDialog
        val big = sheet.requireView().findViewById<OpenglViewLoadingView>(R.id.shape3d_big)!!.binding.glView
        sheet.dialog!!.onBackPressed()
        // The sheet's view becomes null once the back key has dismissed it.
        frames { sheet.view == null }
        // A null startAnimator on the sheet's model view shows that its renderer was freed.
        assertNull(big.startAnimator)
    }

    @Test
    fun aModelTheServerDoesNotHoldEndsInTheErrorState() {
        val user = signUp("wren@media.org")
        // No object is stored for mast.glb, so the fetch from this URL fails.
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId).fluentPut("nodeName", "mast")
            .fluentPut("privacyType", 1).fluentPut("clientType", 1).fluentPut("nodeUrl", "mast.glb").fluentPut("modelUpdateTime", 3)
            .fluentPut("modelStorageKey", "http://127.0.0.1:${server.port()}/media/individual/${user.id}/mast.glb")).getString("id")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val (_, shape) = detailsTab(node, com.evtatra.main.explore.activity.TabShapeFragment::class.java, ::frames)
        val loading = shape.binding.loadingView.binding
        frames { loading.tvLaodingSize.visibility == View.VISIBLE }
        loading.tvLaodingSize.performClick()

        // The size tip turns into the error text when the fetch fails.
        frames { loading.tvLaodingSize.text.toString() == app.getString(R.string.gl_loading_error) }
        // The model view never becomes visible.
        assertEquals(View.GONE, loading.glView.visibility)
        assertEquals(app.getString(R.string.gl_loading_fail),
            ToastUtils.toast?.view?.findViewById<android.widget.TextView>(com.evtatra.libray.R.id.tv_toast_message)?.text?.toString())
    }
}
