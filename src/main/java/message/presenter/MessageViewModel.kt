/*
 * Each instance creates its own X5InitCallback, exposed as model.
 */
package message.presenter

import app.auth.WeakViewHolder
import app.webview.X5InitCallback

class MessageViewModel : WeakViewHolder() {

    val model = X5InitCallback()
}
