/*
 * An EditText that scrolls its own text up and down and decides, gesture by gesture, whether its
 * parent may take the touch. A touch-down resets the flags in dispatchTouchEvent. onTouchEvent
 * then keeps asking the parent not to intercept until onScrollChanged reports the text at its top
 * or bottom, or until a drag of more than 20 px produces no scroll. onMeasure supplies the bottom
 * limit that onScrollChanged compares against. Every constructor applies a theme-dependent style.
 */
package com.evtatra.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evtatra.main.R;
import com.evtatra.main.utils.MmkvStore;

import app.log.DensityUtils;

@SuppressLint("AppCompatCustomView")
public class ScrollEditText extends EditText {

	public boolean atEdge = false;
	public boolean scrolled = false;
	public float touchStartY = 0;
	/**
	 * Largest vertical scroll offset, recomputed on each measure; onScrollChanged treats it as the
	 * bottom edge.
	 */
	public int scrollRange;

	public ScrollEditText(Context context) {
		this(context, null);
	}

	public ScrollEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle();
	}

	public ScrollEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyle();
	}

	public EditText getEditText() {
		return this;
	}

	@Override // step2. in case that the EditText is already at top
	public final void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		scrolled = true;
		// Example: with scrollRange 124, reaching t 124 (bottom) or t 0 (top) releases the parent
		// for the rest of the gesture.
		if (t == scrollRange || t == 0) {
			getParent().requestDisallowInterceptTouchEvent(false);
			atEdge = true;
		}
	}

	@Override // step1. to set atEdge and scrolled to their init values
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			atEdge = false;
			scrolled = false;
			// A zero start means no move has been recorded yet, so onTouchEvent takes the first
			// ACTION_MOVE position as the start.
			touchStartY = 0;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override // step3,
	// in case that the EditText is already at
	// bottom and will enter step2 if scroll up
	public final boolean onTouchEvent(MotionEvent ev) {
		boolean res = super.onTouchEvent(ev);
		// Repeated on every event of the gesture until an edge is reached.
		if (!atEdge) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}

		// a vertical drag of more than 20px without any scrolling hands the touch back to the parent
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (touchStartY == 0) {
				touchStartY = ev.getRawY();
			}
			if (Math.abs(touchStartY - ev.getRawY()) > 20) {
				if (!scrolled) {
					getParent().requestDisallowInterceptTouchEvent(false);
				}
			}
		}
		return res;
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Example: a 300 px text layout plus 24 px of padding in a 200 px view gives 124. When the
		// text fits, the result is negative, so only the top edge (t 0) can match.
		int range = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
		scrollRange = range;
	}


	/**
	 * Theme 0 from MmkvStore gives the dark background with light text, and any other value gives
	 * the light variant. The five-line cap keeps the height bounded, so longer text scrolls inside
	 * the view.
	 */
	public final void applyStyle() {
		if (MmkvStore.getInt("KEY_THEME") == 0) {
			setBackground(getResources().getDrawable(R.drawable.bg_shape, null));
			setTextColor(getResources().getColor(R.color.color_F3F3F3, null));
		} else {
			setBackground(getResources().getDrawable(R.drawable.bg_shape_light, null));
			setTextColor(getResources().getColor(R.color.color_333333, null));
		}
		setHintTextColor(getResources().getColor(R.color.color_999999, null));
		setTextSize(14);
		setMaxLines(5);
		setHint(getResources().getString(R.string.moment_content_hint));
		setPadding((int) DensityUtils.dpToPx(getContext(), 12),
				(int) DensityUtils.dpToPx(getContext(), 12),
				(int) DensityUtils.dpToPx(getContext(), 12),
				(int) DensityUtils.dpToPx(getContext(), 12));
		setGravity(Gravity.TOP);
	}

}
