/*
 * Runs a password reset flow on a three-page ViewFlipper that collects a phone number, an auth
 * code and a new password. validateAndSubmit checks all three before submitStep starts the submit
 * task. The title bar's right button validates and submits on page 0, submits directly on page 1
 * and closes on any later page. The left button goes back a page, or closes the screen on page 0.
 * Clicks are handled by listener objects built with this activity, and the two task fields are
 * cancelled in onStop.
 */
package com.quavanor.app;

import com.quavanor.app.ui.MainActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.quavanor.app.manager.HandlerRegistry;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.BaseTask;
import com.quavanor.mobile.util.TaskUtils;
import com.quavanor.mobile.util.ValidateUtils;

public class FindPasswordActivity extends BaseActivity2 {

	EditText passwordEdit;
	Button authCodeButton;
	ImageView showPasswordIcon;
	private ViewFlipper viewFlipper;
	private EditText authCodeEdit;
	private Button nextButton;
	private Button finishButton;// 完成
	private EditText newPasswordEdit;
	private EditText phoneEdit;
	private BaseTask checkTask;
	BaseTask submitTask;

	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, FindPasswordActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected Integer getLayoutRes() {
		return R.layout.find_password_activity;
	}

	private void initStepTwoViews() {
		newPasswordEdit = (EditText) findView(R.id.new_pass);
		nextButton = (Button) findViewById(R.id.registtext);
		nextButton.setOnClickListener(new GalleryClickListener(this));
	}

	private void initStepOneViews() {
		passwordEdit = (EditText) findViewById(R.id.etPassword);
		showPasswordIcon = (ImageView) findViewById(R.id.btn_ps_contrl);
		finishButton = (Button) findViewById(R.id.regist_finsh);
		showPasswordIcon.setOnClickListener(new GalleryPageListener(this));
		finishButton.setOnClickListener(new MarketSwitchListener(this));
	}

	private void setupTitle() {
		setTitle("找回密码");
		setBackButtonVisible(false);
	}

	@Override
	protected void initContent() {
		super.initContent();
		setupTitle();
		// initViews must run first because it binds viewFlipper, which onLeftClick, onRightClick
		// and the step methods all read.
		initViews();
		initStepTwoViews();
		initStepOneViews();
	}

	@Override
	public void onBackPressed() {
		this.finishWithCloseAnimation();
	}

	// 提交
	final void validateAndSubmit() {

		// Checks run in the order phone, code, password, and the first failure shows its toast and
		// stops, so only one message appears at a time.
		boolean right = checkPhoneNumber();
		if (right) {
			String code = getAuthCode();
			if (TextUtils.isEmpty(code)) {
				showToast("请输入验证码");
			} else {
				String password = getNewPassword();
				if (TextUtils.isEmpty(password)) {
					showToast("请输入新密码");
				} else {
					// submitStep ignores its View argument and always runs the same task.
					submitStep(nextButton);
				}
			}
		}

	}

	protected void submitStep(View btn) {
		runTask(new FlatSwitchListener(this));
	}

	@Override
	protected void onLeftClick(View v) {
		// Page 0 has no earlier page, so the left button leaves the screen instead.
		if (viewFlipper.getDisplayedChild() == 0) {
			onBackPressed();
		} else {
			this.goToPreviousStep();
		}
	}

	@Override
	protected void onRightClick(View v) {
		super.onRightClick(v);
		// Page 0 validates before submitting, page 1 submits without the checks, and any other
		// page just closes with the closing animation.
		int dChild = viewFlipper.getDisplayedChild();
		if (dChild == 0) {// 在第一页时调用validateAndSubmit的方法
			validateAndSubmit();
		} else if (dChild == 1) {// 在第二页时调用submitStep
			submitStep(v);
		} else {
			this.finishWithCloseAnimation();
		}
	}

	private void finishWithCloseAnimation() {
		this.finish();
		overridePendingTransition(R.anim.activity_close_enter,
				R.anim.activity_close_exit);
	}

