package listener;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

/**
 * A long press on a row of the editable list shows its delete icon, with a short vibration; a
 * short tap hides it again (ItemClickListener).
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;
    public final SpatialPatchListBean model;

    public ItemLongClickListener(MomentFragmentWithFooterAdapter adapter,
                                 MomentFragmentWithFooterAdapter.ContentViewHolder holder,
                                 SpatialPatchListBean model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!adapter.isEditable) {
            return false;
        }
        model.setDelete(true);
        holder.deleteView.setVisibility(View.VISIBLE);
        if (adapter.vibrator != null) {
            adapter.vibrator.vibrate(50);
        }
        return true;
    }
}
