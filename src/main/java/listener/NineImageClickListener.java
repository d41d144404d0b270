/*
 * Turns a grid tap into an image viewer session. The grid's media list becomes a list data source,
 * and the viewer is launched from the adapter's context, starting at the tapped item.
 */
package listener;


import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.ArtItem;
import com.evtatra.main.widget.image.NineImageView;

import java.util.ArrayList;
import java.util.List;

import app.imageviewer.ImageLoader;
import app.imageviewer.ImageTransformer;
import app.imageviewer2.ImageViewerLauncher;
import app.paging.MediaItem2;
import viewer.ListDataSource;

/**
 * A tap on an image of a row's grid opens the image viewer on that image.
 */
public final class NineImageClickListener implements NineImageView.ImageClickListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final List<ArtItem> artItems;

    public NineImageClickListener(MomentFragmentWithFooterAdapter adapter, List<ArtItem> artItems) {
        this.adapter = adapter;
        this.artItems = artItems;
    }

    @Override
    public void onImageClick(int position, List<MediaItem2> data) {
        ArrayList<MediaItem2> items = new ArrayList<>(data);
        // The viewer is told where to start by the item's id, not by its index. position must lie
        // within data, or get throws IndexOutOfBoundsException.
        ImageViewerLauncher launcher = new ImageViewerLauncher(adapter.context,
                new ImageLoader(), new ListDataSource(items), new ImageTransformer(),
                items.get(position).getItemId());
        launcher.showViewer();
    }
}
