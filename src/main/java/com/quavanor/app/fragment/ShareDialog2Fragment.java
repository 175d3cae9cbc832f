/*
 * Dialog at the bottom of the screen that shares a recommendation result message by one of three
 * routes, chosen by the tapped button. The host must pass the message list through
 * setRecommendations and the recipient number through setPhone before a button is tapped. onCreate
 * builds the ShareUtil, and onCreateView inflates the layout, pins the window to the bottom and
 * binds the three buttons to clickListener. A tap maps the button to a send type (1, 2 or 3),
 * shareContent picks the matching message and sends it, and the dialog is then dismissed.
 */
package com.quavanor.app.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.RecommendCustSendMsgResponse;
import com.quavanor.app.utils.EnumUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.ShareUtil;
import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * 
 * 推客结果分享
 */
public class ShareDialog2Fragment extends DialogFragment {

    private ShareUtil shareUtil;
    private String phone;
    private List<RecommendCustSendMsgResponse> recommendations;
    /**
     * Each button id is turned into the numeric send type that shareContent matches against
     * getSendType. An id outside the three cases sends nothing but still closes the dialog.
     */
    public OnClickEventCompat clickListener = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View view) {
            switch (view.getId()) {
            case R.id.tv_share_weixin:
                shareContent(recommendations, 1);
                break;

            case R.id.tv_share_sms:
                shareContent(recommendations, 2);
                break;

            case R.id.tv_share_copy:
                shareContent(recommendations, 3);
                break;
            }
            dismiss();
        }

    };

    public void setPhone(String phone) {
        this.phone = phone;
    }



    /**
     * Does nothing for a null or empty list, or when no entry carries the requested send type. The
     * scan never stops early, so for types [1, 2, 1] and sendType 1 the entry at index 2 is used.
     * Needs shareUtil from onCreate and an attached activity for analytics, the clipboard and
     * toasts.
     */
    public void shareContent(List<RecommendCustSendMsgResponse> sms1, int sendType) {
        if (sms1 == null || sms1.size() == 0) {
            return;
        }
        // 取最后一个匹配的发送类型
        RecommendCustSendMsgResponse msgResponse = null;
        int smsSize = sms1.size();
        for (int i = 0; i < smsSize; i++) {
            if (sms1.get(i).getSendType() == sendType) {
                msgResponse = sms1.get(i);
            }
        }
        if (msgResponse == null) {
            return;
        }
        switch (sendType) {
        case 1:
            EventLog.trackEvent(getActivity(), "推客结果_发送通用券_微信");
            shareUtil.shareToWeixinWithImageUrl("",
                    msgResponse.getContent(), msgResponse.getPacketUrl(), "");
           
            // Stores WEIXIN as the current share target on the AppContext singleton; only this
            // route sets it.
            AppContext.getInstance().setShareTarget(EnumUtils.ShareTarget.WEIXIN);
            break;

        case 2:
            EventLog.trackEvent(getActivity(), "推客结果_发送通用券_短信");
            sendSms(phone ,msgResponse.getContent());
            break;
        case 3:
            EventLog.trackEvent(getActivity(), "推客结果_发送通用券_复制链接");
            ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setText(msgResponse.getContent());
            Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
            break;
        }

    }
    /**
     * Opens the messaging app through an ACTION_VIEW intent on a smsto: URI built from the given
     * number. The text is placed in the sms_body extra, so the user still has to send it.
     */
    private void sendSms(String mobile, String sms) {
        Uri smsToUri = Uri.parse("smsto:" + mobile);
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", sms);
        startActivity(intent);
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);

        shareUtil = new ShareUtil(getActivity());
    }

    public void setRecommendations(List<RecommendCustSendMsgResponse> recommendations) {
        this.recommendations = recommendations;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_2, container, false);

        // Copies the current window attributes, then overrides width, height and gravity so the
        // dialog spans the full width and sits at the bottom while keeping its other settings.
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
        
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    public ShareUtil getShareUtil() {
        return shareUtil;
    }
}