	protected void closeAndNotifyMain() {
		finish();
		Handler handle = HandlerRegistry.getInstance().getHandler("mainhandle");
		// The main screen's handler may not be registered, hence the null check. Pending refresh
		// messages are removed before sending, so only one refresh is queued.
		if (handle != null) {
			handle.removeMessages(MainActivity.MSG_REFRESH_NOTICE);
			handle.sendEmptyMessage(MainActivity.MSG_REFRESH_NOTICE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Both tasks are cancelled whenever the screen stops, so a result still in flight is
		// dropped.
		TaskUtils.cancel(checkTask);
		TaskUtils.cancel(submitTask);
		super.onStop();
	}

	void showStep(int step) {
		// Values outside 0 to 2 match no case and leave the page unchanged. For example, going
		// back from page 0 asks for page -1 and nothing happens.
		switch (step) {
		case 0:// 第一步
			showFirstStep();
			break;
		case 1:// 第二步
			showSecondStep();
			break;
		case 2:// 第三步
			showThirdStep();
			break;
		}
	}

	// 前进到下一步
	void goToNextStep() {
		viewFlipper.setInAnimation(getActivityContext(),
				R.anim.activity_open_enter);
		viewFlipper.setOutAnimation(getActivityContext(),
				R.anim.activity_open_exit);
		// Example: from page 0 this shows page 1. The right text becomes 完成 whichever page is
		// reached.
		showStep(viewFlipper.getDisplayedChild() + 1);
		setRightText("完成");
	}

	// 展示第一步
	void showFirstStep() {
		footerView.setVisibility(View.VISIBLE);
		// Only the first page also shows halfBlackView; the other steps leave it as it was.
		halfBlackView.setVisibility(View.VISIBLE);
		viewFlipper.setDisplayedChild(0);
	}

	void showThirdStep() {
		footerView.setVisibility(View.VISIBLE);
		viewFlipper.setDisplayedChild(2);
	}

	// 展示第二步
	void showSecondStep() {
		footerView.setVisibility(View.VISIBLE);
		viewFlipper.setDisplayedChild(1);
	}

	private void initViews() {
		this.viewFlipper = (ViewFlipper) findViewById(R.id.vfContainer);
		this.phoneEdit = (EditText) findViewById(R.id.etCellphone);
		this.authCodeEdit = (EditText) findViewById(R.id.identify);
		this.authCodeButton = (Button) findViewById(R.id.btn_register_get_auth_code);
		this.authCodeButton.setOnClickListener(new ListenerLocal(this));
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
	}

	// 校验手机号
	private boolean checkPhoneNumber() {
		String phone = this.getPhoneNumber();
		// getPhoneNumber returns null for an empty field, so this is the empty-input case.
		if (phone == null) {
			this.showToast("请填写手机号码");
			return false;
		}
		// getPhoneNumber does not trim, so input such as "138 0000" stops here rather than at the
		// format check.
		if (phone.contains(" ")) {
			this.showToast("手机号码不能包含空格");
			return false;
		}
		if (ValidateUtils.isMobilePhone(phone)) {
			return true;
		} else {
			this.showToast("手机号码格式不正确");
			return false;
		}
	}

	final String getPhoneNumber() {
		String s = this.phoneEdit.getText().toString();
		// Empty text becomes null so callers only test for null. Unlike the code and password
		// below, the phone is returned untrimmed.
		return s == null || s.length() == 0 ? null : s;
	}

	final String getAuthCode() {
		String s = this.authCodeEdit.getText().toString();
		// Input of only spaces is not empty before trimming, so it comes back as an empty string,
		// which TextUtils.isEmpty in validateAndSubmit still rejects.
		return s == null || s.length() == 0 ? null : s.trim();
	}

	final String getNewPassword() {
		String s = this.newPasswordEdit.getText().toString();
		return s == null || s.length() == 0 ? null : s.trim();
	}

	// 请求验证
	protected void requestAuthCode(Button btnAuth) {
		// The phone is validated before the network check, so a bad number gets its format toast
		// even when offline.
		if (checkPhoneNumber()) {
			if (!isNetworkAvailable()) {
				showToast("没有网络，请检查您的网络");
			} else {
				sendAuthCode(btnAuth, getPhoneNumber(), false);
			}
		}
	}

	// 返回上一步
	void goToPreviousStep() {
		viewFlipper.setInAnimation(getActivityContext(),
				R.anim.activity_close_enter);
		viewFlipper.setOutAnimation(getActivityContext(),
				R.anim.activity_close_exit);
		showStep(viewFlipper.getDisplayedChild() - 1);
	}

}
