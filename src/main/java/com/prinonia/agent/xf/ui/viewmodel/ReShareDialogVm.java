/*
 * Drives a share dialog for three kinds of origin, stored in from (1, 2 or 3). Each click handler
 * picks the content that fits the origin and checks that it is there. It then hands that content
 * to ShareUtil or to the platform (IM, WeChat, moments, SMS or clipboard) and fires
 * shareCompleteEvent with true or false. The content, the ShareUtil, the house id and the store
 * agent data all arrive through setters, which must be called before the handlers run. The
 * listener installed by setShareUtil reports WeChat successes to the server and to analytics,
 * using the shareNotifyType left by the last WeChat handler.
 */
package com.prinonia.agent.xf.ui.viewmodel;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.helper.GeneratePosterHelper;
import com.prinonia.agent.xf.shop.model.ShopModel;
import com.prinonia.agent.xf.ui.widget.dialog.SearchLoadingFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReShareDialogVm extends BaseViewModel {
    public static final String TAG = "ReShareDialogVm";

    //1:店铺 2:二手房 3:新房
    public ObservableInt from = new ObservableInt();
    /**
     * Used only by shareNotify, to send the WeChat share notice.
     */
    private ShopModel model;
    //加载框
    private LoadingObserver<String> loadingObserver;
    /**
     * Null until setShareUtil is called; every public share handler checks it first and reports
     * false while it is null.
     */
    private ShareUtil shareUtil;
    /**
     * Content for shop shares (origin 1); its url, content, title, logo and mini-program fields
     * feed the shop paths.
     */
    private ShareContentEntity shareContentEntity;
    /**
     * Source data for the shop poster view built in shareShopToWxMoment.
     */
    private MyStoreAgentVo myStoreAgentVo;

    /**
     * House content for origins 2 and 3, read by position. Origin 2 always uses index 0. Origin 3
     * uses index 2 for IM and WeChat, index 1 for moments and copy, and index 0 for SMS.
     */
    private List<ShareContentResponse> shareContentResponses;
    /**
     * Sent with the share notice and used to choose analytics events: 3 for shop, 1 for origin 3,
     * 2 for origin 2. shareToMoments and shareToWx set it before their content check, so it
     * changes even when the share is then refused.
     */
    private int shareNotifyType = 3;
    /**
     * Single-shot events, so an observer sees each result once. True means a share path was
     * started; false means nothing was shared.
     */
    protected final SingleLiveEvent<Boolean> shareCompleteEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Boolean> shareCancelEvent = new SingleLiveEvent<>();
    /**
     * Application context, used for the IM calls, the clipboard and the SMS intent.
     */
    private Context context;

    private View posterView;
    /**
     * Needed for its fragment manager (the loading dialog) and for building the poster view and
     * bitmap.
     */
    private FragmentActivity activity;

    private long houseId;//房源id，用于发分享消息

    /**
     * The origin code goes into the observable field so bound views can read it. The activity is
     * kept for the poster flow, while the other platform calls use the application context.
     */
    public ReShareDialogVm(int from, FragmentActivity activity) {
        this.from.set(from);
        this.model = new ShopModel();
        this.context = ApplicationDelegate.getApplicationContext();
        this.loadingObserver = new LoadingObserver<>(null, null, null);
        this.activity = activity;
    }


    /**
     * Origin 3 needs at least three entries because it reads index 2, so a list of size 2 is
     * refused with the toast. Origin 2 takes any non-empty list and uses index 0. Only origin 3
     * passes houseId along with the content.
     */
    public void shareToIm(View view) {
        if (shareUtil == null) {
            shareCompleteEvent.setValue(false);
            return;
        }
        if (from.get() == 1) {
            if (shareContentEntity == null) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            EsfHouseImpi.getInstance().getIEsfHouseAPI().shareToImCustomer(context, shareContentEntity.content);
        } else if (from.get() == 3) {
            if (shareContentResponses == null || shareContentResponses.size() < 3) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(2);
            //分享到im
            EsfHouseImpi.getInstance().getIEsfHouseAPI().shareNewHouseToImCustomer(context, shareContentResponse.getContent(), houseId);
        } else if (from.get() == 2) {
            if (shareContentResponses == null || shareContentResponses.size() == 0) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(0);
            EsfHouseImpi.getInstance().getIEsfHouseAPI().shareToImCustomer(context, shareContentResponse.getContent());
        }
        shareCompleteEvent.setValue(true);
    }

    /**
     * For the shop origin the poster is built and shared asynchronously, so true is reported as
     * soon as the poster job starts, not when the share ends. House origins share a link straight
     * away.
     */
    public void shareToMoments(View view) {
        if (shareUtil == null) {
            shareCompleteEvent.setValue(false);
            return;
        }
        if (from.get() == 1) {
            shareNotifyType = 3;
            if (shareContentEntity == null) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            AnalysisUtil.onEvent("ESF_V10_4_Event_Shop_Click_Share_Poster_Wx_Circle");
            shareShopToWxMoment();
        } else if (from.get() == 3) {
            shareNotifyType = 1;
            if (shareContentResponses == null || shareContentResponses.size() < 3) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(1);
            shareHouseToWxMoment(shareContentResponse);
            AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Share_Wx_Circle");
        } else if (from.get() == 2) {
            shareNotifyType = 2;
            if (shareContentResponses == null || shareContentResponses.size() == 0) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(0);
            shareHouseToWxMoment(shareContentResponse);
            AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Share_Wx_Circle");
        }
        shareCompleteEvent.setValue(true);
    }

    /**
     * The click event is logged before any check, so it is counted even when the share is refused.
     * Each branch then defers to shareShopToWx or shareHouseToWx, which choose between a
     * mini-program share and a plain link share.
     */
    public void shareToWx(View view) {
        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Click_Share_Wx");
        if (shareUtil == null) {
            shareCompleteEvent.setValue(false);
            return;
        }

        if (from.get() == 1) {
            shareNotifyType = 3;
            if (shareContentEntity == null) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            shareShopToWx();
        } else if (from.get() == 3) {
            shareNotifyType = 1;
            if (shareContentResponses == null || shareContentResponses.size() < 3) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(2);
            shareHouseToWx(shareContentResponse);
        } else if (from.get() == 2) {
            shareNotifyType = 2;
            if (shareUtil == null || shareContentResponses == null || shareContentResponses.size() == 0) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(0);
            shareHouseToWx(shareContentResponse);
        }

        shareCompleteEvent.setValue(true);
    }

    /**
     * The SMS body is the content text followed directly by the URL, with no separator. Both house
     * origins read index 0, so one entry is enough.
     */
    public void shareToSms(View view) {
        if (shareUtil == null) {
            shareCompleteEvent.setValue(false);
            return;
        }
        if (from.get() == 1) {
            if (shareContentEntity == null) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            // An empty number makes sendMessage open the composer with no recipient.
            sendMessage("", shareContentEntity.content + shareContentEntity.url);
        } else if (from.get() == 3 || from.get() == 2) {
            if (shareContentResponses == null || shareContentResponses.size() == 0) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(0);
            sendMessage("", shareContentResponse.getContent() + shareContentResponse.getUrl());
        }
        shareCompleteEvent.setValue(true);
    }

    /**
     * Copies only the URL. The shop branch reports false without a toast when content is missing.
     * Origin 3 needs at least two entries because it reads index 1.
     */
    public void copy(View view) {
        if (shareUtil == null) {
            shareCompleteEvent.setValue(false);
            return;
        }
        if (from.get() == 1) {
            if (shareContentEntity == null) {
                shareCompleteEvent.setValue(false);
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            clipboard.setText(shareContentEntity.url);
        } else if (from.get() == 3) {
            if (shareContentResponses == null || shareContentResponses.size() < 2) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(1);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            clipboard.setText(shareContentResponse.getUrl());
        } else if (from.get() == 2) {
            if (shareContentResponses == null || shareContentResponses.size() == 0) {
                ToastUtil.showMsg("很抱歉，该内容暂时不支持此种分享方式");
                shareCompleteEvent.setValue(false);
                return;
            }
            ShareContentResponse shareContentResponse = shareContentResponses.get(0);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            clipboard.setText(shareContentResponse.getUrl());
        }
        // The success toast is shown on every path that reaches here, including an unmatched
        // origin.
        ToastUtil.showMsg("已复制到剪切板");
        shareCompleteEvent.setValue(true);
    }

    /**
     * Only signals the observer; no share state is reset.
     */
    public void cancel(View view) {
        shareCancelEvent.setValue(true);
    }

    /**
     * Shows a loading dialog, then waits three seconds on a new thread before emitting a single
     * item. The poster view is built in onSubscribe, which RxJava runs on the calling thread
     * before the wait. onNext then turns the view into a bitmap on the main thread, closes the
     * dialog and shares the image with an empty title, text and URL.
     */
    private void shareShopToWxMoment() {
        final SearchLoadingFragment searchLoadingFragment = new SearchLoadingFragment();
        searchLoadingFragment.setLoadingText("房源海报生成中");
        FragmentManager manager = activity.getSupportFragmentManager();
        VdsAgent.showDialogFragment(searchLoadingFragment, manager, "generate_poster");
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Fixed pause of 3 * 1000 ms before the one emission; the source only calls
                // onNext, so onComplete is never reached.
                SystemClock.sleep(3 * 1000);
                e.onNext(0);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        posterView = GeneratePosterHelper.generateShopPoster(activity, myStoreAgentVo);
                    }

                    @Override
                    public void onNext(Object o) {
                        Bitmap bitmap = GeneratePosterHelper.createBitmap(activity, posterView);
                        // Dismissing with state loss allowed avoids the exception a normal dismiss
                        // throws once the activity has saved its state.
                        searchLoadingFragment.dismissAllowingStateLoss();
                        shareUtil.sharePosterToWeixinMoment("", "", "", bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers failures in the source or in bitmap creation; the dialog is
                        // closed and the user is asked to try again.
                        searchLoadingFragment.dismissAllowingStateLoss();
                        ToastUtil.showMsg("海报生成失败，请重新生成");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A plain link share built from title, content, url and logo, with no mini-program check.
     */
    private void shareHouseToWxMoment(ShareContentResponse croopShareLinkVo) {
        shareUtil.shareToWeixinMoment(croopShareLinkVo.getTitle(), croopShareLinkVo.getContent(), croopShareLinkVo.getUrl(), croopShareLinkVo.getLogo());
    }

    /**
     * isWxApp is a Boolean, so null counts as false and falls back to a normal WeChat link share.
     */
    private void shareShopToWx() {
        if (shareContentEntity.isWxApp != null && shareContentEntity.isWxApp) {
            shareShopToSmallProgram();
        } else {
            shareShopToWxFriend();
        }
    }

    /**
     * Same null-as-false rule as the shop path, read from getWxApp.
     */
    private void shareHouseToWx(ShareContentResponse shareContentResponse) {
        if (shareContentResponse.getWxApp() != null && shareContentResponse.getWxApp()) {
            //楼盘小程序
            shareHouseToSmallProgram(shareContentResponse);
        } else {
            shareHouseToWXFriend(shareContentResponse);
        }
    }

    //分享店铺小程序
    private void shareShopToSmallProgram() {
        shareUtil.shareSmallProgram(shareContentEntity.url, shareContentEntity.logo, shareContentEntity.title,
                shareContentEntity.content, shareContentEntity.wxAppPath, shareContentEntity.wxAppId);
    }

    //分享项目小程序
    private void shareHouseToSmallProgram(ShareContentResponse shareContentResponse) {
        shareUtil.shareSmallProgram(shareContentResponse.getUrl(), shareContentResponse.getLogo(), shareContentResponse.getTitle(),
                shareContentResponse.getContent(), shareContentResponse.getWxAppPath(), shareContentResponse.getWxAppId());
    }


    //分享店铺微信消息
    private void shareShopToWxFriend() {
        // A null or empty title becomes an empty string. The message text is the content with the
        // URL appended, and the URL is also passed as the link.
        shareUtil.shareToWeixin(TextUtils.isEmpty(shareContentEntity.title) ? "" : shareContentEntity.title,
                shareContentEntity.content + shareContentEntity.url, shareContentEntity.url, shareContentEntity.logo);
    }

    //分享项目微信消息
    private void shareHouseToWXFriend(ShareContentResponse shareContentResponse) {
        shareUtil.shareToWeixin(TextUtils.isEmpty(shareContentResponse.getTitle()) ? "" : shareContentResponse.getTitle(), shareContentResponse.getContent()
                + shareContentResponse.getUrl(), shareContentResponse.getUrl(), shareContentResponse.getLogo());
    }

    /**
     * 微信分享通知
     */
    private void shareNotify() {
        // Called from the share listener after a WeChat, moments or favorites success. It sends
        // the agent id together with the current shareNotifyType.
        model.shareNotify(UserSpManager.getInstance(context).getAgentId(), shareNotifyType, loadingObserver);
    }

    /**
     * Builds an smsto: URI, appending the number when one is given, and puts the text in the
     * sms_body extra.
     */
    private void sendMessage(String phonenumber, String message) {
        Uri smsToUri;
        if (TextUtils.isEmpty(phonenumber)) {
            smsToUri = Uri.parse("smsto:");
        } else {
            smsToUri = Uri.parse("smsto:" + phonenumber);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", message);
        // 非Activity环境调用要添加FLAG_ACTIVITY_NEW_TASK flag
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        VdsAgent.startActivity(context, intent);
    }


    /**
     * Read only by shareToIm for origin 3.
     */
    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public ShareContentEntity getShareContentEntity() {
        return shareContentEntity;
    }

    public void setShareContentEntity(ShareContentEntity shareContentEntity) {
        this.shareContentEntity = shareContentEntity;
    }

    public void setMyStoreAgentVo(MyStoreAgentVo myStoreAgentVo) {
        this.myStoreAgentVo = myStoreAgentVo;
    }

    /**
     * Stored as given; the entries must follow the positional scheme described at the field.
     */
    public void setShareContentResponses(List<ShareContentResponse> shareContentResponses) {
        this.shareContentResponses = shareContentResponses;
    }

    public SingleLiveEvent<Boolean> getShareCompleteEvent() {
        return shareCompleteEvent;
    }

    public SingleLiveEvent<Boolean> getShareCancelEvent() {
        return shareCancelEvent;
    }

    /**
     * Must be called before any handler runs, or every handler reports false. It also installs the
     * util's share listener. Only onSucceed acts; start, failure, cancel and finish are ignored.
     */
    public void setShareUtil(ShareUtil shareUtil) {
        this.shareUtil = shareUtil;
        shareUtil.setOnShareListener(new ShareUtil.OnShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onSucceed(SHARE_MEDIA share_media) {
                // A favorites success sends the notice but logs no analytics event.
                if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                    shareNotify();
                }
                // The event is chosen by the shareNotifyType the last handler set. For example,
                // after shareToWx for origin 2 (type 2), a WeChat success logs the HL WeChat
                // event.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    if (shareNotifyType == 3) {
                        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_Share_Wx_Success");
                    } else if (shareNotifyType == 1) {
                        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_PL_Wx_Success");
                    } else if (shareNotifyType == 2) {
                        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_HL_Wx_Success");
                    }
                }
                if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    if (shareNotifyType == 3) {
                        AnalysisUtil.onEvent("ESF_V10_4_Event_Shop_Share_Poster_Wx_Circle_Success");
                    } else if (shareNotifyType == 1) {
                        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_PL_Wx_Circle_Success");
                    } else if (shareNotifyType == 2) {
                        AnalysisUtil.onEvent("ESF_V10_3_Event_Shop_HL_Wx_Circle_Success");
                    }
                }
            }

            @Override
            public void onFailed(SHARE_MEDIA share_media) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }

            @Override
            public void onFinish(SHARE_MEDIA share_media) {

            }
        });
    }
}
