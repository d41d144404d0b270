/*
 * Click listener that selects the draft tab of a StoryView at the index given at construction,
 * through StoryView's static selectDraftTab.
 */
package app.audio.ui;

import android.view.View;

import com.evtatra.main.mine.StoryView;

public final class StoryClickListener implements View.OnClickListener {
    public final Object storyView;
    public final int index;

    public StoryClickListener(StoryView storyView, int i) {
        this.storyView = storyView;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        StoryView storyView = (StoryView) this.storyView;
        StoryView.selectDraftTab(storyView, this.index);
    }
}
