/*
 * On a tap on a grid video, asks Acp for external storage read and write permissions. Once
 * granted, it opens the compound video page with the tapped video's path and then finishes
 * ChooseVideoActivity. On denial it only shows a toast asking the user to enable file permissions,
 * and the chooser stays open.
 */
package com.prinonia.agent.xf.video.event;

import android.Manifest;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.xf.video.activity.ChooseVideoActivity;
import com.prinonia.agent.xf.video.viewmodel.VideoGridItemVM;

import java.util.List;

public class VideoGridItemEvent extends BaseEvent<VideoGridItemVM> {
    ChooseVideoActivity activity;

    public VideoGridItemEvent(ChooseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, VideoGridItemVM viewModel) {
        // The routing and finish run inside the listener, after the permission result arrives, not
        // when onClick returns.
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
						ARouter.getInstance().build("/xf/page/compound_video")
							.withString("filePath", viewModel.videoVo.path)
							.navigation();
						// Finishing after the route is requested drops the chooser from the back
						// stack once the compound page is opened.
						if (activity != null) {
							activity.finish();
						}
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showMsg("您需要开启文件读写权限");
                    }
                });
    }
}
