/*
 * Takes the gallery request result, fills the activity's model and picture lists and refreshes
 * both adapters.
 */
package app.explore.listeners;

import com.evtatra.main.explore.activity.GalleryActivity;
import com.evtatra.main.explore.request.GllerMedoBeans;

import app.common.callback.StringCallback;
import app.log.ToastUtils;

public final class GalleryCallback implements StringCallback
{
	public final GalleryActivity activity;

	public GalleryCallback(GalleryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object o)
	{
		GllerMedoBeans result = (GllerMedoBeans) o;
		// The result must be a GllerMedoBeans. The lists are swapped in before
		// notifyDataSetChanged so the adapters read the new data.
		activity.setModelList(result.getModel());
		activity.setPictureList(result.getPicture());
		activity.getPictureAdapter().notifyDataSetChanged();
		activity.getModelAdapter().notifyDataSetChanged();
		activity.showLoading();
	}

	@Override
	public void onFailure(String errorMsg)
	{
		// Success and failure both call showLoading; here it runs before the error toast.
		activity.showLoading();
		ToastUtils.showToastSafely(activity, errorMsg);
	}
}
