/*
 * Handles touches on a TextView's clickable spans and fires a span only for a short press. The
 * span under the finger is found on press, and the first one is clicked on release if less than
 * CLICK_DELAY has passed; movement in between is ignored.
 */
package com.quavanor.rent.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyLinkMovementBg extends LinkMovementMethod {ClickableSpan[] link = null;

    private static final long CLICK_DELAY = 500L; // 设置点击之间的时间间隔
    private long lastClickTime = 0L;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // 按下时找出触摸位置上的链接
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates: a touch at x 50 with left padding
            // 10 and no scroll is x 40 in the text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            link = buffer.getSpans(off, off, ClickableSpan.class);
            lastClickTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            if (link != null && link.length > 0 && (System.currentTimeMillis() - lastClickTime) < CLICK_DELAY) {
                link[0].onClick(widget);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // 移动时不处理
        } else if (link != null) {
            int num = link.length;
        }
        // Returning true for every action consumes the whole gesture.
        return true;
    }
}
