package listener;

import android.view.View;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;
import com.evtatra.main.request.bean.ArtItem;
import com.evtatra.main.widget.ScrollEditText;

import java.util.List;

/**
 * A text module of a row takes the focus: the screen gets the module to edit, the row's art items,
 * the module's texts, the art item's index, the text's index and the row's position.
 */
public final class TextModuleFocusChangeListener implements View.OnFocusChangeListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final ScrollEditText scrollEditText;
    public final List<ArtItem> artItems;
    public final List<String> contents;
    public final int itemIndex;
    public final int textIndex;
    /** The text the module was bound with. */
    public final String content;
    public final int position;

    public TextModuleFocusChangeListener(MomentFragmentWithFooterAdapter adapter, ScrollEditText scrollEditText,
                                         List<ArtItem> artItems, List<String> contents, int itemIndex,
                                         int textIndex, String content, int position) {
        this.adapter = adapter;
        this.scrollEditText = scrollEditText;
        this.artItems = artItems;
        this.contents = contents;
        this.itemIndex = itemIndex;
        this.textIndex = textIndex;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && adapter.mListener != null) {
            adapter.mListener.onScrollTextFocusChanged(scrollEditText, artItems, contents, itemIndex, textIndex, position);
        }
    }
}
