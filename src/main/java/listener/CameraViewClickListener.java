package listener;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

/**
 * A tap on a row's camera button: the screen gets the row to add pictures or a video to (type 2).
 */
public final class CameraViewClickListener implements View.OnClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final SpatialPatchListBean model;
    public final int position;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;

    public CameraViewClickListener(MomentFragmentWithFooterAdapter adapter, SpatialPatchListBean model, int position,
                                   MomentFragmentWithFooterAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mListener != null) {
            adapter.mListener.onTextModuleEdit(model, position, 2, holder.textLayout);
        }
    }
}
