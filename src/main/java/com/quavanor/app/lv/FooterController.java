package com.quavanor.app.lv;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The footer of an endless list: one line of text that reads the pull label while more may be
 * loaded (a click then loads), the refreshing label while loading, and the release label once
 * all is loaded.
 */
public class FooterController {

    private static final int READY = 0, LOADING = 1, LOADED_ALL = 2;

    private final TextView footerView;
    private final EndlessListView listView;
    private int state = READY;
    private CharSequence pullLabel = "点击加载更多";
    private CharSequence releaseLabel = "已加载全部";
    private CharSequence refreshingLabel = "正在加载...";

    public FooterController(Context context, EndlessListView listView) {
        this.listView = listView;
        footerView = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setGravity(Gravity.CENTER);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canLoadMore()) {
                    FooterController.this.listView.onLoadMore();
                }
            }
        });
        update();
    }

    public View getFooterView() {
        return footerView;
    }

    public boolean isLoadedAll() {
        return state == LOADED_ALL;
    }

    public boolean canLoadMore() {
        return state == READY;
    }

    public void showLoading() {
        state = LOADED_ALL;
        update();
    }

    public void hideLoading() {
        state = LOADING;
        update();
    }

    public void resetLoading() {
        state = READY;
        update();
    }

    public void setLabelColor(int color) {
        footerView.setTextColor(color);
    }

    public void setLabels(CharSequence pullLabel, CharSequence releaseLabel, CharSequence refreshingLabel) {
        this.pullLabel = pullLabel;
        this.releaseLabel = releaseLabel;
        this.refreshingLabel = refreshingLabel;
        update();
    }

    private void update() {
        footerView.setText(state == READY ? pullLabel : state == LOADING ? refreshingLabel : releaseLabel);
    }
}
