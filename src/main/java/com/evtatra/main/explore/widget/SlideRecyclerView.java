/*
 * Lets each row of a vertical list be dragged sideways to uncover a menu behind it, and snaps the
 * row fully open or fully closed on release. On a press, onInterceptTouchEvent finds the row under
 * the finger, closes any other open row and reads the menu width. On a move it takes over the
 * gesture once horizontal motion dominates. onTouchEvent then scrolls that row's content within
 * the menu width and, on release, starts a Scroller animation that computeScroll plays frame by
 * frame. The handlers share slidingView, slidingPosition, menuWidth, isSliding, lastX and the
 * velocity tracker, and they assume a LinearLayoutManager.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.utils.MmkvStore;

/**
 * 左右滑动的 recycleView
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * 监听左右滑动或者上下滑
     */
    public float firstY;
    /**
     * These are the coordinates of the down event; onInterceptTouchEvent compares the current
     * point against them to decide whether the gesture is horizontal enough to take over.
     */
    public float firstX;
    /**
     * 最小滑动距离
     */
    public final int touchSlop;
    /**
     * 坐标
     */
    public float lastX;
    /**
     * 平滑滚动
     */
    public final Scroller scroller;
    /**
     * 获取速度
     */
    public VelocityTracker velocityTracker;
    /**
     * 滑动的item
     */
    public ViewGroup slidingView;
    /**
     * 要滑动的item的索引
     */
    public int slidingPosition = -1;
    /**
     * 是否正在滑动
     */
    public boolean isSliding;
    /**
     * 最大滑动距离
     */
    public int menuWidth;
    /**
     * 命中区域
     */
    public Rect hitRect;
    /**
     * 是否可以左右滑动
     */
    public boolean isLateralSpreads = true;

    /**
     * When false, both touch handlers pass every event straight to RecyclerView, so no row can be
     * dragged or snapped.
     */
    public void setIsLateralSpreads(boolean isLateralSpreads) {
        this.isLateralSpreads = isLateralSpreads;
    }

    /**
     * 主题类型
     */
    public final Integer themeType = MmkvStore.getInt("KEY_THEME");

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is the platform's scaled distance a finger must travel before a move counts as a
        // drag. The intercept test needs at least this much sideways travel unless the fling is
        // fast.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }


    /**
     * 关闭滑动
     */
    public final void closeSlidingItem() {
        // Any running settle is stopped first. Beyond that, this only acts on an item that is
        // offset. It restores the closed background and snaps back at once, with no animation.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (slidingView != null && slidingView.getScrollX() != 0) {
            if (slidingView.getChildAt(0) != null) {
                View childAt = slidingView.getChildAt(0);
                // The stored theme value picks the content background: 1 clears it, and any other
                // value applies the closed-state drawable. The same choice recurs wherever a row
                // opens or closes.
                if (1 == themeType) {
                    childAt.setBackground(null);
                } else {
                    childAt.setBackgroundResource(R.drawable.shape_explore_details_pop);
                }
            }
            slidingView.scrollTo(0, 0);
        }
    }

    /**
     * 用于回收速度跟踪器对象
     */
    public final void recycleVelocityTracker() {
        // Returns the tracker to the platform pool and drops the reference, so the next event
        // obtains a fresh one. A second call does nothing because of the null check.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The framework calls this while drawing. Each call moves slidingView one step along the
     * Scroller animation started in onTouchEvent and invalidates to request the next frame, until
     * computeScrollOffset reports that the animation is over.
     */
    @Override
    public final void computeScroll() {
        //判断滚动是否未结束
        if (this.scroller.computeScrollOffset()) {
            //开始滑动
            this.slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            this.invalidate();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        android.util.Log.e("SlideContentLayout", ev.getAction() + "e.onInterceptTouchEvent()" + slidingPosition);
        if (!isLateralSpreads) {
            return super.onInterceptTouchEvent(ev);
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // The tracker is created lazily and fed every intercepted event, so the move branch can
        // measure speed starting from the down event.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        //获得触摸事件
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A new press stops any settle animation, so the row stays where the finger
                // catches it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                // 找到按下的位置
                int firstVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                if (hitRect == null) {
                    hitRect = new Rect();
                }
                //拦截摁下时的子项位置，未命中时为 -1
                slidingPosition = -1;
                // Children are scanned from last to first, so the topmost drawn child wins when
                // hit rectangles overlap. Example: with first visible position 5 and the child at
                // index 2 under the finger, slidingPosition is 7, and later getChildAt(7 - 5)
                // finds that same child again.
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    final View child = getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        child.getHitRect(hitRect);
                        if (hitRect.contains(x, y)) {
                            slidingPosition = firstVisibleItemPosition + i;
                            break;
                        }
                    }
                }
                if (slidingPosition != -1) {
                    //文本子项无法侧滑
                    View childAt = getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // A plain TextView row is left to RecyclerView here, and in onTouchEvent it
                    // also makes any open row snap closed.
                    if (childAt instanceof TextView) {
                        return super.onInterceptTouchEvent(ev);
                    }
                }
                if (slidingPosition != -1) {
                    // The previous row is remembered so that pressing a different row snaps the
                    // old one shut, which keeps at most one row open. Pressing the same open row
                    // leaves it as it is, so the drag can continue.
                    ViewGroup preSlidingView = slidingView;
                    //非 ViewGroup 子项无法侧滑
                    View childAt = getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    if (!(childAt instanceof ViewGroup)) {
                        return super.onInterceptTouchEvent(ev);
                    }
                    slidingView = (ViewGroup) getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    if (preSlidingView != null) {
                        if (slidingView != preSlidingView) {
                            //手指摁下时判断前面是否有正处于滑动状态的item,如果有则关闭
                            if (preSlidingView.getScrollX() != 0) {
                                if (preSlidingView.getChildAt(0) != null) {
                                    View preChild = preSlidingView.getChildAt(0);
                                    if (1 == themeType) {
                                        preChild.setBackground(null);
                                    } else {
                                        preChild.setBackgroundResource(R.drawable.shape_explore_details_pop);
                                    }
                                }
                                preSlidingView.scrollTo(0, 0);
                            }
                        }
                    }
                    //获得模板，第一个为内容，第二个为菜单
                    if (slidingView.getChildCount() == 2) {
                        menuWidth = slidingView.getChildAt(1).getWidth();
                    } else {
                        menuWidth = -1;
                    }
                    //当模板不等于两个时则无法侧滑
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                //在滑动时进行计算
                //检测滑动速率
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                int action = ev.getAction();
                android.util.Log.e("SlideContentLayout", action + "e.onInterceptTouchEvent(ACTION_MOVE)" + Math.abs(xVelocity) + "Math.abs(xVelocity) " + Math.abs(yVelocity) + "Math.abs(x - mFirstX)" + Math.abs(x - firstX) + "Math.abs(y - mFirstY)" + Math.abs(y - firstY));
                if (((Math.abs(xVelocity) > 600) && Math.abs(xVelocity) > Math.abs(yVelocity)) || (Math.abs(x - firstX) >= touchSlop && Math.abs(x - firstX) > Math.abs(y - firstY))) {
                    // From here RecyclerView stops getting the gesture, and onTouchEvent receives
                    // the following moves with isSliding set.
                    isSliding = true;
                    android.util.Log.e("SlideContentLayout", isSliding + "e.getAction()" + ev.getAction());
                    return true;//设置true后在父类的 onTouchEvent 中可以获取到ACTION_MOVE事件
                }
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起时清空速度触摸对象
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        android.util.Log.e("SlideContentLayout", ev.getAction() + "e.lidemIsSlid()" + slidingPosition);
        if (!isLateralSpreads) {
            return super.onTouchEvent(ev);
        }
        if (slidingPosition != -1) {
            View childAt = getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
            if (childAt instanceof TextView) {
                closeSlidingItem();
                recycleVelocityTracker();
                return super.onTouchEvent(ev);
            }
        }
        // Only a gesture that was intercepted over a hit row is handled as a slide. Every other
        // event closes the open row and goes to RecyclerView's normal handling.
        if ((isSliding && slidingPosition != -1)) {
            float x = ev.getX();
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    android.util.Log.e("SlideContentLayout", slidingView + "ACTION_MOVE.onTouchEvent()" + slidingView.getChildAt(0));
                    if (menuWidth != -1) {
                        // The value is positive when the finger moves left, which scrolls the
                        // content left to uncover the menu. A step is applied only if the new
                        // offset stays within (0, menuWidth]. Example: with menuWidth 200, offset
                        // 100, lastX 300 and x 280, the step is 20 and the row moves to 120. A
                        // step landing exactly on 0, or past 200, is dropped.
                        float dXbyDScrollBy = lastX - x;
                        //限制在菜单宽度范围内
                        if (slidingView.getScrollX() + dXbyDScrollBy <= menuWidth && slidingView.getScrollX() + dXbyDScrollBy > 0) {
                            //对于这些满足条件的滑动数据进行移动
                            slidingView.scrollBy((int) (dXbyDScrollBy), 0);
                            View childAt = null;
                            if (slidingView.getChildAt(0) != null) {
                                childAt = slidingView.getChildAt(0);
                                if (1 == themeType) {
                                    childAt.setBackground(null);
                                } else {
                                    childAt.setBackgroundResource(R.drawable.shape_explore_details_pop_radius_no_right);
                                }
                            }
                        }
                        // lastX advances even when a step is rejected, so the next move is
                        // measured from this point rather than adding up the skipped distance.
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    android.util.Log.e("SlideContentLayout", slidingView + "ACTION_UP.onTouchEvent()" + slidingView.getChildAt(0));
                    if (menuWidth != -1) {
                        // On release the row settles fully open or fully closed. A leftward fling
                        // under -600 px/s opens it, and a rightward fling of at least 600 px/s
                        // closes it. Otherwise it opens if at least half the menu is uncovered.
                        // Example: with menuWidth 200 and offset 120 on a slow release, 120 >=
                        // 100, so it animates 80 px open over 80 ms, because each duration equals
                        // the distance in milliseconds.
                        int scrollX = slidingView.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        float filter = velocityTracker.getXVelocity();
                        if (filter < -600) {
                            if (slidingView.getChildAt(0) != null) {
                                View childAt = slidingView.getChildAt(0);
                                if (1 == themeType) {
                                    childAt.setBackground(null);
                                } else {
                                    childAt.setBackgroundResource(R.drawable.shape_explore_details_pop_radius_no_right);
                                }
                            }
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                        } else if (velocityTracker.getXVelocity() >= 600) {
                            if (slidingView.getChildAt(0) != null) {
                                View childAt = slidingView.getChildAt(0);
                                if (1 == themeType) {
                                    childAt.setBackground(null);
                                } else {
                                    childAt.setBackgroundResource(R.drawable.shape_explore_details_pop);
                                }
                            }
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        } else if (scrollX >= (menuWidth / 2)) {
                            if (slidingView.getChildAt(0) != null) {
                                View childAt = slidingView.getChildAt(0);
                                if (1 == themeType) {
                                    childAt.setBackground(null);
                                } else {
                                    childAt.setBackgroundResource(R.drawable.shape_explore_details_pop_radius_no_right);
                                }
                            }
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                        } else {
                            if (slidingView.getChildAt(0) != null) {
                                View childAt = slidingView.getChildAt(0);
                                if (1 == themeType) {
                                    childAt.setBackground(null);
                                } else {
                                    childAt.setBackgroundResource(R.drawable.shape_explore_details_pop);
                                }
                            }
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                        // This starts the frame loop that computeScroll continues.
                        invalidate();
                    }
                    // Resetting these ends the slide. slidingView keeps its reference, so a later
                    // press on another row, or a non-slide event, can still close it.
                    menuWidth = -1;
                    isSliding = false;
                    slidingPosition = -1;
                    recycleVelocityTracker();
                    break;
            }
            // Consuming every event of the slide keeps RecyclerView from scrolling the list while
            // the row moves.
            return true;
        }
        closeSlidingItem();
        recycleVelocityTracker();
        return super.onTouchEvent(ev);
    }

}
