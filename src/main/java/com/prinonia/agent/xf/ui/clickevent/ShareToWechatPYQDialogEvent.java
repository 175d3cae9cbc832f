package com.prinonia.agent.xf.ui.clickevent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.ui.viewmodel.ShareToWechatPYQDialogVM;

/**
 * Clicks of the share-to-WeChat-Moments dialog: share the house as a link or as a poster (the
 * share content's mini-program code image, else its logo), or cancel. Each closes the dialog
 * through the view model's cancel event.
 */
public class ShareToWechatPYQDialogEvent extends BaseEvent<ShareToWechatPYQDialogVM> {

    private final Activity activity;

    public ShareToWechatPYQDialogEvent(Activity activity) {
        this.activity = activity;
    }

    /** Cancel. */
    @Override
    public void onClick(View view, ShareToWechatPYQDialogVM vm) {
        vm.getShareCancelEvent().setValue(true);
    }

    public void shareByLink(View view, ShareToWechatPYQDialogVM vm) {
        ShareContentResponse content = vm.shareContent;
        if (activity == null || content == null) {
            ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
        } else {
            new ShareUtil(activity).shareToWeixinMoment(content.getTitle(), content.getContent(), content.getUrl(), content.getLogo());
        }
        vm.getShareCancelEvent().setValue(true);
    }

    public void shareByPoster(View view, ShareToWechatPYQDialogVM vm) {
        final ShareContentResponse content = vm.shareContent;
        String image = content == null ? null
                : !TextUtils.isEmpty(content.getWxAppQrCode()) ? content.getWxAppQrCode() : content.getLogo();
        if (activity == null || TextUtils.isEmpty(image)) {
            ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
        } else {
            Glide.with(activity).load(image).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                    new ShareUtil(activity).sharePosterToWeixinMoment(content.getTitle(), content.getContent(), content.getUrl(), bitmap);
                }
            });
        }
        vm.getShareCancelEvent().setValue(true);
    }
}
