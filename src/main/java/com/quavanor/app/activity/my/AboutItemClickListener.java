package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.JsBridgeWebViewActivity;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.vo.AboutUsVo;

/** An item of {@link Act_aboutQuavanor}'s about data (the view's tag): "tel" calls its param, else opens it as a page. */
class AboutItemClickListener implements View.OnClickListener {

    private final Act_aboutQuavanor activity;

    AboutItemClickListener(Act_aboutQuavanor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutUsVo.ItemVo item = (AboutUsVo.ItemVo) v.getTag();
        if ("tel".equals(item.action)) {
            AppUtils.callPhone(activity, item.param);
        } else {
            JsBridgeWebViewActivity.start(activity, item.param, item.text, false);
        }
    }
}
