/*
 * On dialog confirm, deletes the media library's selected resources: it gathers their ids and
 * sends one delete request, answered by MediaLibDeleteCallback. Dismiss does nothing.
 */
package app.explore.listeners;

import app.dialog.DialogCallback;
import com.evtatra.main.explore.activity.NewMediaLibActivity;
import app.api2.ExploreApi;

import java.util.ArrayList;

public class MediaLibSelectCallback implements DialogCallback {

    private final NewMediaLibActivity activity;

    public MediaLibSelectCallback(NewMediaLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ArrayList<String> ids = new ArrayList<>();
        NewMediaLibActivity act = this.activity;
        for (int i = 0; i < act.getSelectedResources().size(); i++) {
            ids.add(act.getSelectedResources().get(i).getId());
        }
        // An empty selection sends no request and leaves the loading state alone.
        if (ids.size() > 0) {
            act.hideLoading();
            MediaLibDeleteCallback callback = new MediaLibDeleteCallback(act);
            ExploreApi.Companion.getInstance().deleteResources(ids, callback);
        }
    }

    @Override
    public void onDismiss() {}
}
