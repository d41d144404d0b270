/*
 * Connects a CommonDialogFragment's confirm and cancel buttons to a DialogCallback, then closes
 * both the DeletePopup and its dialog.
 */
package explore.ui;

import app.dialog.DialogCallback;

import com.evtatra.main.widget.CommonDialogFragment.CommonDialogListener;

public final class DeleteDialogListener implements CommonDialogListener {
    public final int action;
    public final DeletePopup popup;
    public final DialogCallback callback;

    public DeleteDialogListener(DeletePopup popup, DeleteConfirmListener callback) {
        // The only constructor fixes action at 0, so onConfirm always forwards the call and
        // dismisses.
        this.action = 0;
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if (action == 0) {
            DialogCallback dialogCallback = this.callback;
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
            popup.dismiss();
            // popup.dialog must be assigned before either button is pressed, or this line throws
            // NullPointerException.
            popup.dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        DialogCallback dialogCallback = this.callback;
        if (dialogCallback != null) {
            dialogCallback.onDismiss();
        }
        popup.dismiss();
        popup.dialog.dismiss();
    }
}
