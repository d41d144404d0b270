// Stand-in for Y_DividerItemDecoration (com.github.yanyusong:Y_DividerItemDecoration:2.0, refused by the
// registry): leaves room around each item for the sides its subclass gives it and paints the sides that
// are there in their colour.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    /**
     * The context is ignored. px() converts dp widths with the density from Resources.getSystem(),
     * not the context's own display metrics.
     */
    public Y_DividerItemDecoration(Context context) {
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private static int px(Y_SideLine line) {
        return line == null || !line.isHave ? 0
                : (int) (line.widthDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private Y_Divider dividerOf(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position == RecyclerView.NO_POSITION ? null : getDivider(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = dividerOf(view, parent);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(px(divider.leftSideLine), px(divider.topSideLine), px(divider.rightSideLine),
                px(divider.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = dividerOf(child, parent);
            if (divider == null) {
                continue;
            }
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            draw(c, divider.leftSideLine, left - px(divider.leftSideLine), top, left, bottom);
            draw(c, divider.topSideLine, left, top - px(divider.topSideLine), right, top);
            draw(c, divider.rightSideLine, right, top, right + px(divider.rightSideLine), bottom);
            draw(c, divider.bottomSideLine, left, bottom, right, bottom + px(divider.bottomSideLine));
        }
    }

    private void draw(Canvas c, Y_SideLine line, int left, int top, int right, int bottom) {
        if (line != null && line.isHave && px(line) > 0) {
            paint.setColor(line.color);
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
