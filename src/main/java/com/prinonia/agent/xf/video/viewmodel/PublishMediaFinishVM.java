/*
 * View model for the screen after media is published: it loads share content for a material id
 * through VideoModel and hands it to ShareUtil. The content can go out as a chat message, a moment
 * post or a small-program share. initShareUtil must run before any share call, because those
 * methods use the field without a null check. Load results reach the UI through loadSuccessEvent
 * and loadErrorEvent.
 */
package com.prinonia.agent.xf.video.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.mobile.xf.utils.ShareUtil;
import com.prinonia.agent.xf.entity.pojo.InfoStreamShareVo;
import com.prinonia.agent.xf.video.model.VideoModel;

public class PublishMediaFinishVM extends BaseViewModel {
    public static final String TAG = "PublishMediaFinishVM";

    private ShareUtil shareUtil;

    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();

    /**
     * 加载成功事件
     */
    protected final SingleLiveEvent<InfoStreamShareVo> loadSuccessEvent = new SingleLiveEvent<>();

    /**
     * 加载失败事件
     */
    protected final SingleLiveEvent<ApiExceptrion> loadErrorEvent = new SingleLiveEvent<>();

    private VideoModel videoModel;

    public PublishMediaFinishVM() {
        this.videoModel = new VideoModel();
    }

    public void initShareUtil(ShareUtil shareUtil){
        this.shareUtil = shareUtil;
    }

    public void loadShareVo(long materialId) {
        videoModel.getShareInfoStream(materialId, shareInfoStreamObserver);
    }

    /**
     * The same observer instance is passed on every loadShareVo call. It gets the base class's
     * mShowLoading flag and loadErrorEvent for loading and failures, and on success publishes the
     * vo to loadSuccessEvent.
     */
    private LoadingObserver<InfoStreamShareVo> shareInfoStreamObserver = new LoadingObserver<InfoStreamShareVo>(new LoadingObserver.ObserverOnNextListener<InfoStreamShareVo>() {
        @Override
        public void observerOnNext(InfoStreamShareVo infoStreamShareVo) {
            loadSuccessEvent.setValue(infoStreamShareVo);
        }
    }, mShowLoading, loadErrorEvent);

    /**
     * 资讯-快速分享
     */
    public void shareToWx(InfoStreamShareVo infoStreamShareVo) {
        // A null vo shows a toast and shares nothing; the same guard appears in shareToWxMoment.
        if (infoStreamShareVo == null) {
            ToastUtil.showMsg("分享内容出错");
            return;
        }

        // When isWxApp is true, the small-program share is used, which also passes wxAppPath and
        // wxAppId; otherwise a plain chat share is sent.
        if (infoStreamShareVo.isWxApp) {
            shareToSmallProgram(infoStreamShareVo);
        } else {
            shareToWxFriend(infoStreamShareVo);
        }
    }

    /**
     * 资讯-快速分享到朋友圈
     */
    public void shareToWxMoment(InfoStreamShareVo infoStreamShareVo) {
        if (infoStreamShareVo == null) {
            ToastUtil.showMsg("分享内容出错");
            return;
        }
        // Unlike the chat share, title and content are passed unchanged, so a null title is not
        // replaced by an empty string here.
        shareUtil.shareToWeixinMoment(infoStreamShareVo.title, infoStreamShareVo.content, infoStreamShareVo.url, infoStreamShareVo.logo);
    }

    /**
     * Content is share.content followed directly by the url with no separator. For example,
     * content "Hello" and url "u1" give "Hellou1", and a null content becomes the text "null". A
     * null title becomes an empty string.
     */
    private void shareToWxFriend(InfoStreamShareVo share) {
        String sharePath = share.url;
        String title = TextUtils.isEmpty(share.title) ? "" : share.title;
        String content = share.content + sharePath;
        String shortUrl = share.url;
        String imgUrl = share.logo;
        shareUtil.shareToWeixin(title, content, shortUrl, imgUrl);
    }

    private void shareToSmallProgram(InfoStreamShareVo share) {
        shareUtil.shareSmallProgram(share.url, share.logo, share.title, share.content, share.wxAppPath, share.wxAppId);
    }

    public SingleLiveEvent<InfoStreamShareVo> getLoadSuccessEvent() {
        return loadSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadErrorEvent() {
        return loadErrorEvent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
