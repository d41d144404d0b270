/*
 * Declares message-channel callbacks on top of BaseView; each method has an empty default body, so
 * implementers override only the events they need, and NoticeBean may arrive as null.
 */
package app.message.callback2

import app.view.BaseView
import com.evtatra.main.message.bean.MessageBean
import com.evtatra.main.message.bean.MessageNoticeBean
import com.evtatra.main.message.bean.NoticeBean

interface MessageListener : BaseView {

    fun onConnectionClosed() {}

    fun onNoticeReceived(bean: NoticeBean?) {}

    fun onInfoMessage(msg: String) {}

    fun onErrorMessage(msg: String) {}

    fun onMessageReceived(bean: MessageBean) {}

    fun onSystemMessage(msg: String) {}

    fun onMessageNoticeReceived(bean: MessageNoticeBean) {}

}
