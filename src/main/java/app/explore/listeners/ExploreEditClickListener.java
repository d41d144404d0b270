/*
 * Handles clicks on the explore edit screen by mode: mode 0 saves and leaves, and any other mode
 * opens the comment dialog for a signed-in user.
 */
package app.explore.listeners;

import android.text.TextUtils;
import android.view.View;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.dialog.CommentBottomEditDialog;

import app.listener.UserInfo;
import org.greenrobot.eventbus.EventBus;
import model2.NameInfo;

public final class ExploreEditClickListener implements View.OnClickListener
{
	public final int mode;
	public final ExploreEditActivity activity;

	public ExploreEditClickListener(ExploreEditActivity activity, int i)
	{
		this.mode = i;
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch (mode)
		{
			case 0:
			this.activity.saveAndExit();
			break;
			default:
			// Without a token, a NameInfo with a null payload is posted on the default EventBus
			// and no dialog opens. With a token but an empty article id, the click does nothing.
			if (!UserInfo.SingletonHolder.getInstance().hasToken())
			{
				EventBus.getDefault().post(new NameInfo(null));
			}
			else if (!TextUtils.isEmpty(this.activity.getArticleId()))
			{
				// The dialog is built with the value 4 and the activity's event handle, and is
				// shown under the tag ExploreEditActivity.
				new CommentBottomEditDialog(this.activity, this.activity.getArticleId(), 4, this.activity.getEventHandle()).show(this.activity.getSupportFragmentManager(), "ExploreEditActivity");
			}
		}
	}
}
