package listener;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;

/**
 * The delete icon takes its row out of the list.
 */
public final class DeleteViewClickListener implements View.OnClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final int position;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;

    public DeleteViewClickListener(MomentFragmentWithFooterAdapter adapter, int position,
                                   MomentFragmentWithFooterAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The row's current place, since rows above it may have gone since it was bound.
        int index = holder.getAdapterPosition();
        if (index < 0 || index >= adapter.mData.size()) {
            return;
        }
        adapter.mData.remove(index);
        adapter.notifyItemRemoved(index);
        adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
    }
}
