package app.common

import app.log.Logger

object MediaTypeUtils {
    fun getMediaType(sourceUrl: String): String {
        var mediaType = ""
        if (sourceUrl.contains(".")) {
            // Cuts at the last dot: "a.b.mp4" gives ".mp4"; no dot gives "".
            mediaType = sourceUrl.substring(sourceUrl.lastIndexOf("."))
            Logger.log("mediaType=$mediaType")
        }
        return mediaType
    }

}
