package upload

import android.content.Context
import app.log.Logger
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.utils.MmkvStore
import java.util.regex.Pattern

/**
 * Builds full OSS URLs from stored object keys, optionally adding OSS processing suffixes for
 * image resizing or video snapshots. The base URL comes from an OSSBean read from MMKV once, when
 * the object is first used. Relative keys get that base as a prefix, or no prefix while it is
 * null.
 */
object ImageUrlUtils {

    var ossBaseUrl: String? = null

    init {
        val ossConfig = MmkvStore.mmkv?.decodeParcelable("ALIOSS_KEY", OSSBean::class.java)
        ossBaseUrl = MediaUtils.buildOssUrl(ossConfig)
    }

    /** The OSS base URL, or "" before the OSS config is known. */
    fun getBaseUrl(): String = ossBaseUrl ?: ""

    /** The full CDN link of a stored key, as toFullUrl. */
    fun getImageUrl(url: String): String = toFullUrl(url)

    /**
     * Width 0 gives a suffix with no size fields; any other width, e.g. 300, adds w_300,h_0 before
     * ar_auto.
     */
    fun getSnapshotSuffix(imageWidth: Int): String {
        if (imageWidth == 0) {
            return "?x-oss-process=video/snapshot,t_0,f_jpg,ar_auto"
        }
        return "?x-oss-process=video/snapshot,t_0,f_jpg,w_$imageWidth" + ",h_0,ar_auto"
    }

    /**
     * 返回完整的cdn链接
     */
    fun toFullUrl(url: String?): String {

        if (url.isNullOrEmpty()) {
            return ""
        }

        var fullUrl: String = url

        if (!url.startsWith("http")) {
            // Keys containing individual or public drop the individual/ segment from the base, so
            // base B/individual/ with key public/a.png gives B/public/a.png.
            if (url.contains("individual") || url.contains("public")) {
                var baseUrl = ossBaseUrl ?: ""
                baseUrl = baseUrl.replace("individual/", "")
                fullUrl = baseUrl + url
            } else {

                fullUrl = (ossBaseUrl ?: "") + url
            }
        }
        Logger.debug("picture url:$fullUrl")

        return fullUrl
    }

    /**
     * 返回带缩放参数的完整cdn链接
     */
    fun toThumbnailUrl(url: String?, ivWidth: Int, imageWidth: Int, imageHeight: Int): String {

        if (url.isNullOrEmpty()) {
            return ""
        }

        var fullUrl: String = url

        if (!url.startsWith("http")) {
            if (url.contains("individual") || url.contains("public")) {
                var baseUrl = ossBaseUrl ?: ""
                baseUrl = baseUrl.replace("individual/", "")
                fullUrl = baseUrl + url
            } else {

                fullUrl = (ossBaseUrl ?: "") + url
            }
        }
        // The whole URL must end in one of these extensions, all lower or all upper case, for it
        // to be left unresized.
        val isOssGif =
            Pattern.compile(".+\\.(gif|GIF|webp|WEBP)").matcher(fullUrl).matches()
        if (!isOssGif && imageWidth < 30000 && imageHeight < 30000) {
            // The scale percentage falls as ivWidth rises: ivWidth 600000 is at least 512000 and
            // gives p_40, while anything under 102400 keeps p_100.
            val p = when {
                ivWidth >= 1048576 -> 30
                ivWidth >= 512000 -> 40
                ivWidth >= 307200 -> 50
                ivWidth >= 102400 -> 80
                else -> 100
            }
            fullUrl = fullUrl +
                "?x-oss-process=image/resize,p_${p}"
        }
        Logger.debug("picture url:$fullUrl")

        return fullUrl
    }

    /**
     * Large means wider or taller than 1.5 times the screen in pixels, e.g. over 1620 px wide on a
     * 1080 px wide screen.
     */
    fun isLargeImage(context: Context, width: Int, height: Int): Boolean {
        Logger.debug("isLarge:" + (width > context.resources.displayMetrics.widthPixels * 1.5 || height > context.resources.displayMetrics.heightPixels * 1.5))
        return width > context.resources.displayMetrics.widthPixels * 1.5 || height > context.resources.displayMetrics.heightPixels * 1.5
    }
}
