// Stand-in for Y_DividerItemDecoration (com.github.yanyusong:Y_DividerItemDecoration:2.0, refused by the
// registry): one side's divider, its width in dp, its colour and whether it is there.
package com.yanyusong.y_divideritemdecoration;

public class Y_SideLine {
    public final float widthDp;
    public final int color;
    public final boolean isHave;

    public Y_SideLine(float widthDp, int color, boolean isHave) {
        this.widthDp = widthDp;
        this.color = color;
        this.isHave = isHave;
    }
}
