package message.presenter

import app.auth.WeakViewHolder
import com.google.android.gms.internal.cast.e2_2

class MessageViewModel : WeakViewHolder() {

    /**
     * Created once when the holder is constructed and never reassigned.
     */
    val model = e2_2()
}
