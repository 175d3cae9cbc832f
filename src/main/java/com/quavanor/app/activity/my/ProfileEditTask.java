package com.quavanor.app.activity.my;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.task.AsyncTaskBase;

/**
 * Sends a profile change of the agent (POST path {body}); on success the session keeps it (see
 * {@link #keep()}), "修改成功" shows and the screen closes with RESULT_OK; on failure the server's reason shows.
 */
abstract class ProfileEditTask extends AsyncTaskBase {

    private final BaseActivity2 activity;
    private final String path;
    final JSONObject body = new JSONObject();

    ProfileEditTask(BaseActivity2 activity, String path) {
        super(activity);
        this.activity = activity;
        this.path = path;
    }

    /** The agent's name is saved at the server (for Act_changeName and Act_userInfo). */
    static void saveName(BaseActivity2 activity, String name) {
        JSONObject body = new JSONObject();
        body.put("name", name);
        DataRepository.getInstance(activity).call("POST", "/xf/agent/name", activity.getToken(), body.toJSONString(),
                "agentId", activity.getAgentId());
    }

    @Override
    protected boolean doTask() throws Exception {
        DataRepository.getInstance(context).call("POST", path, activity.getToken(), body.toJSONString(),
                "agentId", activity.getAgentId());
        return true;
    }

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
