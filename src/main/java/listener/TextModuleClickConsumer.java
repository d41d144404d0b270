/*
 * An RxJava consumer for click events of a row's text button. Each emitted click, whatever its
 * value, is passed on to the adapter's screen listener together with the row, its position and the
 * holder's text layout.
 */
package listener;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.SpatialPatchListBean;

import io.reactivex.functions.Consumer;

/**
 * A tap on a row's text button: the screen gets the row to add a text module to (type 1).
 */
public final class TextModuleClickConsumer implements Consumer<Object> {
    public final MomentFragmentWithFooterAdapter adapter;
    public final MomentFragmentWithFooterAdapter.ContentViewHolder holder;
    public final SpatialPatchListBean model;
    public final int position;

    public TextModuleClickConsumer(MomentFragmentWithFooterAdapter adapter,
                                   MomentFragmentWithFooterAdapter.ContentViewHolder holder,
                                   SpatialPatchListBean model, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void accept(Object click) {
        // With no listener set on the adapter, the click is dropped silently.
        if (adapter.mListener != null) {
            adapter.mListener.onTextModuleEdit(model, position, 1, holder.textLayout);
        }
    }
}
