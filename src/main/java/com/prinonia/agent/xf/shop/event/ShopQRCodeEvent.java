/*
 * Captures the shop QR-code screen as an image when tapped and saves it. onClick measures the
 * status bar from the window's visible frame and subtracts fixed toolbar and bottom heights. It
 * then crops a screenshot to the region between them, saves it under a time-stamped name and shows
 * a toast confirming the save.
 */
package com.prinonia.agent.xf.shop.event;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.shop.viewmodel.ShopQRCodeVM;
import com.prinonia.agent.xf.utils.ScreenCaptureUtil;
import com.growingio.android.sdk.agent.VdsAgent;

public class ShopQRCodeEvent extends BaseEvent<ShopQRCodeVM> {

    @Override
    public void onClick(View view, ShopQRCodeVM item) {
        // The view's context must itself be an Activity, or the cast throws; the window and
        // density helpers below need it.
        Activity activity = (Activity) view.getContext();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int toolBarHeight = DensityUtil.dip2px(activity, 44);
        int bottomHeight = DensityUtil.dip2px(activity, 64);
        int widthOfApp = ViewUtil.getScreenWidth(activity);
        int heightOfApp = ViewUtil.getScreenHeight(activity);
        // The crop starts below the status bar and toolbar and leaves out the bottom strip. For
        // example, take a 1920 px tall screen at 3x density with a 60 px status bar: the toolbar
        // is 132 px and the bottom strip 192 px. The crop then starts at y 192 and is 1920 - 60 -
        // 132 - 192 = 1536 px tall, at full screen width.
        Bitmap bmpShot = ScreenCaptureUtil.snapShotwithSpecialRequirement(activity
                , 0, statusBarHeight + toolBarHeight, widthOfApp
                , heightOfApp - statusBarHeight - toolBarHeight - bottomHeight);

        // The name joins a fixed prefix, the current time in milliseconds and a suffix, so each
        // save gets a new name unless two saves fall in the same millisecond.
        CommonUtil.saveMyStoreImage(activity,"fdd_"+System.currentTimeMillis()+"_store",bmpShot);
        Toast toast = Toast.makeText(activity, "截图保存成功", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }

}
