/*
 * Handles a string result for the node details screen: success opens the settings dialog for the
 * node, and error shows a fixed toast.
 */
package app.explore.listeners;

import com.evtatra.main.R;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.mine.SettingsDialogFragment;

import app.common.callback.ResultCallback;
import app.log.ToastUtils;

public final class NodeDetailsCallback implements ResultCallback<String>
{
	public final NewNodeDetailsActivity activity;

	public NodeDetailsCallback(NewNodeDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(String o)
	{
		// The success string is not used. The dialog gets the node's user id and id from
		// getNodeDetails, plus the land visibility flag, and is shown under the tag
		// SettingsDialogFragment.
		SettingsDialogFragment.Factory.INSTANCE.newInstance(3, "",
				activity.getNodeDetails().getUserid(),
				activity.getNodeDetails().getId(), 2, activity.getLandVisible(), activity.getSupportFragmentManager(), null, null).show(activity.getSupportFragmentManager(), "SettingsDialogFragment");
	}

	@Override
	public void onError(int code, String msg)
	{
		// The error code and message are ignored in favour of the account_privacy_toast string
		// resource.
		ToastUtils.showToastSafely(activity, activity.getString(R.string.account_privacy_toast));
	}
}
