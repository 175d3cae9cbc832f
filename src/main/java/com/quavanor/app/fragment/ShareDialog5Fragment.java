/*
 * Dialog at the bottom of the screen that shares listing content, held as ShareContentEntity
 * objects, to three channels. The host passes the list in through setContents. onCreate builds the
 * ShareUtil, and onCreateView inflates the layout, pins it to the bottom and binds the weixin,
 * moments and copy buttons to clickListener. A tap looks up the entry whose shareTo equals the
 * channel code with findContent, acts on it, and closes the dialog.
 */
package com.quavanor.app.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.ShareContentEntity;
import com.quavanor.app.utils.EnumUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * 
 * (分享功能)
 */
public class ShareDialog5Fragment extends DialogFragment {

    private ShareUtil shareUtil;
    private List<ShareContentEntity> contents;
    /**
     * The weixin and copy buttons both read the shareTo 1 entry, and moments reads 2. A null or
     * empty list returns before dismiss(), leaving the dialog open.
     */
    public OnClickEventCompat clickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View view) {
            ShareContentEntity content;
            if (contents == null || contents.isEmpty()) {
                return;
            }
            switch (view.getId()) {
            case R.id.tv_share_weixin:
                EventLog.trackEvent(getActivity(), "楼盘详情页_分享_微信");
                content = findContent(1);
                if (content != null) {// 正常分享
                    // The text is the content with the URL appended directly: content "abc" and
                    // url "/p" become "abc/p". Only the title goes through orEmpty.
                    shareUtil.shareToWeixinWithImageUrl(orEmpty(content.title), 
                            content.content + content.url, content.url, content.logo);
                    AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.WEIXIN);
                } else {// 分享的业务为空
                    Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share_moments:
                EventLog.trackEvent(getActivity(), "楼盘详情页_分享_朋友圈");
                content = findContent(2);
                if (content != null) {// 正常分享
                    // The moments share always passes an empty title, so the entry's title is not
                    // used on this route.
                    shareUtil.shareToCircle("", content.content, content.url, content.logo);
                    AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.FRIENDS);
                } else {// 分享的业务为空
                    Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share_copy:
                EventLog.trackEvent(getActivity(), "楼盘详情页_分享_复制链接");
                content = findContent(1);
                // When no shareTo 1 entry exists, nothing is copied and no toast is shown, unlike
                // the other two routes; the dialog still closes.
                if (content != null) {// 正常分享
                    ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setText(content.url);
                    Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            dismiss();
        }
    };

    public void setContents(List<ShareContentEntity> contents) {
        this.contents = contents;
    }

    /**
     * Returns the first entry with a matching shareTo, or null. contents must be non-null, which
     * the click listener ensures before calling.
     */
    private ShareContentEntity findContent(int type) {
        ShareContentEntity result = null;
        for (ShareContentEntity content : contents) {
            if (content.shareTo == type) {
                result = content;
                break;
            }
        }
        return result;
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
        shareUtil = new ShareUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_5, container, false);

        // Starts from the current window attributes so only width, height and gravity change,
        // giving a full-width dialog at the bottom.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        view.findViewById(R.id.tv_share_weixin).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_share_copy).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(clickListener);

        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }
    
    /**
     * Maps null or empty to "" so ShareUtil gets a non-null title.
     */
    private String orEmpty(String in) {
        return TextUtils.isEmpty(in) ? "" : in;
    }
    
    /**
     * Builds a bare smsto: URI when mobile is null or empty and otherwise appends the number. It
     * then opens the URI with ACTION_VIEW, with the text in sms_body.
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
    
    public ShareUtil getShareUtil() {
        return shareUtil;
    }
}
