package com.evtatra.main.explore.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.databinding.DetailItemTagLayoutBinding;
import com.evtatra.main.explore.request.LinkDetailBean;
import com.evtatra.main.explore.request.NodeTagList;
import com.evtatra.main.explore.request.TagBean;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2;

import java.util.ArrayList;
import java.util.List;

import app.api2.ExploreApi;
import tag.TagDeleteCallback;

/**
 * 节点详情 -- 标签         holder
 */
public class DetailTagHolder extends RecyclerView.ViewHolder implements ToyFlowLayout2.TagItemClickListener {
    public DetailItemTagLayoutBinding content;
    /** The label last chosen for removal. */
    public String tagId;
    /** The link whose tag list this row shows. */
    public String tagListId;

    public DetailTagHolder() {
        super(null);
    }

    public DetailTagHolder(View itemView) {
        super(itemView);
        content = DetailItemTagLayoutBinding.bind(itemView);
    }

    /**
     * Shows the link's tags; only the owner of the link may remove them (long press, then close).
     */
    public void bind(LinkDetailBean bean, boolean isMyLink) {
        tagListId = bean.getId();
        content.flowLayout.setEditable(isMyLink);
        content.flowLayout.setOnTagItemClickListener(this);
        showTags(bean.getLabel());
    }

    /** The tagView carries the shown labels as its tag, null while there are none. */
    public void showTags(NodeTagList list) {
        List<ToyFlowLayout2.ToyLabelBean> labels = new ArrayList<>();
        if (list != null) {
            for (TagBean bean : list) {
                labels.add(new ToyFlowLayout2.ToyLabelBean(bean.getId(), bean.getLabelName(), false));
            }
        }
        content.flowLayout.setData(labels);
        content.tagView.setTag(labels.isEmpty() ? null : labels);
    }

    /** Adds the label text to the link; the answer is the link's new tag list. */
    public void addTag(String text, int linkType, String spaceId) {
        if (TextUtils.isEmpty(text) || tagListId == null || spaceId == null) {
            return;
        }
        ExploreApi.Companion.get().addNodeTag(text, tagListId, linkType, spaceId, new TagDeleteCallback(this));
    }

    /** The same request as addTag, sent from the input layout's confirm button. */
    public void submitTag(String text, int linkType, String spaceId) {
        addTag(text, linkType, spaceId);
    }

    @Override
    public void onTagClick(String tag) {
    }

    @Override
    public void onTagRemoved(String tag) {
        tagId = tag;
        ExploreApi.Companion.get().removeTag(tagId, tagListId, new TagDeleteCallback(this));
    }
}
