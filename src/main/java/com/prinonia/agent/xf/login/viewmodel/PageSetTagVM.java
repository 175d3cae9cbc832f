/*
 * Collects the skill tags an agent picks and submits them as a profile update. Each tap adds or
 * removes a tag in seletedTags and rebuilds skillTag as the comma-joined list, which is what gets
 * sent. The bottom button submits only when three or fewer tags are chosen. A non-null response
 * saves the list in UserSpManager, raises the success event and posts
 * GuideAgentInputInfoSuccessEvent on the default EventBus; failures go to the error event.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.application.ApplicationDelegate;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.login.eventbus.GuideAgentInputInfoSuccessEvent;
import com.prinonia.agent.xf.login.model.LoginModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PageSetTagVM extends BaseViewModel {

    public static final String TAG = "PageSetTagVM";

    public ObservableField<String> titleOne = new ObservableField<>("新房");
    public ObservableField<String> titleTwo = new ObservableField<>("二手房");

    /**
     * Comma-joined form of seletedTags, rebuilt after every change and sent as skillList.
     */
    public ObservableField<String> skillTag = new ObservableField<>("");

    public final ObservableField<View.OnClickListener> bottomButtonClickListener = new ObservableField<>();

    //请求标签成功/失败事件
    protected final SingleLiveEvent<ApiExceptrion> modifySkillTagErrorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Boolean> modifySkillTagSuccessEvent = new SingleLiveEvent<>();

    /**
     * Insertion order sets the order in skillTag. The list may grow past three entries, because
     * the limit is only checked on submit.
     */
    public List<String> seletedTags = new ArrayList<>();
    /** Whether the page has put its preselected tags in seletedTags (it does so once). */
    public boolean tagsSeeded;
    private LoginModel mModel = new LoginModel();

    private UserSpManager userSpManager = UserSpManager.getInstance(ApplicationDelegate.getApplicationContext());

    public PageSetTagVM() {
        bottomButtonClickListener.set(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                modifySkillTag();
            }
        });
        // Built in the constructor and stored in the field declared further down.
        modifySkillTagObserver = new LoadingObserver<>(new LoadingObserver.ObserverOnNextListener<Boolean>() {
            @Override
            public void observerOnNext(Boolean o) {
                // A null result skips the save, the event and the bus post.
                if (o != null) {
                    userSpManager.setSkillTag(seletedTags);
                    modifySkillTagSuccessEvent.setValue(o);
                    EventBus.getDefault().post(new GuideAgentInputInfoSuccessEvent(o));
                }
            }
        }, mShowLoading, modifySkillTagErrorEvent);
    }

    /**
     * 按钮按下时更新标签属性
     *
     * @param isSelected 按下状态
     * @param type       类型
     */
    public void updateButtonAndData(boolean isSelected, String type) {
        if (isSelected) {
            // add does not check for an existing entry, and remove drops only the first equal one,
            // so seletedTags follows the exact sequence of calls.
            seletedTags.add(type);
        } else {
            seletedTags.remove(type);
        }

        // Rebuilt after each change, so skillTag matches the list.
        skillTag.set(getSkillTagString());
    }

    /**
     * 以逗号拼接已选标签
     */
    private String getSkillTagString() {
        // For example, ["A","B","C"] gives "A,B,C", a single tag comes back with no comma, and an
        // empty list gives an empty string.
        String param = "";
        for (int i = 0; i < seletedTags.size(); i++) {
            param += seletedTags.get(i);
            if (i != seletedTags.size() - 1) {
                param += ",";
            }
        }
        return param;
    }

    private LoadingObserver<Boolean> modifySkillTagObserver;

    private void modifySkillTag() {
        // Up to three tags pass; four or more show a toast and nothing is sent. An empty selection
        // is sent as an empty string.
        if (seletedTags.size() > 3) {
            ToastUtil.showMsg("您最多可以选择3项");
            return;
        }
        UserProfileSubmitRequest request = new UserProfileSubmitRequest();
        request.skillList = skillTag.get();
        // Sends the joined string, not the list, under the agent id stored in UserSpManager.
        mModel.modifyAgentInfo(userSpManager.getAgentId(), request, modifySkillTagObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public SingleLiveEvent<ApiExceptrion> getModifySkillTagErrorEvent() {
        return modifySkillTagErrorEvent;
    }

    public SingleLiveEvent<Boolean> getModifySkillTagSuccessEvent() {
        return modifySkillTagSuccessEvent;
    }
}
