package com.quavanor.app.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's pop-ups (PopuJar, ReplyPop): one PopupWindow (reachable as window and as
 * mWindow) holding the content view; a touch outside closes it. preShow makes it ready before it
 * is shown: wrap-content size, focusable, with the background (transparent when none), which is
 * also kept as background for the pop-ups that set up the window themselves.
 */
public class PopupWindows {

    protected Context context;
    protected PopupWindow window;
    protected PopupWindow mWindow;
    protected View rootView;
    protected Drawable mBackground;
    protected Drawable background;

    public PopupWindows(Context context) {
        this.context = context;
        window = new PopupWindow(context);
        mWindow = window;
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    window.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /** Called by preShow just before the window is shown. */
    protected void onShow() {
    }

    protected void preShow() {
        if (rootView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        onShow();
        window.setBackgroundDrawable(mBackground == null ? new ColorDrawable(Color.TRANSPARENT) : mBackground);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(rootView);
    }

    public void setBackgroundDrawable(Drawable background) {
        mBackground = background;
        this.background = background;
    }

    public void setContentView(View root) {
        rootView = root;
        window.setContentView(root);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void dismiss() {
        window.dismiss();
    }

    public void hide() {
        dismiss();
    }
}
