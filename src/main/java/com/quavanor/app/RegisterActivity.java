/*
 * Registration screen built on a ViewFlipper with three children: the step one form, a store code
 * binding step and a final bind step. showStep maps child indexes 0, 1 and 2 to showStepOne,
 * showStepTwo and showStepThreeBind. Forward moves use the open animations and goBackStep uses the
 * close ones. initViews wires the views in a fixed order and, when the "num" extra is above 0,
 * jumps one step ahead. onStop cancels the background tasks, and every finish path hides the soft
 * keyboard first.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quavanor.app.data.DataRepository;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.fragment.CommonDialog;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.vo.DialogVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;
import com.quavanor.mobile.util.ValidateUtils;

public class RegisterActivity extends BaseActivity2 {
	/**
	 * Replaced on each store code check. The old task is cancelled first, and the current one is
	 * cancelled again in onStop.
	 */
	private AsyncTaskBase loadingDialog;
	private ViewFlipper stepFlipper;
	/** 手机号码 **/
	private EditText cellphoneEdit;
	private EditText invitationCodeEdit;
	/** 获取验证码的按钮 **/
	protected Button getAuthCodeButton;
	/** 立即绑定 **/
	private Button bandNowButton;
	/** 稍后绑定 **/
	private Button bandLaterButton;
	AsyncTask<Void, Void, Boolean> checkTask;
	EditText nameEdit, agentNumEdit, passwordEdit;
	/**
	 * Read from the "num" extra and 0 when absent. A value above 0 makes initViews skip one step
	 * ahead.
	 */
	int num;
	EditText identifyEdit ;
	boolean showRegisterTip = false;
	DataRepository dataRepository;
	
	
	public static void start(Activity activity, int num) {
		Intent intent = new Intent();
		intent.putExtra("num",num);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}

	/** From an activity the screen is started for requestCode's result, from another context plainly. */
	public static void start(Context context, int num, int requestCode) {
		if (context instanceof Activity) {
			startForResult((Activity) context, num, requestCode);
		} else {
			Intent intent = new Intent(context, RegisterActivity.class);
			intent.putExtra("num", num);
			// FLAG_ACTIVITY_NEW_TASK is needed because a non-activity context cannot start an
			// activity in an existing task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	}

	/** The screen reads only num, so the text is not passed on. */
	public static void start(Context context, int num, int requestCode, String text) {
		start(context, num, requestCode);
	}

	public static void startForResult(Activity activity, int num,int requestCode){
		Intent intent = new Intent();
		intent.putExtra("num",num);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(activity, RegisterActivity.class);
		activity.startActivityForResult(intent,requestCode);
	}

	protected void onComplete(View v) {
		setOnCompleteListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	@Override
	protected Integer getLayoutId() {
		return  R.layout.register_activity ;
	}
	
	protected String getCellphone() {
		// Trimmed, unlike readPhone, which keeps spaces so that validatePhone can reject them.
		return cellphoneEdit.getText().toString().trim();
	}

	private void initFlipper() {
		stepFlipper = (ViewFlipper) findViewById(R.id.vfContainer);
	}

	@Override
	protected void initData() {
		super.initData();
		dataRepository = DataRepository.getInstance(getContext());
	}

	@Override
	protected void initExtras() {
		super.initExtras();
		num = getIntent().getIntExtra("num",0);
	}

	private void initStepOne() {
		identifyEdit = (EditText) findViewById(R.id.identify);
		invitationCodeEdit = (EditText) findViewById(R.id.etInvitationCode);
		pwdToggle = (ImageView) findViewById(R.id.btn_ps_contrl);
		
		pwdToggle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 切换密码明文/密文显示
				if (passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod) {
					pwdToggle.setImageResource(R.drawable.ico_psd_open);
					passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					pwdToggle.setImageResource(R.drawable.ico_psd_close);
					passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				// Changing the transformation moves the cursor, so it is put back at the end of
				// the text.
				passwordEdit.setSelection(passwordEdit.getText().length());
			} 
		});
		
		findViewById(R.id.regist_protocol).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		((CheckBox)findViewById(R.id.regist_check_box)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { 
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// bandNowButton is assigned later in initBindViews. This works because the
				// listener can only fire after initViews has finished.
				bandNowButton.setEnabled(isChecked);
			}
		});
	}

	private void initStepTwo() {
		passwordEdit = (EditText) findViewById(R.id.etPassword);
		agentNumEdit = (EditText) findViewById(R.id.etAgentNum);
		nameEdit = (EditText) findViewById(R.id.etName);
		cellphoneEdit = (EditText) findViewById(R.id.etCellphone);
		getAuthCodeButton = (Button) findViewById(R.id.btn_register_get_auth_code);
		getAuthCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The source tag is the simple name of RegisterActivity itself. A
				// RegisterInsideActivity instance also sends "RegisterActivity".
				requestAuthCode(getAuthCodeButton, RegisterActivity.class.getSimpleName());
			}
		});
		cellphoneEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	protected void requestAuthCode(Button getAuthCodeButton, String sourceType) {
		// The phone number is checked before the network, so a bad number gets its own message
		// even when offline.
		if (validatePhone()) {
			if (!isNetworkAvailable()) {
				showToast("没有网络，请检查您的网络");
			} else {
				sendAuthCode(getAuthCodeButton, sourceType, true);
			}
		}
	}
	private void initBindViews() {
		// Step two's fields, including passwordEdit used by the toggle in initStepOne, are found
		// here.
		initStepTwo();
		bandNowButton = (Button) findViewById(R.id.band_now); 
		bandLaterButton = (Button) findViewById(R.id.band_later);
		bandNowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showStepTwo();
			}
		});
		bandLaterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before showStepThree so that showStepTwo, if it is the step reached, shows
				// register_tip.
				showRegisterTip = true;
				showStepThree();
			}
		});
		
		TextView applyCooperative = (TextView) findViewById(R.id.open_register_tip);
		setAgreementSpan(applyCooperative);
	}
	
	DialogVo[] bindDialogVo = new DialogVo[1];
	DialogVo[] registerDialogVo = new DialogVo[1];
	
	private void initTitle() {
		setTitle("注册");
		setRightText("完成");
	}

	@Override
	protected void initViews() {
		super.initViews();
		initTitle();
		initFlipper();
		initStepOne();
		initBindViews();
		// With num 1 and the flipper on child 0, showStep(1) opens the store code step.
		if (num > 0) {
			showStep(stepFlipper.getDisplayedChild() + 1);
			setRightText("完成");
		}
	}

	@Override
	public void onBackPressed() {
		closeWithAnimation();
	}

	final void verifyStoreCode() {
		String storeCode = invitationCodeEdit.getText().toString().trim();
		// The trimmed code must not be empty. Spaces alone count as empty.
		if (TextUtils.isEmpty(storeCode)) {
			showToast("请填写门店代码");
		} else {
			// Any running check is cancelled before a new task replaces it.
			TaskUtils.cancel(loadingDialog);
			loadingDialog = new AsyncTaskBase(RegisterActivity.this.getContext()) {

				@Override
				protected void execute() {
				}
			};
			loadingDialog.execute(new Void[] {});
		}
	}

	@Override
	protected void onLeftClick(View v) {
		// On the first child, back leaves the screen. On any later child, it moves back one child
		// and restores the right button text to "下一步".
		if (stepFlipper.getDisplayedChild() == 0) {
			onBackPressed();
		} else {
			setRightText("下一步");
			goBackStep();
		}
	}

	@Override
	protected void onRightClick(View v) {
		super.onRightClick(v);
		onComplete(v);
	}

	private void closeWithAnimation() {
		finish();
		// The close animation is applied right after finish so that it replaces the default exit
		// transition.
		overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
	}

	protected void finishWithResult() {
		setResult(Activity.RESULT_OK);
		finish();
		// The main handler may not be registered. When it is, any pending message with the same
		// code is removed before one is sent, so only one stays queued.
		if (HandlerManager.getInstance().getHandler("mainhandle")!=null) {
			Handler mainhandle =HandlerManager.getInstance().getHandler("mainhandle");
			mainhandle.removeMessages(3);
			mainhandle.sendEmptyMessage(3);
		}
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Cancelling both tasks here stops their work from continuing after the screen is hidden.
		TaskUtils.cancel(loadingDialog);
		TaskUtils.cancel(checkTask);
		super.onStop();
	} 

	void showStep(int index) {
		// Indexes outside 0 to 2 do nothing, so moving past the last child or before the first
		// leaves the flipper where it is.
		switch (index) {
		case 0:
			showStepOne();
			break;
		case 1:
			showStepTwo();
			break;
		case 2:
			showStepThreeBind();
			break;
		}
	}


	void showStepThree() {
		// The open animations are set before the move so that it plays as a forward step. From
		// child 1, this reaches showStepThreeBind.
		stepFlipper.setInAnimation(getContext(), R.anim.activity_open_enter);
		stepFlipper.setOutAnimation(getContext(), R.anim.activity_open_exit);
		showStep(stepFlipper.getDisplayedChild() + 1);
		setRightText("完成");
	}
	void showStepOne() {
		titleLeftView.setVisibility(View.VISIBLE);
		titleRightView.setVisibility(View.VISIBLE); 
		stepFlipper.setDisplayedChild(0);
		setRightText("下一步");
	}


	void showStepThreeBind() {
		titleLeftView.setVisibility(View.VISIBLE);
		// The right title button is hidden on the bind step.
		titleRightView.setVisibility(View.GONE); 
		stepFlipper.setDisplayedChild(2);
	}

	void showStepTwo() { 
		titleLeftView.setVisibility(View.VISIBLE);
		titleRightView.setVisibility(View.VISIBLE); 
		stepFlipper.setDisplayedChild(1); 
		setTitle("绑定门店码");
		// The left title button and back are left disabled on this step. goBackStep turns back on
		// again.
		titleLeftView.setVisibility(View.GONE);
		setBackEnabled(false);
		if (showRegisterTip) {
			findViewById(R.id.register_tip).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.register_tip).setVisibility(View.GONE);
		}
	}

	void goBackStep() {
		setTitle("注册");
		setBackEnabled(true);
		stepFlipper.setInAnimation(getContext(), R.anim.activity_close_enter);
		stepFlipper.setOutAnimation(getContext(), R.anim.activity_close_exit);
		// From child 1 this returns to showStepOne. From child 2 it runs showStepTwo, which
		// disables back again.
		showStep(stepFlipper.getDisplayedChild() - 1);
	}


	private boolean validatePhone() { 
		boolean valid = false;
		String phone = readPhone();
		// null means the field was empty. A value of only spaces is not null and fails the space
		// check instead.
		if (phone == null) {
			showToast("请填写手机号码");
		} else if (phone.contains(" ")) {
			showToast("手机号码不能包含空格");
		} else if (!ValidateUtils.isPhoneNumber(phone)) {
			showToast("手机号码格式不正确");
		} else {
			valid = true;
		}
		return valid;
	}

	private String readPhone() {
		String mPhoneNum = cellphoneEdit.getText().toString();
		if (mPhoneNum == null || mPhoneNum.length() == 0) {
			return null;
		}
		return mPhoneNum;
	}

	private void setAgreementSpan(TextView tipView) {
		String tipText = "还没有和示例网合作?立即申请合作吧~";
		SpannableStringBuilder style = new SpannableStringBuilder(tipText);
		// The span covers characters 12 up to 16 (end exclusive) of tipText. If the text changes,
		// both spans' offsets must change with it.
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(0xFFfa5800);
				ds.setUnderlineText(true);
			}
		}, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int textSize = 18;
		// Converts 18 sp to pixels with rounding. With a scaledDensity of 2.0, 18 × 2 + 0.5 =
		// 36.5, which becomes 36.
		int fanwei = (int) (getResources().getDisplayMetrics().scaledDensity * textSize + 0.5f);
		// The same flag as the clickable span.
		style.setSpan(new AbsoluteSizeSpan(fanwei), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipView.setText(style);
		// Without LinkMovementMethod the ClickableSpan gets no click events.
		tipView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	ImageView pwdToggle;

	@Override
	public void finish() {
		// Every path out of the screen, including closeWithAnimation and finishWithResult, runs
		// through here, so the keyboard is hidden before the screen closes.
		hideSoftInput();
		super.finish();
	}

	public void showDialog(final DialogVo vo) {
		// The dialog cannot be dismissed by back or outside taps. Both buttons only dismiss it.
		new CommonDialog.ConfirmDialogBuilder(getContext()).setTitle(vo.title).setMessage(vo.text)
				.setLeftButton(vo.leftBtn, -16549121, new CommonDialog.OnClickListener() {
					@Override
					public void onClick(CommonDialog dialog, View view) {
						dialog.dismiss();
					}
				}).setRightButton(vo.rightBtn, -16549121, new CommonDialog.OnClickListener() {
					@Override
					public void onClick(CommonDialog dialog, View view) {
						dialog.dismiss();
					}
				}).setCancelable(false).create().show(getSupportFragmentManager(), "registerActivity_dialog");
	}
}
