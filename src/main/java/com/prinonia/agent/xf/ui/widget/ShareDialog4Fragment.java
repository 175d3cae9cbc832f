/*
 * Bottom share sheet that turns a caller-supplied list of ShareContentResponse items into share
 * actions. Each channel button looks up the item with its own type number and shares it through
 * ShareUtil, an SMS intent or the clipboard, or shows a "not supported" toast when no item
 * matches. Callers should set the list, presenter and any share listener before onCreate runs,
 * because that is where ShareUtil is built and given either the caller's listener or a default
 * one. The default listener calls the presenter's shareNotify after WEIXIN and WEIXIN_CIRCLE
 * successes.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class ShareDialog4Fragment extends DialogFragment {

    /**
     * Created in onCreate, so getUtil returns null before then.
     */
    private ShareUtil mUtil;

    /**
     * The stored reference is read on each click, so changes the caller makes to the list later
     * are still picked up.
     */
    private List<ShareContentResponse> mShareContentList;

    private OnClickPosterListener onClickPosterListener;

    private ShareUtil.OnShareListener onShareListener;

    private PubBasePresenter mPresenter;

    /**
     * Request type passed to shareNotify by the default share listener.
     */
    private int notifyRequestType = 1;

    public void setOnClickPosterListener(OnClickPosterListener onClickPosterListener) {
        this.onClickPosterListener = onClickPosterListener;
    }

    /**
     * One handler for all six buttons, dispatched by view id.
     */
    public OnClickEventCompat onClickEvent = new OnClickEventCompat() {

        @Override
        public void onClickEvent(View v) {
            // A null or empty list returns here, before the dismiss at the end, so the dialog
            // stays open. This also applies to the poster button, even though that branch does not
            // use the list.
            if (mShareContentList == null || mShareContentList.isEmpty()) {
                return;
            }
            int id = v.getId();
            ShareContentResponse response;
            if (id == R.id.tv_share_weixin) {
                EventLog.onEvent(getActivity(), "楼盘详情页_分享_微信");
                response = getShareItemByType(3);
                if (response != null) {
                    // getWxApp is a Boolean, and null counts as false. True shares a mini program
                    // with its path and app id; otherwise a plain share sends the content followed
                    // by the URL, for example content "A" and URL "u" give "Au".
                    if (response.getWxApp() != null && response.getWxApp()) {
                        mUtil.shareSmallProgram(response.getUrl(), response.getLogo(), response.getTitle(), response.getContent(), response.getWxAppPath(), response.getWxAppId());
                    } else {
                        mUtil.shareToWeixin(changeStr(response.getTitle()), response.getContent() + response.getUrl(), response.getUrl(), response.getLogo());
                    }
                } else {
                    VdsAgent.showToast(Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT));
                }

            } else if (id == R.id.ll_to_make_poster) {
                //楼盘海报
                if (onClickPosterListener != null) {
                    // Making the poster is left entirely to the listener; with no listener the tap
                    // only dismisses the dialog.
                    onClickPosterListener.onClickPoster();
                }
            } else if (id == R.id.tv_share_moments) {
                EventLog.onEvent(getActivity(), "楼盘详情页_分享_朋友圈");
                response = getShareItemByType(2);
                if (response != null) {
                    // Unlike the WeChat branch, the content is passed here without the URL
                    // appended.
                    mUtil.shareToWeixinMoment(changeStr(response.getTitle()), response.getContent(), response.getUrl(), response.getLogo());
                } else {
                    VdsAgent.showToast(Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT));
                }
            } else if (id == R.id.ll_invite_counterparts) {
                EventLog.onEvent(getActivity(), "楼盘详情_分享同行");
                // Type 10 is handled with the same mini program or plain share logic as the WeChat
                // button, but it logs its own event.
                response = getShareItemByType(10);
                if (response != null) {
                    if (response.getWxApp() != null && response.getWxApp()) {
                        mUtil.shareSmallProgram(response.getUrl(), response.getLogo(), response.getTitle(), response.getContent(), response.getWxAppPath(), response.getWxAppId());
                    } else {
                        mUtil.shareToWeixin(changeStr(response.getTitle()), response.getContent() + response.getUrl(), response.getUrl(), response.getLogo());
                    }
                } else {
                    VdsAgent.showToast(Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT));
                }
            } else if (id == R.id.tv_share_sms) {
                EventLog.onEvent(getActivity(), "楼盘详情页_分享_短信");
                response = getShareItemByType(1);
                if (response != null) {
                    // No recipient is given, so only the item's content is placed in the message
                    // body.
                    sendMessage(null, response.getContent());
                } else {
                    VdsAgent.showToast(Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT));
                }

            } else if (id == R.id.tv_share_copy) {
                EventLog.onEvent(getActivity(), "楼盘详情页_分享_复制链接");
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                response = getShareItemByType(4);
                if (response != null) {
                    // Only the item's URL is copied, not its title or content.
                    String content = response.getUrl();
                    clipboardManager.setText(content);
                    VdsAgent.showToast(Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT));
                } else {
                    VdsAgent.showToast(Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT));
                }

            }
            // Reached after every branch, including the unsupported-toast branches and any
            // unmatched id.
            dismiss();
        }
    };

    /**
     * Linear scan in list order: the first item with a matching type wins when types repeat, and
     * null means none matched. The list must be non-null, which the check in onClickEvent ensures.
     */
    private ShareContentResponse getShareItemByType(int type) {
        for (ShareContentResponse item : mShareContentList) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);

        // setOnShareListener only stores its field, so a listener set after this point never
        // reaches mUtil.
        mUtil = new ShareUtil(getActivity());
        if (onShareListener != null) {
            mUtil.setOnShareListener(onShareListener);
        } else {
            mUtil.setOnShareListener(new ShareUtil.OnShareListener() {
                @Override
                public void onStart(SHARE_MEDIA shareMedia) {

                }

                @Override
                public void onSucceed(SHARE_MEDIA shareMedia) {
                    // mPresenter must be set before a WEIXIN or WEIXIN_CIRCLE success arrives.
                    // Only the WEIXIN_CIRCLE branch also logs the analytics event, and successes
                    // on other platforms are ignored.
                    if (SHARE_MEDIA.WEIXIN.equals(shareMedia)) {
                        mPresenter.shareNotify(notifyRequestType);
                    } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(shareMedia)) {
                        mPresenter.shareNotify(notifyRequestType);
                        AnalysisUtil.onEvent("ESF_V10_3_Event_Xf_House_Share_Wx_Link_Success");
                    }
                }

                @Override
                public void onFailed(SHARE_MEDIA shareMedia) {

                }

                @Override
                public void onFinish(SHARE_MEDIA shareMedia) {

                }

                @Override
                public void onCancel(SHARE_MEDIA shareMedia) {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_4, container, false);
        // A tap anywhere on the root view dismisses the dialog; the buttons have their own
        // listeners, which handle their taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ShareDialog4Fragment.this.dismiss();
            }
        });
        view.findViewById(R.id.tv_share_sms).setOnClickListener(onClickEvent);
        view.findViewById(R.id.tv_share_weixin).setOnClickListener(onClickEvent);
        view.findViewById(R.id.tv_share_copy).setOnClickListener(onClickEvent);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(onClickEvent);
        view.findViewById(R.id.ll_invite_counterparts).setOnClickListener(onClickEvent);
        view.findViewById(R.id.ll_to_make_poster).setOnClickListener(onClickEvent);

        TextView tvPosterTip = (TextView) view.findViewById(R.id.tv_poster_tip);
        // A touch outside the sheet also cancels the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    private void setPosterTipText(TextView textView) {
        String description1 = "楼盘海报";
        String description2 = "（生成海报分享至朋友圈，获取更多潜在客户）";
        // Builds one line from two HTML font spans: the title in dark grey and the explanation in
        // light grey.
        textView.setText(Html.fromHtml(
                "<font color='#212121'>" + description1 + "</font>" +
                        "<font color='#888888'>" + description2 + "</font>"
        ));
    }


    /**
     * Returns "" for a null or empty title and the same string otherwise.
     */
    private String changeStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    private void sendMessage(String number, String content) {
        Uri uri;
        if (TextUtils.isEmpty(number)) {
            // With no number the URI is just "smsto:", so the messaging app opens without a
            // recipient. The text goes in the "sms_body" extra.
            uri = Uri.parse("smsto:");
        } else {
            uri = Uri.parse("smsto:" + number);
        }
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.putExtra("sms_body", content);
        startActivity(it);
    }

    public ShareUtil getUtil() {
        return mUtil;
    }

    /**
     * 设置分享内容
     *
     * @param mShareContentList
     */
    public void setShareContentList(List<ShareContentResponse> mShareContentList) {
        this.mShareContentList = mShareContentList;
    }

    public interface OnClickPosterListener {
        void onClickPoster();
    }

    public ShareUtil.OnShareListener getOnShareListener() {
        return onShareListener;
    }

    /**
     * 设置分享回调
     *
     * @param onShareListener
     */
    public void setOnShareListener(ShareUtil.OnShareListener onShareListener) {
        // Read only in onCreate; see the note there.
        this.onShareListener = onShareListener;
    }

    public PubBasePresenter getmPresenter() {
        return mPresenter;

    }

    /**
     * Used only by the default share listener built in onCreate.
     */
    public void setmPresenter(PubBasePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}
