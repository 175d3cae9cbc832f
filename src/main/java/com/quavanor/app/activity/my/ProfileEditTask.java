package com.quavanor.app.activity.my;

import android.app.Activity;
import android.widget.Toast;

import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.logic.RequestModel;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.task.AsyncTaskBase;

/**
 * Sends a profile change of the agent (see {@link #send()}); on success the session keeps it (see
 * {@link #keep()}), "修改成功" shows and the screen closes with RESULT_OK; on failure the server's reason shows.
 */
abstract class ProfileEditTask extends AsyncTaskBase {

    private final BaseActivity2 activity;

    ProfileEditTask(BaseActivity2 activity) {
        super(activity);
        this.activity = activity;
    }

    /** The agent's profile as the session keeps it, whole, as MyInfoPresenter.submitUserProfileInfo sends it. */
    static UserProfileSubmitRequest profile(BaseActivity2 activity) {
        UserSpManager sp = UserSpManager.getInstance(activity);
        UserProfileSubmitRequest request = new UserProfileSubmitRequest();
        request.agentId = activity.getAgentId().intValue();
        request.trueName = sp.getRealName();
        request.gender = sp.isMale() ? "MALE" : "FEMALE";
        request.personality = sp.getSignature();
        request.careerTime = sp.getUserServiceDate();
        return request;
    }

    /** Saves the profile at the server: PUT /agents/{agentId}/info (ServiceApi.submitUserProfileInfo). */
    static void submit(BaseActivity2 activity, UserProfileSubmitRequest request) {
        DataRepository.await(RequestModel.getCommonApi().submitUserProfileInfo(activity.getAgentId(), request));
    }

    /** The agent's name is saved at the server (for Act_changeName and Act_userInfo). */
    static void saveName(BaseActivity2 activity, String name) {
        UserProfileSubmitRequest request = profile(activity);
        request.trueName = name;
        submit(activity, request);
    }

    @Override
    protected boolean doTask() throws Exception {
        send();
        return true;
    }

    /** Sends the change to the server (on the task's worker thread). */
    abstract void send();

    /** Keeps the change in the session. */
    abstract void keep();

    @Override
    protected void onSuccess() {
        keep();
        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    protected void onFailure() {
        Toast.makeText(context, exception == null ? "修改失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
