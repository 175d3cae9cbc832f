package com.quavanor.app.activity.my;

import android.content.Context;
import android.widget.Toast;

import com.quavanor.mobile.task.AsyncTaskBase;

/** Saves {@link Act_userInfo}'s name at the server (as Act_changeName does); then the profile shows it. */
class SaveProfileTask extends AsyncTaskBase {

    private final Act_userInfo activity;
    private final String nickname;

    SaveProfileTask(Act_userInfo activity, Context context, String nickname) {
        super(context);
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    protected boolean doTask() throws Exception {
        ProfileEditTask.saveName(activity, nickname);
        return true;
    }

    @Override
    protected void onSuccess() {
        activity.updateNickname(nickname);
    }

    @Override
    protected void onFailure() {
        Toast.makeText(context, exception == null ? "保存失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
