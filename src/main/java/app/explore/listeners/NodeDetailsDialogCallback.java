/*
 * Relays the delete tag dialog's buttons on the node details screen to an optional listener, then
 * dismisses that dialog.
 */
package app.explore.listeners;

import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsDialogCallback;
import com.evtatra.main.widget.CommonDialogFragment;

import app.dialog.DialogCallback;

public final class NodeDetailsDialogCallback implements CommonDialogFragment.CommonDialogListener
{
	public final NewNodeDetailsActivity activity;
	/**
	 * The constructor sets this to 0, so onConfirm always notifies and dismisses.
	 */
	public final int mode;
	public final DialogCallback listener;

	public NodeDetailsDialogCallback(NewNodeDetailsActivity activity, NewNodeDetailsDialogCallback listener)
	{
		this.activity = activity;
		this.mode = 0;
		this.listener = listener;
	}

	@Override
	public void onConfirm()
	{
		switch (mode)
		{
			case 0:
			if (listener != null) listener.onConfirm();
			activity.getDeleteTagDialog().dismiss();
		}
	}

	@Override
	public void onCancel()
	{
		// Cancel calls onDismiss on the listener, not onConfirm, before closing the same dialog; a
		// null listener skips only the call.
		if (listener != null) listener.onDismiss();
		activity.getDeleteTagDialog().dismiss();
	}
}
