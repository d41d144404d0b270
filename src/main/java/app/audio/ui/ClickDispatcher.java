/*
 * Routes a view click to one of two targets chosen by the type code fixed at construction. Type 1
 * treats the target as a NavigationTabLayout and handles tab selection and double taps at the
 * stored index. Any other type treats the target as a StoryView and selects its posted tab at that
 * index.
 */
package app.audio.ui;

import android.view.View;

import com.evtatra.main.home.tab.NavigationTabLayout;
import com.evtatra.main.mine.StoryView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int index;

    public ClickDispatcher(Object obj, int i, int type) {
        this.type = type;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int i = this.index;
        Object obj = this.target;

        // The cast in each branch throws ClassCastException if the target does not match the type
        // code.
        switch (type) {
            case 1:
                NavigationTabLayout navigationTabLayout = (NavigationTabLayout) obj;
                int defaultIndex = NavigationTabLayout.DEFAULT_INDEX;
                navigationTabLayout.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // A second tap within 300 ms counts as a double tap.
                if (currentTimeMillis - navigationTabLayout.lastClickTime < 300) {
                    navigationTabLayout.itemChangedCallback.onItemSelected(i);
                } else if (i != navigationTabLayout.selectedIndex) {
                    navigationTabLayout.selectedIndex = i;
                    navigationTabLayout.selectTab(i, true);
                }
                // The time is recorded on every tap, so three taps at 0, 200 and 400 ms fire
                // onItemSelected on both the second and the third.
                navigationTabLayout.lastClickTime = currentTimeMillis;
                break;
            default:
                StoryView storyView = (StoryView) obj;
                StoryView.selectPostedTab(storyView, i);
                break;
        }
    }
}
