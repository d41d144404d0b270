/*
 * A load-more footer for the refresh layout, built on the library's classic footer base. The
 * constructor inflates a custom layout and reads the ClassicsFooter attributes for sizes, margins,
 * drawables, colours and seven status texts. Each text falls back to a string resource when its
 * attribute is absent. At run time the refresh layout calls onStateChanged to swap the title text
 * and arrow visibility, and onFinish to show the finished or failed text. setNoMoreData switches
 * to the "nothing" text. The noMoreData flag is the shared state: while it is set, the other two
 * callbacks leave the title alone.
 */
package com.evtatra.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.evtatra.main.R;

public class SimpleClassicsFooter extends ClassicsAbstract<SimpleClassicsFooter> implements RefreshFooter {
	/**
	 * While true, onStateChanged and onFinish do not touch the title, so the nothing text stays
	 * visible.
	 */
	public boolean noMoreData = false;
	/**
	 * Resolved once in the constructor; a value set in the XML attributes wins over the default
	 * string resource.
	 */
	public final String pullingText, releaseText, loadingText, refreshingText, finishText, failedText, nothingText;

	public SimpleClassicsFooter(Context context) {
		this(context, null);
	}

	public SimpleClassicsFooter(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// Inflates into this view itself, so the findViewById calls below search the custom
		// layout's children.
		View.inflate(context, R.layout.custom_refresh_footer_view, this);
		ImageView arrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
		ImageView progressView = (ImageView) findViewById(R.id.srl_classics_progress);
		LottieAnimationView lottieView = (LottieAnimationView) findViewById(R.id.lottie_progress);
		RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
		RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
		mTitleText = (TextView) findViewById(R.id.srl_classics_title);

		// Stores the views in the inherited fields that the rest of this class reads.
		mArrowView = arrowView;
		mProgressView = progressView;

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
		lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20));
		// The progress view always shares the arrow's right margin, which defaults to 20 dp.
		lpProgress.rightMargin = lpArrow.rightMargin;

		lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
		lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
		lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
		lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);

		// The general size is read after the specific sizes, so when it is set it overrides both.
		// Example: arrow size 16 dp and drawable size 24 dp give a 24 dp arrow.
		lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
		lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
		lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
		lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

		mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
		// The integer attribute indexes SpinnerStyle.values; the default is the current style's
		// ordinal, which keeps the style unchanged.
		mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

		if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
			mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
		} else {
			// A grey arrow is drawn only when neither the attribute nor the layout supplies one.
			if (mArrowView.getDrawable() == null) {
				mArrowDrawable = new ArrowDrawable();
				mArrowDrawable.setColor(0xff666666);
				mArrowView.setImageDrawable(mArrowDrawable);
			}
		}
		if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
			mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
		} else {
			// With no progress attribute and no drawable in the layout, the Lottie view's
			// animation is started instead.
			if (mProgressView.getDrawable() == null) {
				lottieView.playAnimation();
			}
		}
		if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
			// The value is applied in pixels; the 16 dp default is never used because hasValue was
			// checked first.
			mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16)));
		}

		if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
			super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
		}
		if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
			super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
		}
		pullingText = ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling) ? ta.getString(R.styleable.ClassicsFooter_srlTextPulling) : context.getString(R.string.srl_footer_pulling);
		releaseText = ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease) ? ta.getString(R.styleable.ClassicsFooter_srlTextRelease) : context.getString(R.string.srl_footer_release);
		loadingText = ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading) ? ta.getString(R.styleable.ClassicsFooter_srlTextLoading) : context.getString(R.string.srl_footer_loading);
		refreshingText = ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing) ? ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing) : context.getString(R.string.srl_footer_refreshing);
		finishText = ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish) ? ta.getString(R.styleable.ClassicsFooter_srlTextFinish) : context.getString(R.string.srl_footer_finish);
		failedText = ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed) ? ta.getString(R.styleable.ClassicsFooter_srlTextFailed) : context.getString(R.string.srl_footer_failed);
		nothingText = ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing) ? ta.getString(R.styleable.ClassicsFooter_srlTextNothing) : context.getString(R.string.srl_footer_nothing);
		// Must run after the last attribute read; the array cannot be used once recycled.
		ta.recycle();

		progressView.animate().setInterpolator(null);
		// The layout editor preview shows the loading text with the arrow hidden; at run time the
		// pulling text shows with the progress view hidden.
		mTitleText.setText(isInEditMode() ? loadingText : pullingText);
		if (isInEditMode()) {
			arrowView.setVisibility(GONE);
		} else {
			progressView.setVisibility(GONE);
		}
	}

	@Override
	public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
		super.onFinish(layout, success);
		if (!noMoreData) {
			mTitleText.setText(success ? finishText : failedText);
			return mFinishDuration;
		}
		return 0;
	}

	@Override
	public final void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
		View arrowView = mArrowView;
		if (!noMoreData) {
			// States not listed leave the footer unchanged. ReleaseToLoad changes only the text,
			// so the arrow keeps whatever visibility it had.
			switch (newState) {
				case None:
				case PullUpToLoad:
					arrowView.setVisibility(VISIBLE);
					mTitleText.setText(pullingText);
					break;
				case Loading:
				case LoadReleased:
					arrowView.setVisibility(GONE);
					mTitleText.setText(loadingText);
					break;
				case ReleaseToLoad:
					mTitleText.setText(releaseText);
					break;
				case Refreshing:
					mTitleText.setText(refreshingText);
					arrowView.setVisibility(GONE);
					break;
			}
		}
	}

	@Override
	public final boolean setNoMoreData(boolean noMoreData) {
		// Acts only on a real change, so repeated calls with the same value do nothing; the method
		// always reports true.
		if (this.noMoreData != noMoreData) {
			this.noMoreData = noMoreData;
			View arrowView = mArrowView;
			if (noMoreData) {
				mTitleText.setText(nothingText);
				// Clearing the flag does not re-show the arrow; the next None or PullUpToLoad
				// state does that.
				arrowView.setVisibility(GONE);
			} else {
				mTitleText.setText(pullingText);
			}
		}
		return true;
	}

	@Override
	@Deprecated
	public void setPrimaryColors(@ColorInt int... colors) {
		// Primary colours are applied only for the FixedBehind style; with any other style the
		// call is ignored.
		if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
			super.setPrimaryColors(colors);
		}
	}

}
