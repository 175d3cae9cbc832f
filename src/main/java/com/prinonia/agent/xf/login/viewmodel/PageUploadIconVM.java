/*
 * Lets the agent pick and save a portrait in two steps. First, uploadAgentIcon keeps paths that
 * are already remote URLs, uploads the local ones on an IO thread, and reports the combined list
 * through uploadIconSuccessEvent, or reports a message through uploadIconErrorEvent. Second, the
 * bottom button calls modifyAgentIcon, which submits element 0 of urlList as the portrait. urlList
 * is the state shared by the two steps. On success the URL is cached in UserSpManager,
 * modifyAgentIconSuccessEvent fires and a GuideAgentInputInfoSuccessEvent is posted on EventBus.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.manager.uploadfile.UploadFileManager;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.mobile.xf.gray.GraySpUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.login.eventbus.GuideAgentInputInfoSuccessEvent;
import com.prinonia.agent.xf.login.model.LoginModel;
import com.prinonia.net.api.rx.RxManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PageUploadIconVM extends BaseViewModel {
    public static final String TAG = "PageUploadIconVM";
    public final ObservableField<String> icon = new ObservableField<>();
    public final ObservableInt defaultIconResId = new ObservableInt(R.drawable.icon_take_a_photo);
    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();

    /**
     * Sends an empty string when there is nothing local to upload, and a fixed retry-later text
     * when the upload fails.
     */
    protected final SingleLiveEvent<String> uploadIconErrorEvent = new SingleLiveEvent<>();
    /**
     * Receives the same list object as urlList: remote URLs from the input first, then the
     * uploaded ones.
     */
    protected final SingleLiveEvent<List<String>> uploadIconSuccessEvent = new SingleLiveEvent<>();

    protected final SingleLiveEvent<ApiExceptrion> modifyAgentIconErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Boolean> modifyAgentIconSuccessEvent = new SingleLiveEvent<>();
    private LoginModel mModel = new LoginModel();
    /**
     * Built once and reused by every modifyAgentIcon call; errors go to modifyAgentIconErrorEvent
     * and the loading state to mShowLoading.
     */
    private LoadingObserver<Boolean> modifyAgentIconObserver;

    private UserSpManager userSpManager;
    /**
     * URLs from the latest uploadAgentIcon call; only element 0 is ever read.
     */
    private List<String> urlList;
    /**
     * Holds the upload subscriptions so onCleared can cancel an upload still running.
     */
    private final CompositeDisposable uploadDisposables = new CompositeDisposable();

    public PageUploadIconVM() {
        userSpManager = UserSpManager.getInstance(ApplicationDelegate.getApplicationContext());
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                modifyAgentIcon();
            }
        });

        modifyAgentIconObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<Boolean>() {
            @Override public void observerOnNext(Boolean success) {
                // A null result is ignored: no cache write and no event.
                if (success != null) {
                    if (urlList != null && urlList.size() > 0) {
                        // Reads urlList at callback time, so it stores whatever element 0 is then.
                        userSpManager.setAvatarUrl(urlList.get(0));
                    }

                    modifyAgentIconSuccessEvent.setValue(success);
                    EventBus.getDefault().post(new GuideAgentInputInfoSuccessEvent(success));
                }
            }
        }, mShowLoading, modifyAgentIconErrorEvent);
    }


    @Override protected void onCleared() {
        uploadDisposables.dispose();
        super.onCleared();
    }

    /**
     * Adds the subscription to uploadDisposables and returns it unchanged, so it can wrap
     * subscribeWith inline.
     */
    private <T extends Disposable> T track(T disposable) {
        uploadDisposables.add(disposable);
        return disposable;
    }

    public void uploadAgentIcon(List<String> imgList, final int maxWidth, final int maxHeight, final int shrinkSize) {
        RxManager rxManager = new RxManager();
        final List<String> uploadList = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        // urlList is replaced before the upload starts, so a modifyAgentIcon call during the
        // upload sees only the remote entries.
        urlList = urls;
        for (String path : imgList) {
            //判断是否带有图片uri前缀
            if (path.contains("http://") || path.contains("https://")) {
                urlList.add(path);
            } else {
                uploadList.add(path);
            }
        }
        // With only remote paths, or an empty list, nothing is uploaded and the error event fires
        // with an empty string, although urlList may already hold URLs.
        if (uploadList.isEmpty()) {
            uploadIconErrorEvent.setValue("");
            return;
        }

        // The value of just("") only triggers map. The subscription goes both into a local
        // RxManager and, via track, into uploadDisposables.
        rxManager.add(track(Flowable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Object>() {
                    @Override public ArrayList<String> apply(@NonNull String s) throws Exception {
                        final ArrayList<String> list = new ArrayList<>();
                        // Uses the current IP info's upload endpoint and falls back to the
                        // environment-type-0 entry from GraySpUtil when it is empty.
                        String uploadFileUrl = FddGlobalConfigManager.getInstance(MyXfContext.getMyInstance()).getCurrentIpInfo().imageUpload;
                        if (TextUtils.isEmpty(uploadFileUrl)) {
                            uploadFileUrl = GraySpUtil.getInstance(MyXfContext.getMyInstance()).getFddIpAddressByEnvironmentType(0).imageUpload;
                        }
                        // Runs on the IO scheduler, and any exception here lands in onError.
                        list.addAll(UploadFileManager.getInstance(MyXfContext.getMyInstance()).uploadFile(uploadFileUrl, uploadList, maxWidth, maxHeight, shrinkSize));
                        return list;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<Object>() {
                    @Override public void onNext(Object result) {
                        urls.addAll((List<String>) result);
                        uploadIconSuccessEvent.setValue(urls);
                    }

                    @Override public void onError(Throwable t) {
                        // Every failure gets the same message, and the Throwable is not passed on.
                        uploadIconErrorEvent.setValue("服务走神了，请稍后再试");
                    }

                    @Override public void onComplete() {

                    }
                })));
    }

    /**
     * Does nothing until urlList holds a URL. Otherwise it sends element 0 as the portrait for the
     * agent id stored in UserSpManager.
     */
    public void modifyAgentIcon() {
        if (urlList != null && urlList.size() > 0) {
            String url = urlList.get(0);
            UserProfileSubmitRequest request = new UserProfileSubmitRequest();
            request.portrait = url;
            mModel.modifyAgentInfo(userSpManager.getAgentId(), request, modifyAgentIconObserver);
        }

    }

    public SingleLiveEvent<String> getUploadIconErrorEvent() {
        return uploadIconErrorEvent;
    }

    public SingleLiveEvent<List<String>> getUploadIconSuccessEvent() {
        return uploadIconSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getModifyAgentIconErrorEvent() {
        return modifyAgentIconErrorEvent;
    }

    public SingleLiveEvent<Boolean> getModifyAgentIconSuccessEvent() {
        return modifyAgentIconSuccessEvent;
    }
}
