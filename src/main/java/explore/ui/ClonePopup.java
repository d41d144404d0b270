/*
 * Builds a bottom-sliding, full-width popup from the clone_succeed_pop layout for
 * NewNodeDetailsActivity. It checks the layout, wraps it in a CloneSucceedPopBinding and sends
 * taps on the root to a ViewClickDispatcher.
 */
package explore.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.ui.click.ViewClickDispatcher;

import com.evtatra.main.R;
import com.evtatra.main.databinding.CloneSucceedPopBinding;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

public final class ClonePopup extends PopupWindow {

    public static final int DEFAULT_INDEX = 0;
    public final FragmentActivity activity;

    public String title;
    public CloneSucceedPopBinding binding;

    public ClonePopup(NewNodeDetailsActivity activity) {
        this.activity = activity;

        setTouchable(true);
        setOutsideTouchable(true);
        // Being focusable and outside-touchable together lets a tap outside the popup dismiss it.
        setFocusable(true);

        setAnimationStyle(R.style.BottomInAndOutStyle);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        View moreView = LayoutInflater.from(activity).inflate(R.layout.clone_succeed_pop, null, false);

        int goId = R.id.tv_go;
        // The binding needs tv_go, so a layout without it fails here with a NullPointerException
        // that names the missing resource.
        TextView goView = ViewBindings.findChildViewById(moreView, goId);
        if (goView == null) {
            String resourceName = moreView.getResources().getResourceName(goId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This cast throws ClassCastException if the layout's root is not a FrameLayout.
        FrameLayout rootView = (FrameLayout) moreView;
        binding = new CloneSucceedPopBinding(rootView);

        // Taps on the root go to the dispatcher along with this popup and code 5.
        rootView.setOnClickListener(new ViewClickDispatcher(this, 5));

        setContentView(binding.root);
    }
}
