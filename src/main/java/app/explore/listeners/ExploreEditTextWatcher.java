/*
 * Throttles refresh messages and keeps a per-user empty-article marker as the edit text changes.
 * Every change stamps the last tick. Message 1 goes to the handler only when the text differs from
 * the draft id and the previous change was at least 1000 ms earlier.
 */
package app.explore.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.utils.MmkvStore;
import app.listener.UserInfo;

public final class ExploreEditTextWatcher implements TextWatcher {

    private final ExploreEditActivity activity;

    public ExploreEditTextWatcher(ExploreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        long now = System.currentTimeMillis();
        ExploreEditActivity ex = this.activity;
        // Example: with changes at 0 and 400 ms, the second sets shouldRefresh false; a change at
        // 1500 ms sets it true again.
        if (now - ex.getLastTick() < 1000) {
            ex.setShouldRefresh(false);
        } else {
            ex.setShouldRefresh(true);
        }
        ex.setLastTick(System.currentTimeMillis());
        if (ex.getDraftId() == null || !ex.getDraftId().equals(s.toString())) {
            ex.setHasTags(true);
            if (ex.getShouldRefresh()) {
                ex.getHandler().sendEmptyMessage(1);
            }
        }
        if (ex.isContentEmpty() && ex.isMyExplore()) {
            // Stores the node id only for blank text on a fresh article that has a node id and no
            // pending or selected items; any other case stores an empty string.
            if (TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(ex.getCurrentNodeId()) && ex.isArticleFresh() && ex.getPendingItems().size() == 0 && ex.getSelectedItems().size() == 0) {
                MmkvStore.putValue(ex.getCurrentNodeId(), "empty_article_" + UserInfo.SingletonHolder.getInstance().getUserId());
            } else {
                MmkvStore.putValue("", "empty_article_" + UserInfo.SingletonHolder.getInstance().getUserId());
            }
        }
    }
}
