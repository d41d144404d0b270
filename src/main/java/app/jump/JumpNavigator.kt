/*
 * Sends a jump target to the matching screen once ElementCheckRepository.checkElement answers.
 * resolveAndJump shows the shared loading dialog from DialogHolder, makes the check and closes the
 * dialog on either answer. On success it calls jump; on error it shows the returned message as a
 * toast. jump dispatches on elementType. Article targets need one more request, which reopens the
 * dialog and hands the rest to ArticleDetailCallback. The context must be an Activity, because the
 * dialog and the toasts both cast it.
 */
package app.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.api.ElementCheckRepository
import app.common.callback.ResultCallback
import app.listener.UserInfo
import app.log.ToastUtils
import app.message2.MessageApi
import app.message2.MessageMarkRepository
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.message.bean.NodeArticleDetailBean
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog

/**
 * 跳转逻辑处理类
 */
class JumpNavigator(val context: Context, val jumpInfo: JumpInfoBean?) {
    
    /**
     * 解析并处理跳转
     */
    fun resolveAndJump() {
        // The context must be an Activity; any other context fails this cast before a request is
        // made.
        val dialogFragment = context as Activity
        
        if (!dialogFragment.isFinishing) {
            // Reuses an existing dialog built for this activity, so repeated calls share one instance.
            if (!DialogHolder.isBuiltWith(dialogFragment)) {
                val builder = LoadingDialog.Builder(dialogFragment)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            // The dialog is shown only while the activity is alive, but the request below goes out
            // either way.
            DialogHolder.dialog!!.show()
        }

        val elementCheckRepository = ElementCheckRepository.getInstance()
        // jumpInfo and its elementId must be non-null here.
        elementCheckRepository.checkElement(jumpInfo?.elementId!!, jumpInfo.elementType, object : ResultCallback<String> {
            override fun onSuccess(entity: String?) {
                val dialogFragment = context as Activity?
                
                if (dialogFragment != null && !dialogFragment.isFinishing) {
                    if (DialogHolder.dialog?.isShowing == true) {
                        DialogHolder.dialog!!.dismiss()
                        DialogHolder.dialog = null
                    }
                }
                // The jump uses the same jumpInfo that was checked, and it runs after the dialog
                // has been closed.
                jump(jumpInfo)
            }
            override fun onError(code: Int, message: String) {
                val dialogFragment = context as Activity?
                
                if (dialogFragment != null && !dialogFragment.isFinishing) {
                    if (DialogHolder.dialog?.isShowing == true) {
                        DialogHolder.dialog!!.dismiss()
                        DialogHolder.dialog = null
                    }
                }
                ToastUtils.showToastSafely(context as Activity, message)
            }

        })

    }

    /**
     * 执行跳转逻辑
     */
    fun jump(bean: JumpInfoBean) {
        // Any element type not listed below falls through without opening a screen.
        when (bean.elementType) {
            1 -> {
                // When there is no instance, a blank UserInfo is created so the comparison below
                // has something to read.
                if (UserInfo.instance == null) {
                    val userInfo = UserInfo()
                    UserInfo.instance = userInfo
                    userInfo.updateFromBean(null)
                }
                // A space element that equals the user's own spaceId opens the home screen instead
                // of the space page.
                if (bean.elementId == UserInfo.instance!!.spaceId) {
                    HomeActivity.Launcher.start(context, bean.commentId, false)
                } else {
                    val intent = Intent(context, SpaceActivity::class.java)
                    intent.putExtra("userId", bean.userId)
                    intent.putExtra("spaceId", bean.elementId)
                    intent.putExtra("commentId", bean.commentId)
                    context.startActivity(intent)
                }
            }
            2 -> {
                // Without a comment id, the activity's own start helper is used. With one, the
                // node id and comment id go in explicit extras.
                if (bean.commentId.isNullOrEmpty()) {
                    NewNodeDetailsActivity.start(context, bean.elementId)
                } else {
                    val intent = Intent()
                    intent.setClass(context, NewNodeDetailsActivity::class.java)
                    intent.putExtra("INTENT_EXTRA_NODE_ID", bean.elementId)
                    intent.putExtra("INTENT_EXTRA_COMMENT_ID", bean.commentId)
                    context.startActivity(intent)
                }
            }
            3, 31, 331 -> {
                val intent = Intent()
                intent.setClass(context, NewLinkDetailsActivity::class.java)
                intent.putExtra("INTENT_EXTRA_NODE_ID", bean.nodeId)
                intent.putExtra("INTENT_EXTRA_LINK_ID", bean.elementId)
                intent.putExtra("INTENT_EXTRA_LINK_TYPE", bean.elementType.toString())
                // Types 31 and 331 open the same screen as type 3. Only type 3 is flagged as
                // inner, and the type is also sent as text.
                intent.putExtra("INTENT_EXTRA_IS_INNER", bean.elementType == 3)
                intent.putExtra("INTENT_EXTRA_COMMENT_ID", bean.commentId)
                context.startActivity(intent)
            }
            4 -> {
                val dialogFragment = context as Activity
                
                if (!dialogFragment.isFinishing) {
                    if (!DialogHolder.isBuiltWith(dialogFragment)) {
                        val builder = LoadingDialog.Builder(dialogFragment)
                        builder.message = null
                        DialogHolder.dialog = builder.create(false, false)
                    }
                    DialogHolder.dialog!!.show()
                }

                val repository = MessageMarkRepository.instance
                val elementId = bean.elementId!!
                // The callback gets the activity so it can dismiss the dialog, and this navigator
                // for its context.
                val callback = ArticleDetailCallback(dialogFragment, bean, this)
                val api = repository.create(MessageApi::class.java)
                val params = hashMapOf("articleId" to elementId)
                if (UserInfo.instance == null) {
                    val userInfo = UserInfo()
                    UserInfo.instance = userInfo
                    userInfo.updateFromBean(null)
                }
                val userInfo = UserInfo.instance!!
                // without a token the guest endpoint is used
                repository.requestWithStringCallback(
                    if (TextUtils.isEmpty(userInfo.token)) api.getShareArticleDetail(params) else api.getArticleDetail(params),
                    callback,
                    NodeArticleDetailBean::class.java
                )
            }
            15 -> {
                NarrativeDetailsActivity.launch(context, bean.elementId, bean.commentId)
            }
        }
    }
    
    companion object {
        /**
         * 获取跳转目标ID
         */
        @JvmStatic
        fun getTargetId(elementType: Int, bean: JumpInfoBean): String? {
            // Picks the id to jump to. A positive domainType makes domainId win over the
            // type-specific id, and unlisted types give an empty string.
            return when (elementType) {
                1 -> if (bean.domainType > 0) bean.domainId else bean.spaceId
                2 -> if (bean.domainType > 0) bean.domainId else bean.nodeId
                3, 31, 331 -> if (bean.domainType > 0) bean.domainId else bean.linkId
                4 -> if (bean.domainType > 0) bean.domainId else bean.articleId
                15 -> if (bean.domainType > 0) bean.domainId else bean.narrativeId
                // Types 5, 6 and 14 get their target through domainType. For example, elementType
                // 5 with domainType 2 recurses as type 2; since domainType 2 is positive, domainId
                // is returned. When domainType is itself 5, 6 or 14 the result is empty, which
                // stops further recursion. A domainType of 0 reaches the else branch and also
                // returns empty.
                5, 6, 14 -> if (bean.domainType == 5 || bean.domainType == 6 || bean.domainType == 14) "" else getTargetId(bean.domainType, bean)
                else -> ""
            }
        }
    }
}
