package listener;

import android.view.View;

/**
 * Clicks of a space page's user name, by type. 1: the name of another user's space takes the tap
 * itself, so it opens nothing and does not reach the header behind it.
 */
public final class UserNameClickListener implements View.OnClickListener {
    public final int type;

    public UserNameClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 1:
                // The tap ends here.
                break;
            default:
                break;
        }
    }
}
