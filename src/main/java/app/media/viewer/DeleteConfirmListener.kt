/*
 * On confirm, this removes the current item from the shared list, passes it to the view model and
 * EventBus subscribers, then steps the position back and refreshes the indicator.
 */
package app.media.viewer

import org.greenrobot.eventbus.EventBus
import app.log.Logger
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.widget.CommonDialogFragment
import model2.DataWrapper

// 确认删除后更新状态，发送事件
class DeleteConfirmListener(customizer: SimpleViewerCustomizer) :
    CommonDialogFragment.CommonDialogListener {
    private val customizer: SimpleViewerCustomizer = customizer
    override fun onConfirm() {
        val item = customizer.dataList?.get(customizer.position)
        customizer.viewModel?.let {
            val list = listOf(item!!)
            // Observers active now receive the removal pair, and the null that follows leaves no
            // pending action for observers that attach later.
            it.actionLiveData.value = Pair("removeItems", list)
            it.actionLiveData.value = null
        }
        customizer.dataList?.removeAt(customizer.position)
        val currentPosition = customizer.position
        Logger.log("after currentPosition=${currentPosition},size=${customizer.dataList?.size.toString()}")
        EventBus.getDefault()
            .post(DataWrapper(currentPosition, item!!, customizer.initialized))
        // Example: deleting position 2 of 5 leaves position 1 and the indicator "2/4", while
        // deleting position 0 of 3 keeps position 0 and shows "1/2".
        if (customizer.position > 0) {
            customizer.position--
        }
        customizer.indicator?.text = "" + (customizer.position + 1) + "/" + customizer.dataList?.size
    }

    override fun onCancel() {}
}
