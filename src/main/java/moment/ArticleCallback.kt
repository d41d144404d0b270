package moment

import app.common.callback.StringCallback
import app.log.Logger

/**
 * Answer to deleting the article left empty by an earlier edit; only logged.
 */
class ArticleCallback : StringCallback<String> {
    override fun onSuccess(data: String?) {
        Logger.log("delete empty article succeed")
    }

    override fun onFailure(msg: String?) {
        Logger.log("delete empty article failed:$msg")
    }
}
