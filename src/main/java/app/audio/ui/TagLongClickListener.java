/*
 * Long-press handler for a tag row. It acts unless the adapter's activity is an
 * ExploreEditActivity that is not in save mode. When it acts, it marks the row's binding position
 * as selected, tags the adapter's RecyclerView and rebinds every row.
 */
package app.audio.ui;

import android.app.Activity;
import android.view.View;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.adapter.ArticleTagAdapter;

public final class TagLongClickListener implements View.OnLongClickListener {
    public final ArticleTagAdapter.ViewHolder viewHolder;

    public TagLongClickListener(ArticleTagAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        ArticleTagAdapter articleTagAdapter = (ArticleTagAdapter) viewHolder.getBindingAdapter();
        Activity activity = articleTagAdapter.getActivity();
        if (!(activity instanceof ExploreEditActivity) || ((ExploreEditActivity) activity).isSaveMode()) {
            articleTagAdapter.setSelectedPosition(viewHolder.getBindingAdapterPosition());
            View view = articleTagAdapter.getRecyclerView();
            if (view != null) {
                view.setTag("dddd");
            }
            articleTagAdapter.notifyDataSetChanged();
        }
        // Returning false leaves the long click unconsumed, so the view's other long-click
        // handling still runs.
        return false;
    }
}
