package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.task.AsyncTaskBase;

/**
 * Sends a withdraw-password call (/xf/agent/withdraw-password...) for the screen; on success it tells the
 * message and the screen closes with RESULT_OK, on failure the server's reason shows.
 */
class WithdrawPasswordTask extends AsyncTaskBase {

    final BaseActivity2 activity;
    private final String path;
    final JSONObject body = new JSONObject();
    private final String done;
    String answer;

    WithdrawPasswordTask(BaseActivity2 activity, Context context, String path, String done) {
        super(context);
        this.activity = activity;
        this.path = path;
        this.done = done;
    }

    @Override
    protected boolean doTask() throws Exception {
        answer = DataRepository.getInstance(context).call("POST", path, activity.getToken(), body.toJSONString());
        return true;
    }

    @Override
    protected void onSuccess() {
        Toast.makeText(context, done, Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK, result());
        activity.finish();
    }

    /** What the screen returns on success; none unless overridden. */
    Intent result() {
        return null;
    }

    @Override
    protected void onFailure() {
        Toast.makeText(context, exception == null ? "操作失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
