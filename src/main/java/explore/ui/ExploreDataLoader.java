package explore.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.camera.callbacks.ViewClickListener;
import app.explore.listeners.ClickDispatcher;
import app.ui.click.ClickDispatchListener;
import app.ui.click.ViewClickDispatcher;
import app.ui.listener.DispatchClickListener;

import com.evtatra.main.R;
import com.evtatra.main.databinding.PopExporDeleteBinding;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.widget.CommonDialogFragment;

import jump.JumpHelper;

/**
 * The "more" popup of a node (or of an article, with isNode false): clone origin, custom shape,
 * public/private, report and delete. It dims the activity window while shown.
 */
public final class ExploreDataLoader extends PopupWindow {

    /** Told when the node's comments changed. */
    public interface CommentDialogListener {
        void onUpdateComments();
    }

    /** Element type of a node for reports. */
    public static final int REPORT_TYPE_NODE = 2;

    public final boolean isOther;
    public final String nodeId;
    public final FragmentActivity activity;
    /** "1" public, "2" private; "-1" when the popup has no privacy switch. */
    public String privacyType;
    public PopExporDeleteBinding binding;
    public CommonDialogFragment dialog;
    public CommentDialogListener listener;
    public boolean isNode = true;
    public String articleId;
    public String spaceId;
    public int reportedType = REPORT_TYPE_NODE;
    public NodeDetailsBean.CloneInfo sourceInfo;
    public NodeDetailsBean.CloneInfo targetInfo;

    public ExploreDataLoader(boolean isOther, String privacyType, String nodeId, FragmentActivity activity) {
        this.isOther = isOther;
        this.privacyType = privacyType;
        this.nodeId = nodeId;
        this.activity = activity;

        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setClippingEnabled(false);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        binding = PopExporDeleteBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.rootView);

        binding.rootView.setOnClickListener(new ViewClickListener(this, 8));
        binding.cloneOriginView.setOnClickListener(new DispatchClickListener(this, 5));
        binding.userView.setOnClickListener(new ClickDispatchListener(this, 10));
        binding.startCloneLayout.setOnClickListener(new ViewClickDispatcher(this, 7));
        binding.privateLayout.setOnClickListener(new app.ui.click2.ViewClickDispatcher(this, 11));
        binding.reportLayout.setOnClickListener(new app.ui.click.ClickDispatcher(this, 4));
        binding.deleteLayout.setOnClickListener(new ClickDispatcher(this, 5));
        binding.cloneLayout.setVisibility(View.GONE);
    }

    /**
     * Keeps the clone origin (first entry) and the clone (second entry) and shows where the node
     * was cloned from. Fewer than two entries hide the clone section.
     */
    public void setCloneInfo(List<NodeDetailsBean.CloneInfo> cloneInfo) {
        if (cloneInfo == null || cloneInfo.size() < 2) {
            sourceInfo = null;
            targetInfo = null;
            binding.cloneLayout.setVisibility(View.GONE);
            return;
        }
        sourceInfo = cloneInfo.get(0);
        targetInfo = cloneInfo.get(1);
        binding.cloneOriginView.setText(sourceInfo.getNodeName());
        binding.userView.setText(sourceInfo.getSpaceName());
        binding.cloneLayout.setVisibility(View.VISIBLE);
    }

    /** Shows the popup over the anchor for the node in the given space. */
    public void showPopup(View anchor, String nodeId, String spaceId) {
        this.spaceId = spaceId;
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /** What a report names: the node, or the article when isNode is false. */
    public String getReportId() {
        return isNode ? nodeId : articleId;
    }

    /**
     * Opens the space of the given ids (the clone origin's); the clone rows pass 1 for both the
     * page and the type, which the space screen does not take.
     */
    public void loadData(int page, int type, String spaceId, String userId) {
        dismiss();
        JumpHelper.INSTANCE.openJump(activity, spaceId, userId);
    }

    /** The clone origin, whose space and user the clone rows open. */
    public NodeDetailsBean.CloneInfo getNodeInfo() {
        return sourceInfo;
    }

    public FragmentActivity getContext() {
        return activity;
    }

    /** What a report is sent from: the popup's activity, element id and type, and space. */
    public FragmentActivity getMContext() {
        return activity;
    }

    public String getSourceId() {
        return getReportId();
    }

    public int getSourceType() {
        return reportedType;
    }

    public String getSourceName() {
        return spaceId;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;
        window.setAttributes(attributes);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The owner deletes and sets the privacy and shape; anyone else reports.
        binding.deleteLayout.setVisibility(isOther ? View.GONE : View.VISIBLE);
        binding.reportLayout.setVisibility(isOther ? View.VISIBLE : View.GONE);
        boolean hasPrivacy = !isOther && isNode && ("1".equals(privacyType) || "2".equals(privacyType));
        binding.privateLayout.setVisibility(hasPrivacy ? View.VISIBLE : View.GONE);
        binding.startCloneLayout.setVisibility(!isOther && isNode ? View.VISIBLE : View.GONE);
        binding.privateView.setText(activity.getResources().getString(
                "1".equals(privacyType) ? R.string.explore_detlia_public : R.string.explore_detlia_private));
        super.showAtLocation(parent, gravity, x, y);
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.6f;
        window.setAttributes(attributes);
    }
}
