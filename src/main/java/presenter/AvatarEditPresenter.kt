package presenter

import app.api.AccountRepository
import app.api.UserApi
import app.auth.WeakViewHolder
import app.common.callback.ProgressCallback

/**
 * Presenter of the avatar and profile edit screens: saves an uploaded avatar as the user's head
 * sculpture.
 */
class AvatarEditPresenter : WeakViewHolder() {

    /**
     * Sends storageKey (the uploaded image's key) as the new head sculpture.
     */
    fun updateAvatar(storageKey: String?, callback: ProgressCallback<String?>) {
        val params = HashMap<String, String>()
        params["headSculpture"] = storageKey ?: ""
        val client = AccountRepository.getInstance()
        client.requestWithClassCallback(
            client.create(UserApi::class.java).updateHeadSculpture(params),
            callback,
            String::class.java
        )
    }
}
