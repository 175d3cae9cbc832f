/*
 * Handles link touches in TextViews so that a link fires only when the finger lifts within 500 ms
 * of pressing it. A press on a link selects the link's text and records the time in lastClickTime,
 * and the release clicks only if the gap is short enough. The single instance from getInstance
 * holds that time for every TextView that uses it.
 */
package com.quavanor.app.ui.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {
    private static LinkMovementClickMethod instance;
    private static final long clickTimeout = 500;
    private long lastClickTime = 0;
    
    public static LinkMovementClickMethod getInstance() {
        if (instance == null)
            instance = new LinkMovementClickMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates by removing the padding and adding
            // the scroll, then maps them to a character offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    long now = System.currentTimeMillis();
                    // A press held for 500 ms or longer is released without a click.
                    if (now - lastClickTime < clickTimeout)
                        link[0].onClick(widget);
                }
                else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }

                // Consuming the down event makes the matching up event come back to this method.
                return true;
            } else {
                // A touch away from any link clears the selection and leaves the event to
                // LinkMovementMethod.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
