/*
 * Screen for setting a withdrawal password. The first `start` overload keeps the given reward
 * account in a static field, and `onBackClick` reads that field to decide whether leaving needs a
 * confirmation. `initViews` binds the three password inputs, the show-password checkbox and the
 * save button, each to its own listener class. `savePassword` and `verifyPassword` each cancel
 * their previous task through `TaskUtils` before creating and executing a new one.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quavanor.app.fragment.CommonDialog;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.vo.RewardAccountVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.Serializable;

public class Act_setTixianPassword extends BaseActivity2 {
	/**
	 * The account goes into the static field instead of the Intent, so every later instance of
	 * this screen sees it until this overload is called again.
	 */
	public static void start(Activity activity, int requestCode, RewardAccountVo bankAccount) {
		rewardAccount = bankAccount;
		Intent intent = new Intent(activity, Act_setTixianPassword.class);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * This overload ignores `args` and leaves `rewardAccount` as it was, so an account stored by
	 * an earlier call still decides the back behaviour.
	 */
	public static void start(Activity activity, int requestCode, Serializable... args) {
		Intent intent = new Intent(activity, Act_setTixianPassword.class);
		activity.startActivityForResult(intent, requestCode);
	}

	static RewardAccountVo rewardAccount;

	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_app_set_tixian_password;
	}
	
	/**
	 * 密码修改
	 */
	EditText newPassword;
	
	/**
	 * 原密码修改
	 */
	EditText oldPassword;
	
	/**
	 * 重复密码输入
	 */
	EditText repeatPassword;
	
	/**
	 * 显示密码
	 */
	CheckBox showPasswordCheck;
	
	/**
	 * 保存密码
	 */
	Button saveButton;
	
	@Override
	protected void onBackClick(View view) {
		// The screen finishes directly only when an account is known and already has a withdraw
		// password. Otherwise a confirm dialog asks first, and `DiscardListener` handles the
		// positive choice.
		if(rewardAccount != null && rewardAccount.isSetWithdrawPassword){
			finish();
		}else{
			new CommonDialog.ConfirmDialogBuilder(this).setMessage("是否放弃添加银行卡").setPositiveButton("是", 
					-2143975, new DiscardListener(this))
					.setNegativeButton("否", -8355712, null)
					.create().showDialog(getDialogFragmentManager(), "");
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitle("设置提现密码");
		setBackButtonVisible(false);
		newPassword = (EditText) findViewById(R.id.pwd_new);
		oldPassword = (EditText) findViewById(R.id.pwd_old);
		repeatPassword = (EditText) findViewById(R.id.pwd_new_repeat);
		showPasswordCheck = (CheckBox) findViewById(R.id.pwd_show);
		showPasswordCheck.setOnCheckedChangeListener(new ShowPasswordListener(this));
		saveButton = (Button) findViewById(R.id.pwd_save);
		saveButton.setOnClickListener(new SaveClickListener(this));

	}
	
	private AsyncTaskBase savePasswordTask = null;
	/**
	 * A new task object is made on every call, and the field keeps only the latest one so the next
	 * call can cancel it.
	 */
	final void savePassword() {
		TaskUtils.cancel(savePasswordTask);
		savePasswordTask = new SavePasswordTask(this, getContext());
		savePasswordTask.execute();
	}
	
	private AsyncTaskBase verifyPasswordTask = null;
	final void verifyPassword() {
		TaskUtils.cancel(verifyPasswordTask);
		verifyPasswordTask = new VerifyPasswordTask(this, getContext());
		verifyPasswordTask.execute();
	}

}
