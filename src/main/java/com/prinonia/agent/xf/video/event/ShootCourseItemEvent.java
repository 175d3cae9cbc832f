/*
 * Plays the tapped course video. When the item has a video with a non-empty url, it routes to the
 * shared play_video page with that url and mType 1. Otherwise it shows an error toast and opens
 * nothing.
 */
package com.prinonia.agent.xf.video.event;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.video.viewmodel.ShootCourseItemVM;

public class ShootCourseItemEvent extends BaseEvent<ShootCourseItemVM> {
    @Override
    public void onClick(View view, ShootCourseItemVM viewModel) {
        if (viewModel.videoSimpleVo != null && !TextUtils.isEmpty(viewModel.videoSimpleVo.url)) {
            ARouter.getInstance().build("/common/page/play_video")
                    .withInt("mType", 1)
                    .withString("mUrl", viewModel.videoSimpleVo.url)
                    .navigation();
        } else {
            ToastUtil.showMsg("视频信息错误");
        }
    }
}
