package app.auth

import com.google.android.gms.internal.cast.ServiceModel

/**
 * Each holder creates its own ServiceModel beside the weakly held view.
 */
class ServicePresenterHolder : WeakViewHolder() {
    val service = ServiceModel()
}
