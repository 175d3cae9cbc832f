package com.prinonia.agent.xf.ui.widget;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for the comment lines of CollapsibleLinearView: the pressed span is highlighted
 * (a comment span through the TextView's selected state, others with a grey background), clicked
 * on release, and the highlight is cleared. Every touch is consumed.
 */
public class MyLinkMovementBg extends LinkMovementMethod {

    private ClickableSpan[] pressedSpans;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            pressedSpans = buffer.getSpans(off, off, ClickableSpan.class);
            if (pressedSpans.length == 0) {
                pressedSpans = null;
            } else if (pressedSpans[0] instanceof CollapsibleLinearView.IntentSpanContent) {
                widget.setSelected(true);
            } else {
                int start = buffer.getSpanStart(pressedSpans[0]), end = buffer.getSpanEnd(pressedSpans[0]);
                buffer.setSpan(new BackgroundColorSpan(Color.parseColor("#b9b9b9")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, start, end);
            }
            return true;
        }
        if (pressedSpans != null) {
            if (action == MotionEvent.ACTION_UP) {
                pressedSpans[0].onClick(widget);
            }
            if (pressedSpans[0] instanceof CollapsibleLinearView.IntentSpanContent) {
                widget.setSelected(false);
            } else {
                buffer.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), buffer.getSpanStart(pressedSpans[0]),
                        buffer.getSpanEnd(pressedSpans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.removeSelection(buffer);
            }
        }
        return true;
    }
}
