package app.select.callback

import app.auth.WeakViewHolder
import com.google.android.gms.internal.cast.b

/**
 * Extends WeakViewHolder and creates castHelper once per instance at construction.
 */
class CastBridge : WeakViewHolder() {
    val castHelper = b()
}
