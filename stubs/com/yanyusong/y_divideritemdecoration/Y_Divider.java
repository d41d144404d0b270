// Stand-in for Y_DividerItemDecoration (com.github.yanyusong:Y_DividerItemDecoration:2.0, refused by the
// registry): the dividers around one item, left, top, right and bottom.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    public final Y_SideLine leftSideLine;
    public final Y_SideLine topSideLine;
    public final Y_SideLine rightSideLine;
    public final Y_SideLine bottomSideLine;

    public Y_Divider(Y_SideLine leftSideLine, Y_SideLine topSideLine, Y_SideLine rightSideLine, Y_SideLine bottomSideLine) {
        this.leftSideLine = leftSideLine;
        this.topSideLine = topSideLine;
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }
}
