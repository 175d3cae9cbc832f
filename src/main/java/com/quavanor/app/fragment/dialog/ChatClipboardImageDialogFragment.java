/*
 * Shows the image of the IM session's current message in a dialog with cancel and confirm views,
 * sized from that message's width and height. The nested Builder supplies the session and a
 * confirm listener, and initView reads the current message for its size, local path and URL.
 * Cancel only closes the dialog; confirm closes it and then calls the listener with the tapped
 * view.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.chat.mutiuserchat.ImSingleton;
import com.quavanor.app.chat.photo.FileUtils;
import com.quavanor.app.chat.photo.ImageAttr;
import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

/**
 * 功能描述：剪切板图片对话框
 */

public class ChatClipboardImageDialogFragment extends BaseDialogFragment {

    /**
     * Assigned only by Builder.build(); initView needs it, and its imSession with a current
     * message, to be non-null.
     */
    private Builder dialogBuilder;

    public static class Builder {

        public Context context;
        public ChatClipboardImageDialogFragment fragment;
        /**
         * Source of the current message that initView reads; it must be set before the dialog is
         * shown.
         */
        public ImSingleton imSession;
        public ImageAttr imageAttr;
        public View.OnClickListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setImSession(ImSingleton imSession) {
            this.imSession = imSession;
            return this;
        }

        public Builder setImageAttr(ImageAttr imageAttr) {
            this.imageAttr = imageAttr;
            return this;
        }

        public ChatClipboardImageDialogFragment build() {
            fragment = new ChatClipboardImageDialogFragment();
            fragment.dialogBuilder = this;
            return fragment;
        }
    }

    @Override
    protected int getStyleId() {
        return STYLE_NORMAL;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.paste_image_dialog;
    }

    @Override
    protected void initView() {
        // computeSize turns the message's stored dimensions into the display size, which is used
        // both for the view and for the remote URL request.
        ImageAttr imageAttr = new ImageAttr(
            dialogBuilder.imSession.getCurrentMessage().width,
            dialogBuilder.imSession.getCurrentMessage().height,
            getActivity()).computeSize();

        ImageView chat_pic = (ImageView) view.findViewById(R.id.iv_chat_pic);
        TextView send_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView send_ok = (TextView) view.findViewById(R.id.tv_ok);
        //固定图片的宽高
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) chat_pic.getLayoutParams();
        lp.width = imageAttr.getWidth();
        lp.height = imageAttr.getHeight();
        // requestLayout makes the changed width and height take effect for the next layout pass.
        chat_pic.requestLayout();

        if (!TextUtils.isEmpty(dialogBuilder.imSession.getCurrentMessage().localPath) && FileUtils.isFileExists(dialogBuilder.imSession.getCurrentMessage().localPath)) {
            Glide.with(this).load("file:///"+dialogBuilder.imSession.getCurrentMessage().localPath).placeholder(R.drawable.picturndefault1).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(chat_pic);

        } else {
            Glide.with(this)
                .load(ViewUtil.getSizedImageUrl(dialogBuilder.imSession.getCurrentMessage().url, imageAttr.getWidth(), imageAttr.getHeight()))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.picturndefault1)
                .into(chat_pic);

        }

        send_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        send_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (dialogBuilder.confirmListener != null) {
                    dialogBuilder.confirmListener.onClick(v);
                }
            }
        });
        // Always cancelable, because this Builder has no cancelable option.
        setDialogCancelable(true);
    }
}
