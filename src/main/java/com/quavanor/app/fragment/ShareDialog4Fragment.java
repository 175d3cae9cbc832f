/*
 * Dialog at the bottom of the screen that shares one listing's content to several channels or
 * hands off to a poster flow. The host supplies ShareContentResponse entries through setContents
 * and, optionally, a poster callback through setPosterListener. onCreate builds the ShareUtil, and
 * onCreateView inflates the layout, pins it to the bottom, binds six buttons to clickListener and
 * fills the poster tip text. Each channel tap logs an analytics event, looks up the entry with
 * that channel's type through findContent, and either sends it or shows a not-supported toast; the
 * dialog then closes.
 */
package com.quavanor.app.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.ShareContentResponse;
import com.quavanor.app.utils.EnumUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * 
 * (分享功能)
 */
public class ShareDialog4Fragment extends DialogFragment {

    /**
     * Callback for the poster button. The dialog only invokes it and then dismisses itself, so the
     * poster flow belongs to the implementer.
     */
    public interface OnClickPosterListener {
        public void onPosterClick();
    }

    private ShareUtil shareUtil;
    private OnClickPosterListener posterListener;
    private List<ShareContentResponse> contents;
    /**
     * Each channel reads the entry with its own type code: SMS 1, moments 2, the weixin button 3,
     * copy link 4 and invite counterparts 10.
     */
    public OnClickEventCompat clickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View view) {
            ShareContentResponse content;
            // With no contents the listener returns before dismiss(), so the dialog stays open and
            // the tap has no effect. This check also guards findContent, which iterates contents
            // without its own null check.
            if (contents == null || contents.isEmpty()) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_share_weixin:
                    EventLog.trackEvent(getActivity(), "楼盘详情页_分享_微信");
                    content = findContent(3);
                    if (content != null) {// 正常分享
                        // The message text is the content with the URL appended and no separator:
                        // content "abc" and url "/p" become "abc/p".
                        shareUtil.shareToWeixinWithImageUrl(orEmpty(content.getTitle()),
                                content.getContent() + content.getUrl(), content.getUrl(), content.getLogo());
                        AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.WEIXIN);
                    } else {// 分享的业务为空
                        Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tv_share_sms:
                    EventLog.trackEvent(getActivity(), "楼盘详情页_分享_短信");
                    content = findContent(1);
                    if (content != null) {// 正常分享
                        // No recipient is given, so the messaging app opens with an empty smsto:
                        // address for the user to fill in.
                        sendSms(null, content.getContent());
                    } else {// 分享的业务为空
                        Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tv_share_moments:
                    EventLog.trackEvent(getActivity(), "楼盘详情页_分享_朋友圈");
                    content = findContent(2);
                    if (content != null) {// 正常分享
                        shareUtil.shareToCircle(orEmpty(content.getTitle()), content.getContent(), content.getUrl(),
                                content.getLogo());
                        AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.FRIENDS);
                    } else {// 分享的业务为空
                        Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tv_share_copy:
                    EventLog.trackEvent(getActivity(), "楼盘详情页_分享_复制链接");
                    ClipboardManager clipboard = (ClipboardManager) getActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    content = findContent(4);
                    if (content != null) {// 正常分享
                        // Only the URL is copied, not the content text.
                        clipboard.setText(content.getUrl());
                        Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
                    } else {// 分享的业务为空
                        Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ll_invite_counterparts:
                    EventLog.trackEvent(getActivity(), "楼盘详情_分享同行");
                    content = findContent(10);
                    if (content != null) {// 正常分享
                        shareUtil.shareToWeixinWithImageUrl(orEmpty(content.getTitle()),
                                content.getContent() + content.getUrl(), content.getUrl(), content.getLogo());
                        AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.WEIXIN);
                    } else {// 分享的业务为空
                        Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The poster route logs no event and does nothing when no listener is set, but the
                // dialog is still dismissed.
                case R.id.ll_to_make_poster:
                    if (posterListener != null) {
                        posterListener.onPosterClick();
                    }
                    break;

            }
            dismiss();
        }

        // Turns a null or empty title into "" before it is passed to ShareUtil.
        private String orEmpty(String in) {
            return TextUtils.isEmpty(in) ? "" : in;
        }
    };

    /**
     * Returns the first entry whose getType equals type, or null when none matches; callers treat
     * null as an unsupported channel. contents must be non-null, which the click listener checks
     * first.
     */
    private ShareContentResponse findContent(int type) {
        ShareContentResponse result = null;
        for (ShareContentResponse content : contents) {
            if (content.getType() == type) {
                result = content;
                break;
            }
        }
        return result;
    }

    /**
     * A null or empty mobile yields a bare smsto: URI; otherwise the number is appended. The text
     * goes in the sms_body extra, and startActivity needs the fragment to be attached.
     */
    private void sendSms(String mobile, String sms) {
        Uri smsToUri;
        if (TextUtils.isEmpty(mobile)) {
            smsToUri = Uri.parse("smsto:");
        } else {
            smsToUri = Uri.parse("smsto:" + mobile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", sms);
        startActivity(intent);
    }

    public void setPosterListener(OnClickPosterListener posterListener) {
        this.posterListener = posterListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
        shareUtil = new ShareUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_4, container, false);

        // Copies the existing window attributes before overriding size and gravity, so the dialog
        // fills the width at the bottom of the screen while keeping its other settings.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        view.findViewById(R.id.tv_share_sms).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_share_weixin).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_share_copy).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_invite_counterparts).setOnClickListener(clickListener);
        view.findViewById(R.id.ll_to_make_poster).setOnClickListener(clickListener);
        TextView tvPosterTip = (TextView) view.findViewById(R.id.tv_poster_tip);
        applyPosterTip(tvPosterTip);
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    /**
     * Builds a two-part HTML string, a dark title followed by a grey hint, and renders it through
     * Html.fromHtml so one TextView shows both colours.
     */
    private void applyPosterTip(TextView tvPosterTip) {
        StringBuilder sbr = new StringBuilder();
        sbr.append("<font color='#212121'>").append("楼盘海报").append("</font>");
        sbr.append("<font color='#888888'>").append("（生成海报分享至朋友圈，获取更多潜在客户）").append("</font>");

        tvPosterTip.setText(Html.fromHtml(sbr.toString()));
    }

    public ShareUtil getShareUtil() {
        return shareUtil;
    }

    public void setContents(List<ShareContentResponse> contents) {
        this.contents = contents;
    }
}
