/*
 * Adapts a media track into an MP4 extractor call, supplies a single-extractor array, and collects
 * stateless static helpers in its companion. The two overrides are unrelated to each other. The
 * helpers build strings, fill maps and sets, write warnings, read a boolean flag and turn small
 * integer codes into names. None of them keeps state between calls, so they can be called in any
 * order.
 */
package app.extract

import androidx.media3.common.util.Log
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import com.google.android.filament.utils.Float4
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import org.conscrypt.OpenSSLProvider
import s2.l_2

/** Extractor factory and track mapper, with shared string, collection and logging helpers. */
class ExtractorFactory : l_2, c5.d_2 {

  /**
   * The cast fails with ClassCastException when a non-null input is not a Track, before
   * Mp4Extractor.b is reached.
   */
  override fun apply(input: Any?): Any? {
    return Mp4Extractor.b(input as Track?)
  }

  /**
   * Each call builds a new one-element array.
   */
  override fun createExtractors(): Array<s2.h_2> {
    return arrayOf(a3.d_2())
  }

  companion object {
    @JvmStatic
    fun scaleY(vector: Float4, factor: Float, offset: Float): Float {
      // For example, y = 2, factor = 3 and offset = 1 give 7.
      return vector.y * factor + offset
    }

    @JvmStatic
    fun applyAt(array: UShortArray, index: Int, function: (UShort) -> Any?): Any? {
      return function(array[index])
    }

    @JvmStatic
    fun concatWithCapacity(capacity: Int, first: String?, second: String?, third: String?): String {
      // Capacity only presizes the builder. A null part is appended as the text "null".
      return StringBuilder(capacity).append(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String {
      // The first part seeds the builder through the String constructor, so a null first part
      // throws instead of printing "null".
      return StringBuilder(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?): String {
      // This writes into the caller's builder, so the result also holds whatever the builder held
      // before.
      builder.append(first)
      builder.append(second)
      builder.append(third)
      return builder.toString()
    }

    @JvmStatic
    fun builderOf(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
      return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    /** Registers two provider properties and hands back a fresh builder. */
    @JvmStatic
    fun putProviderEntries(
      provider: OpenSSLProvider,
      firstKey: String?,
      firstValue: String?,
      secondKey: String?,
      secondValue: String?
    ): StringBuilder {
      // Matching keys let the second value overwrite the first. The returned builder is empty and
      // has no link to the provider.
      provider.put(firstKey, firstValue)
      provider.put(secondKey, secondValue)
      return StringBuilder()
    }

    @JvmStatic
    fun rangeIterator(start: Int, end: Int): IntIterator {
      // Both ends are inclusive, so 2 and 4 yield 2, 3, 4. When start is greater than end, the
      // iterator is empty.
      return IntRange(start, end).iterator()
    }

    @JvmStatic
    fun putIntEntries(
      firstValue: Int,
      map: HashMap<String?, Int?>,
      firstKey: String?,
      secondValue: Int,
      secondKey: String?,
      thirdValue: Int,
      thirdKey: String?,
      fourthValue: Int,
      fourthKey: String?
    ) {
      // Puts run in argument order, so a repeated key keeps the last value. HashMap accepts a null
      // key.
      map[firstKey] = firstValue
      map[secondKey] = secondValue
      map[thirdKey] = thirdValue
      map[fourthKey] = fourthValue
    }

    @JvmStatic
    fun warnWithNumber(message: String?, value: Int, tag: String?) {
      // The number follows the message with no separator, so "count=" and 3 log "count=3".
      Log.w(tag, StringBuilder(message).append(value).toString())
    }

    @JvmStatic
    fun warnWithSuffix(message: String?, suffix: String?, tag: String?) {
      Log.w(tag, StringBuilder(message).append(suffix).toString())
    }

    @JvmStatic
    fun addEntries(set: HashSet<String?>, first: String?, second: String?, third: String?, fourth: String?) {
      // HashSet drops repeats, so the set may grow by fewer than four.
      set.add(first)
      set.add(second)
      set.add(third)
      set.add(fourth)
    }

    /** Reads a boolean flag, failing with [message] when the flag yields null. */
    @JvmStatic
    fun readFlag(field: Flags.BooleanFlagField, flags: Int, message: String): Boolean {
      val value = field.get(flags)
      Intrinsics.checkNotNullExpressionValue(value, message)
      // The check has already thrown on null, so unboxing here cannot fail.
      return value
    }

    @JvmStatic
    fun layerTypeName(type: Int): String {
      // Codes 1 to 7 have names. Any other value, including 0, returns the four-letter string
      // "null", not a null reference. For example, 5 gives "SHAPE".
      return when (type) {
        1 -> "PRE_COMP"
        2 -> "SOLID"
        3 -> "IMAGE"
        4 -> "NULL"
        5 -> "SHAPE"
        6 -> "TEXT"
        7 -> "UNKNOWN"
        else -> "null"
      }
    }

    @JvmStatic
    fun tokenName(token: Int): String {
      // Codes 1 to 10 map to token names. For example, 0 or 11 falls to the else branch and
      // returns the string "null".
      return when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
      }
    }
  }
}
