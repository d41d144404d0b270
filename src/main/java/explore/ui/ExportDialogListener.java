/*
 * Connects a CommonDialogFragment's buttons to a NodeDeleteAction callback, then closes the
 * ExploreDataLoader and its dialog, the same flow DeleteDialogListener uses for DeletePopup.
 */
package explore.ui;

import app.dialog.DialogCallback;

import com.evtatra.main.widget.CommonDialogFragment.CommonDialogListener;

public final class ExportDialogListener implements CommonDialogListener {
    public final int action;
    public final ExploreDataLoader popup;
    public final DialogCallback callback;

    public ExportDialogListener(ExploreDataLoader popup, NodeDeleteAction callback) {
        // action is always 0, so confirm always forwards the call before dismissing.
        this.action = 0;
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if (this.action == 0) {
            DialogCallback dialogCallback = this.callback;
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
            popup.dismiss();
            popup.dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        DialogCallback dialogCallback = this.callback;
        if (dialogCallback != null) {
            // Cancel reports onDismiss to the callback, and popup.dialog must be non-null here
            // too.
            dialogCallback.onDismiss();
        }
        popup.dismiss();
        popup.dialog.dismiss();
    }
}
