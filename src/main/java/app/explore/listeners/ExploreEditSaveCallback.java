/*
 * Closes the edit page once a save request returns, whether it succeeded or failed. Only on
 * success does it post IndexItem(1) on the default EventBus and remove this user's empty_article_
 * key, the same key that ExploreEditTextWatcher writes.
 */
package app.explore.listeners;

import app.common.callback.StringCallback;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.NodeEditDetailsBean;
import com.evtatra.main.utils.MmkvStore;
import model2.IndexItem;
import app.listener.UserInfo;

public final class ExploreEditSaveCallback implements StringCallback<NodeEditDetailsBean> {

    private final ExploreEditActivity activity;

    public ExploreEditSaveCallback(ExploreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NodeEditDetailsBean data) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexItem(1));
        MmkvStore.remove("empty_article_" + UserInfo.SingletonHolder.getInstance().getUserId());
        this.activity.finish();
    }

    @Override
    public void onFailure(String err) {
        this.activity.finish();
    }
}
