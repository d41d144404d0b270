// Stand-in for Android-HeaderAndFooterRecyclerView (com.takwolf.android:hf-recyclerview:0.2.0,
// io.github.takwolf.android.hfrecyclerview:hfrecyclerview:0.0.2, refused by the registry): a RecyclerView
// with a header container above its items and a footer container below them. Its adapter is shown
// through a ProxyAdapter that adds the two containers; getAdapter() gives back the app's adapter.
package com.takwolf.android.hfrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderAndFooterRecyclerView extends RecyclerView {
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private ProxyAdapter proxyAdapter;

    public HeaderAndFooterRecyclerView(Context context) {
        this(context, null);
    }

    public HeaderAndFooterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderAndFooterRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    public void removeHeaderView(View view) {
        headerContainer.removeView(view);
    }

    public void addFooterView(View view) {
        footerContainer.addView(view);
    }

    public void removeFooterView(View view) {
        footerContainer.removeView(view);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(Adapter adapter) {
        if (proxyAdapter != null) {
            proxyAdapter.detach();
        }
        proxyAdapter = adapter == null ? null : new ProxyAdapter(headerContainer, footerContainer, adapter);
        super.setAdapter(proxyAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return proxyAdapter == null ? null : proxyAdapter.getAdapter();
    }

    public ProxyAdapter getProxyAdapter() {
        return proxyAdapter;
    }
}
