package listeners;

import android.view.View;

/**
 * OnClickListener for buttons that do nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Empty body: a click is consumed with no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
