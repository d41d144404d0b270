package listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;

/**
 * Taps in the moment list, by type. 0: the footer adds a new block (target the adapter). 1: the
 * title of an editable row takes the focus and the keyboard (target the row's holder).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                ((MomentFragmentWithFooterAdapter) target).addNewItem();
                break;
            case 1:
                MomentFragmentWithFooterAdapter.ContentViewHolder holder =
                        (MomentFragmentWithFooterAdapter.ContentViewHolder) target;
                holder.titleView.requestFocus();
                InputMethodManager imm = (InputMethodManager) holder.titleView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(holder.titleView, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }
}
