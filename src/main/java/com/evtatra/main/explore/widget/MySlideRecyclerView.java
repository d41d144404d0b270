/*
 * Adds swipe-to-reveal rows to a RecyclerView that uses a LinearLayoutManager: a row that is a
 * ViewGroup with two children can be dragged left to uncover its second child. On ACTION_DOWN,
 * onInterceptTouchEvent finds the touched row and stores its view and reveal width in slidingView
 * and maxScroll. It claims the gesture once horizontal motion wins, and onTouchEvent then scrolls
 * that row and, on release, lets the Scroller settle it open or shut, with computeScroll driving
 * each frame. Both touch methods share the gesture fields and the VelocityTracker, so the
 * intercept pass fills them before onTouchEvent reads them.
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
 * 侧滑
 */
public class MySlideRecyclerView extends RecyclerView {
    /**
     * Created lazily by either touch method and released by recycleVelocityTracker, so code
     * reading it must allow for null.
     */
    public VelocityTracker velocityTracker;
    /**
     * Platform minimum travel in pixels before a move counts as a drag; the intercept test
     * compares horizontal travel against it.
     */
    public final int touchSlop;
    /**
     * X of the previous event; each ACTION_MOVE scrolls by lastX minus the current x, so a finger
     * moving 10 px left opens the row 10 px further.
     */
    public float lastX;
    /**
     * Down position of the gesture, used to compare total horizontal against vertical travel.
     */
    public float firstX;
    public float firstY;
    /**
     * Set once a horizontal drag is intercepted; the tap check on ACTION_UP uses it to tell taps
     * from drags.
     */
    public boolean isSliding;
    /**
     * Adapter position of the touched row, or -1 for none; minus findFirstVisibleItemPosition it
     * gives the child index.
     */
    public int slidingPosition = -1;
    /**
     * Row being swiped; its scrollX is how much of the second child is revealed, 0 when closed.
     */
    public ViewGroup slidingView;
    /**
     * Largest allowed scrollX, the width of the row's second child; -1 disables dragging and
     * settling, both when the row lacks two children and after a release is handled.
     */
    public int maxScroll;
    public Rect hitRect;// 装载item点击区域
    public final Scroller scroller; // 计算滑动实现弹性滑动
    public long touchDownTime;
    // 是否开启侧滑 true：开启 false：不开启
    public boolean lateralEnabled = true;
    /**
     * Read once from persistent storage at construction; when it equals 1 the row backgrounds are
     * cleared instead of set to a drawable.
     */
    public final Integer themeStyle = MmkvStore.getInt("KEY_THEME");

    public MySlideRecyclerView(Context context) {
        this(context, null);
    }

    public MySlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * 重置滑动的View
     */
    public final void resetSlideView() {
        // Acts only on a row that is actually open, snapping it shut with no animation and
        // restoring the same closed-state background the close animations use.
        if (slidingView != null && slidingView.getScrollX() != 0) {
            if (slidingView.getChildAt(0) != null) {
                View view = slidingView.getChildAt(0);
                if (1 == themeStyle) {
                    view.setBackground(null);
                } else {
                    view.setBackgroundResource(R.drawable.shape_explore_details_pop);
                }
            }
            slidingView.scrollTo(0, 0);
        }
    }

    /**
     * 设置左滑是否开启
     * @param isLateralSpreads true 开启 false 不开启
     */
    public void setIsLateralSpreads(boolean isLateralSpreads) {
        lateralEnabled = isLateralSpreads;
    }

