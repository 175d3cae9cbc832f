package com.quavanor.app.interfaces;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * I_baseUi as a layer over the activity's content: a spinner with a text while loading, a "tap to
 * retry" text after a failure (the tap calls the loader), nothing once the content is shown.
 */
public class I_baseUiImp implements I_baseUi {
    private final LinearLayout layer;
    private final ProgressBar progress;
    private final TextView text;
    private boolean failed;

    public I_baseUiImp(Activity activity, final I_laodDate loader) {
        layer = new LinearLayout(activity);
        layer.setOrientation(LinearLayout.VERTICAL);
        layer.setGravity(Gravity.CENTER);
        layer.setBackgroundColor(Color.WHITE);
        layer.setClickable(true);
        progress = new ProgressBar(activity);
        text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        layer.addView(progress);
        layer.addView(text);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failed && loader != null) {
                    loader.loadData();
                }
            }
        });
        layer.setVisibility(View.GONE);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    @Override
    public void showLoading(String message) {
        failed = false;
        progress.setVisibility(View.VISIBLE);
        text.setText(message);
        layer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        failed = false;
        layer.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess() {
        showContent();
    }

    @Override
    public void showError() {
        failed = true;
        progress.setVisibility(View.GONE);
        text.setText("加载失败，点击重试");
        layer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFail() {
        showError();
    }
}
