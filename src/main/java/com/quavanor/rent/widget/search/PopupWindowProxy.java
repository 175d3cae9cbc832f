/*
 * Shows a popup as a drop-down under an anchor view, with its own path on Android 7.0 (API 24). On
 * that release it works out the anchor's position in the window and shows the popup at that point
 * on the activity's decor view. On later releases it sets wrap-content height and uses the
 * platform drop-down.
 */
package com.quavanor.rent.widget.search;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;

public class PopupWindowProxy extends PopupWindow {

    private final boolean isFixAndroidN = Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    private final boolean isOverAndroidN = Build.VERSION.SDK_INT > Build.VERSION_CODES.N;

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (isFixAndroidN && anchor != null) {
            // 在 7.0 上按锚点位置手动计算，相对 DecorView 显示
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Requires the anchor's context to be an Activity; any other context fails this cast.
            Activity activity = (Activity) anchor.getContext();
            // Example: an anchor at (40, 300) that is 50 high, with offsets (0, 10), gives a popup
            // origin of (40, 360).
            int onscreenX = location[0] + xoff;
            int onscreenY = location[1] + anchor.getHeight() + yoff;
            // Focus is off while the popup is shown and turned back on afterwards; update() then
            // applies the flag to the open window.
            setFocusable(false);
            View content = activity.getWindow().getDecorView();
            VdsAgent.showAtLocation(this, content, Gravity.NO_GRAVITY, onscreenX, onscreenY);
            setFocusable(true);
            update();
        } else {
            if (isOverAndroidN) {
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            setFocusable(false);
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            setFocusable(true);
            update();
        }
    }

}
