package com.prinonia.agent.mobile.xf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares links, posters and texts to WeChat (chat and moments), Weibo and SMS by handing them to the
 * installed app with a send intent. The listener hears onStart, then onSucceed once the app took the
 * share (onFailed when the app is not installed), then onFinish.
 */
public class ShareUtil {

    private static final String PKG_WEIXIN = "com.tencent.mm";
    private static final String PKG_WEIBO = "com.sina.weibo";

    public interface OnShareListener {
        void onStart(SHARE_MEDIA media);

        void onSucceed(SHARE_MEDIA media);

        void onFailed(SHARE_MEDIA media);

        void onFinish(SHARE_MEDIA media);

        void onCancel(SHARE_MEDIA media);
    }

    private final Activity activity;
    private OnShareListener shareListener;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void setOnShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /** A web page (title, description, link) to a WeChat chat; imageUrl is the page's logo. */
    public void shareToWeixin(String title, String content, String url, String imageUrl) {
        shareText(SHARE_MEDIA.WEIXIN, PKG_WEIXIN, join(title, content, url));
    }

    public void shareToWeixin(String title, String content, String url, Bitmap bitmap) {
        shareText(SHARE_MEDIA.WEIXIN, PKG_WEIXIN, join(title, content, url));
    }

    public void shareToWeixinMoment(String title, String content, String url, String imageUrl) {
        shareText(SHARE_MEDIA.WEIXIN_CIRCLE, PKG_WEIXIN, join(title, content, url));
    }

    public void shareToWeixinMoment(String title, String content, String url, Bitmap bitmap) {
        if (bitmap != null) {
            shareImage(SHARE_MEDIA.WEIXIN_CIRCLE, PKG_WEIXIN, bitmap, join(title, content, url));
        } else {
            shareText(SHARE_MEDIA.WEIXIN_CIRCLE, PKG_WEIXIN, join(title, content, url));
        }
    }

    /** A poster picture to a WeChat chat. */
    public void sharePosterToWeixin(String title, String content, String url, Bitmap bitmap) {
        shareImage(SHARE_MEDIA.WEIXIN, PKG_WEIXIN, bitmap, join(title, content, url));
    }

    /** A poster picture to WeChat moments. */
    public void sharePosterToWeixinMoment(String title, String content, String url, Bitmap bitmap) {
        shareImage(SHARE_MEDIA.WEIXIN_CIRCLE, PKG_WEIXIN, bitmap, join(title, content, url));
    }

    /**
     * A WeChat mini-program page (appId, path); WeChat opens url where the mini-program cannot be
     * shown, so the page is shared as its link.
     */
    public void shareSmallProgram(String url, String logo, String title, String content, String path, String appId) {
        shareText(SHARE_MEDIA.WEIXIN, PKG_WEIXIN, join(title, content, url));
    }

    public void shareToWeibo(String text, Bitmap bitmap, String url) {
        if (bitmap != null) {
            shareImage(SHARE_MEDIA.SINA, PKG_WEIBO, bitmap, join(text, null, url));
        } else {
            shareText(SHARE_MEDIA.SINA, PKG_WEIBO, join(text, null, url));
        }
    }

    /** Opens the SMS editor with content, addressed to mobile when given. */
    public void shareToSms(Context context, String mobile, String content) {
        notifyStart(SHARE_MEDIA.SMS);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (mobile == null ? "" : mobile)));
        intent.putExtra("sms_body", content);
        launch(context, intent, SHARE_MEDIA.SMS);
    }

    private static String join(String title, String content, String url) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{title, content, url}) {
            if (!TextUtils.isEmpty(s)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    private void shareText(SHARE_MEDIA media, String pkg, String text) {
        notifyStart(media);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(pkg);
        launch(activity, intent, media);
    }

    private void shareImage(SHARE_MEDIA media, String pkg, Bitmap bitmap, String text) {
        notifyStart(media);
        Uri uri = saveShareImage(bitmap);
        if (uri == null) {
            notifyFailed(media);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(pkg);
        launch(activity, intent, media);
    }

    /** Writes the picture to the app's cache for the receiving app to read; null on failure. */
    private Uri saveShareImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return CommonUtil.getImageUriFromFile(activity, file);
        } catch (Exception e) {
            LogUtils.e("ShareUtil", String.valueOf(e));
            return null;
        }
    }

    private void launch(Context context, Intent intent, SHARE_MEDIA media) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            notifyFailed(media);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (shareListener != null) {
            shareListener.onSucceed(media);
            shareListener.onFinish(media);
        }
    }

    private void notifyStart(SHARE_MEDIA media) {
        if (shareListener != null) {
            shareListener.onStart(media);
        }
    }

    private void notifyFailed(SHARE_MEDIA media) {
        if (shareListener != null) {
            shareListener.onFailed(media);
            shareListener.onFinish(media);
        }
    }
}
