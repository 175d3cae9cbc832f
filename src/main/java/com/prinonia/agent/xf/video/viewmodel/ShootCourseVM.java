/*
 * Fetches a video list from VideoModel and passes it to the view through one-shot events.
 * refreshShootCourseData sends the request with one observer created at construction. That
 * observer forwards the list to loadingSuccessEvent unchanged, null included. LoadingObserver is
 * also given mShowLoading and loadingErrorEvent for the loading state and for failures.
 */
package com.prinonia.agent.xf.video.viewmodel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.pojo.video.VideoSimpleVo;
import com.prinonia.agent.xf.video.model.VideoModel;

import java.util.List;

public class ShootCourseVM extends BaseViewModel {


    public static final String TAG = "ShootCourseVM";

    protected final SingleLiveEvent<List<VideoSimpleVo>> loadingSuccessEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<ApiExceptrion> loadingErrorEvent = new SingleLiveEvent<>();

    private VideoModel videoModel = new VideoModel();

    /**
     * The same observer is reused for every refresh, with no check on which request a reply
     * belongs to, so each reply it receives is forwarded.
     */
    private LoadingObserver<List<VideoSimpleVo>> loadVideoObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<List<VideoSimpleVo>>() {
        @Override
        public void observerOnNext(List<VideoSimpleVo> data) {
            loadingSuccessEvent.setValue(data);
        }
    }, mShowLoading, loadingErrorEvent);

    /**
     * Each call sends a fresh request with no paging or arguments.
     */
    public void refreshShootCourseData(){
        videoModel.getInfoStreamTutorial(loadVideoObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public SingleLiveEvent<List<VideoSimpleVo>> getLoadingSuccessEvent() {
        return loadingSuccessEvent;
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return loadingErrorEvent;
    }
}
