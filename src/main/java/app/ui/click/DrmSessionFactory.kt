/*
 * Serves several player callbacks at once: it provides a DRM object that falls back to a
 * placeholder, a one-extractor array, a listener event that calls u() and a track-invalidation
 * hook that calls DownloadHelper.b(). No instance state is kept, and the secondary constructor
 * discards all its arguments. The companion holds independent static helpers for arithmetic,
 * string building, formatting, map-held lists, provider entries and state names. None of these
 * helpers depends on another or on call order.
 */
package app.ui.click

import android.media.UnsupportedSchemeException
import android.util.Log
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.trackselection.TrackSelector
import com.google.android.filament.utils.Float4
import com.umeng.commonsdk.debug.UMLogUtils
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.conscrypt.OpenSSLProvider
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.util.ListenerSet

/** Provides framework media DRM instances, extractors and listener callbacks, with shared helpers. */
class DrmSessionFactory() : TrackSelector.InvalidationListener, ListenerSet.Event<Any?>, ExoMediaDrm.Provider,
    ExtractorsFactory {

  /**
   * All four arguments are dropped, so this builds the same object as the no-argument constructor.
   */
  constructor(source: n2.r_2.a_2, value: Int, first: Long, second: Long) : this()

  override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
    // Any failure creating the framework DRM is wrapped in UnsupportedDrmException and caught below, so this never
    // throws it.
    try {
      try {
        return FrameworkMediaDrm.newInstance(uuid)
      } catch (e: UnsupportedSchemeException) {
        throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, e)
      } catch (e: Exception) {
        throw UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e)
      }
    } catch (e: UnsupportedDrmException) {
      // Falls back to a placeholder DRM when the framework one cannot be created.
      Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
      // The caller receives an ExoMediaDrm either way, so a failure shows up only in the error
      // log.
      return DummyExoMediaDrm()
    }
  }

  override fun createExtractors(): Array<Extractor> {
    return arrayOf(y2.d_2())
  }

  override fun invoke(listener: Any?) {
    // A listener that is not n2.r_2 throws ClassCastException here.
    val p = listener as n2.r_2
    p.u()
  }

  override fun onTrackSelectionsInvalidated() {
    DownloadHelper.b()
  }

  companion object {
    @JvmStatic
    fun scaleZ(vector: Float4, factor: Float, offset: Float): Float {
      // For example, z = 0.5, factor = 4 and offset = 1 give 3.
      return vector.z * factor + offset
    }

    @JvmStatic
    fun lengthPlus(text: String?, extra: Int): Int {
      // A null text becomes "null", so lengthPlus(null, 1) returns 5.
      return text.toString().length + extra
    }

    @JvmStatic
    fun hashCombine(text: String, offset: Int, multiplier: Int): Int {
      // Int arithmetic wraps on overflow. For "a", hashCode 97 with offset 3 and multiplier 2
      // gives 200.
      return (text.hashCode() + offset) * multiplier
    }

    @JvmStatic
    fun appendUrl(url: String?, builder: StringBuilder): String {
      // The caller's builder is changed, so earlier contents stay in the result.
      builder.append(UMLogUtils.makeUrl(url))
      return builder.toString()
    }

    /** Formats the first [count] arguments, failing with [message] when the result is null. */
    @JvmStatic
    fun formatChecked(args: Array<Any?>, count: Int, format: String?, message: String): String {
      // copyOf pads with nulls when count is larger than the array and drops the tail when it is
      // smaller. A negative count throws.
      val formatted = java.lang.String.format(format, *args.copyOf(count))
      Intrinsics.checkNotNullExpressionValue(formatted, message)
      return formatted
    }

    @JvmStatic
    fun builderOf(first: String?, firstNumber: Int, second: String?, secondNumber: Int, third: String?): StringBuilder {
      // The numbers are appended as decimal text, so "w=", 3, ", h=", 4 and "" give "w=3, h=4".
      return StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third)
    }

    @JvmStatic
    fun builderWithMarker(prefix: String?, marker: SimpleTypeMarker?, suffix: String?): StringBuilder {
      return StringBuilder(prefix).append(marker).append(suffix)
    }

    /** Stores [list] under [key] and starts a new list holding [first]. */
    @JvmStatic
    fun putAndStartList(
      key: Int,
      map: HashMap<Int, ArrayList<String?>>,
      list: ArrayList<String?>,
      capacity: Int,
      first: String?
    ): ArrayList<String?> {
      // Any list already stored under key is replaced. The new list is presized by capacity and
      // starts with first.
      map[key] = list
      val next = ArrayList<String?>(capacity)
      next.add(first)
      return next
    }

    @JvmStatic
    fun newListFor(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
      val list = ArrayList<Any?>()
      // This overwrites any value already held under key with the new empty list.
      map[key] = list
      return list
    }

    @JvmStatic
    fun appendAndPut(builder: StringBuilder, first: String?, second: String?, provider: OpenSSLProvider, key: String?) {
      builder.append(first)
      builder.append(second)
      // The stored value also includes whatever the builder held before these appends.
      provider.put(key, builder.toString())
    }

    @JvmStatic
    fun recordingStateName(state: Int): String {
      // Only 1 to 3 have names; any other state returns the string "null".
      return when (state) {
        1 -> "IDLE"
        2 -> "RECORDING"
        3 -> "FINALIZED"
        else -> "null"
      }
    }
  }
}
