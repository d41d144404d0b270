/*
 * Handles the two buttons of the edit page's common dialog and passes each press on to an optional
 * DialogCallback. Confirm forwards to the callback's onConfirm, and cancel forwards to onDismiss
 * and then dismisses the activity's common dialog.
 */
package app.explore.listeners;

import app.dialog.DialogCallback;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.activity.TagDeleteListener;
import com.evtatra.main.widget.CommonDialogFragment;

public final class ExploreEditDialogListener implements CommonDialogFragment.CommonDialogListener {

    private final ExploreEditActivity activity;
    private final DialogCallback callback;
    private final int closeAction;

    public ExploreEditDialogListener(ExploreEditActivity activity, TagDeleteListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.closeAction = 500;
    }

    @Override
    public void onConfirm() {
        switch (this.closeAction) {
            case 0:
                ExploreEditActivity ac = this.activity;
                ac.getCommonDialog().dismiss();
                ac.finish();
                break;
        }
        DialogCallback be = this.callback;
        if (be != null) {
            be.onConfirm();
        }
    }

    @Override
    public void onCancel() {
        // Cancel notifies the callback first and dismisses the dialog after, so the callback runs
        // while the dialog is still showing; a null callback only skips the notice.
        DialogCallback be = this.callback;
        if (be != null) {
            be.onDismiss();
        }
        this.activity.getCommonDialog().dismiss();
    }
}
