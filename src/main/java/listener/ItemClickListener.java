/*
 * Clears a row's delete mode on a tap: the flag on the SpatialPatchListBean and the holder's
 * delete icon change together, so they stay in step.
 */
package listener;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

/**
 * A short tap on a row that shows its delete icon hides the icon again.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final SpatialPatchListBean model;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;

    public ItemClickListener(MomentFragmentWithFooterAdapter adapter, SpatialPatchListBean model,
                             MomentFragmentWithFooterAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // When the flag is already false, the tap does nothing here.
        if (model.getDelete()) {
            model.setDelete(false);
            // The adapter is not notified, so the row is not rebound; only this holder's icon
            // changes.
            holder.deleteView.setVisibility(View.GONE);
        }
    }
}
