/*
 * Handles a click on a tag's delete control in an ArticleTagAdapter. It first checks that a select
 * listener and a non-null tag exist at the stored position. It then clears the adapter's selection
 * and asks the owning ExploreEditActivity to confirm the deletion with a two-button dialog.
 * Confirmation goes through ExploreEditDialogListener to a TagDeleteListener that carries the
 * position, the activity and the tag id.
 */
package app.audio.ui;

import android.view.View;

import app.dispatch.TagSearchCommentCallbacks;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.activity.TagDeleteListener;
import com.evtatra.main.explore.adapter.ArticleTagAdapter;
import com.evtatra.main.explore.request.TagBean;
import com.evtatra.main.widget.CommonDialogFragment;

import app.explore.listeners.ExploreEditDialogListener;

import java.util.List;

public final class TagDeleteClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;

    public TagDeleteClickListener(RecyclerView.Adapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ArticleTagAdapter tagAdapter = (ArticleTagAdapter) this.adapter;
        if (tagAdapter.getListener() != null) {
            List<TagBean> list2 = tagAdapter.getTags();
            if (list2 != null) {
                int i = this.position;
                // get throws IndexOutOfBoundsException when the position is past the end of the
                // adapter's tags; a null entry opens no dialog.
                if (list2.get(i) != null) {
                    tagAdapter.setSelectedPosition(-1);
                    tagAdapter.notifyItemChanged(tagAdapter.getSelectedPosition());
                    ArticleTagAdapter.TagSelectListener selectListener = tagAdapter.getListener();
                    String id = tagAdapter.getTags().get(i).getId();

                    // The select listener must be a TagSearchCommentCallbacks whose owner is the ExploreEditActivity, or
                    // these casts throw.
                    ExploreEditActivity activity = (ExploreEditActivity) ((TagSearchCommentCallbacks) selectListener).owner;
                    // The position is checked against the activity's own tag list rather than the
                    // adapter's, so a position outside that list opens no dialog.
                    if (i < activity.getTagList().size()) {
                        String string3 = activity.getResources().getString(R.string.node_detail_delete_tag_title);
                        String string5 = activity.getResources().getString(R.string.node_detail_delete_cancel);
                        String string6 = activity.getResources().getString(R.string.node_detail_delete_confirm);
                        String string4 = activity.getResources().getString(R.string.node_detail_delete_tag_content);
                        TagDeleteListener listener = new TagDeleteListener(i, activity, id);
                        ExploreEditDialogListener exploreEditDialogListener = new ExploreEditDialogListener(activity, listener);

                        CommonDialogFragment fragment = new CommonDialogFragment();
                        fragment.setTitle(string3);
                        fragment.setMessage(string4);
                        fragment.setCancelText(string5);
                        fragment.setConfirmText(string6);
                        fragment.setTwoButtons(true);
                        fragment.setListener(exploreEditDialogListener);
                        // Not cancelable, so back presses and outside touches do not dismiss it;
                        // the user must press cancel or confirm.
                        fragment.setCancelable(false);
                        // The activity keeps the dialog before it is shown under the fragment tag
                        // DialogDelete.
                        activity.setCommonDialog(fragment);
                        fragment.show(activity.getSupportFragmentManager(), "DialogDelete");
                    }
                }
            }
        }
    }
}
