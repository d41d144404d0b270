// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary:0.1.4, refused by the registry):
// a text view that shows its content cut to a few lines and shows it whole when tapped (and cut again on
// the next tap), telling its listener each time.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

public class ExpandableTextView extends AppCompatTextView {
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int CONTRACT_LINES = 4;

    private OnExpandOrContractClickListener expandOrContractClickListener;
    private boolean expanded;
    private ExpandableStatusFix model;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(CONTRACT_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
                if (model != null) {
                    model.setStatus(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
                }
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onClick(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
                }
            }
        });
    }

    public void setContent(String content) {
        setText(content);
        setExpanded(model != null && model.getStatus() != null && model.getStatus().isExpand());
    }

    /** Keeps the shown-whole state in the item, so a recycled row shows it as it was left. */
    public void bind(ExpandableStatusFix model) {
        this.model = model;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : CONTRACT_LINES);
    }
}
