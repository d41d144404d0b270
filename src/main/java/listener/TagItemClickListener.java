package listener;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;

/**
 * A row's tag chips: when the last tag is removed (the layout edits the row's own label list),
 * the tag area is hidden the way the adapter shows a row without tags.
 */
public final class TagItemClickListener implements ToyFlowLayout.TagItemClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;
    public final SpatialPatchListBean model;

    public TagItemClickListener(MomentFragmentWithFooterAdapter adapter,
                                MomentFragmentWithFooterAdapter.ContentViewHolder holder, SpatialPatchListBean model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onTagClick(String tag) {
    }

    @Override
    public void onTagAdded() {
    }

    @Override
    public void onTagRemoved() {
        holder.tagLayout.setVisibility(View.INVISIBLE);
    }
}
