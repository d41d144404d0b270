/*
 * Selection-screen view callbacks; each defaults to a no-op, so implementers override only what
 * they need.
 */
package app.select

import app.view.BaseView
import com.evtatra.main.select.bean.SelectBean

interface SelectListener: BaseView {

    fun showWarning(msg: String) {}
    fun onSelected(bean: SelectBean) {}
    fun showMessage(msg: String) {}
    fun onDismiss() {}

}
