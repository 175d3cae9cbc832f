/*
 * Handles link touches in TextViews, giving a pressed link visible feedback and clicking it on
 * release. A down event finds the clickable spans under the finger and keeps them in pressedSpans.
 * An up event clicks the first of them, and both up and any other non-move event then undo the
 * feedback. Every event is consumed, so LinkMovementMethod's own handling never runs.
 */
package com.quavanor.app.ui.widget;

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

public class MyLinkMovementBg extends LinkMovementMethod {

    /**
     * Set on each down event and read by the events that follow; null when the press missed every
     * span.
     */
    ClickableSpan[]        pressedSpans = null;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Moves leave the current feedback as it is.
                break;
            case MotionEvent.ACTION_DOWN: {
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                pressedSpans = buffer.getSpans(off, off, ClickableSpan.class);

                if (null != pressedSpans && pressedSpans.length > 0) {
                    // A span of this type marks the whole TextView as selected; any other span
                    // gets a grey background and a selection over its own range.
                    if (pressedSpans[0] instanceof CollapsibleLinearView.ContentClickSpan) {
                        widget.setSelected(true);
                    } else {
                        buffer.setSpan(new BackgroundColorSpan(Color.parseColor("#b9b9b9")),
                                buffer.getSpanStart(pressedSpans[0]), buffer.getSpanEnd(pressedSpans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Selection.setSelection(buffer, buffer.getSpanStart(pressedSpans[0]), buffer.getSpanEnd(pressedSpans[0]));
                    }
                }else
                	pressedSpans = null;
                break;
            }
            case MotionEvent.ACTION_UP:
                if (null != pressedSpans && pressedSpans.length > 0) {
                    // No break follows, so after the click control falls into default and removes
                    // the feedback.
                    pressedSpans[0].onClick(widget);
                }
            default: {
                if (null != pressedSpans && pressedSpans.length > 0) {
                    if (pressedSpans[0] instanceof CollapsibleLinearView.ContentClickSpan) {
                        widget.setSelected(false);
                    } else {
                        // The grey is hidden by laying a fully transparent background span over
                        // the same range.
                        buffer.setSpan(new BackgroundColorSpan(0x000000),
                                buffer.getSpanStart(pressedSpans[0]), buffer.getSpanEnd(pressedSpans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Selection.removeSelection(buffer);
                    }
                }
            }
        }
        return true;
    }
}
