/*
 * Gives the last adapter item a top offset so that it sits at the bottom of the RecyclerView when
 * the content above it is shorter than the view. The offset is the usable height minus the heights
 * and vertical margins of the laid-out children before the last one, minus the footer's own height
 * and padding. A footer that has not been laid out yet is measured first. When the content
 * overflows, a fixed 100 px offset is used.
 */
package com.evtatra.main.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyFooterItemDecoration extends RecyclerView.ItemDecoration {
	
	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int itemPosition = parent.getChildAdapterPosition(view);
		// Requires an adapter to be attached.
		int itemCount = parent.getAdapter().getItemCount();
		// Only the last adapter position gets an offset; every other item keeps zero.
		if (itemCount != -1 && (itemCount - 1) == itemPosition) {
			// parent的可用高度
			int parentHeightUsable = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
			// 内容所占用的高度
			int contentHeight = 0;
			// 取子View数量与条目数量中的较小值
			int childCount = Math.min(parent.getChildCount(), itemCount);
			// Stops one short of the last child, which is taken as the footer, and counts only
			// children currently laid out.
			for (int index = 0;index<childCount-1;index++){
				RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parent.getChildAt(index).getLayoutParams();
				contentHeight += parent.getChildAt(index).getHeight()
										+ layoutParams.topMargin
										+ layoutParams.bottomMargin;
			}
			int footViewHeight = view.getHeight();
			// A footer not yet laid out is measured at the parent's exact width with unbounded
			// height to get its natural height.
			if (footViewHeight == 0){
				if (view.getLayoutParams()==null){
					view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
				int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
				int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
						parent.getPaddingLeft() + parent.getPaddingRight(),
						view.getLayoutParams().width);
				int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
						parent.getPaddingTop() + parent.getPaddingBottom(),
						view.getLayoutParams().height);
				view.measure(childWidthSpec, childHeightSpec);
				view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
				footViewHeight = view.getHeight();
			}
			footViewHeight = footViewHeight + view.getPaddingBottom();
			
			// Example: usable height 1000, content 600, footer 100 with top and bottom padding of
			// 10 gives 1000 - (110 + 10 + 600) = 280.
			int top = parentHeightUsable - (footViewHeight + view.getPaddingTop() + contentHeight);
			if (top < 0) {
				top = 100;
			}
			outRect.top = top;
		}
	}
}
