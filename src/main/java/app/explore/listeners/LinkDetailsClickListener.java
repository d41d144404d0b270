/*
 * Handles clicks on the link details screen: mode 0 shows a LinkDescribeDialog for the link detail
 * with a callback that does nothing, and any other mode opens NewMediaLibActivity for this link.
 */
package app.explore.listeners;

import android.view.View;

import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.dialog.LinkDescribeDialog;

public final class LinkDetailsClickListener implements View.OnClickListener
{
	public final int mode;
	public final NewLinkDetailsActivity activity;

	public LinkDetailsClickListener(NewLinkDetailsActivity activity, int i)
	{
		this.mode = i;
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		switch (mode)
		{
			case 0:
			// The dialog is shown under the tag llLinkContent in the activity's support fragment
			// manager.
			new LinkDescribeDialog(this.activity, this.activity.getLinkDetail(), new LinkDescribeCallback()).show(this.activity.getSupportFragmentManager(), "llLinkContent");
			break;
			default:
			// Integer.parseInt throws NumberFormatException if linkType is not numeric.
			NewMediaLibActivity.start(this.activity, this.activity.getLinkId(), this.activity.isInner(), Integer.parseInt(this.activity.getLinkType()));
		}
	}
}
