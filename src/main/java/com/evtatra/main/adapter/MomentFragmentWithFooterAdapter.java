/*
 * Drives a RecyclerView whose rows show SpatialPatchListBean entries, each with a title, a
 * connecting line text, text and picture-grid modules, tags and action icons. The flag isEditable
 * decides the layout. In edit mode an extra footer row is counted at position mData.size() and
 * bound to the PullZoomRecyclerView; in view mode only the data rows exist and their edit menus
 * are limited. Each bind rebuilds the module views and hands the adapter, holder, bean and
 * position to separate listener classes. The saved theme value under "KEY_THEME" picks colours and
 * connector drawables, and addNewItem appends a blank row only when the last row has some content.
 */
package com.evtatra.main.adapter;

import listener.CameraViewClickListener;
import listener.ConnectionFocusChangeListener;
import listener.DeleteViewClickListener;
import listener.EditTextTouchListener;
import listener.ItemClickListener;
import listener.ItemLongClickListener;
import listener.NineImageClickListener;
import listener.NoLongClickListener;
import listener.TagItemClickListener;
import listener.TagViewClickListener;
import listener.TextModuleClickConsumer;
import listener.TextModuleFocusChangeListener;
import listener.TitleFocusChangeListener;
import listener.ViewClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import click.BeanClickListener;
import click.HolderClickListener;

import com.evtatra.main.R;
import com.evtatra.main.request.bean.ArtItem;
import com.evtatra.main.request.bean.SpatialPatchListBean;
import com.evtatra.main.widget.PullZoomRecyclerView;
import com.evtatra.main.widget.ScrollEditText;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;
import com.evtatra.main.widget.image.NineImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.paging.MediaItem2;
import com.evtatra.main.utils.MmkvStore;
import app.log.ToastUtils;

/**
 * Holds two holder types: content rows and the single pull-zoom footer. Both getItemCount and
 * getItemViewType depend on isEditable, so the two must stay consistent.
 */
