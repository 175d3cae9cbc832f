/*
 * Shows the forgotten-password form: new, old and repeated password fields, two check boxes wired
 * to show-password listeners, and a save button whose listener gets this activity. submit cancels
 * any earlier SubmitTask before starting a new one, so one submit task is kept at a time. The
 * input fields are package-private, which lets helper classes in this package read them.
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
 * 忘记密码
 */
public class Act_forgetPassword extends BaseActivity2 {

    EditText repeatPwdInput;
    EditText newPwdInput;
    EditText oldPwdInput;
    private Button saveButton;
    private CheckBox showNewCheck;
    private CheckBox showRepeatCheck;

    private AsyncTaskBase submitTask = null;

    public static void start(Activity owner) {
        Intent intent = new Intent(owner, Act_forgetPassword.class);
        owner.startActivity(intent);
    }

    /**
     * Starts with startActivity like the one-argument form, so no result returns under reqCode.
     */
    public static void start(Activity owner, int reqCode, Serializable... objs) {
        Intent intent = new Intent(owner, Act_forgetPassword.class);
        owner.startActivity(intent);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_forget_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("忘记密码");
        setTitleRightVisible(false);
        newPwdInput  = (EditText) findViewById(R.id.pwd_new);
        oldPwdInput  = (EditText) findViewById(R.id.pwd_old);
        repeatPwdInput  = (EditText) findViewById(R.id.pwd_new_repeat);
        showNewCheck  = (CheckBox) findViewById(R.id.cn_new_pwd_show);
        showRepeatCheck  = (CheckBox) findViewById(R.id.cn_repeat_pwd_show);
        showNewCheck.setOnCheckedChangeListener(new ShowNewCheckListener(this));
        showRepeatCheck.setOnCheckedChangeListener(new ShowRepeatCheckListener(this));
        saveButton = (Button) findViewById(R.id.pwd_save);
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    final void submit() {
        // Cancelling first means a repeated save replaces the running request instead of adding a
        // second one.
        TaskUtils.cancel(submitTask);
        submitTask = new SubmitTask(this, getActivity());
        submitTask.execute();
    }
}
