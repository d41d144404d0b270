package app.auth

import app.rx.RxCallbacks

class CastApiHolder: WeakViewHolder(){
    /**
     * Each holder constructs its own RxCallbacks instance.
     */
    val rxCallbacks = RxCallbacks()
}
