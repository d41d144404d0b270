/*
 * Uploads a list of local media files to Alibaba Cloud OSS one after another and reports each
 * stored object as a key,width,height,size string. upload resets the shared lists, adopts the
 * caller's list as filePaths, shows the shared loading dialog and asks AccountRepository for the
 * OSS config. UploadCallback then starts the work on a pool thread. uploadFile puts the file at
 * index uploadType. UploadSuccessTask, reading the UploadTask behind the UploadCallback2, appends
 * that file's entry to results. It then either chains the next index through RetryUploadTask or,
 * after the last file, hands results to the callback. Each upload call clears results and replaces
 * filePaths, including lists an unfinished upload is still using.
 */
package upload

import android.app.Activity
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import app.api.AccountRepository
import app.common.MediaTypeUtils
import app.log.Logger
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.message.bean.ResourceBean
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import java.io.File
import java.util.UUID
import java.util.regex.Pattern

class OssUploader {
    /**
     * Holds one key,width,height,size entry per uploaded file, in upload order, and is handed to
     * the callback as one list when the last file finishes.
     */
    val results = ArrayList<String>()
    /**
     * Holds the list being uploaded, indexed by uploadType. It is the caller's own list object, so
     * clearing it in UploadCallback or UploadFailTask also empties the caller's list.
     */
    var filePaths: MutableList<String> = ArrayList()
    /**
     * Cleared on each upload and copied into the five-argument callback's third argument.
     */
    val uploadedUrls = ArrayList<String>()

    fun upload(activity: Activity?, files: MutableList<String>, callback: ResultCallback<*>) {
        results.clear()
        uploadedUrls.clear()
        // A different incoming list causes the previously held list, which belongs to an earlier
        // caller, to be emptied before it is replaced.
        if (filePaths !== files) filePaths.clear()
        filePaths = files

        // The loading dialog is shared through DialogHolder, created once and then reused. It is
        // skipped for a null or finishing activity, though the upload still starts.
        activity?.let {
            if (!it.isFinishing) {
                if (DialogHolder.dialog == null) {
                    val build = LoadingDialog.Builder(it)
                    build.message = null
                    DialogHolder.dialog = build.create(false,false)
                }
                DialogHolder.dialog!!.show()
            }
        }
        // Nothing is uploaded until this config request answers; UploadCallback carries the
        // uploader, activity, callback and file list forward.
        AccountRepository.getInstance().getOssConfig(UploadCallback(this, activity, callback, files))
    }

    /**
     * The same upload, reported as success (every file went up), the stored entries
     * (key,width,height,size, as parseResourceInfo reads them), the uploaded URLs, the local paths
     * and a message (null once every file went up). A failed file reports nothing, as above.
     */
    fun upload(
        activity: Activity?, files: MutableList<String>,
        callback: (Boolean, java.util.ArrayList<String?>?, java.util.ArrayList<String?>?, java.util.ArrayList<String?>?, String?) -> Unit
    ) {
        // The success flag also needs a non-empty result, so an empty file list reports false even
        // though the counts match; 3 files with 3 entries report true.
        upload(activity, files, ResultCallback<Any> { results ->
            val ossResultUrls = java.util.ArrayList<String?>()
            results?.forEach { ossResultUrls.add(it as String?) }
            callback(
                ossResultUrls.size == files.size && ossResultUrls.isNotEmpty(),
                ossResultUrls,
                java.util.ArrayList<String?>(uploadedUrls),
                java.util.ArrayList<String?>(files),
                null
            )
        })
    }

    /**
     * Uploads the picked images and hands them back as ArtItems, in upload order. Each result is
     * "key,width,height,size"; the file name is the key.
     */
    fun uploadImages(activity: Activity?, files: MutableList<String>, callback: (List<ArtItem>) -> Unit) {
        upload(activity, files) { results ->
            val items = ArrayList<ArtItem>()
            for (result in results) {
                val info = parseResourceInfo(result as String)
                val item = ArtItem()
                item.setKey(info.storageKey)
                item.setFileName(info.storageKey)
                item.setImageWidth(info.imageWidth)
                item.setImageHeight(info.imageHeight)
                item.setResourceSize(info.resourceSize)
                items.add(item)
            }
            callback(items)
        }
    }