public class MomentFragmentWithFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public PullZoomRecyclerView parent;
    public LayoutInflater mInflater;
    /**
     * Data rows live at adapter positions 0 to size - 1. Position size is used only by the footer,
     * and only while isEditable is true.
     */
    public List<SpatialPatchListBean> mData;
    /**
     * 50 dp converted to pixels and truncated by the cast. For example, a density of 3.0 gives
     * 150.
     */
    public int connectTextSize;
    /**
     * Read at bind time for counts, focusability, visibility and listeners, so bound rows reflect
     * a change only after they are rebound.
     */
    public boolean isEditable = false;
    public boolean isCollect = false;
    public OnItemListener mListener;

    public String connectLinkContent = null;
    /**
     * Obtained once here. addNewItem uses it for a 100 ms pulse when it appends a row.
     */
    public Vibrator vibrator;

    public MomentFragmentWithFooterAdapter(Context context, PullZoomRecyclerView recyclerView) {
        this.context = context;
        this.parent = recyclerView;
        mInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        connectTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * A viewType of 2 only comes from getItemViewType's footer case. Every other value inflates a
     * content row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new FooterViewHolder(
                    mInflater.inflate(R.layout.slide_footer, parent, false)
            );
        }
        return new ContentViewHolder(mInflater.inflate(R.layout.item_fragments, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses this adapter's own getItemViewType, so the cast below matches the holder type
        // chosen in onCreateViewHolder.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 2) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Rebinding the footer hands its zoom image and container to the PullZoomRecyclerView
            // again and registers a new pull listener each time. The mode value 1 is passed as it
            // stands.
            parent.setZoomView(footerViewHolder.zoomView);
            parent.setModel(1);
            parent.setFooterContainer(footerViewHolder.container);
            parent.setOnPullZoomListener(new FooterPullZoomListener(this));
            footerViewHolder.zoomView.setOnClickListener(new ViewClickListener(this, 0));
        } else {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Non-null for every row bound here. The footer position is the only one for which
            // getItem returns null, and it takes the other branch.
            SpatialPatchListBean model = getItem(position);
            setEditable(contentViewHolder.titleView, isEditable);
            //设置title
            if (!TextUtils.isEmpty(model.getNodeName())) {
                // Names longer than 100 characters are shown cut to their first 100; the bean
                // keeps the full name. For example, a 130-character name displays characters 0 to
                // 99.
                contentViewHolder.titleView.setText(
                        model.getNodeName().length() > 100 ? model.getNodeName().substring(0, 100) : model.getNodeName());
                // Edit mode: the title is single line, ellipsized at the end, has no key listener
                // and is capped at 200 dp wide. View mode: the title wraps and gets a plain
                // TextKeyListener back. Both modes reapply the 70 dp side constraints.
                if (isEditable) {
                    contentViewHolder.titleView.setSingleLine(true);
                    contentViewHolder.titleView.setEllipsize(TextUtils.TruncateAt.END);
                    contentViewHolder.titleView.setKeyListener(null);
                    contentViewHolder.titleView.setGravity(Gravity.CENTER);
                    updateTitleConstraints(contentViewHolder);
                    // 200 dp is rounded to the nearest pixel. For example, density 2.75 gives
                    // 550.5, which becomes 550.
                    contentViewHolder.titleView.setMaxWidth((int) (200 * context.getResources().getDisplayMetrics().density + 0.5f));
                } else {
                    updateTitleConstraints(contentViewHolder);
                    contentViewHolder.titleView.setGravity(Gravity.CENTER);
                    contentViewHolder.titleView.setSingleLine(false);
                    contentViewHolder.titleView.setEllipsize(null);
                    contentViewHolder.titleView.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                }
            } else {
                // With an empty name, only the text and hint change. The single-line and gravity
                // settings keep whatever this holder last had.
                contentViewHolder.titleView.setText("");
                contentViewHolder.titleView.setHint(context.getResources().getString(R.string.moment_hint));
            }
            //修改标题内容，恢复到原始样式
            if (model.getHasRepeatName()) {
                //重复，变红
                contentViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_E03A3C, null));
            } else {
                // A name flagged as repeated is always red, whatever the theme. Otherwise theme 0
                // uses light text and any other value uses dark text.
                MmkvStore prefs = MmkvStore.INSTANCE;
                if (MmkvStore.getInt("KEY_THEME") == 0) {
                    contentViewHolder.titleView.setTextColor(Color.parseColor("#F3F3F3"));
                } else {
                    contentViewHolder.titleView.setTextColor(Color.parseColor("#333333"));
                }
            }
            // View mode routes title clicks to BeanClickListener with code 1 and trims the
            // long-press menu. Edit mode instead wires the edit icon, a focus listener that
            // carries this position, and a click listener on the holder.
            if (!isEditable) {
                contentViewHolder.titleView.setOnClickListener(new BeanClickListener(this, model, 1));
                disableEditMenu(contentViewHolder.titleView);
            } else {
                contentViewHolder.editIcon.setOnClickListener(new HolderClickListener(this, contentViewHolder, 2));
                contentViewHolder.titleView.setOnFocusChangeListener(new TitleFocusChangeListener(this, contentViewHolder, model, position));
                contentViewHolder.titleView.setOnClickListener(new ViewClickListener(contentViewHolder, 1));
            }

            setEditable(contentViewHolder.connectionLineEditView, isEditable);
            // The first row has no row above it, so its incoming connector is hidden.
            if (position == 0) {
                contentViewHolder.connectionPreView.setVisibility(View.GONE);
            } else {
                contentViewHolder.connectionPreView.setVisibility(View.VISIBLE);
            }
            // The last row gets the end connector and a hidden connection field, and every other
            // row gets the next-row connector. The link check below can still change this field's
            // visibility.
            if (position == mData.size() - 1) {
                MmkvStore prefs = MmkvStore.INSTANCE;
                if (MmkvStore.getInt("KEY_THEME") == 0) {
                    contentViewHolder.connectionNextView.setImageResource(R.drawable.connection_line_defalut_icon);
                } else {
                    contentViewHolder.connectionNextView.setImageResource(R.drawable.connection_line_defalut_icon_light);
                }
                contentViewHolder.connectionLineEditView.setVisibility(View.INVISIBLE);
            } else {
                MmkvStore prefs = MmkvStore.INSTANCE;
                if (MmkvStore.getInt("KEY_THEME") == 0) {
                    contentViewHolder.connectionNextView.setImageResource(R.drawable.connection_line_next_icon);
                } else {
                    contentViewHolder.connectionNextView.setImageResource(R.drawable.connection_line_next_icon_light);
                }
                contentViewHolder.connectionLineEditView.setVisibility(View.VISIBLE);
            }
            MmkvStore prefs = MmkvStore.INSTANCE;
            if (MmkvStore.getInt("KEY_THEME") == 0) {
                contentViewHolder.connectionPreView.setImageResource(R.drawable.connection_line_pre_icon);
            } else {
                contentViewHolder.connectionPreView.setImageResource(R.drawable.connection_line_pre_icon_light);
            }
            // An empty link shows the hint field only in edit mode and never on the last row. A
            // non-empty link is always shown. For example, a last row with link "x" becomes
            // VISIBLE, overriding the INVISIBLE set above.
            if (TextUtils.isEmpty(model.getLinkContent())) {
                contentViewHolder.connectionLineEditView.setText("");
                contentViewHolder.connectionLineEditView.setHint(context.getResources().getString(R.string.moment_connect_hint));
                if (isEditable) {
                    if (position == mData.size() - 1) {
                        contentViewHolder.connectionLineEditView.setVisibility(View.GONE);
                    } else {
                        contentViewHolder.connectionLineEditView.setVisibility(View.VISIBLE);
                    }
                } else {
                    contentViewHolder.connectionLineEditView.setVisibility(View.GONE);
                }
            } else {
                contentViewHolder.connectionLineEditView.setText(model.getLinkContent());
                contentViewHolder.connectionLineEditView.setVisibility(View.VISIBLE);
            }

            if (!isEditable) {
                disableEditMenu(contentViewHolder.connectionLineEditView);
            } else {
                // Only edit mode gets a focus listener, which receives the holder, bean and
                // position.
                contentViewHolder.connectionLineEditView.setOnFocusChangeListener(new ConnectionFocusChangeListener(this, contentViewHolder, model, position));
            }

            List<ArtItem> artItems = model.getArtItem();

            // Holders are recycled, so old module views must be removed before rebuilding;
            // otherwise they would pile up from earlier rows.
            contentViewHolder.textLayout.removeAllViews();
            if (artItems == null || artItems.size() == 0) {
                //文本为空，隐藏textLayout
                contentViewHolder.textLayout.setVisibility(View.GONE);
            } else {
                //循环所有的条目类型，生成不同的模块，并传入对应的内容
                for (int i = 0; i < artItems.size(); i++) {
                    // Null or empty types are skipped. Any other text must parse as an int, or
                    // parseInt throws. Visibility follows the last handled item: [type 1, type 5]
                    // ends GONE, while [type 5, type 1] ends VISIBLE.
                    String resourceType = artItems.get(i).getResourceType();
                    if (!TextUtils.isEmpty(resourceType)) {
                        int type = Integer.parseInt(resourceType);
                        switch (type) {
                            case 1:
                                //文本视图
                                contentViewHolder.textLayout.setVisibility(View.VISIBLE);
                                List<String> contents = artItems.get(i).getContent();
                                // A type 1 item must have a non-null content list. Empty strings
                                // in it produce no view.
                                for (int j = 0; j < contents.size(); j++) {
                                    if (!TextUtils.isEmpty(contents.get(j))) {
                                        // Each non-empty string becomes its own ScrollEditText.
                                        // Its focus listener receives the item list, the content
                                        // list, both indices, the original string and the row
                                        // position, which together identify that module.
                                        ScrollEditText scrollEditText = addScrollEditView(contentViewHolder.textLayout, contents.get(j));
                                        int finalJ = j;
                                        //获取当前模块的文本内容，并设置焦点变化监听
                                        scrollEditText.getEditText().setOnFocusChangeListener(new TextModuleFocusChangeListener(this, scrollEditText, artItems, contents, i, finalJ, contents.get(j), position));
                                        // In view mode each module's inner EditText gets the same
                                        // long-press restrictions as the title.
                                        if (!isEditable) {
                                            disableEditMenu(scrollEditText.getEditText());
                                        }
                                    }
                                }
                                break;
                            case 2:
                            case 3:
                                //九宫格
                                contentViewHolder.textLayout.setVisibility(View.VISIBLE);
                                List<String> pics = artItems.get(i).getContent();
                                ViewGroup textLayout = contentViewHolder.textLayout;
                                // A null or empty picture list adds no grid, but textLayout has
                                // already been made visible.
                                if (pics != null && pics.size() != 0) {
                                    NineImageView nineImageView = addNineGridView(textLayout);
                                    List<MediaItem2> medias = new ArrayList<>();
                                    for (int ii = 0; ii < pics.size(); ii++) {
                                        // The first MediaItem2 argument is the image's index in
                                        // this item, and the item's type (2 or 3) is passed as a
                                        // string.
                                        medias.add(new MediaItem2(ii, pics.get(ii), "" + type, false, "", 0L, "", 0, 0, 0));
                                    }
                                    nineImageView.setData(medias);
                                    // The click listener receives the whole item list, not only
                                    // this grid's item.
                                    nineImageView.setImageViewClickListener(new NineImageClickListener(this, artItems));
                                }
                                break;
                            default:
                                contentViewHolder.textLayout.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            }

            //设置标签数据
            if (model.getNodeLabel() != null && model.getNodeLabel().size() != 0) {
                // No tags makes the layout INVISIBLE, so it keeps its space, and empty data is set
                // so a recycled holder drops the previous row's tags.
                contentViewHolder.tagLayout.setVisibility(View.VISIBLE);
                contentViewHolder.tagLayout.setData(model.getNodeLabel());
            } else {
                contentViewHolder.tagLayout.setVisibility(View.INVISIBLE);
                contentViewHolder.tagLayout.setData(new ArrayList<>());
            }
            // Edit state and the tag click listener are reset on every bind, whatever the tag
            // count.
            contentViewHolder.tagLayout.setEditable(isEditable);
            contentViewHolder.tagLayout.setOnTagItemClickListener(new TagItemClickListener(this, contentViewHolder, model));

            //打标签点击事件
            contentViewHolder.tagView.setOnClickListener(new TagViewClickListener(this, model, position, contentViewHolder));
            //点击编辑文本模块
            com.jakewharton.rxbinding2.view.RxView.clicks(contentViewHolder.textView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new TextModuleClickConsumer(this, contentViewHolder, model, position));
            //点击拍摄
            contentViewHolder.cameraView.setOnClickListener(new CameraViewClickListener(this, model, position, contentViewHolder));
            // The delete icon appears only when the bean's delete flag is true.
            contentViewHolder.deleteView.setVisibility(model.getDelete() ? View.VISIBLE : View.GONE);
            //条目长按点击事件
            contentViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, contentViewHolder, model));
            //条目短按点击事件
            contentViewHolder.itemView.setOnClickListener(new ItemClickListener(this, model, contentViewHolder));
            //删除当前条目
            contentViewHolder.deleteView.setOnClickListener(new DeleteViewClickListener(this, position, contentViewHolder));
            // bottomGroup is a Layer, so this one call shows or hides every view it references,
            // and only edit mode shows it.
            if (isEditable) {
                contentViewHolder.bottomGroup.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.bottomGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建九宫格
     */
    private NineImageView addNineGridView(ViewGroup parent) {
        // Appends a full-width grid to parent. LinearLayout params are used because the caller
        // passes the holder's LinearLayout textLayout.
        NineImageView nineImageView = new NineImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 24 here is raw pixels, not dp.
        layoutParams.topMargin = 24;
        nineImageView.setLayoutParams(layoutParams);
        parent.addView(nineImageView);
        return nineImageView;
    }

    /**
     * 创建ScrollEditText
     */
    private ScrollEditText addScrollEditView(ViewGroup parent, String content) {
        // The view is added to parent first and its text is set afterwards. Whether it can take
        // focus follows isEditable at the time it is created.
        ScrollEditText scrollEditText = new ScrollEditText(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 24;
        scrollEditText.setLayoutParams(layoutParams);
        parent.addView(scrollEditText);
        scrollEditText.setText(content);
        scrollEditText.setFocusable(isEditable);
        scrollEditText.setFocusableInTouchMode(isEditable);
        return scrollEditText;
    }

    /**
     * Looks up each child view once per inflated row, so bind can reach them without further
     * searches.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout mContentLayout;
        public final EditText titleView;
        public final ImageView editIcon;
        public final ImageView tagView;
        public final ImageView textView;
        public final ImageView cameraView;
        public final ToyFlowLayout tagLayout;
        public final LinearLayout textLayout;
        public final ImageView connectionPreView;
        public final ImageView connectionNextView;
        public final EditText connectionLineEditView;
        public final ImageView deleteView;
        /**
         * Found under R.id.functionView. Toggling this Layer hides or shows the action icons as
         * one group.
         */
        public final Layer bottomGroup;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            mContentLayout = itemView.findViewById(R.id.contentLayout);
            titleView = itemView.findViewById(R.id.titleView);
            editIcon = itemView.findViewById(R.id.editIcon);
            tagView = itemView.findViewById(R.id.tagView);
            textView = itemView.findViewById(R.id.textView);
            cameraView = itemView.findViewById(R.id.cameraView);
            tagLayout = itemView.findViewById(R.id.tagLayout);
            textLayout = itemView.findViewById(R.id.textLayout);
            connectionPreView = itemView.findViewById(R.id.connection_pre_view);
            connectionNextView = itemView.findViewById(R.id.connection_next_view);
            connectionLineEditView = itemView.findViewById(R.id.connection_line_editView);
            TextView repeatHintView = itemView.findViewById(R.id.repeatHintView);
            deleteView = itemView.findViewById(R.id.deleteView);
            bottomGroup = itemView.findViewById(R.id.functionView);
        }
    }

    /**
     * The footer's zoom image and container are handed to the PullZoomRecyclerView on bind.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ImageView zoomView;
        public final RelativeLayout container;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            zoomView = itemView.findViewById(R.id.zoomView);
            container = itemView.findViewById(R.id.zoom_container);
        }
    }

    /**
     * In edit mode with 3 rows, positions 0 to 2 give 1 and position 3 gives 2. In view mode every
     * position gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (isEditable && position == mData.size()) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Edit mode adds one slot for the footer, or shows the footer alone when mData is null.
        // View mode counts data rows only.
        if (isEditable) {
            return mData != null ? mData.size() + 1 : 1;
        }
        return mData.size();
    }

    /**
     * 编辑框长按复制粘贴操作
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void disableEditMenu(EditText editText) {
        // A null field is ignored. Any exception while wiring listeners is printed and swallowed,
        // so bind continues.
        if (editText == null) {
            return;
        }
        try {
            // The shared NoLongClickListener and setLongClickable(false) suppress long press. The
            // touch listener gets this adapter and the field, and the callback trims the selection
            // menu.
            editText.setOnLongClickListener(NoLongClickListener.INSTANCE);
            editText.setLongClickable(false);
            editText.setOnTouchListener(new EditTextTouchListener(this, editText));
            editText.setCustomSelectionActionModeCallback(new PasteOnlyCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps paste by removing select all, cut and copy when the action mode menu is built.
     * Returning true there lets the mode start.
     */
    private static final class PasteOnlyCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            //edittext长按弹出去掉全选/剪切/复制选项，只保留粘贴
            Log.d("MomentFragmentWithFooterAdapter", "onCreateActionMode: ");
            menu.removeItem(android.R.id.selectAll);
            menu.removeItem(android.R.id.cut);
            menu.removeItem(android.R.id.copy);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means the menu is not changed when the mode is prepared.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Returning false leaves handling of the chosen item, such as paste, to the system.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }

    /**
     * The footer position, mData.size(), and a null list both return null. Other out-of-range
     * positions reach List.get and throw.
     */
    public final SpatialPatchListBean getItem(int position) {
        if (mData == null || position == mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    /**
     * Only the focus flags change, so the view still receives click and touch events in either
     * state.
     */
    public final void setEditable(EditText editView, boolean isEditable) {
        editView.setFocusable(isEditable);
        editView.setFocusableInTouchMode(isEditable);
    }

    /**
     * A new row is refused only when the last row has an empty name, no labels and no text. Only
     * the first string of the first art item counts as text. For example, a last row with no name
     * or labels but content ["hello"] still allows a new row.
     */
    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    public final void addNewItem() {
        // With an empty mData there is no last bean, so a new row is added directly.
        SpatialPatchListBean item = mData.isEmpty() ? null : getItem(mData.size() - 1);
        //判断新建行不为空
        boolean nameIsEmpty = item != null && TextUtils.isEmpty(item.getNodeName());
        boolean labelsIsEmpty = item != null && (item.getNodeLabel() == null || item.getNodeLabel().size() == 0);
        // The first art item's content list must be non-null here, since size() is called on it.
        boolean textIsEmpty = item != null && (item.getArtItem() == null || item.getArtItem().size() == 0
                || item.getArtItem().get(0).getContent().size() == 0
                || TextUtils.isEmpty(item.getArtItem().get(0).getContent().get(0)));
        if (nameIsEmpty && labelsIsEmpty && textIsEmpty) {
            // Casts context to Activity, so this path needs an Activity context.
            ToastUtils.showToast((Activity) context, context.getResources().getString(R.string.moment_upload_text_message));
        } else {
            vibrator.vibrate(100);
            //新建行不为空，就创建新的行对象
            SpatialPatchListBean neNode = new SpatialPatchListBean();
            // The id is set before adding. For example, with 3 rows the new id is "3", which is
            // also its index.
            neNode.setId("" + mData.size());
            neNode.setNodeName("");
            neNode.setLinkContent("");
            neNode.setArtItem(null);
            neNode.setNodeLabel(null);
            mData.add(neNode);
            notifyItemInserted(mData.size() - 1);
            notifyItemRangeChanged(0, 1);
            // The full refresh follows the granular calls, so every row is rebound. This also
            // updates the former last row's connector and link field.
            notifyDataSetChanged();
            // Scrolls the inner RecyclerView to the new row's index.
            parent.getRecyclerView().smoothScrollToPosition(mData.size() - 1);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Content rows have their connection field disabled and re-enabled each time they are
        // attached; footer holders are skipped.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.connectionLineEditView.setEnabled(false);
            contentViewHolder.connectionLineEditView.setEnabled(true);
        }
    }

    /**
     * Clones the row's current constraints, pins the title's start and end to the row with 70 dp
     * margins each, centres it, and applies the result. For example, density 2.0 gives 140 px on
     * each side.
     */
    public final void updateTitleConstraints(ContentViewHolder contentViewHolder) {
        ConstraintSet set = new ConstraintSet();
        set.clone(contentViewHolder.mContentLayout);
        set.connect(contentViewHolder.titleView.getId(), ConstraintSet.START, contentViewHolder.mContentLayout.getId(), ConstraintSet.START, (int) (70 * context.getResources().getDisplayMetrics().density + 0.5f));
        set.connect(contentViewHolder.titleView.getId(), ConstraintSet.END, contentViewHolder.mContentLayout.getId(), ConstraintSet.END, (int) (70 * context.getResources().getDisplayMetrics().density + 0.5f));
        set.centerHorizontally(contentViewHolder.titleView.getId(), 0);
        set.applyTo(contentViewHolder.mContentLayout);
    }

    /**
     * Callbacks a host can supply through mListener, carrying the positions and views a change
     * concerns.
     */
    public interface OnItemListener {


        void onTextChanged(String text, int position);


        void onScrollTextFocusChanged(ScrollEditText text, List<ArtItem> items, List<String> contents, int i, int position, int position1);

        /**
         * 更新标签内容
         */
        void onUpdateLabel(SpatialPatchListBean newLabel, int position, ToyFlowLayout tagLayout, ImageView tagView);

        /**
         * 点击标题编辑触发
         */
        void onTitleEdit(int position, ImageView bottomIcon);

        /**
         * The EditText, bean, row position and an int type describe which field of which row
         * changed focus.
         */
        void onContentFocusChanged(EditText content, SpatialPatchListBean item, int position, int type);

        /**
         * 编辑文本内容
         */
        void onEditArtItems(List<ArtItem> textItems, List<MediaItem2> oldArts, int position);

        /**
         * 点击文本编辑触发
         */
        void onTextModuleEdit(SpatialPatchListBean item, int position, int type, LinearLayout textLayout);


    }
}
