/*
 * Finishes an upload from the node details screen. On success it empties the pending upload list
 * and the selected paths, then posts OrderItem(2) on the default EventBus; on failure it hands the
 * message to showError.
 */
package app.explore.listeners;

import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import app.common.callback.StringCallback;
import org.greenrobot.eventbus.EventBus;
import model2.OrderItem;

public final class NodeDetailsUploadCallback implements StringCallback
{
	public final NewNodeDetailsActivity activity;

	public NodeDetailsUploadCallback(NewNodeDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object o)
	{
		activity.getUploadList().clear();
		activity.getSelectedPaths().clear();
		// The lists are cleared before the event is posted, so a subscriber that reads them finds
		// them empty.
		EventBus.getDefault().post(new OrderItem(2));
	}

	@Override
	public void onFailure(String errorMsg)
	{
		NewNodeDetailsActivity.showError(activity, errorMsg);
	}
}
