/*
 * Shows a description in a TextView taken from an inflated layout, with a CheckBox toggle that is
 * hidden when the text fits within collapsedLines. setDesc loads the text and turns each URLSpan
 * link into a span that opens WebViewActivity. It then marks the state expanded and clears
 * layoutDone, so the next onLayout checks the line count once. That layout pass either hides the
 * toggle and sets the state to gone, or posts a LayoutLineCheckTask for longer text. Toggle
 * changes go to a ShowMoreCheckListener registered in the constructor; descView, collapsedLines
 * and state are package-visible fields.
 */
package com.quavanor.app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.mobile.agent.R;

/**
 * 带展开按钮的文本控件
 */
public class ExpandableTextView extends LinearLayout {
    // 0 Gone 不需要展开
    // 1 Collapsed 折叠的(需要展开)
    // 2 Expanded 展开的
    private static final int STATE_GONE = 0;
    private static final int STATE_COLLAPSED = 1;
    private static final int STATE_EXPANDED = 2;

    TextView descView;
    private CheckBox showMoreBox;

    /**
     * Per instance, so setMaxLines or setMaxLinesWithView changes the collapse threshold
     * for this ExpandableTextView only.
     */
    int collapsedLines = 10;
    /**
     * Holds one of the STATE_ constants; setDesc sets it to expanded and onLayout may switch it to
     * gone.
     */
    int state;
    /**
     * Cleared by setDesc and set by the first onLayout after it, so the line check runs once per
     * new text rather than on every layout pass.
     */
    private boolean layoutDone; // 是否已处理过布局

    View expandView = null;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this view as root, inflate attaches the layout and returns this view, so the
        // negative top padding lands on the ExpandableTextView itself.
        View content = inflate(context, R.layout.expandable_textview, this);
        content.setPadding(0, -1, 0, 0);
        descView = (TextView) content.findViewById(R.id.tv_description);
        showMoreBox = (CheckBox)content.findViewById(R.id.cb_show_more); // 展开按钮
        showMoreBox.setOnCheckedChangeListener(new ShowMoreCheckListener(this));
    }

    public final void setDesc(String description) {
        layoutDone = false;
        descView.setText(description);

        // 将链接替换为在应用内打开的点击事件
        CharSequence text = descView.getText();
        // valueOf reuses the text if it is already a SpannableStringBuilder and otherwise copies
        // it with its spans, so any URLSpan on the displayed text is found here.
        SpannableStringBuilder span = SpannableStringBuilder.valueOf(text);
        URLSpan[] urls = span.getSpans(0, text.length(), URLSpan.class);
        if (urls != null && urls.length > 0) {
            int len = urls.length;
            for (int i = 0; i < len; i++) {
                URLSpan urlSpan = urls[i];
                int start = span.getSpanStart(urlSpan);
                int end = span.getSpanEnd(urlSpan);
                // Each link keeps its start and end, but its span is swapped, so a tap runs
                // UrlClickSpan instead of the default URL handling.
                span.removeSpan(urlSpan);
                span.setSpan(new UrlClickSpan(getContext(), urlSpan.getURL().toString()), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The text is set a second time only when at least one link was swapped.
            descView.setText(span);
        }
        // Starts as expanded and requests a layout so onLayout re-runs the line check for the new
        // text.
        state = STATE_EXPANDED;
        requestLayout();
    }

    public void setMaxLines(int maxlines) {
        collapsedLines = maxlines;
        descView.setMaxLines(collapsedLines);
    }

    public void setMaxLinesWithView(int maxlines, View expandView) {
        collapsedLines = maxlines;
        descView.setMaxLines(collapsedLines);
        this.expandView = expandView;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!layoutDone) {
            layoutDone = true;
            // Text that fits needs no toggle: with the default collapsedLines of 10, a seven-line
            // text hides the box, sets the state to gone and raises the limit to 11.
            if (descView.getLineCount() <= collapsedLines) {
                state = STATE_GONE;
                showMoreBox.setVisibility(View.GONE);
                descView.setMaxLines(collapsedLines + 1);
            } else {
                // Longer text is handled by a task posted to run after this layout pass, not
                // inside onLayout.
                post(new LayoutLineCheckTask(this));
            }
        }
    }

    /**
     * Stands in for a URLSpan; a click opens WebViewActivity with the stored URL and a fixed
     * title.
     */
    static class UrlClickSpan extends ClickableSpan {
        private Context context;
        private String url = null;

        public UrlClickSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            WebViewActivity.start(context, this.url, "详情", false);
        }
    }
}
