/*
 * View model for choosing a video: it asks VideoModel to save audio or to fetch native videos, and
 * passes the results to the UI through SingleLiveEvent fields. Both request observers add their
 * subscription to one CompositeDisposable, which onCleared disposes so that requests still running
 * stop calling back. saveAudio raises the loading flag before its request and lowers it on error
 * or completion. A null finish value marks a failed check.
 */
package com.prinonia.agent.xf.video.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.video.NativeVideoVo;
import com.prinonia.agent.xf.video.model.VideoModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChooseVideoVM extends BaseViewModel {
    public static final String TAG = "ChooseVideoVM";

    /**
     * 加载成功事件
     */
    protected final SingleLiveEvent<List<NativeVideoVo>> mLoadingSuccessEvent = new SingleLiveEvent<>();
    /**
     * 加载完成事件
     */
    protected final SingleLiveEvent<Boolean> mLoadingFinishEvent = new SingleLiveEvent<>();
    /**
     * 校验完成事件, NonNull的话，表示校验通过
     */
    protected final SingleLiveEvent<String> mAudioCheckFinishEvent = new SingleLiveEvent<>();
    /**
     * 校验loading显示事件
     */
    protected final SingleLiveEvent<Boolean> mAudioCheckLoadingEvent = new SingleLiveEvent<>();

    Observable<List<NativeVideoVo>> observable = Observable.create(new ObservableOnSubscribe<List<NativeVideoVo>>() {
        @Override
        public void subscribe(ObservableEmitter<List<NativeVideoVo>> emitter) throws Exception {
            Thread.sleep(1000);
            List<NativeVideoVo> vos = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                vos.add(new NativeVideoVo());
            }
            emitter.onNext(vos);
            emitter.onComplete();
        }
    });

    private VideoModel videoModel;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public ChooseVideoVM() {
        videoModel = new VideoModel();
    }

    public SingleLiveEvent<String> getAudioCheckFinishEvent() {
        return mAudioCheckFinishEvent;
    }

    public SingleLiveEvent<Boolean> getAudioCheckLoadingEvent() {
        return mAudioCheckLoadingEvent;
    }

    /**
     * The finish event gets a value on both paths: the returned string from onNext, or null from
     * onError. Observers can therefore tell pass from failure by the null check that the event's
     * comment describes.
     */
    public void saveAudio() {
        mAudioCheckLoadingEvent.setValue(true);
        videoModel.saveAudio(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(String s) {
                mAudioCheckFinishEvent.setValue(s);
            }

            @Override
            public void onError(Throwable e) {
                // Loading is turned off before the null result is published, so the spinner is
                // already hidden when observers handle the failure.
                mAudioCheckLoadingEvent.setValue(false);
                mAudioCheckFinishEvent.setValue(null);
            }

            @Override
            public void onComplete() {
                mAudioCheckLoadingEvent.setValue(false);
            }
        });
    }

    /**
     * Each call starts a new request and adds one more disposable to the shared set. Results reach
     * the UI only through the success event; onError and onComplete publish nothing.
     */
    public void refreshShootCourseData() {
        videoModel.getNativeVideo(new Observer<List<NativeVideoVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(List<NativeVideoVo> nativeVideoVos) {
                mLoadingSuccessEvent.setValue(nativeVideoVos);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onCleared() {
        // Disposing before the base cleanup stops callbacks from requests in flight. Once
        // disposed, a CompositeDisposable also disposes at once anything added to it later.
        mDisposables.dispose();
        super.onCleared();
    }


    public SingleLiveEvent<List<NativeVideoVo>> getLoadingSuccessEvent() {
        return mLoadingSuccessEvent;
    }
    public SingleLiveEvent<Boolean> getLoadingFinishEvent() {
        return mLoadingFinishEvent;
    }

}
