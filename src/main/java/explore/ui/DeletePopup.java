/*
 * Shows a full-screen delete-or-report menu for one node and dims the activity window while it is
 * open. DeleteConfirmListener's request reads nodeId and nodeName, and DeleteDialogListener closes
 * dialog, so a caller must assign dialog before those buttons are used. Taps on the root, the
 * report row and the delete row go to three dispatchers with codes 6, 4 and 10.
 */
package explore.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.explore.listeners.ClickDispatcher;
import app.ui.click.ViewClickDispatcher;

import com.evtatra.main.R;
import com.evtatra.main.databinding.PopExporDeleteBinding;
import com.evtatra.main.widget.CommonDialogFragment;

public final class DeletePopup extends PopupWindow {

    public static final int DEFAULT_MODE = 0;
    public String nodeId;
    public final FragmentActivity activity;
    public String nodeName;
    public String spaceId;
    public PopExporDeleteBinding binding;
    public boolean isOwnedByUser;
    public String pendingText;
    public CommonDialogFragment dialog;

    public DeletePopup(String id, String name, FragmentActivity activity) {
        this.nodeId = id;
        this.nodeName = name;
        this.activity = activity;

        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);

        // With clipping off and both sizes set to MATCH_PARENT, the popup can extend past the
        // screen edges and cover the whole window.
        setClippingEnabled(false);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        binding = PopExporDeleteBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.rootView);
        binding.rootView.setOnClickListener(new ViewClickDispatcher(this, 6));
        // Only the delete group of the shared layout is used here; the clone, private and
        // start-clone groups stay hidden.
        binding.deleteLayout.setVisibility(View.VISIBLE);
        binding.cloneLayout.setVisibility(View.GONE);
        binding.privateLayout.setVisibility(View.GONE);
        binding.startCloneLayout.setVisibility(View.GONE);
        binding.reportLayout.setOnClickListener(new ClickDispatcher(this, 4));
        binding.deleteView.setText(R.string.node_detail_delete_link_title);
        if (isOwnedByUser) {
            binding.deleteLayout.setVisibility(View.VISIBLE);
            binding.reportLayout.setVisibility(View.GONE);
        } else {
            binding.deleteLayout.setVisibility(View.GONE);
            binding.reportLayout.setVisibility(View.VISIBLE);
        }
        binding.deleteLayout.setOnClickListener(new app.ui.click2.ViewClickDispatcher(this, 10));
    }

    @Override
    public void dismiss() {
        // Restores full window opacity once the popup closes, whichever way it is dismissed,
        // including by an outside tap.
        super.dismiss();
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;
        activity.getWindow().setAttributes(attributes);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Only showAtLocation dims the activity, to 60% opacity; the other show methods leave it
        // undimmed.
        attributes.alpha = 0.6f;
        activity.getWindow().setAttributes(attributes);
    }
}
