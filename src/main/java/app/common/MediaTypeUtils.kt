package app.common

import app.log.Logger

object MediaTypeUtils {
    fun getMediaType(sourceUrl: String): String {
        var mediaType = ""
        if (sourceUrl.contains(".")) {
            // Cuts at the first dot: "a.b.mp4" gives ".b.mp4"; no dot gives "".
            mediaType = sourceUrl.substring(sourceUrl.indexOf("."))
            Logger.log("mediaType=$mediaType")
        }
        return mediaType
    }

}
