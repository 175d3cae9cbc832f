/*
 * Shows the login screen, whose name field switches between phone-number and text input according
 * to the login type stored in UserSpManager. That type is mirrored in accountTypeTag's content
 * description. A login attempt checks the network and runs a LoginRequest task. onLoginSuccess
 * saves the shown login type and sets the logged-in and refresh flags. It then returns RESULT_OK
 * and posts a login check to the main screen's handler. Every static starter opens the screen with
 * FLAG_ACTIVITY_CLEAR_TOP and the dialog_enter animation, and back exits the app.
 */
package com.quavanor.app;

import com.quavanor.app.ui.MainActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.HandlerRegistry;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.UserVo;
import com.quavanor.app.tracker.SessionTracker;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.ui.widget.PopupDialog;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.TaskUtils;

import java.util.Timer;

public class LoginActivity extends BaseActivity2 {
	/**
	 * Request codes routed in onActivityResult; any other code goes to the base class.
	 */
	private static final int REQUEST_CODE_REGISTER = 257;
	private static final int REQUEST_CODE_ACCOUNT = 256;

	public static final String EXTRA_USER = "user";
	AsyncTask<Void, Void, Boolean> loginTask;
	EditText usernameEdit;
	EditText passwordEdit;
	DataRepository accountManager;
	View accountTypeTag;
	private TextView forgotPasswordView;
	ImageView passwordToggle;

