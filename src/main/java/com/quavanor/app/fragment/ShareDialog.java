package com.quavanor.app.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.quavanor.app.AppContext;
import com.quavanor.app.utils.EnumUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.mobile.agent.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The bottom share sheet (SMS, WeChat friend, WeChat moments, copy link) of the app shell's
 * screens. shareFlags as WebViewActivity.handleUrl builds them: 1 shows the moments entry, 2 the WeChat friend
 * entry, 8 the SMS entry (4, weibo, has none; 0 means all).
 * The result listener hears onShareSuccess(from) with the ShareTarget value of the channel:
 * SMS and copy count as done when tapped, WeChat ones when the share SDK reports success.
 */
public class ShareDialog extends DialogFragment {

    public interface OnShareResultListener {
        void onShareSuccess(int from);
    }

    private String title = "";
    private String content = "";
    private String link;
    private Bitmap bitmap;
    private int shareFlags = 15;
    private ShareUtil shareUtil;
    private ShareUtil.OnShareListener shareListener;
    private OnShareResultListener resultListener;

    public void setOnShareResultListener(OnShareResultListener listener) {
        this.resultListener = listener;
    }

    public void setListener(ShareUtil.OnShareListener listener) {
        this.shareListener = listener;
    }

    public void setShareContent(String title, String content, String link, Bitmap bitmap) {
        setShareContent(title, content, link, bitmap, 15);
    }

    public void setShareContent(String title, String content, String link, Bitmap bitmap, int shareFlags) {
        this.title = title;
        this.content = content;
        this.link = link;
        this.bitmap = bitmap;
        this.shareFlags = shareFlags == 0 ? 15 : shareFlags;
    }

    public void setShareData(String title, String content, String link, Bitmap bitmap, int shareFlags) {
        setShareContent(title, content, link, bitmap, shareFlags);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
        shareUtil = new ShareUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shareUtil.setOnShareListener(new ShareUtil.OnShareListener() {
            @Override
            public void onShareStart(SHARE_MEDIA media) {
                if (shareListener != null) shareListener.onShareStart(media);
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA media) {
                if (shareListener != null) shareListener.onShareSuccess(media);
                notifySuccess(media == SHARE_MEDIA.WEIXIN_CIRCLE
                        ? EnumUtils.ShareTarget.FRIENDS_VALUE : EnumUtils.ShareTarget.WEIXIN_VALUE);
            }

            @Override
            public void onShareComplete(SHARE_MEDIA media) {
                if (shareListener != null) shareListener.onShareComplete(media);
            }

            @Override
            public void onShareFailed(SHARE_MEDIA media) {
                if (shareListener != null) shareListener.onShareFailed(media);
            }
        });
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        int[] ids = {R.id.dialog_share_sms, R.id.dialog_share_weixin, R.id.dialog_share_moments,
                R.id.dialog_share_copy, R.id.dialog_share_cancel};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(clickListener);
        }
        view.findViewById(R.id.dialog_share_weibo).setVisibility(View.GONE);
        view.findViewById(R.id.dialog_share_sms).setVisibility((shareFlags & 8) != 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.dialog_share_weixin).setVisibility((shareFlags & 2) != 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.dialog_share_moments).setVisibility((shareFlags & 1) != 0 ? View.VISIBLE : View.GONE);
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    private void notifySuccess(int from) {
        if (resultListener != null) {
            resultListener.onShareSuccess(from);
        }
    }

    private final OnClickEventCompat clickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            int id = v.getId();
            if (id == R.id.dialog_share_sms) {
                AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.MESSAGE);
                shareUtil.sendSms(getActivity(), "", title + " " + content + " " + link);
                notifySuccess(EnumUtils.ShareTarget.MESSAGE_VALUE);
            } else if (id == R.id.dialog_share_weixin) {
                AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.WEIXIN);
                shareUtil.shareToWeixin(title, content, link, bitmap);
            } else if (id == R.id.dialog_share_moments) {
                AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.FRIENDS);
                shareUtil.shareToCircleWithBitmap(title, content, link, bitmap);
            } else if (id == R.id.dialog_share_copy && link != null) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(link);
                Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
                notifySuccess(EnumUtils.ShareTarget.UNKNOWN_VALUE);
            }
            dismissDialog();
        }
    };
}
