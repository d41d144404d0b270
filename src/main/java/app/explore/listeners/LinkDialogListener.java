/*
 * Handles the link page's tag dialog buttons. Confirm forwards onConfirm to an optional
 * DialogCallback and cancel forwards onDismiss, and both then dismiss the tag dialog.
 */
package app.explore.listeners;

import app.dialog.DialogCallback;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.activity.NewLinkDetailsDialogCallback;
import com.evtatra.main.widget.CommonDialogFragment;

public final class LinkDialogListener implements CommonDialogFragment.CommonDialogListener {

    private final NewLinkDetailsActivity activity;
    private final DialogCallback callback;
    private final int closeAction;

    public LinkDialogListener(NewLinkDetailsActivity activity, NewLinkDetailsDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.closeAction = 0;
    }

    @Override
    public void onConfirm() {
        // closeAction is set to 0 in the constructor, so this branch is the one taken on every
        // confirm.
        switch (this.closeAction) {
            case 0:
                DialogCallback be = this.callback;
                if (be != null) {
                    be.onConfirm();
                }
                this.activity.getTagDialog().dismiss();
                return;
        }
    }

    @Override
    public void onCancel() {
        // A null callback only skips the forwarding; the dialog is still dismissed.
        DialogCallback be = this.callback;
        if (be != null) {
            be.onDismiss();
        }
        this.activity.getTagDialog().dismiss();
    }
}
