package app.auth

import com.google.android.gms.cast.v_2

class CastApiHolder: WeakViewHolder(){
    /**
     * Each holder constructs its own v_2 instance.
     */
    val castApi = v_2()
}