    companion object {
        /**
         * Uploads the single file filePaths[uploadType]. The index and file size are read before
         * the try, so a bad index throws to the caller rather than into the catch below.
         */
        fun uploadFile(
            uploader: OssUploader,
            activity: Activity?, callback: ResultCallback<*>,
            ossConfig: OSSBean, uploadType: Int
        ) {
            val path = uploader.filePaths[uploadType]
            var mediaType: String? = MediaTypeUtils.getMediaType(path)
            Logger.debug("mediaType->$mediaType")
            // Only the header is decoded to get the pixel size. For files BitmapFactory cannot
            // decode, such as videos, outWidth and outHeight are -1, which is stored as 0.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val imageWidth = options.outWidth
            val imageHeight = options.outHeight
            val resourceSize = File(path).length().toInt()
            Logger.debug(
                "####imageWidth->$imageWidth, imageHeight->$imageHeight, resourceSize->$resourceSize")
            val resource = ResourceBean().apply {
                this.resourceSize = resourceSize
                this.imageWidth = if (imageWidth == -1) 0 else imageWidth
                this.imageHeight = if (imageHeight == -1) 0 else imageHeight
            }
            var content: Uri? = null
            // From Android 10 the put goes through a content Uri instead of the file path. The
            // matching MediaStore row is looked up by its DATA path, and inserted when none exists
            // but the file does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //Android 10
                if (Pattern.compile(".+\\.(mp4|avi|mov)").matcher(path)
                        .matches()
                ) {
                    // Only paths ending in lowercase .mp4, .avi or .mov take the video branch;
                    // everything else is treated as an image.
                    val query = activity?.contentResolver?.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION),
                        MediaStore.Video.Media.DATA + "=? ",
                        arrayOf(path),
                        null
                    )
                    // The duration is read only for the log; the row ID is appended to the video
                    // collection to form the content Uri.
                    if (query != null && query.moveToFirst()) {
                        // 视频ID
                        val videoLength =
                            query.getLong(query.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        Logger.debug("timeLength>>>>$videoLength")
                        val id = query.getInt(query.getColumnIndex(MediaStore.Video.Media._ID))
                        content =
                            Uri.withAppendedPath(
                                Uri.parse("content://media/external/video/media"),
                                "" + id
                            )
                    } else {
                        // If the file is missing as well, content stays null and the put is still
                        // attempted with it.
                        val file = File(path)
                        if (file.exists()) {
                            val values = ContentValues()
                            values.put(MediaStore.Video.Media.DATA, path)
                            content = activity?.contentResolver?.insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                        }
                    }
                    query?.close()
                    mediaType = MediaTypeUtils.getMediaType(path)
                } else {
                    //图片分区
                    val query = activity?.contentResolver?.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.Media._ID),
                        MediaStore.Images.Media.DATA + "=? ",
                        arrayOf(path),
                        null
                    )
                    if (query != null && query.moveToFirst()) {
                        // 图片ID
                        val id =
                            query.getInt(query.getColumnIndex(MediaStore.Images.Media._ID))
                        content =
                            Uri.withAppendedPath(
                                Uri.parse("content://media/external/images/media"),
                                "" + id
                            )
                    } else {
                        val file = File(path)
                        if (file.exists()) {
                            val values = ContentValues()
                            values.put(MediaStore.Images.Media.DATA, path)
                            content = activity?.contentResolver?.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                        }
                    }
                    query?.close()
                    // On this branch the extension comes from the decoded MIME subtype, so
                    // image/jpeg gives .jpeg; an undecodable file gives null and an object name
                    // with no extension.
                    val option = BitmapFactory.Options()
                    option.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, option)
                    val mime = option.outMimeType
                    Logger.debug("mediaType=$mime")
                    val isEmpty = mime == null || mime.isEmpty()
                    mediaType = if (isEmpty) {
                        null
                    } else {
                        val mimeSpites = mime.split("/")
                        ".${mimeSpites[1]}"
                    }
                }
            }
            // Object names are android_, the epoch milliseconds, _ and a random UUID, plus the
            // extension when known, e.g. .png. The key sent to OSS also prefixes the user folder.
            val objectName: String = if (TextUtils.isEmpty(mediaType)) {
                "android_" + System.currentTimeMillis() + "_" + UUID.randomUUID()
            } else {
                "android_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + mediaType
            }
            try {
                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000 // 连接超时
                conf.socketTimeout = 15 * 1000 // socket超时
                conf.maxConcurrentRequest = 9 // 最大并发请求数
                conf.maxErrorRetry = 2 // 失败后最大重试次数
                val credentialProvider = OSSStsTokenCredentialProvider(
                    ossConfig.accessKeyId,
                    ossConfig.accessKeySecret,
                    ossConfig.securityToken
                )
                val oss = OSSClient(BaseApplication.instance, ossConfig.endpoint,
                    credentialProvider, conf)
                val bucket: String = ossConfig.bucket!!
                val name: String = ossConfig.userFolder + "/" + objectName
                // UploadTask carries the bare object name, without the user folder, together with
                // the size info and this index on to the completion tasks.
                val listener: MediaUtils.UploadListener =
                    UploadTask(uploader, objectName, resource,
                        uploadType, activity, callback, ossConfig)
                val put: PutObjectRequest
                if (Build.VERSION.SDK_INT
                    >= Build.VERSION_CODES.Q
                ) {
                    put = PutObjectRequest(bucket, name, content)
                } else {
                    put = PutObjectRequest(bucket, name, path)
                }
                put.progressCallback = UploadProgressListener()
                // waitUntilFinished blocks this thread until the asynchronous put has finished, so
                // uploadFile must not run on the main thread.
                oss.asyncPutObject(put,
                    UploadCallback2(activity,
                        listener)).waitUntilFinished()
            } catch (e: Exception) {
                // Any failure in setup or the put, including a null bucket, only closes the shared
                // dialog; the result callback is not called from here.
                if (activity != null && !activity.isFinishing) {
                    val dialog = DialogHolder.dialog
                    if (dialog != null && dialog.isShowing) {
                        DialogHolder.dialog!!.dismiss()
                        DialogHolder.dialog = null
                    }
                }
            }
        }

        /**
         * Reads back one results entry: abc.jpg,800,600,20480 gives key abc.jpg, 800 by 600 and
         * size 20480, while an empty middle field such as k,,600,10 reads as 0.
         */
        fun parseResourceInfo(resourceInfo: String): ResourceBean {
            val resourceInfos = resourceInfo.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val objectKey = resourceInfos[0]
            val imageWidth =
                if (TextUtils.isEmpty(resourceInfos[1])) 0 else resourceInfos[1].toInt()
            val imageHeight =
                if (TextUtils.isEmpty(resourceInfos[2])) 0 else resourceInfos[2].toInt()
            val sSize =
                if (TextUtils.isEmpty(resourceInfos[3])) 0 else resourceInfos[3].toInt()
            return ResourceBean().apply {
                storageKey = objectKey//图片的名字
                resourceSize = sSize//图片的大小
                this.imageWidth = imageWidth//图片的宽
                this.imageHeight = imageHeight//图片的高
            }
        }
    }
}
