/*
 * Lets a new agent submit a real name: the bottom button sends username as trueName for the agent
 * id stored in UserSpManager. On a response, the name is also saved locally and reported through
 * mLoadingSuccessEvent. It is also broadcast on the default EventBus as a
 * GuideAgentInputInfoSuccessEvent, so listeners outside this view model learn of it.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.login.eventbus.GuideAgentInputInfoSuccessEvent;
import com.prinonia.agent.xf.login.model.LoginModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

public class PageInputRealNameVM extends BaseViewModel {

    public static final String TAG = PageInputRealNameVM.class.getSimpleName();

    public final ObservableField<String> username = new ObservableField<>();

    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();

    protected final SingleLiveEvent<ApiExceptrion> mLoadingErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Boolean> mLoadingSuccessEvent = new SingleLiveEvent<>();

    private LoginModel mModel = new LoginModel();
    private UserSpManager userSpManager;


    public PageInputRealNameVM() {
        userSpManager = UserSpManager.getInstance(ApplicationDelegate.getApplicationContext());
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                modifyAgentName();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    private void modifyAgentName() {
        UserProfileSubmitRequest request = new UserProfileSubmitRequest();
        request.trueName = username.get();
        // The name is sent as typed, including an empty string, and the agent id is read from
        // local storage at click time.
        mModel.modifyAgentInfo(userSpManager.getAgentId(), request, loadingObserver);
    }

    /**
     * Kept after mLoadingErrorEvent because instance initializers run in textual order and this
     * observer captures that event.
     */
    private LoadingObserver<Boolean> loadingObserver = new LoadingObserver<Boolean>(new LoadingObserver.ObserverOnNextListener<Boolean>() {
        @Override
        public void observerOnNext(Boolean aBoolean) {
            // The name is saved whatever Boolean the server returns. It is read from username when
            // the response arrives, not when the request was sent.
            userSpManager.setRealName(username.get());
            mLoadingSuccessEvent.setValue(aBoolean);
            EventBus.getDefault().post(new GuideAgentInputInfoSuccessEvent(aBoolean));
        }
    }, mShowLoading, mLoadingErrorEvent);

    /**
     * Stores empty or null input as an empty string.
     */
    public void usernameChanged(CharSequence s, int start, int before, int count) {
        username.set(TextUtils.isEmpty(s) ? "" : s.toString());
    }

    public SingleLiveEvent<ApiExceptrion> getLoadingErrorEvent() {
        return mLoadingErrorEvent;
    }

    public SingleLiveEvent<Boolean> getLoadingSuccessEvent() {
        return mLoadingSuccessEvent;
    }
}
