package upload

import android.app.Activity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.NotifyingArrayList

/**
 * Uploads a list of local images through OssUploader and hands the uploaded resources back in one
 * list. The loading dialog shows message while the upload runs (null: no text).
 */
class ImageUploader {

    /**
     * Told once the upload reports its results, each as "key,width,height,size".
     */
    interface Callback {
        fun onSuccess(resourceList: NotifyingArrayList<String?>?)
    }

    fun upload(activity: Activity?, images: MutableList<String?>, message: String?, callback: Callback) {
        activity?.let {
            if (!it.isFinishing && DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(it)
                builder.message = message
                DialogHolder.dialog = builder.create(false, false)
            }
        }
        val files: MutableList<String> = ArrayList()
        for (image in images) {
            if (image != null) files.add(image)
        }
        OssUploader().upload(activity, files, ResultCallback<String> { results ->
            val resourceList = NotifyingArrayList<String?>()
            results?.forEach { resourceList.add(it as String?) }
            callback.onSuccess(resourceList)
        })
    }
}
