/*
 * Builds styled text in segments. append makes a text the pending segment and the setters record
 * styles for it. The next append or create writes that text into builder and puts one span per
 * recorded style over exactly its range. Every style field then goes back to its unset marker, so
 * styles never carry into the next segment. Because 301989888 marks an unset color and -1 an unset
 * size or scale, those exact values cannot be applied.
 */
package com.evtatra.main.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;

/**
 * 分段文本编辑器
 */
public final class SpanTextBuilder {
    /**
     * Starts empty, so setters called before the first append would style a zero-length range.
     */
    public CharSequence pendingText = "";
    /**
     * Reset to SPAN_EXCLUSIVE_EXCLUSIVE after each segment, so text typed at a segment's edges
     * does not inherit its spans.
     */
    public int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    // 301989888 表示未设置颜色
    @ColorInt
    public int foregroundColor = 301989888;
    @ColorInt
    public int backgroundColor = 301989888;
    @ColorInt
    public int quoteColor = 301989888;
    // -1 表示未设置
    public float relativeSize = -1.0F;
    public float scaleX = -1.0F;
    public boolean italic;
    public boolean bold;
    public ClickableSpan clickSpan;

    /**
     * Accumulates all written segments; create hands back this same object.
     */
    public final SpannableStringBuilder builder = new SpannableStringBuilder();

    public final void appendPendingText() {
        SpannableStringBuilder sb = this.builder;

        // With "ab" already written and "cd" pending, start is 2 and end is 4, so spans cover only
        // "cd".
        int start = sb.length();
        sb.append(pendingText);
        int end = sb.length();

        if (foregroundColor != 301989888) {
            ForegroundColorSpan span = new ForegroundColorSpan(foregroundColor);
            sb.setSpan(span, start, end, spanFlags);
            foregroundColor = 301989888;
        }

        if (backgroundColor != 301989888) {
            BackgroundColorSpan span = new BackgroundColorSpan(backgroundColor);
            sb.setSpan(span, start, end, spanFlags);
            backgroundColor = 301989888;
        }

        if (quoteColor != 301989888) {
            QuoteSpan span = new QuoteSpan(quoteColor);
            // QuoteSpan is a paragraph style and takes flags 0, not spanFlags.
            sb.setSpan(span, start, end, 0);
            quoteColor = 301989888;
        }

        if (relativeSize != -1.0F) {
            RelativeSizeSpan span = new RelativeSizeSpan(relativeSize);
            sb.setSpan(span, start, end, spanFlags);
            relativeSize = -1.0F;
        }

        if (scaleX != -1.0F) {
            ScaleXSpan span = new ScaleXSpan(scaleX);
            sb.setSpan(span, start, end, spanFlags);
            scaleX = -1.0F;
        }

        // Italic and bold are separate StyleSpans, so one segment can carry both.
        if (italic) {
            StyleSpan span = new StyleSpan(Typeface.ITALIC);
            sb.setSpan(span, start, end, spanFlags);
            italic = false;
        }

        if (bold) {
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            sb.setSpan(span, start, end, spanFlags);
            bold = false;
        }

        // A span object is attached only once, so passing the same ClickableSpan for two segments
        // moves it to the later one.
        if (clickSpan != null) {
            sb.setSpan(clickSpan, start, end, spanFlags);
            clickSpan = null;
        }

        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

    /**
     * Starts a new segment: the pending one is appended with the styles set for it, then text
     * becomes the pending segment, so each setter below styles the text given last.
     */
    public final SpanTextBuilder append(CharSequence text) {
        appendPendingText();
        pendingText = text;
        return this;
    }

    public final SpanTextBuilder setForegroundColor(@ColorInt int color) {
        foregroundColor = color;
        return this;
    }

    /**
     * Passing false clears a bold already requested for the pending segment.
     */
    public final SpanTextBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public final SpanTextBuilder setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    /**
     * Appends the last pending segment and returns the built text.
     */
    public final SpannableStringBuilder create() {
        appendPendingText();
        return builder;
    }
}
