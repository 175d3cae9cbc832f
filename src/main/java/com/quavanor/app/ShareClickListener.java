package com.quavanor.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.quavanor.app.vo.ShareContentVo;
import com.quavanor.mobile.agent.R;

/** The web page's share button: shares the loaded content, or loads it (share id in the button's tag) first. */
class ShareClickListener implements View.OnClickListener {

    private final WebViewActivity activity;

    ShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareContentVo vo = activity.shareContent;
        if (vo == null) {
            activity.new ShareLoadTask(activity, Integer.valueOf(String.valueOf(v.getTag())), true).execute();
            return;
        }
        Bitmap bitmap = vo.bt != null ? BitmapFactory.decodeByteArray(vo.bt, 0, vo.bt.length)
                : BitmapFactory.decodeResource(activity.getResources(), R.drawable.agent_icon_share_logo);
        activity.showShareDialog(vo.title, vo.content, vo.url, bitmap, vo.type, false);
    }
}
