package app.explore.listeners;

import android.view.View;

public final class LinksListClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View v)
	{
		// Clicks are deliberately ignored
	}
}
