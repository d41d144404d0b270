// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager,
// io.github.zhpanvip:bannerviewpager:3.5.12 refused by the registry): a FrameLayout holding a ViewPager2
// that shows the pages its adapter gives; it can turn the pages by itself while its lifecycle is resumed
// (each turn scrolled over the scroll duration), show the neighbours at its sides in a page style, round
// its corners, and keep a page indicator (its own, or a view given to it) drawn from the indicator options.
package com.zhpan.bannerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.transform.OverlapPageTransformer;
import com.zhpan.bannerview.transform.ScaleInTransformer;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.option.IndicatorOptions;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements LifecycleObserver {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1 && (canLoop || viewPager.getCurrentItem() < count - 1)) {
                turnToNext(count);
            }
            if (looping) {
                handler.postDelayed(this, interval);
            }
        }
    };
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private MarginPageTransformer marginTransformer;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean looping;
    private int interval = 3000;
    private int indicatorVisibility = VISIBLE;
    private final IndicatorOptions indicatorOptions = new IndicatorOptions();
    private BaseIndicatorView indicatorView;
    private boolean customIndicator;
    private int indicatorGravity;
    private int indicatorMarginLeft;
    private int indicatorMarginTop;
    private int indicatorMarginRight;
    private int indicatorMarginBottom;
    private int scrollDuration;
    private int roundRadius;
    private ViewPager2.PageTransformer styleTransformer;
    private boolean disallowParentInterceptDownEvent;
    private boolean stopLoopWhenDetachedFromWindow = true;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(transformers);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float width = 8f * getResources().getDisplayMetrics().density;
        indicatorOptions.setSliderWidth(width, width);
        indicatorOptions.sliderGap = width;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorView != null) {
                    indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) {
                    indicatorView.onPageSelected(position);
                }
            }
        });
    }

    /** Turns one page on: scrolled over the scroll duration where one is set, back to the first at once. */
    private void turnToNext(int count) {
        int next = (viewPager.getCurrentItem() + 1) % count;
        if (next == 0 || scrollDuration <= 0 || viewPager.isFakeDragging() || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, next != 0);
            return;
        }
        final int distance = viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL
                ? viewPager.getWidth() : viewPager.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(scrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (viewPager.isFakeDragging()) {
                viewPager.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
            if (value == distance && viewPager.isFakeDragging()) {
                viewPager.endFakeDrag();
            }
        });
        animator.start();
    }

    /** Puts the indicator's page count and options in step with the data; makes the pager's own one if none was given. */
    private void setupIndicator() {
        if (indicatorView == null) {
            indicatorView = new IndicatorView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(indicatorView, params);
        }
        if (!customIndicator) {
            LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
            int horizontal = indicatorGravity == 2 ? Gravity.START : indicatorGravity == 4 ? Gravity.END
                    : Gravity.CENTER_HORIZONTAL;
            params.gravity = Gravity.BOTTOM | horizontal;
            params.setMargins(indicatorMarginLeft, indicatorMarginTop, indicatorMarginRight, indicatorMarginBottom);
            indicatorView.setLayoutParams(params);
        }
        indicatorOptions.pageSize = adapter == null ? 0 : adapter.getItemCount();
        indicatorOptions.currentPosition = Math.min(viewPager.getCurrentItem(), Math.max(indicatorOptions.pageSize - 1, 0));
        indicatorOptions.slideProgress = 0f;
        indicatorView.setIndicatorOptions(indicatorOptions);
        indicatorView.setVisibility(indicatorVisibility);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && disallowParentInterceptDownEvent && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setPageClickListener(pageClickListener);
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        setupIndicator();
        startLoop();
    }

    public void refreshData(List<? extends T> data) {
        if (adapter != null) {
            adapter.setData(data);
            setupIndicator();
            startLoop();
        }
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        if (indicatorView != null) {
            indicatorView.setVisibility(visibility);
        }
        return this;
    }

    /** A view of the layout becomes the indicator, kept in step with the pages in place of the pager's own. */
    public BannerViewPager<T> setIndicatorView(BaseIndicatorView indicator) {
        if (indicatorView != null && !customIndicator) {
            removeView(indicatorView);
        }
        customIndicator = true;
        indicatorView = indicator;
        return this;
    }

    public BaseIndicatorView getIndicatorView() {
        return indicatorView;
    }

    public IndicatorOptions getIndicatorOptions() {
        return indicatorOptions;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorOptions.indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorOptions.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorOptions.sliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorOptions.sliderHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorOptions.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorOptions.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> showIndicatorWhenOneItem(boolean show) {
        indicatorOptions.showIndicatorOneItem = show;
        return this;
    }

    /** 0 center, 2 start, 4 end: where the pager's own indicator stands. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    /** The margins of the pager's own indicator. */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMarginLeft = left;
        indicatorMarginTop = top;
        indicatorMarginRight = right;
        indicatorMarginBottom = bottom;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** The pages and the indicator run along this orientation. */
    public BannerViewPager<T> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        indicatorOptions.orientation = orientation;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        roundRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundRadius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        return setPageStyle(pageStyle, 0.85f);
    }

    /** 0 one page, 2 several pages, 4 the neighbours overlapped under the page, 8 the neighbours scaled down to pageScale. */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        if (styleTransformer != null) {
            transformers.removeTransformer(styleTransformer);
            styleTransformer = null;
        }
        if (pageStyle == 4) {
            styleTransformer = new OverlapPageTransformer(viewPager.getOrientation(), pageScale);
        } else if (pageStyle == 8) {
            styleTransformer = new ScaleInTransformer(pageScale);
        }
        if (styleTransformer != null) {
            transformers.addTransformer(styleTransformer);
        }
        return this;
    }

    /** A touch on the banner keeps its parents from taking the gesture over. */
    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        disallowParentInterceptDownEvent = disallow;
        return this;
    }

    public BannerViewPager<T> stopLoopWhenDetachedFromWindow(boolean stop) {
        stopLoopWhenDetachedFromWindow = stop;
        return this;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        if (marginTransformer != null) {
            transformers.removeTransformer(marginTransformer);
        }
        marginTransformer = new MarginPageTransformer(pageMargin);
        transformers.addTransformer(marginTransformer);
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
            recyclerView.setClipToPadding(false);
        }
        viewPager.setOffscreenPageLimit(1);
        return this;
    }

    public BannerViewPager<T> addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public void startLoop() {
        stopLoop();
        if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
            looping = true;
            handler.postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        startLoop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        stopLoop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        stopLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (stopLoopWhenDetachedFromWindow) {
            stopLoop();
        }
        super.onDetachedFromWindow();
    }
}
