/*
 * Shows a description with a toggle that expands or collapses it. setDesc sets the text and swaps
 * any URLSpan for a UrlClickSpan that opens WebViewActivity. It then clears laidOut so the next
 * onLayout checks the line count once. Text within maxLines hides the toggle; longer text hands
 * off to a posted RefreshTask. Each toggle tap switches between the maxLines limit and no limit,
 * swaps the label, and invalidates parentView if one is set.
 */
package com.quavanor.app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.mobile.agent.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private boolean laidOut;
    TextView expandTextView;
    TextView contentView;
    String collapseText;
    String expandText;
    private View parentView = null;
    private static final int STATE_SHORT = 0;
    private static final int STATE_COLLAPSED = 1;
    private static final int STATE_EXPANDED = 2;
    /**
     * Per instance, so setMaxLines or setCollapsedLines changes the threshold for this view only.
     */
    int maxLines = 10;
    int state;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView);
        // The expandedText attribute supplies collapseText, the label shown while expanded, and
        // collapsedText supplies expandText.
        collapseText = a.getString(R.styleable.CollapsibleTextView_expandedText);
        expandText = a.getString(R.styleable.CollapsibleTextView_collapsedText);
        a.recycle();

        if (TextUtils.isEmpty(collapseText))
            collapseText = "收起";

        if (TextUtils.isEmpty(expandText))
            expandText = "全文";

        View view = View.inflate(context, R.layout.textview_content, this);
        view.setPadding(0, -1, 0, 0);
        contentView = (TextView) view.findViewById(R.id.desc_tv);
        expandTextView = (TextView) view.findViewById(R.id.desc_op_tv);
        expandTextView.setOnClickListener(this);
        expandTextView.setPadding(0, 0, 0, DensityUtils.dip2px(getContext(), 4f));
    }

    public final void setDesc(String desc) {
        laidOut = false;
        contentView.setText(desc);

        SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(contentView.getText());
        // Covers whatever URLSpans the TextView holds after setText; if there are none, the text
        // is left as set.
        URLSpan[] urls = spannable.getSpans(0, contentView.getText().length(), URLSpan.class);

        if (urls != null && urls.length > 0) {
            // replace plain links with spans that open the in-app web view
            for (URLSpan url : urls) {
                int start = spannable.getSpanStart(url);
                int end = spannable.getSpanEnd(url);
                // Removes the original span first, so a tap is handled only by the replacement
                // span.
                spannable.removeSpan(url);
                spannable.setSpan(new UrlClickSpan(getContext(), url.getURL().toString()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contentView.setText(spannable);
        }

        // Starts as expanded; the onLayout check then switches to STATE_SHORT when the text fits.
        state = STATE_EXPANDED;
        requestLayout();
    }

    public final void setClickListner(final View.OnLongClickListener l) {
        contentView.setBackgroundResource(R.drawable.section);
        contentView.setClickable(true);
        // The tag stores the text at the time of this call; a later setDesc does not update it.
        contentView.setTag(getDesc());
        contentView.setOnLongClickListener(new DescLongClickListener(this, l));
    }

    public final void setDescColor(int color) {
        contentView.setTextColor(color);
    }

    public String getDesc() {
        return contentView.getText().toString();
    }

    public void setMaxLines(int maxline) {
        maxLines = maxline;
        contentView.setMaxLines(maxLines);
    }

    /**
     * Also stores the parent that each toggle tap invalidates.
     */
    public void setCollapsedLines(int maxline, View parentView) {
        maxLines = maxline;
        contentView.setMaxLines(maxLines);
        this.parentView = parentView;
    }

    @Override
    public void onClick(View v) {
        // No branch handles STATE_SHORT, so in that state a tap only invalidates parentView.
        if (STATE_EXPANDED == state) {
            contentView.setMaxLines(maxLines);
            expandTextView.setVisibility(VISIBLE);
            expandTextView.setText(expandText);
            state = STATE_COLLAPSED;
        } else if (STATE_COLLAPSED == state) {
            contentView.setMaxLines(Integer.MAX_VALUE);
            expandTextView.setVisibility(VISIBLE);
            expandTextView.setText(collapseText);
            state = STATE_EXPANDED;
        }

        if (parentView != null) {
            parentView.postInvalidate();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!laidOut) {
            laidOut = true;

            // For example, with maxLines 10, text of 7 lines counts as short and its limit is
            // raised to 11.
            if (contentView.getLineCount() <= maxLines) {
                state = STATE_SHORT;
                expandTextView.setVisibility(GONE);
                contentView.setMaxLines(maxLines + 1);
            } else {
                post(new RefreshTask(this));
            }
        }
    }

    static class UrlClickSpan extends ClickableSpan {
        private String url = null;
        private Context context;

        public UrlClickSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // Opens the link using the context captured at construction, with a fixed title and
            // false as the last argument.
            WebViewActivity.start(context, url, "详情", false);
        }
    }
}
