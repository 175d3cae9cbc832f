/*
 * Shows the form for changing the withdrawal password, with new, old and repeated password fields,
 * two show-password check boxes and a save button, each wired to a Reset listener given this
 * activity. submit cancels any earlier ResetSubmitTask before starting a new one. The fields are
 * package-private, which lets same-package helpers read them.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.Serializable;

/**
 * 修改提现密码
 */
public class Act_resetPassword extends BaseActivity2 {

    EditText repeatPwdInput;
    EditText newPwdInput;
    EditText oldPwdInput;
    private Button saveButton;
    private CheckBox showNewCheck;
    private CheckBox showRepeatCheck;

    private AsyncTaskBase submitTask = null;

    public static void start(Activity owner) {
        Intent intent = new Intent(owner, Act_resetPassword.class);
        owner.startActivity(intent);
    }

    /**
     * Opens for a result under reqCode, unlike the one-argument start.
     */
    public static void start(Activity owner, int reqCode, Serializable... objs) {
        Intent intent = new Intent(owner, Act_resetPassword.class);
        owner.startActivityForResult(intent, reqCode);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_reset_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("修改提现密码");
        setTitleRightVisible(false);
        newPwdInput  = (EditText) findViewById(R.id.pwd_new);
        oldPwdInput  = (EditText) findViewById(R.id.pwd_old);
        repeatPwdInput  = (EditText) findViewById(R.id.pwd_new_repeat);
        showNewCheck  = (CheckBox) findViewById(R.id.cn_new_pwd_show);
        showRepeatCheck  = (CheckBox) findViewById(R.id.cn_repeat_pwd_show);
        showNewCheck.setOnCheckedChangeListener(new ResetShowNewCheckListener(this));
        showRepeatCheck.setOnCheckedChangeListener(new ResetShowRepeatCheckListener(this));
        saveButton = (Button) findViewById(R.id.pwd_save);
        saveButton.setOnClickListener(new ResetSaveClickListener(this));
    }

    final void submit() {
        // Cancelling before creating keeps at most one submit task referenced by submitTask, so a
        // repeated save replaces the running request.
        TaskUtils.cancel(submitTask);
        submitTask = new ResetSubmitTask(this, getActivity());
        submitTask.execute();
    }
}
