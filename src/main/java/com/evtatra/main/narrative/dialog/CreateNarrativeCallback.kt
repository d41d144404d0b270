/*
 * Handles the outcome of the create-narrative request that the create sheet starts. Both outcomes
 * first close the shared loading dialog held in DialogHolder. A failure then shows the message as
 * a toast. A success opens the editing screen for the new narrative and closes the sheet.
 */
package com.evtatra.main.narrative.dialog

import android.content.Intent
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.utils.DialogHolder

class CreateNarrativeCallback(private val dialog: CreateNarrativeDialog) :
    ProgressCallback<NarrativeBean?> {
    override fun onError(bean: NarrativeBean?, code: Int, message: String?) {
        // The loading dialog is closed and cleared only while the host activity is still alive; on
        // a finishing activity, DialogHolder keeps its reference.
        if (dialog.activity?.isFinishing == false) {
            val loadingDialog = DialogHolder.dialog
            if (loadingDialog != null && loadingDialog.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
        // A null message is shown as an empty toast.
        dialog.activity?.let { ToastUtils.showToast(it, message ?: "") }
    }

    override fun onSuccess(bean: NarrativeBean?) {
        if (dialog.activity?.isFinishing == false) {
            val loadingDialog = DialogHolder.dialog
            if (loadingDialog != null && loadingDialog.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
        // open the newly created narrative
        val context = dialog.activity ?: return
        // Both id and name must be non-null. A null bean or a null field throws here, after the
        // loading dialog is already gone.
        val id = bean?.id!!
        val name = bean.name!!
        val intent = Intent(context, CreateNarrativeActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("name", name)
        context.startActivity(intent)
        // The sheet is dismissed only after the new screen has been started, and only when an
        // activity is attached.
        dialog.dismiss()
    }
}
