/*
 * Forwards a common dialog's confirm to an optional listener and dismisses the activity's dialog
 * fragment on cancel.
 */
package app.explore.listeners;

import com.evtatra.main.explore.activity.LinkDialogs;
import com.evtatra.main.explore.activity.LinksListDetailActivity;
import com.evtatra.main.widget.CommonDialogFragment;

import app.dialog.DialogCallback;

public final class LinksListDialogCallback implements CommonDialogFragment.CommonDialogListener
{
	public final LinksListDetailActivity activity;
	/**
	 * The only constructor sets this to 0, so onConfirm always takes the forwarding branch.
	 */
	public final int mode;
	public final DialogCallback listener;

	public LinksListDialogCallback(LinksListDetailActivity activity, LinkDialogs.ConfirmCallback listener)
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
		}
	}

	@Override
	public void onCancel()
	{
		// Cancel dismisses without telling the listener, and confirm does not dismiss at all.
		activity.getDialogFragment().dismiss();
	}
}
