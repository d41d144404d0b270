package listener;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

/**
 * A row's connection line text gains or loses the focus: the screen gets the field, the row and
 * its position (type 2, the connection line).
 */
public final class ConnectionFocusChangeListener implements View.OnFocusChangeListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;
    public final SpatialPatchListBean model;
    public final int position;

    public ConnectionFocusChangeListener(MomentFragmentWithFooterAdapter adapter,
                                         MomentFragmentWithFooterAdapter.ContentViewHolder holder,
                                         SpatialPatchListBean model, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (adapter.mListener != null) {
            adapter.mListener.onContentFocusChanged(holder.connectionLineEditView, model, position, 2);
        }
    }
}
