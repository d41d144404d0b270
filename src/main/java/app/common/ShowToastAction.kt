package app.common

import android.app.Application
import android.widget.Toast

// Shows [message] as a short toast using the application context
class ShowToastAction(private val message: String) : () -> Unit {
    override operator fun invoke() {
        // Needs AppHolder.app non-null; the cast throws otherwise.
        Toast.makeText(AppHolder.app as Application, message, Toast.LENGTH_SHORT).show()
    }
}
