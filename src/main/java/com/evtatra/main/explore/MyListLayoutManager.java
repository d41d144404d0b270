package com.evtatra.main.explore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import v7.AnimatorCallback;

/**
 * A vertical, non-reversed list when built in code. Built from XML, orientation and reverse layout
 * come from attributes.
 */
public class MyListLayoutManager extends LinearLayoutManager {
    /**
     * The items of the running move, each with the screen spot it moves onto (or comes out of).
     */
    public ArrayList<ItemInfo> itemInfos = new ArrayList<>();

    public MyListLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public MyListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The items come out of the first item of from and move to their places in this list.
     */
    public void expandItems(LinearLayoutManager from, AnimatorCallback callback) {
        itemInfos = collectItems(this, from, 0, 0);
        animateItems(itemInfos, true, callback);
    }

    /**
     * The items of itemInfos move onto their targets.
     */
    public void animateToTargets(AnimatorCallback callback) {
        animateItems(itemInfos, false, callback);
    }

    /**
     * One laid-out item: where it stands in its list (x, y) and the screen spot and size it moves to.
     */
    public static class ItemInfo {
        public View view;
        public int x;
        public int y;
        public int targetX;
        public int targetY;
        public int targetWidth;
        public int targetHeight;
    }

    /**
     * Every laid-out item of own, all with the screen spot and size of the first item of target;
     * without one, the item's own spot moved by dx, dy.
     */
    static ArrayList<ItemInfo> collectItems(RecyclerView.LayoutManager own, LinearLayoutManager target, int dx, int dy) {
        ArrayList<ItemInfo> infos = new ArrayList<>();
        View first = target == null ? null : target.getChildAt(0);
        int[] location = new int[2];
        if (first != null) {
            first.getLocationOnScreen(location);
        }
        for (int i = 0; i < own.getChildCount(); i++) {
            View child = own.getChildAt(i);
            if (child == null) {
                continue;
            }
            ItemInfo info = new ItemInfo();
            info.view = child;
            info.x = (int) child.getX();
            info.y = (int) child.getY();
            if (first != null) {
                info.targetX = location[0];
                info.targetY = location[1];
                info.targetWidth = first.getWidth();
                info.targetHeight = first.getHeight();
            } else {
                int[] own2 = new int[2];
                child.getLocationOnScreen(own2);
                info.targetX = own2[0] + dx;
                info.targetY = own2[1] + dy;
                info.targetWidth = child.getWidth();
                info.targetHeight = child.getHeight();
            }
            infos.add(info);
        }
        return infos;
    }

    /**
     * Moves and scales each item onto its target (or, fromTarget, out of it back to its place) in
     * 300 ms, then puts the items back as laid out. callback hears start first and end last.
     */
    static void animateItems(final List<ItemInfo> infos, final boolean fromTarget, final AnimatorCallback callback) {
        callback.start();
        final int count = infos.size();
        if (count == 0) {
            callback.end();
            return;
        }
        final float[] dx = new float[count];
        final float[] dy = new float[count];
        final float[] sx = new float[count];
        final float[] sy = new float[count];
        int[] location = new int[2];
        for (int i = 0; i < count; i++) {
            View view = infos.get(i).view;
            ItemInfo info = infos.get(i);
            view.getLocationOnScreen(location);
            dx[i] = info.targetX - location[0];
            dy[i] = info.targetY - location[1];
            sx[i] = view.getWidth() == 0 ? 1f : (float) info.targetWidth / view.getWidth();
            sy[i] = view.getHeight() == 0 ? 1f : (float) info.targetHeight / view.getHeight();
            view.setPivotX(0f);
            view.setPivotY(0f);
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        final ValueAnimator.AnimatorUpdateListener update = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float p = fromTarget ? 1f - value : value;
                for (int i = 0; i < count; i++) {
                    View view = infos.get(i).view;
                    view.setTranslationX(dx[i] * p);
                    view.setTranslationY(dy[i] * p);
                    view.setScaleX(1f + (sx[i] - 1f) * p);
                    view.setScaleY(1f + (sy[i] - 1f) * p);
                }
            }
        };
        animator.addUpdateListener(update);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (int i = 0; i < count; i++) {
                    View view = infos.get(i).view;
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }
                callback.end();
            }
        });
        // The first frame is set at once, so items coming out of the target don't show in place
        // first.
        update.onAnimationUpdate(animator);
        animator.start();
    }
}
