/*
 * Bottom share sheet with three actions whose content comes from a caller-supplied list of
 * ShareContentEntity, each item tagged by shareTo. onCreate builds a ShareUtil for the host
 * activity and gives it either the caller's listener or a default one that reports successful
 * WEIXIN and WEIXIN_CIRCLE shares to the presenter. onClickEvent logs an analytics event, looks up
 * the entity for the tapped action by its shareTo code, shares or copies, and then dismisses. The
 * listener is read only in onCreate, so it must be set before then. The list, presenter and
 * small-program flag are read later, on a tap or a share result. None of these values is saved
 * across re-creation.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 通用分享对话框
 */
public class ShareDialog5Fragment extends DialogFragment {
    static String GROWINGIONAME = "com/fdd/agent/xf/ui/widget/dialog/ShareDialog5Fragment";
    /**
     * May stay null; the click handler returns early when it is null or empty, which is the guard
     * getShareItemByType relies on.
     */
    private List<ShareContentEntity> mShareContentList;
    private ShareUtil mUtil;
    private ShareUtil.OnShareListener onShareListener;
    private PubBasePresenter mPresenter;

    public void setShareContentEntity(List<ShareContentEntity> shareContentList) {
        this.mShareContentList = shareContentList;
    }

    /**
     * Linear scan that returns the first entity whose shareTo equals the code, or null when none
     * does. The codes used are 1 for the first row and for copy, 2 for moments, and 10000 for the
     * small-program case.
     */
    private ShareContentEntity getShareItemByType(int type) {
        for (ShareContentEntity entityItem : mShareContentList) {
            if (entityItem.shareTo == type) {
                return entityItem;
            }
        }
        return null;
    }

    /**
     * Selects code 10000 instead of 1 for the first row.
     */
    private boolean shareSmallProgram;

    public void setShareSmallProgram(boolean isSmallProgram) {
        this.shareSmallProgram = isSmallProgram;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
        mUtil = new ShareUtil(getActivity());
        // A caller's listener replaces the default completely, so the presenter is only notified
        // when no listener was set before onCreate.
        if (null != onShareListener) mUtil.setOnShareListener(onShareListener);
        else mUtil.setOnShareListener(new ShareUtil.OnShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onSucceed(SHARE_MEDIA media) {
                // With the default listener, mPresenter must be set by the time a share succeeds;
                // both media send shareNotify(1), and other media send nothing.
                if (SHARE_MEDIA.WEIXIN.equals(media)) {
                    mPresenter.shareNotify(1);
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(media)) {
                    mPresenter.shareNotify(1);
                }
            }

            @Override
            public void onFailed(SHARE_MEDIA media) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
            }

            @Override
            public void onFinish(SHARE_MEDIA media) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_5, container, false);
        view.findViewById(R.id.tv_share_weixin).setOnClickListener(onClickEvent);
        view.findViewById(R.id.tv_share_copy).setOnClickListener(onClickEvent);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(onClickEvent);
        // A tap on the sheet's background dismisses it; the three action views have their own
        // listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Also lets a tap outside the dialog window cancel it.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }


    @SuppressWarnings("deprecation")
    public OnClickEventCompat onClickEvent = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            // With no content the dialog stays open, because this return skips the dismiss at the
            // end.
            if (null == mShareContentList || mShareContentList.isEmpty()) {
                return;
            }
            int id = v.getId();
            if (id == R.id.tv_share_weixin) {
                EventLog.onEvent(getActivity(), "楼盘详情页_分享_微信");

                // The flag only picks the code. For either entity, isWxApp true sends a
                // mini-program share with its path and id; null or false falls back to a plain
                // share whose description is content followed directly by url, so "abc" and "xyz"
                // give "abcxyz".
                if (!shareSmallProgram) {
                    ShareContentEntity entityItem = getShareItemByType(1);
                    if (entityItem != null) {
                        if (entityItem.isWxApp != null && entityItem.isWxApp) {
                            mUtil.shareSmallProgram(entityItem.url, entityItem.logo,
                                    entityItem.title, entityItem.content, entityItem.wxAppPath, entityItem.wxAppId);
                        } else {
                            mUtil.shareToWeixin(changeStr(entityItem.title), entityItem.content + entityItem.url, entityItem.url, entityItem.logo);
                        }
                    } else {
                        // When no entity has the code, a toast explains it and the dialog still
                        // dismisses at the end.
                        Toast toast = Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }
                } else {
                    ShareContentEntity entityItem = getShareItemByType(10000);
                    if (entityItem != null) {
                        if (entityItem.isWxApp != null && entityItem.isWxApp) {
                            mUtil.shareSmallProgram(entityItem.url, entityItem.logo,
                                    entityItem.title, entityItem.content, entityItem.wxAppPath, entityItem.wxAppId);
                        } else {
                            mUtil.shareToWeixin(changeStr(entityItem.title), entityItem.content + entityItem.url, entityItem.url, entityItem.logo);
                        }
                    } else {
                        Toast toast = Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }
                }
            } else if (id == R.id.tv_share_moments) {
                EventLog.onEvent(getActivity(), "楼盘详情页_分享_朋友圈");
                // Moments uses code 2 and passes the title as is, without the changeStr guard used
                // for the first row.
                ShareContentEntity entityItem = getShareItemByType(2);
                if (entityItem != null) {
                    mUtil.shareToWeixinMoment(entityItem.title, entityItem.content, entityItem.url, entityItem.logo);
                } else {
                    Toast toast = Toast.makeText(getActivity(), "很抱歉，该内容暂时不支持此种分享方式", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                }
            } else if (id == R.id.tv_share_copy) {
                EventLog.onEvent(getActivity(), "楼盘详情页_分享_复制链接");
                // Copy reuses the code-1 entity's url; if none exists nothing is copied, no toast
                // appears, and the dialog just closes.
                ShareContentEntity entityItem = getShareItemByType(1);
                if (entityItem != null) {
                    ((ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE)).setText(entityItem.url);
                    Toast toast = Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                }
            } else if (id == R.id.tv_share_cancel) {
            }
            // Reached after every action, including a missing entity, so any tap on an action
            // closes the sheet once content exists.
            dismiss();

        }
    };

    /**
     * Turns a null or empty title into "", so the share call never receives null for it.
     */
    private String changeStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    /**
     * Builds an smsto URI with the given recipients, or a bare "smsto:" when there are none, and
     * puts the text in the sms_body extra.
     */
    private void sendMessage(String phoneNumbers, String sms) {
        Uri smsToUri = null;
        if (!TextUtils.isEmpty(phoneNumbers)) smsToUri = Uri.parse("smsto:" + phoneNumbers);
        else smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);  // 启动发送界面
        intent.putExtra("sms_body", sms); // 短信内容
        // A fragment is not a Context, so this test is false and the plain startActivity branch
        // runs.
        if (!((Object) this instanceof Context)) {
            startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) (Object) this, intent);
        }
    }


    /**
     * Returns null until onCreate has built the ShareUtil.
     */
    public ShareUtil getUtil() {
        return mUtil;
    }

    public ShareUtil.OnShareListener getOnShareListener() {
        return onShareListener;
    }

    public void setOnShareListener(ShareUtil.OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public PubBasePresenter getmPresenter() {
        return mPresenter;
    }

    public void setmPresenter(PubBasePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}
