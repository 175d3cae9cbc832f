package com.quavanor.app.activity.my;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinonia.agent.xf.entity.option.request.PortraitRequest;
import com.prinonia.agent.xf.logic.RequestModel;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.update.FddGlobalConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads {@link Act_userInfo}'s cropped avatar (the file as the POST body to the image upload address, which
 * answers {"url"}); the session keeps the new address and the profile shows the picture.
 */
class AvatarUploader implements Runnable {

    private final Act_userInfo activity;
    private final String filepath;

    AvatarUploader(Act_userInfo activity, String filepath) {
        this.activity = activity;
        this.filepath = filepath;
    }

    @Override
    public void run() {
        activity.headImage.setImageBitmap(BitmapFactory.decodeFile(filepath));
        final String address = FddGlobalConfigManager.getInstance(activity).getIpVo().imageUpload;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                try {
                    // the new portrait is reported, as MyInfoPresenter.submitPortrait does
                    PortraitRequest request = new PortraitRequest();
                    request.setPortrait(upload(address));
                    DataRepository.await(RequestModel.getCommonApi().submitPortrait(activity.getAgentId(), request));
                    url = request.getPortrait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String uploaded = url;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (uploaded == null) {
                            Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        activity.avatarUrl = uploaded;
                        UserSpManager.getInstance(activity).setAvatarUrl(uploaded);
                    }
                });
            }
        }).start();
    }

    private String upload(String address) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "image/jpeg");
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(new File(filepath)); OutputStream out = conn.getOutputStream()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
        } finally {
            conn.disconnect();
        }
        return JSON.parseObject(answer.toString("UTF-8")).getString("url");
    }
}
