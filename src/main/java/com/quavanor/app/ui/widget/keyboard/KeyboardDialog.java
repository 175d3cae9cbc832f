/*
 * Wraps a caller-supplied view in a dialog that sits at the bottom of the screen, stretched to the
 * full display width, with its own window animation. Whether the backdrop dims is fixed when the
 * dialog is constructed. Tapping outside the dialog cancels it.
 */
package com.quavanor.app.ui.widget.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.mobile.agent.R;

public class KeyboardDialog extends Dialog {

    private Activity activity;
    private View contentView;
    private boolean dimBackground = true;
    /**
     * The activity is kept so onCreate can measure its display. The view is attached only when the
     * dialog is first created.
     */
    public KeyboardDialog(Activity context, View view, boolean dimBackground) {
        super(context, R.style.KeyboardDialog);
        this.activity = context;
        this.contentView = view;
        this.dimBackground = dimBackground;
    }

    public KeyboardDialog(Activity context, View view) {
        this(context, view, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Width comes from the activity's default display, so wm.width is the full screen
            // width in pixels, e.g. 1080 on a 1080-pixel-wide screen.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int displayWidth = metrics.widthPixels;
            WindowManager.LayoutParams wm = window.getAttributes();
            wm.width = displayWidth;
            // A dimAmount of 0 leaves the content behind fully visible. Otherwise the theme's
            // value stays.
            if (!dimBackground) {
                wm.dimAmount = 0;
            }
            window.setAttributes(wm);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_bottom);
        }

    }
}
