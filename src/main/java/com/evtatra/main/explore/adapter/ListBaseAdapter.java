package com.evtatra.main.explore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.databinding.RvItemFooterBinding;
import com.evtatra.main.explore.request.ResourcesBean;
import com.evtatra.main.explore.adapter.holder.LoadingMoreViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 */
public class ListBaseAdapter extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    public int loadMode = 0;   //初始化请求
    public boolean loading;                             //请求状态变量
    /**
     * Holds only data rows; the footer row is added on top in getItemCount.
     */
    public final ArrayList dataList = new ArrayList();
    public boolean hasMore = true;
    public boolean refreshing;
    public int total;
    public LoadListener loadListener;
    /**
     * Set while the list has to be fetched again from its first page after a delete.
     */
    public boolean needRefresh;
    /**
     * Set while the list's rows are kept out of a delete.
     */
    public boolean skipDelete;
    /**
     * Whether the rows belong to the viewer's own link.
     */
    public boolean isMyLink;
    /**
     * Told when an item is selected for deleting or unselected.
     */
    public com.evtatra.main.explore.activity.ListenerBtn listener;

    public ListBaseAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Subclasses must override this for normal rows, since the base returns null.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Clears the flag and redraws everything so the footer reflects the new state.
     */
    public final void stopLoading() {
        loading = false;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //若loadingView
        if (holder instanceof LoadingMoreViewHolder) {
            holder.itemView.getResources().getString(R.string.more_stop_toast);
        }
        holder.bound = false;

    }

    /**
     * loadMode 2 replaces the current rows; any other mode appends to them.
     */
    public final void addData(int loadMode, List dataList, boolean hasMore) {
        this.hasMore = hasMore;
        if (loadMode == 2) {
            this.dataList.clear();
        }
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * A page came back. The page counter has already moved past it, so 2 means the first page,
     * which replaces the rows; later pages are appended.
     */
    public final void loadMoreData(List dataList, int page, boolean hasMore) {
        addData(page <= 2 ? 2 : 1, dataList, hasMore);
    }

    public final void setMyLink(boolean myLink) {
        isMyLink = myLink;
        notifyDataSetChanged();
    }

    /**
     * Edit (select) mode is the refreshing flag: while it is set, a tap toggles selection.
     */
    public final boolean isEditMode() {
        return refreshing;
    }

    public final void setEditMode(boolean editMode) {
        refreshing = editMode;
    }

    /**
     * Unmarks every row and clears the flag that keeps selections across binds.
     */
    public final void clearSelected() {
        for (Object item : dataList) {
            if (item instanceof ResourcesBean.Resources) {
                ((ResourcesBean.Resources) item).setSelect(false);
            }
        }
        loading = false;
    }

    /**
     * Drops the rows marked selected and redraws the list.
     */
    public final void deleteSelected() {
        for (int i = dataList.size() - 1; i >= 0; i--) {
            Object item = dataList.get(i);
            if (item instanceof ResourcesBean.Resources && ((ResourcesBean.Resources) item).isSelect()) {
                dataList.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    final public int getItemCount() {
        // One extra row for the footer, so the count is never 0 and an empty list still shows the
        // footer.
        return dataList.size() + 1;
    }

    /**
     * Position is compared to getItemCount() - 1, so only the last row is the footer type.
     */
    @Override
    public final int getItemViewType(int position) {
        //最后一项为加载更多
        if (position == getItemCount() - 1) {
            return 100001;
        }
        return 100000;
    }

    /**
     * Every holder must be a ListBaseAdapter.ViewHolder, or this cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These type values must match the ones returned by getItemViewType.
        if (viewType == 100001) {
            // With a null parent, the layout params declared on the footer's root are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_footer, null, false);
            int id = R.id.tv_load;
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            return new LoadingMoreViewHolder(new RvItemFooterBinding((RelativeLayout) view));
        }
        return createItemViewHolder(parent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public boolean bound;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void onViewAttached() {

        }

        public void onViewDetached() {

        }
    }

    public interface LoadListener {

    }

}
