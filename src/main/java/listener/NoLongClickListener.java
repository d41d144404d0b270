package listener;

import android.view.View;

/**
 * Consumes a long press, so no selection starts.
 */
public final class NoLongClickListener implements View.OnLongClickListener {
    public static final NoLongClickListener INSTANCE = new NoLongClickListener();

    private NoLongClickListener() {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
