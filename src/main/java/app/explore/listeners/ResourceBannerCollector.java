package app.explore.listeners;

import android.text.TextUtils;

import com.evtatra.main.explore.request.ArtItem;
import com.evtatra.main.message.bean.ResourceBean;
import com.evtatra.main.select.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A Consumer that fills one list in either of two modes. Mode 0 turns each ResourceBean into an
 * ArtItem, and any other mode adds each BannerBean's id. An element of the other type throws
 * ClassCastException.
 */
public final class ResourceBannerCollector implements Consumer<Object> {

    private final int mode;
    private final List items;

    /** mode=0→ResourceBean 转 ArtItem 加入列表, 其他→收集 BannerBean 的 id */
    public ResourceBannerCollector(ArrayList collection, int mode) {
        // The list is kept, not copied, so every add lands in the caller's list.
        this.items = collection;
        this.mode = mode;
    }

    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 0:
                ResourceBean v = (ResourceBean) obj;
                ArtItem item = new ArtItem();
                // replace drops every occurrence of individual/, so individual/a.mp3 becomes
                // a.mp3.
                item.setKey(v.getStorageKey().replace("individual/", ""));
                item.setTimeLength(v.getTimeLength());
                item.setAuditType(v.getAuditStatus());
                item.setResourceSize(v.getResourceSize());
                item.setCover(v.getCover());
                item.setFileName(v.getResourceName());
                // An empty id maps to 0; any other id must be numeric, or parseLong throws
                // NumberFormatException.
                item.setResourceId(TextUtils.isEmpty(v.getId()) ? 0 : Long.parseLong(v.getId()));
                item.setType(v.getResourceType());
                item.setImageWidth(v.getImageWidth());
                item.setImageHeight(v.getImageHeight());
                item.setWholeCover(v.getWholeCover());
                items.add(item);
                return;
            default:
                BannerBean banner = (BannerBean) obj;
                items.add(banner.getId());
                return;
        }
    }
}
