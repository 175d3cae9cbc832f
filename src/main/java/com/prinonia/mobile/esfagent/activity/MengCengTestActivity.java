/*
 * Shows two full-screen mask images, one after the other, as extra windows over this activity. The
 * first mask is added when the activity is created. Tapping it removes it and adds the second, and
 * tapping the second removes it. onDestroy removes any mask still attached, so neither window
 * outlives the activity.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MengCengTestActivity extends Activity {
    private ImageView img;
    private ImageView img2;
    private WindowManager windowManager;
    private TextView test;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mengceng_test);

        test = (TextView) findViewById(R.id.tv_test);
        // This click only reports to the analytics agent and has no other effect.
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        windowManager = getWindowManager();
        img = new ImageView(this);
        ViewGroup.LayoutParams viewlp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(viewlp);
        // Both images use FIT_START, so each mask bitmap is drawn from the top-left corner of its
        // full-screen window.
        img.setScaleType(ImageView.ScaleType.FIT_START);
        img2 = new ImageView(this);
        img2.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        img2.setScaleType(ImageView.ScaleType.FIT_START);


        img.setImageResource(R.mipmap.esf_mask_1);
        final WindowManager.LayoutParams alertParams = new WindowManager.LayoutParams();

        // TYPE_APPLICATION is a window of this activity, so addView needs no overlay permission.
        alertParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        alertParams.format = PixelFormat.RGBA_8888;
        alertParams.gravity = Gravity.CENTER;
        // The mask window is given the full screen width and height from AndroidUtils, so it
        // covers the whole activity.
        alertParams.width = AndroidUtils.getScreenWidth(this);
        alertParams.height = AndroidUtils.getScreenHeight(this);

        windowManager.addView(img, alertParams);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The first mask is removed before the second is added, so only one mask window is
                // attached at a time.
                windowManager.removeView(img);
                img2.setImageResource(R.mipmap.esf_mask_2);

                // A new LayoutParams with the same settings as the first window is built for the
                // second mask.
                final WindowManager.LayoutParams alertParams = new WindowManager.LayoutParams();

                alertParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                alertParams.format = PixelFormat.RGBA_8888;
                alertParams.gravity = Gravity.CENTER;

                alertParams.width = AndroidUtils.getScreenWidth(MengCengTestActivity.this);
                alertParams.height = AndroidUtils.getScreenHeight(MengCengTestActivity.this);

                windowManager.addView(img2, alertParams);

                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        windowManager.removeView(img2);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A non-null parent means the mask is still attached to the window manager. It is removed
        // immediately, before super.onDestroy, so no mask window is left behind after the activity
        // is gone.
        if (img != null && img.getParent() != null) {
            windowManager.removeViewImmediate(img);
        }
        if (img2 != null && img2.getParent() != null) {
            windowManager.removeViewImmediate(img2);
        }
        super.onDestroy();
    }

}
