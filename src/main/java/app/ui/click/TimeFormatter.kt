package app.ui.click

import android.content.Context
import android.text.format.DateUtils
import app.log.Logger
import com.sina.weibo.sdk.openapi.SdkListener
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Text helpers shared by the lists and players: tag and name text, durations, counts, times and
 * the send-code countdown, plus the banner position and the APK channel block. The helpers are
 * static; an instance is what a holder keeps of its own (the exhibits view model's repository),
 * and what the Weibo SDK's registration reports to: it logs how that ended.
 */
class TimeFormatter : SdkListener {

    override fun onInitSuccess() {
        Logger.d("weibo sdk init success")
    }

    override fun onInitFailure(e: Exception) {
        Logger.d("weibo sdk init failure: " + e.message)
    }

companion object {

    /** The id of the channel entry in the APK signing block; its value is a JSON object. */
    private const val CHANNEL_BLOCK_ID = 0x71777777

    /**
     * Tag and name text: line breaks and runs of blanks become one space. Null gives "".
     */
    @JvmStatic
    fun format(text: String?): String {
        return text?.replace(Regex("\\s+"), " ") ?: ""
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on. Negative values show as 00:00.
     */
    @JvmStatic
    fun formatDuration(seconds: Number): String {
        val total = if (seconds.toLong() < 0) 0L else seconds.toLong()
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
        else String.format(Locale.ROOT, "%02d:%02d", minutes, secs)
    }

    /**
     * Seconds given as text; text that is not a number shows as 00:00.
     */
    @JvmStatic
    fun formatDuration(seconds: String?): String {
        return formatDuration(seconds?.trim()?.toLongOrNull() ?: 0L)
    }

    /**
     * A count given as text: 10000 or more shows as "9999+". Null or non-numbers give "0".
     */
    @JvmStatic
    fun formatCount(count: String?): String {
        val value = count?.trim()?.toLongOrNull() ?: 0L
        return if (value > 9999) "9999+" else value.toString()
    }

    /**
     * The send-code button text while the countdown runs, such as "59s".
     */
    @JvmStatic
    fun formatCountdown(context: Context, seconds: Int): String {
        return "${seconds}s"
    }

    /**
     * A server time (epoch milliseconds, or "yyyy-MM-dd HH:mm:ss") relative to now, such as
     * "5 minutes ago". Text that is neither is shown as it is; null gives "".
     */
    @JvmStatic
    fun formatTime(time: String?): String {
        val millis = parseTime(time) ?: return time ?: ""
        return DateUtils.getRelativeTimeSpanString(
            millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }

    /**
     * As formatTime(time), with the clock time added in the device's format, such as
     * "5 minutes ago, 10:42".
     */
    @JvmStatic
    fun formatTime(context: Context, time: String?): String {
        val millis = parseTime(time) ?: return time ?: ""
        return DateUtils.getRelativeDateTimeString(
            context, millis, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0
        ).toString()
    }

    private fun parseTime(time: String?): Long? {
        val text = time?.trim()
        if (text.isNullOrEmpty()) return null
        text.toLongOrNull()?.let { return it }
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text)?.time
        } catch (e: java.text.ParseException) {
            null
        }
    }

    /**
     * The item index of a looping banner's adapter position, for a list of pageSize items.
     */
    @JvmStatic
    fun getRealPosition(position: Int, pageSize: Int): Int {
        return if (pageSize == 0) 0 else (position + pageSize) % pageSize
    }

    /**
     * The channel JSON stored in the APK signing block of the given APK, or null when the file
     * has no signing block or no channel entry.
     */
    @JvmStatic
    fun readChannelJson(apk: File): String? {
        RandomAccessFile(apk, "r").use { file ->
            // End of central directory: its signature, up to 65535 comment bytes from the end.
            val length = file.length()
            if (length < 22) return null
            var eocd = -1L
            var pos = length - 22
            val stop = maxOf(0L, length - 22 - 0xFFFF)
            while (pos >= stop) {
                file.seek(pos)
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                    eocd = pos
                    break
                }
                pos--
            }
            if (eocd < 0) return null
            file.seek(eocd + 16)
            val centralDir = Integer.reverseBytes(file.readInt()).toLong() and 0xFFFFFFFFL
            if (centralDir < 32) return null

            // The block ends with its size (8 bytes) and the magic "APK Sig Block 42" (16 bytes).
            val footer = ByteArray(24)
            file.seek(centralDir - 24)
            file.readFully(footer)
            if (String(footer, 8, 16, Charsets.US_ASCII) != "APK Sig Block 42") return null
            val blockSize = ByteBuffer.wrap(footer, 0, 8).order(ByteOrder.LITTLE_ENDIAN).long
            val blockStart = centralDir - blockSize - 8
            if (blockSize < 24 || blockStart < 0) return null

            // Pairs: an 8-byte length, then a 4-byte id and the value.
            val pairs = ByteArray((blockSize - 24).toInt())
            file.seek(blockStart + 8)
            file.readFully(pairs)
            val buffer = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN)
            while (buffer.remaining() >= 12) {
                val pairLength = buffer.long
                if (pairLength < 4 || pairLength > buffer.remaining()) return null
                val id = buffer.int
                val value = ByteArray((pairLength - 4).toInt())
                buffer.get(value)
                if (id == CHANNEL_BLOCK_ID) return String(value, Charsets.UTF_8)
            }
            return null
        }
    }
}
}
