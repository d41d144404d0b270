/*
 * On confirm, deletes the app's image folders and cache directories, drops the current user's
 * recent-record entry from MmkvStore and shows a loading dialog. Internal storage is cleared
 * first, and external storage only when it is mounted. A 3-second timer then hands control, on the
 * main thread, to SpaceLinkCacheCallbacks built from this listener. Cancelling does nothing.
 */
package app.ui.dialog

import android.os.Environment
import android.util.Log
import app.listener.UserInfo
import app.log.Logger
import app.util.CacheUtils
import com.evtatra.main.R
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.CommonDialogFragment
import java.io.File
import java.util.concurrent.TimeUnit

class ClearCacheListener(
    val activity: NewSettingActivity
) : CommonDialogFragment.CommonDialogListener {
    override fun onConfirm() {
        val path = activity.getFilesDir().getPath() + File.separator + "img"
        if (Logger.isEnabled) {
            Log.i("DataCleanManager", Logger.format("getFilesDir().getPath():$path"))
        }
        val file = File(activity.getFilesDir().getPath() + File.separator + "img")
        // The img folder is passed to CacheUtils.deleteFile only if it exists; cacheDir is always passed.
        if (file.exists()) {
            CacheUtils.deleteFile(file)
        }
        CacheUtils.deleteFile(activity.cacheDir)
        // Comparing with "mounted" skips the external img folder and external cache when shared
        // storage is unavailable.
        if (Environment.getExternalStorageState() == "mounted") {
            val path = activity.getExternalFilesDir(null)!!
                .path + File.separator + "img"
            if (Logger.isEnabled) {
                Log.i(
                    "DataCleanManager",
                    Logger.format("getFilesDir().getExternalFilesDir():$path")
                )
            }
            val file = File(
                activity.getExternalFilesDir(null)!!.path + File.separator
                        + "img"
            )
            if (file.exists()) {
                CacheUtils.deleteFile(file)
            }
            CacheUtils.deleteFile(activity.getExternalCacheDir())
        }
        // The key joins user id and space id, so user "u1" in space "s2" removes
        // "u1_s2_recentlyRecord", and other combinations stay.
        MmkvStore.remove(
            UserInfo.SingletonHolder.getInstance().userId + "_" + UserInfo.SingletonHolder.getInstance().spaceId + "_recentlyRecord"
        )
        // The shown size is set to a fixed string rather than measured after deletion.
        activity.cacheSize = "0MB"
        val msg = activity.resources.getString(R.string.cleaning_up)
        if (!activity.isFinishing) {
            // A dialog is built only when DialogHolder holds none. An existing one is reused as it
            // is, with whatever message it already has.
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(activity)
                builder.message = msg
                builder.style = 1
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
        io.reactivex.Observable.timer(3000L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(app.dispatch.SpaceLinkCacheCallbacks(this))
    }

    override fun onCancel() = Unit
}
