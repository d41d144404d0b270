/*
 * Runs one step of the edit screen's content setup, picked by the mode.
 */
package app.explore.listeners;

import com.evtatra.main.explore.activity.ExploreEditActivity;

public final class ExploreEditRunnable implements Runnable
{
	public final int mode;
	public final ExploreEditActivity activity;

	public ExploreEditRunnable(ExploreEditActivity activity, int i)
	{
		this.mode = i;
		this.activity = activity;
	}

	@Override
	public void run()
	{
		switch (mode)
		{
			case 0:
			activity.initContent();
			break;
			default:
			// The loaded flag is set before message 2 is sent, so the handler already sees it as
			// true.
			this.activity.setContentLoaded(true);
			this.activity.getHandler().sendEmptyMessage(2);
		}
	}
}
