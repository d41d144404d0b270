/*
 * Pairs a weak view reference with a ServiceModel kept as service.
 */
package app.auth

import app.api.ServiceModel

class ServicePresenterHolder : WeakViewHolder() {
    val service = ServiceModel()
}