    public final void recycleVelocityTracker() {
        // Clearing, recycling and nulling lets the next touch obtain a fresh tracker.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public final void computeScroll() {
        // While the Scroller animation runs, each draw pass moves slidingView to the interpolated
        // offset and invalidates to request the next frame, until computeScrollOffset returns
        // false.
        if (scroller.computeScrollOffset()) {
            slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {

        Log.e("SlideContentLayout", e.getAction() + "e.lidemIsSlid()" + slidingPosition);

        // With swiping disabled the list behaves as a plain RecyclerView.
        if (!lateralEnabled) {
            return super.onTouchEvent(e);
        }

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // A press shorter than 200 ms that did not slide counts as a tap. It closes any
                // open row and gets normal RecyclerView handling, so clicks still work.
                if (!isSliding && System.currentTimeMillis() - touchDownTime < 200) {
                    resetSlideView();
                    return super.onTouchEvent(e);
                }
                break;
        }

        // 当前是否有item处于侧滑状态, 或者点击区域 隐藏后 是TextView类型的view
        if (slidingPosition != -1 && getChildAt(slidingPosition-((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition()) instanceof TextView) {
            resetSlideView();
            recycleVelocityTracker();
            return super.onTouchEvent(e);
        }

        // 消耗侧滑点击事件,否则会侧出多个
        if (slidingPosition != -1) {
            float x = e.getX();
            // Recreated here because a tap, an ACTION_UP in the intercept pass or a finished drag
            // may already have recycled it.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int width = maxScroll;
                    Log.e("SlideContentLayout", width + "e.INVALID_CHILD_WIDTH()-1");
                    if (width != -1) {
                        float scrollOffset = lastX - x;
                        // The offset must stay within (0, maxScroll]; with maxScroll 200 and
                        // scrollX 190, a 20 px drag would give 210 and is dropped entirely rather
                        // than clamped.
                        if (slidingView.getScrollX() + scrollOffset <= width && slidingView.getScrollX() + scrollOffset > 0) {
                            slidingView.scrollBy((int) scrollOffset, 0);
                            if (slidingView.getChildAt(0) != null) {
                                View view = slidingView.getChildAt(0);
                                if (1 == themeStyle) {
                                    view.setBackground(null);
                                } else {
                                    view.setBackgroundResource(R.drawable.shape_explore_details_pop_radius_no_right);
                                }
                            }
                        }
                        // Updated even when the step was dropped, so that step is not added to the
                        // next one.
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (maxScroll != -1) {
                        int scrollX = slidingView.getScrollX();
                        // Units of 1000 give pixels per second; a negative x velocity is a
                        // leftward fling.
                        velocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = velocityTracker.getXVelocity();
                        int dx;
                        // A leftward fling faster than 600 px/s opens fully, a rightward one of
                        // 600 or more closes, and slower releases go by position: with maxScroll
                        // 200, scrollX 120 is at least 100, so the row animates 80 px to fully
                        // open.
                        if (xVelocity < -600) {
                            if (slidingView.getChildAt(0) != null) {
                                View view = slidingView.getChildAt(0);
                                if (1 == themeStyle) {
                                    view.setBackground(null);
                                } else {
                                    view.setBackgroundResource(R.drawable.shape_explore_details_pop_radius_no_right);
                                }
                            }

                            dx = maxScroll - scrollX; // 向左滑scrollX逐渐增大
                            // Duration equals distance, one millisecond per pixel.
                            scroller.startScroll(scrollX, 0, dx, 0, Math.abs(dx));
                        } else if (velocityTracker.getXVelocity() >= 600) {
                            if (slidingView.getChildAt(0) != null) {
                                View view = slidingView.getChildAt(0);
                                if (1 == themeStyle) {
                                    view.setBackground(null);
                                } else {
                                    view.setBackgroundResource(R.drawable.shape_explore_details_pop);
                                }
                            }
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        } else {
                            if (scrollX >= maxScroll / 2) {
                                if (slidingView.getChildAt(0) != null) {
                                    View view = slidingView.getChildAt(0);
                                    if (1 == themeStyle) {
                                        view.setBackground(null);
                                    } else {
                                        view.setBackgroundResource(R.drawable.shape_explore_details_pop_radius_no_right);
                                    }
                                }

                                dx = maxScroll - scrollX;
                                scroller.startScroll(scrollX, 0, dx, 0, Math.abs(dx));
                            } else {
                                if (slidingView.getChildAt(0) != null) {
                                    View view = slidingView.getChildAt(0);
                                    if (1 == themeStyle) {
                                        view.setBackground(null);
                                    } else {
                                        view.setBackgroundResource(R.drawable.shape_explore_details_pop);
                                    }
                                }
                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            }
                        }
                        // Starts the computeScroll loop that plays the animation.
                        invalidate();
                        // Later moves are ignored until the next ACTION_DOWN measures the row
                        // again.
                        maxScroll = -1;
                    }
                    isSliding = false;
                    slidingPosition = -1;
                    recycleVelocityTracker();
                    break;
            }
            // Consuming every event for the swiped row keeps the list itself from scrolling.
            return true;
        } else {
            // No row was selected, so a touch anywhere closes the open row.
            resetSlideView();
        }

        recycleVelocityTracker();
        return super.onTouchEvent(e);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {

        Log.e("SlideContentLayout", e.getAction() + "e.onInterceptTouchEvent()" + slidingPosition);

        if (!lateralEnabled) {
            return super.onInterceptTouchEvent(e);
        }

        int x = (int) e.getX();
        int y = (int) e.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event is fed in so the ACTION_MOVE velocity test has data.
        velocityTracker.addMovement(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation(); // 没有滑动结束，让其滑动结束
                }
                firstX = x;
                lastX = x;
                firstY = y;
                // 如果已经有滑出
                boolean sliding = slidingView != null && slidingView.getScrollX() != 0;
                // While a row is left open no hit test runs and slidingPosition keeps its earlier
                // value; when that is -1, onTouchEvent closes the open row instead of starting a
                // new swipe.
                if (!sliding) {
                    int pos = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                    if (hitRect == null) {
                        hitRect = new Rect();
                    }
                    int lastPos = -1;
                    int childCount = getChildCount();

                    // Children are scanned from last to first and the first visible one whose hit
                    // rect holds the point wins; its adapter position is the first visible
                    // position plus its child index.
                    for (int i = childCount - 1; i >= 0; i--) {
                        View view = getChildAt(i);
                        if (view.getVisibility() != VISIBLE) {
                            continue;
                        }
                        view.getHitRect(hitRect);
                        if (hitRect.contains(x, y)) {
                            lastPos = pos + i;
                            break;
                        }
                    }
                    slidingPosition = lastPos;
                }
                if (slidingPosition != -1) {
                    if (getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition()) instanceof TextView) {
                        return super.onInterceptTouchEvent(e);
                    }
                }

                if (slidingPosition != -1) {
                    View oldSlidingView = slidingView;
                    // A non-ViewGroup row cannot hold a hidden second child, so the touch gets
                    // normal list handling.
                    if (getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition()) instanceof ViewGroup) {
                        slidingView = (ViewGroup) getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    } else {
                        return super.onInterceptTouchEvent(e);
                    }

                    //触摸了新的item，复位之前侧滑出的item
                    if (oldSlidingView != null && slidingView != oldSlidingView && oldSlidingView.getScrollX() != 0) {
                        oldSlidingView.scrollTo(0, 0);
                    }
                    // Exactly two children gives a reveal width equal to the second child's width;
                    // any other count gives -1, which blocks dragging.
                    if (slidingView.getChildCount() == 2) {
                        maxScroll = slidingView.getChildAt(1).getWidth();
                    } else {
                        maxScroll = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                Log.e("SlideContentLayout", e.getAction() + "e.onInterceptTouchEvent(ACTION_MOVE)" + Math.abs(xVelocity) + "Math.abs(xVelocity) " + Math.abs(yVelocity) + "Math.abs(x - mFirstX)" + Math.abs(x - firstX) + "Math.abs(y - mFirstY)" + Math.abs(y - firstY));
                // Intercept when the flick exceeds 600 px/s and is faster horizontally than
                // vertically, or when horizontal travel reaches touchSlop and beats vertical
                // travel; with a slop of 8, dx 12 and dy 5 intercepts, while dx 12 and dy 15 does
                // not.
                if ((Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) || (Math.abs(x - firstX) >= touchSlop && (Math.abs(x - firstX) > Math.abs(y - firstY)))) {
                    isSliding = true; //拦截子类处理
                    Log.e("SlideContentLayout", isSliding + "e.getAction()" + e.getAction());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
