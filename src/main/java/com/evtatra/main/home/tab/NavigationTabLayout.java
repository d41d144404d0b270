/*
 * Builds a three-tab bottom bar (left, center, right) inside a horizontal LinearLayout and reports
 * tab changes to a single callback. initViews inflates the bar layout, looks up each tab's icon,
 * title and indicator plus a red dot, and wires icon clicks to selectTab. selectTab redraws all
 * three tabs for the chosen index, then stores and reports that index. The red dot is shown or
 * removed separately through setRedDotViewVisibility.
 */
package com.evtatra.main.home.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtatra.main.R;

/**
 * 自定义底部的 navigation
 */
public class NavigationTabLayout extends LinearLayout {
    /**
     * 左边的item
     */
    private static final int ITEM_LEFT = 0;
    /**
     * 中间item
     */
    private static final int ITEM_CENTER = 1;
    /**
     * 右边的item
     */
    private static final int ITEM_RIGHT = 2;
    /**
     * 默认是选择左边
     */
    public static final int DEFAULT_INDEX = ITEM_LEFT;

    /**
     * root view
     */
    public View rootView;
    /**
     * 左边的文字
     */
    public TextView leftTitle;
    /**
     * 左边的图片
     */
    public ImageView leftIcon;

    /**
     * 左下角的图片
     */
    public ImageView leftIndicator;
    /**
     * 中间的文字
     */
    public TextView centerTitle;
    /**
     * 中间的图标
     */
    public ImageView centerIcon;
    /**
     * 中间下方的图标
     */
    public ImageView centerIndicator;
    /**
     * 底部右边的文字
     */
    public TextView rightTitle;
    /**
     * 底部右边的图标
     */
    public ImageView rightIcon;

    /**
     * 底部右下角的图标
     */
    public ImageView rightIndicator;
    /**
     * 底部的小红点
     */
    public ImageView redDot;


    /**
     * 记录点击的时间
     */
    public long lastClickTime = 0;
    /**
     * 记录选中的 item 位置
     */
    public int selectedIndex = DEFAULT_INDEX;


    /**
     * Each constructor lays children out horizontally and inflates the views at once, so the view
     * fields are set as soon as construction returns.
     */
    public NavigationTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        initViews();
    }


    public final void initViews() {
        // Clearing first means a repeated call replaces the inflated layout instead of stacking a
        // second copy.
        removeAllViews();
        // 获取到home bottom 的布局
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_tablayout, this, false);
        addView(rootView);
        // 红点
        redDot = rootView.findViewById(R.id.iv_red_dot);
        // 左边部分tab
        leftTitle = rootView.findViewById(R.id.left_titleView);
        leftIcon = rootView.findViewById(R.id.left_icon);
        leftIndicator = rootView.findViewById(R.id.left_indicator);
        // 右边部分tab
        rightTitle = rootView.findViewById(R.id.right_titleView);
        rightIcon = rootView.findViewById(R.id.right_icon);
        rightIndicator = rootView.findViewById(R.id.right_indicator);
        // 中间部分tab
        centerIndicator = rootView.findViewById(R.id.center_indicator);
        centerTitle = rootView.findViewById(R.id.center_titleView);
        centerIcon = rootView.findViewById(R.id.center_icon);

        // Only the icons are clickable, and each click runs the same selectTab path a caller would
        // use.
        leftIcon.setOnClickListener(v -> selectTab(ITEM_LEFT, true));
        centerIcon.setOnClickListener(v -> selectTab(ITEM_CENTER, true));
        rightIcon.setOnClickListener(v -> selectTab(ITEM_RIGHT, true));
    }


    public final void selectTab(int index, boolean isClick) {
        // Each branch sets all three tabs. The chosen tab gets its selected icon with its title
        // and indicator visible, and the other two get normal icons with title and indicator
        // INVISIBLE, which keeps their space in the row. An index outside 0 to 2 matches no case
        // and changes no view.
        switch (index) {
            case ITEM_LEFT:
                leftIcon.setImageResource(R.drawable.icon_home_selected);
                leftTitle.setVisibility(View.VISIBLE);
                leftIndicator.setVisibility(View.VISIBLE);
                centerIcon.setImageResource(R.drawable.icon_space_normal);
                centerTitle.setVisibility(INVISIBLE);
                centerIndicator.setVisibility(INVISIBLE);
                rightIcon.setImageResource(R.drawable.icon_mine_normal);
                rightTitle.setVisibility(INVISIBLE);
                rightIndicator.setVisibility(INVISIBLE);
                break;
            case ITEM_CENTER:
                leftIcon.setImageResource(R.drawable.icon_home_normal);
                leftTitle.setVisibility(INVISIBLE);
                leftIndicator.setVisibility(INVISIBLE);
                centerTitle.setVisibility(View.VISIBLE);
                centerIndicator.setVisibility(View.VISIBLE);
                centerIcon.setImageResource(R.drawable.icon_space_selected);
                rightTitle.setVisibility(INVISIBLE);
                rightIndicator.setVisibility(INVISIBLE);
                rightIcon.setImageResource(R.drawable.icon_mine_normal);

                break;
            case ITEM_RIGHT:
                leftIcon.setImageResource(R.drawable.icon_home_normal);
                leftTitle.setVisibility(INVISIBLE);
                leftIndicator.setVisibility(INVISIBLE);
                centerTitle.setVisibility(INVISIBLE);
                centerIndicator.setVisibility(INVISIBLE);
                centerIcon.setImageResource(R.drawable.icon_space_normal);
                rightIcon.setImageResource(R.drawable.icon_mine_selected);
                rightTitle.setVisibility(View.VISIBLE);
                rightIndicator.setVisibility(View.VISIBLE);

                break;
        }

        // The index is stored and reported only when a callback is registered; with none,
        // selectedIndex keeps its earlier value. Reporting happens on every call, including a
        // repeat selection of the current tab.
        if (itemChangedCallback != null) {
            // 记录选中位置并回调
            selectedIndex = index;
            itemChangedCallback.onItemChanged(selectedIndex);
        }

    }

    /**
     * This replaces any earlier callback; passing null stops both reporting and the selectedIndex
     * updates.
     */
    public void setOnItemChangedCallback(OnItemChangedCallback itemChangedCallback) {
        this.itemChangedCallback = itemChangedCallback;
    }

    /**
     * 用于设置底部 tab 的回调
     */
    public OnItemChangedCallback itemChangedCallback;

    /**
     * 底部 tab 切换点击的回调
     */
    public interface OnItemChangedCallback {
        /**
         * 回调点击的位置
         *
         * @param selectedIndex 选中的位置
         */
        void onItemChanged(int selectedIndex);

        /**
         * 回调选中的位置
         *
         * @param selectedIndex 选中的位置
         */
        void onItemSelected(int selectedIndex);
    }

    /**
     * 设置红点的显示
     *
     * @param isVisible 是否显示
     */
    public void setRedDotViewVisibility(boolean isVisible) {
        // GONE removes the dot from the layout rather than only hiding it.
        if (isVisible) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    public NavigationTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        initViews();
    }

    public NavigationTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initViews();
    }
}
