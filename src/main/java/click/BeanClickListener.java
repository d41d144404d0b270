package click;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

/**
 * Taps on a row's bean in the moment list, by type. 1: the title of a read-only row takes the tap,
 * so it neither reaches the row nor starts editing.
 */
public final class BeanClickListener implements View.OnClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final SpatialPatchListBean model;
    public final int type;

    public BeanClickListener(MomentFragmentWithFooterAdapter adapter, SpatialPatchListBean model, int type) {
        this.adapter = adapter;
        this.model = model;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
    }
}
