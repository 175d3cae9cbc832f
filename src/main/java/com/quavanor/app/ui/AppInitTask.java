package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.vo.SplashDto;
import com.quavanor.app.vo.SplashInfoVo;
import com.prinonia.agent.xf.logic.RequestModel;
import com.quavanor.mobile.task.BaseTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The startup sync of the main screen: fetches the splash images the server plans, stores each
 * image file where the splash screen looks for it (files dir, SPLASH_IMAGE + realUrl) and
 * then the list itself, so the next start can show them.
 */
class AppInitTask extends BaseTask {

    private final Context appContext;

    AppInitTask(Activity activity, Context appContext) {
        super(activity);
        this.appContext = appContext;
    }

    @Override
    protected boolean doWork() throws Exception {
        // the splash pictures of the agent app (type 2), as MainPresenter.splashInfosRequest asks for them
        List<SplashDto> dtos = DataRepository.await(RequestModel.getCommonApi().splashInfosRequest(2));
        List<SplashInfoVo> list = dtos == null ? null : JSON.parseArray(JSON.toJSONString(dtos), SplashInfoVo.class);
        if (list == null) {
            return true;
        }
        for (SplashInfoVo s : list) {
            File file = new File(appContext.getFilesDir(), SplashActivity.SPLASH_IMAGE + s.realUrl);
            if (s.url == null || file.exists()) {
                continue;
            }
            InputStream in = new URL(s.url).openStream();
            try {
                OutputStream out = new FileOutputStream(file);
                boolean done = false;
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    done = true;
                } finally {
                    try {
                        out.close();
                    } finally {
                        if (!done) {
                            file.delete();
                        }
                    }
                }
            } finally {
                in.close();
            }
        }
        // none kept when none is planned: the splash (BaseSplashAct.getSplashImage) picks one of a kept list
        AppSpManager.getInstance(appContext).setSplashInfoData(list.isEmpty() ? "" : AppUtils.serializeToBase64(new ArrayList<>(list)));
        return true;
    }
}
