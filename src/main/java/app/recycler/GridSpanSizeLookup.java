/*
 * Header and footer rows, view types -1 and -2 from the ProxyAdapter, fill the whole grid width;
 * every other item takes one span.
 */
package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

import com.takwolf.android.hfrecyclerview.ProxyAdapter;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Both fields must be set before the layout manager asks for span sizes.
     */
    public ProxyAdapter proxyAdapter;
    public GridLayoutManager gridLayoutManager;

    @Override
    public final int getSpanSize(int position) {
        int viewType = proxyAdapter.getItemViewType(position);
        if (viewType == -1 || viewType == -2) {
            return gridLayoutManager.getSpanCount();
        }
        return 1;
    }
}
