package click;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;

/**
 * Taps on a row of the moment list, by type. 2: the title's edit icon tells the screen that the
 * title of this row is to be edited, with the row's position and the icon.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;
    public final int type;

    public HolderClickListener(MomentFragmentWithFooterAdapter adapter,
                               MomentFragmentWithFooterAdapter.ContentViewHolder holder, int type) {
        this.adapter = adapter;
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 2 && adapter.mListener != null) {
            adapter.mListener.onTitleEdit(holder.getAdapterPosition(), holder.editIcon);
        }
    }
}
