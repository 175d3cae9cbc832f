package com.quavanor.app;

import android.widget.Toast;

import com.quavanor.app.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Hears the web page's share; a share the page asked for (needReport) is reported to the user when it succeeds or fails. */
class ShareDialogListener implements ShareUtil.OnShareListener {

    private final WebViewActivity activity;
    private final boolean needReport;

    ShareDialogListener(WebViewActivity activity, boolean needReport) {
        this.activity = activity;
        this.needReport = needReport;
    }

    @Override
    public void onShareStart(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onShareSuccess(SHARE_MEDIA shareMedia) {
        if (needReport) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShareComplete(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onShareFailed(SHARE_MEDIA shareMedia) {
        if (needReport) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
