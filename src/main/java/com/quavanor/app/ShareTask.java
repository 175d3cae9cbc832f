package com.quavanor.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quavanor.app.vo.ShareContentVo;
import com.quavanor.mobile.agent.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the logo of a share the web page asked for, then opens the share dialog (default icon when the logo fails). */
class ShareTask extends com.quavanor.mobile.task.AsyncTaskBase {

    private final WebViewActivity activity;
    private final ShareContentVo vo;

    ShareTask(Context context, WebViewActivity activity, ShareContentVo vo) {
        super(context);
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    protected boolean doInBackground() throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(vo.logo).openConnection();
        conn.setConnectTimeout(5 * 1000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            vo.bt = out.toByteArray();
        } finally {
            conn.disconnect();
        }
        return true;
    }

    @Override
    protected void onFinished() {
        if (activity.isFinishing()) {
            return;
        }
        Bitmap bitmap = vo.bt == null ? null : BitmapFactory.decodeByteArray(vo.bt, 0, vo.bt.length);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon);
        }
        activity.showShareDialog(vo.title, vo.content, vo.url, bitmap, vo.type, true);
    }
}