	private UserVo currentUser;
	PopupDialog popupDialog = null;

	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		// CLEAR_TOP brings an existing LoginActivity in the task to the front and closes the
		// activities above it, rather than stacking a second login screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.dialog_enter, R.anim.keep_stay);
	}

	public static void startWithUser(Activity activity, UserVo user) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(EXTRA_USER, user);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.dialog_enter, R.anim.keep_stay);
	}

	/**
	 * Same as startForResult: a null requestCode opens the screen without expecting a result.
	 */
	public static void start(Activity activity, Integer requestCode) {
		startForResult(activity, requestCode);
	}

	public static void launch(Activity activity, Integer requestCode) {
		startForResult(activity, requestCode);
	}

	public static void startForResult(Activity activity, Integer requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (requestCode != null)
			activity.startActivityForResult(intent, requestCode);
		else
			activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.dialog_enter, R.anim.keep_stay);
	}

	public static void startFromFragment(Fragment f, Integer requestCode) {
		Intent intent = new Intent();
		intent.setClass(f.getActivity(), LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Starting from the fragment sends the result to the fragment's onActivityResult.
		if (requestCode != null)
			f.startActivityForResult(intent, requestCode);
		else
			f.startActivity(intent);
		f.getActivity().overridePendingTransition(R.anim.dialog_enter, R.anim.keep_stay);

	}

	@Override
	public void initData() {
		super.initData();
		this.putExtraKey(EXTRA_USER);
		// Null unless opened through startWithUser; onViewsReady checks it before prefilling the
		// name.
		currentUser = (UserVo) this.getExtra(EXTRA_USER);
	}

	protected void attemptLogin(View view) {
		// Offline, nothing is sent and only a toast is shown.
		if (!TaskUtils.isNetworkConnected(this.getActivityContext())) {
			showToast("当前网络不可用");
		} else {
			this.logClick("btnLogin");
			runTask(new LoginRequest(this));
		}
	}

	protected String getPassword() {
		return passwordEdit.getText().toString().trim();
	}

	protected void openRegister(View view) {
		// The result comes back under REQUEST_CODE_REGISTER, and a successful registration closes
		// this screen too.
		RegisterActivity.startForResult(this.getActivityContext(), 0, REQUEST_CODE_REGISTER);
	}

	@Override
	protected Integer getLayoutRes() {
		return R.layout.login_activity;
	}

	private TextView registerText;

	private void initRegisterLink() {
		registerText = (TextView) this.findViewById(R.id.registtext);
		registerText.setOnClickListener(new RegisterTextListener(this));
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		switch (requestCode) {
		case REQUEST_CODE_ACCOUNT:
			this.onAccountResult(resultCode, data);
			break;
		case REQUEST_CODE_REGISTER:
			if (resultCode == RESULT_OK) {
				this.finish();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	private void onAccountResult(int resultCode, Intent data) {
		// Returning from the account screen closes login whatever the result code or data.
		this.closeActivity();
	}

	@Override
	protected void initRepositories() {
		super.initRepositories();
		this.accountManager = DataRepository.getInstance(getActivityContext());
		// If registration is already reported done, the screen finishes during setup.
		if (isRegisterDone()) {
			this.closeActivity();
		}
	}

	private void initViews() {
		usernameEdit = (EditText) this.findViewById(R.id.etUsername);
		accountTypeTag = this.findViewById(R.id.editting_name_tag);
		// The stored login type lives on the tag's content description, which sets the input mode
		// below and is saved back by onLoginSuccess.
		accountTypeTag.setContentDescription(UserSpManager.getInstance(getActivityContext()).getLoginType());

		passwordEdit = (EditText) this.findViewById(R.id.etPassword);
		passwordToggle = (ImageView) this.findViewById(R.id.btn_ps_contrl);

		forgotPasswordView = (TextView) this.findViewById(R.id.password_forget);

		// Any type other than exactly 手机号 falls back to the user-name mode with text input.
		if ("手机号".equals(accountTypeTag.getContentDescription().toString())) {
			usernameEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			usernameEdit.setHint("手机号");
			((ImageView) accountTypeTag.findViewById(R.id.show_icon)).setImageResource(R.drawable.agent_icon_login_phone);
		} else {
			usernameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
			usernameEdit.setHint("用户名");
			((ImageView) accountTypeTag.findViewById(R.id.show_icon)).setImageResource(R.drawable.agent_icon_login_name);
		}

		accountTypeTag.setOnClickListener(new AccountTagListener(this));
		passwordToggle.setOnClickListener(new PasswordToggleListener(this));
		forgotPasswordView.setOnClickListener(new ForgotPasswordListener(this));

		this.findViewById(R.id.password_register).setOnClickListener(new PasswordRegisterListener(this));

	}

	public void onPopupButtonClick(View button) {
		((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
		.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		// The dialog is created once and reused on later clicks, keeping its dismiss listener.
		if (popupDialog == null) {
			popupDialog = PopupDialog.newInstance();
			popupDialog.setOnEventListener(new PopupDismissListener(this));
		}
		popupDialog.show(getSupportFragmentManager(), "popfa");
	}

	private Timer keyboardTimer;

	final void scheduleShowKeyboard() {
		Timer t = new Timer();
		// Only the latest timer is kept for onDestroy to cancel. The keyboard task runs after 300
		// ms on the timer's own background thread.
		keyboardTimer = t;
		t.schedule(new ShowKeyboardTask(this), 300);
	}

	@Override
	public void onViewsReady() {
		super.onViewsReady();
		if (currentUser != null) {
			this.usernameEdit.setText(currentUser.userName);
			// Places the cursor after the prefilled name.
			usernameEdit.setSelection(usernameEdit.getText().toString().length());
		}
		this.scheduleShowKeyboard();
	}

	@Override
	protected boolean isBackEnabled() {
		return false;
	}

	@Override
	protected void initContent() {
		super.initContent();
		this.initViews();
		this.initRegisterLink();
		SessionTracker.getInstance(this).start();
		this.findViewById(R.id.title_logo).setOnClickListener(new ChatService(this));
	}

	@Override
	protected void onRightClick(View view) {
		Analytics.onEvent(getActivityContext(), "登录_注册");
		super.onRightClick(view);
		this.openRegister(view);
	}

	@Override
	protected void onDestroy() {
		// Cancels the login task and any pending keyboard timer when the screen is destroyed.
		TaskUtils.cancel(loginTask);
		if (keyboardTimer != null) {
			keyboardTimer.cancel();
		}
		super.onDestroy();
	}

	private void closeActivity() {
		this.finish();
	}

	protected void onLoginSuccess() {
		UserSpManager __app = UserSpManager.getInstance(getActivityContext());
		CharSequence __userNameTag = accountTypeTag.getContentDescription();
		// Saves the type currently shown on the tag, so the next visit opens in the same input
		// mode.
		__app.setLoginType(__userNameTag.toString());
		__app.setLoggedIn(true);
		__app.setNeedRefreshHome(true);
		__app.setNeedRefreshCustomer(true);
		__app.setNeedRefreshMine(true);

		this.setResult(RESULT_OK);
		this.finish();
		// The main screen may not have registered its handler, hence the check. Pending
		// login-check messages are removed first, so only one is queued.
		if (HandlerRegistry.getInstance().getHandler("mainhandle") != null) {
			Handler handle = HandlerRegistry.getInstance().getHandler("mainhandle");
			handle.removeMessages(MainActivity.MSG_LOGIN_CHECK);
			handle.sendEmptyMessage(MainActivity.MSG_LOGIN_CHECK);
		}

	}

	@Override
	public void finish() {
		super.finish();
		// Every finish, including those from onLoginSuccess and the register result, uses
		// dialog_exit to match the dialog_enter used by the starters.
		overridePendingTransition(R.anim.keep_stay, R.anim.dialog_exit);
	}

	@Override
	public void onBackPressed() {
		// Back never returns to the previous screen; it exits the whole app through AppContext.
		AppContext.getInstance().exitApp();
	}

	long tapTimes[] = new long[5];

}
