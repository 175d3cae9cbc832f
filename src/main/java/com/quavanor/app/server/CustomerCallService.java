package com.quavanor.app.server;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.ui.widget.CircleImageView;
import com.quavanor.app.vo.PushVo;
import com.quavanor.mobile.agent.R;

public class CustomerCallService extends Service {

	public static final String ACTION_CALL = "com.quavanor.app.customer.call";

	/**
	 * Reused across starts and set to null on dismissal, so the next start after a dismissal
	 * builds a new one.
	 */
	CallerDialog callerDialog;
	AlertDialog alertDialog;
	
	public static final int TODO_SHOW = 1;

	public static void start(Context context, PushVo vo) {
		Intent intent = new Intent(context, CustomerCallService.class).setAction(ACTION_CALL);
		intent.putExtra("pushvo", vo);
		intent.putExtra("todo", 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startService(intent);
	}
	
	public static void startWithTodo(Context context, PushVo vo,int todo) {
		Intent intent = new Intent(context, CustomerCallService.class).setAction(ACTION_CALL);
		intent.putExtra("pushvo", vo);
		intent.putExtra("todo", todo);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startService(intent);
	}

	/**
	 * Stopping the service runs onDestroy, which dismisses any dialog still showing.
	 */
	public static void stop(Activity activity) {

		Intent intent = new Intent(activity, CustomerCallService.class);

		activity.stopService(intent);
	}

	/**
	 * ACTION_CALL dials at once instead of opening the dialer and needs the CALL_PHONE permission.
	 * FLAG_ACTIVITY_NEW_TASK is required because this can be called with a context that is not an
	 * activity, such as the dialog's application context.
	 */
	public static void call(Context context, String phone) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		context.startActivity(intent);
	}

	/**
	 * The service is start-only; binding is not supported.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (callerDialog != null && callerDialog.isShowing()) {
			callerDialog.dismiss();
			callerDialog = null;
		}
		
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}

	/**
	 * A null intent, or one with no action, skips the dialogs, but the handler registered as
	 * detailhandle still gets message 1303 on every start. The default return value of Service is
	 * passed through.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getAction() != null) {
			final PushVo vo = (PushVo) intent.getSerializableExtra("pushvo");
			int todo = intent.getIntExtra("todo", 0);
			
			// Example: startWithTodo(ctx, vo, 2) lands here, closes a showing caller card and
			// shows the notice; start(ctx, vo) takes the else branch instead.
			if (todo != 0) {
				if (callerDialog != null && callerDialog.isShowing()) {
					callerDialog.dismiss();
					callerDialog = null;
				}
				showAlert(vo);
			} else {
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.dismiss();
					alertDialog = null;
				}
				showCaller(vo);
			}
			
		}
		final Handler handler = HandlerManager.getInstance().getHandler("detailhandle");
		if(handler != null)
		handler.sendEmptyMessage(1303);
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * A new dialog takes vo through its constructor and shows its text in onCreate. A reused one
	 * gets vo and its text set directly, and a null vo keeps the previous text.
	 */
	void showAlert(PushVo vo){
		
		if (alertDialog == null) {
			alertDialog = new AlertDialog(
					getApplicationContext(), R.style.call_dialog, vo);
		} else if (vo != null) {
			alertDialog.pushVo = vo;
			alertDialog.contentView.setText(vo.content);
		}
		// A dialog on the application context has no activity window token, so it needs a system
		// alert window type, and that type must be set before show.
		alertDialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		alertDialog.show();

		// The attributes are changed after show: the screen behind is dimmed to half, and touches
		// outside no longer dismiss the dialog.
		WindowManager.LayoutParams lp = alertDialog.getWindow()
				.getAttributes();
		// 设置dialog背景透明程度，0~1，1为完全不透明
		lp.dimAmount = 0.5f;
		alertDialog.getWindow().setAttributes(lp);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// The listener is set on every show; on dismissal it releases the field and may stop the
		// service.
		alertDialog.setOnDismissListener(new AlertDismissListener(this));
		
		
	}
	
	
	/**
	 * Unlike showAlert, a reused caller card is always rebound, but bind ignores a null vo, so the
	 * previous caller stays on screen.
	 */
	void showCaller(PushVo vo){
		if (callerDialog == null) {
			callerDialog = new CallerDialog(
					getApplicationContext(), R.style.call_dialog, vo);
		} else {
			callerDialog.bind(vo);
		}
		callerDialog.setOnKeyListener(new CallerKeyListener(this));
		
		callerDialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		callerDialog.show();
		WindowManager.LayoutParams lp = callerDialog
				.getWindow().getAttributes();
		// 设置dialog背景透明程度，0~1，1为完全不透明
		lp.dimAmount = 0.5f;
		callerDialog.getWindow().setAttributes(lp);
		callerDialog.setCanceledOnTouchOutside(false);
		callerDialog.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		callerDialog.setOnDismissListener(new CallerDismissListener(this));
	}

	/**
	 * Its views are looked up in onCreate, so bind can run on its own only after the first show
	 * has created the views.
	 */
	class CallerDialog extends Dialog {

		private TextView titleTag;
		private TextView nameView;
		private Button phoneButton;
		private CircleImageView avatar;
		private RelativeLayout telTag;
		private PushVo pushVo;

		public CallerDialog(Context context) {
			super(context);
			this.context = context;
		}

		public CallerDialog(Context context, int theme, PushVo vo) {
			super(context, theme);
			this.context = context;
			this.pushVo = vo;
		}

		Context context;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_customer_caller);

			bindViews();
		}

		private void bindViews() {

			titleTag = (TextView) findViewById(R.id.call_title_tag);
			nameView = (TextView) findViewById(R.id.call_name);

			phoneButton = (Button) findViewById(R.id.call_phone);
			avatar = (CircleImageView) findViewById(R.id.call_img);

			telTag = (RelativeLayout) findViewById(R.id.tel_tag);

			findViewById(R.id.btn_cancel).setOnClickListener(
					new CancelClickListener(this));

			// The first bind uses the vo given at construction; later ones come from showCaller.
			bind(pushVo);

		}

		public void bind(PushVo vo) {
			if (vo != null) {

				titleTag.setText(vo.content);

				if (!TextUtils.isEmpty(vo.cusName)) {
					nameView.setVisibility(View.VISIBLE);
					nameView.setText(vo.cusName);
				} else {
					nameView.setVisibility(View.GONE);
				}

				phoneButton.setText(vo.cusPhone);

				// Loading null into the same view clears a previous caller's avatar when the card
				// is reused.
				if (!TextUtils.isEmpty(vo.imgUrl)) {

					Glide.with(getContext())
							.load(vo.imgUrl).into(avatar);
				} else {
					Glide.with(getContext())
							.load((String) null).into(avatar);
				}
				// With no phone number the whole tel row is hidden; otherwise the number is stored
				// as the button's tag for PhoneClickListener to dial.
				if (TextUtils.isEmpty(vo.cusPhone)){
					telTag.setVisibility(View.GONE);
				}else{
					phoneButton.setTag(vo.cusPhone);
					phoneButton.setOnClickListener(new PhoneClickListener(this));
					telTag.setVisibility(View.VISIBLE);
			    }
				
			}
		}

	}
	
	
	
	/**
	 * A single-button notice: the title and positive button are hidden in onCreate, and the
	 * negative button becomes the confirm button.
	 */
	class AlertDialog extends Dialog {

		private TextView contentView;
		private TextView positiveView;
		private TextView negativeView;
		private TextView titleView;
		private PushVo pushVo;

		public AlertDialog(Context context) {
			super(context);
		}

		public AlertDialog(Context context, int theme, PushVo vo) {
			super(context, theme);
			this.pushVo = vo;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_alert);

			bindViews();

			titleView.setVisibility(View.GONE);
			positiveView.setVisibility(View.GONE);
			negativeView.setText("确定");
			negativeView.setTextColor(getResources().getColor(R.color.app_blue));

			
			// pushVo must be non-null here; onCreate runs only on first show, and a reused
			// dialog gets its new content in showAlert.
			contentView.setText(pushVo.content);

			negativeView.setOnClickListener(new AlertConfirmListener(this));

		}

		private void bindViews() {
			contentView = (TextView) findViewById(R.id.dialog_alert_content);
			titleView = (TextView) findViewById(R.id.dialog_alert_title);
			negativeView = (TextView) findViewById(R.id.dialog_alert_negative);
			positiveView = (TextView) findViewById(R.id.dialog_alert_positive);
			
		}

	}
	
	
	/** The notice closed: forget it, and end the service when no caller card is up either. */
	static class AlertDismissListener implements android.content.DialogInterface.OnDismissListener {
		private final CustomerCallService service;

		AlertDismissListener(CustomerCallService service) {
			this.service = service;
		}

		@Override
		public void onDismiss(android.content.DialogInterface dialog) {
			service.alertDialog = null;
			if (service.callerDialog == null) {
				service.stopSelf();
			}
		}
	}

	/** The caller card closed: forget it, and end the service when no notice is up either. */
	static class CallerDismissListener implements android.content.DialogInterface.OnDismissListener {
		private final CustomerCallService service;

		CallerDismissListener(CustomerCallService service) {
			this.service = service;
		}

		@Override
		public void onDismiss(android.content.DialogInterface dialog) {
			service.callerDialog = null;
			if (service.alertDialog == null) {
				service.stopSelf();
			}
		}
	}

	/** The back key closes the caller card. */
	static class CallerKeyListener implements android.content.DialogInterface.OnKeyListener {
		private final CustomerCallService service;

		CallerKeyListener(CustomerCallService service) {
			this.service = service;
		}

		@Override
		public boolean onKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
			// Acting only on ACTION_UP means a back press dismisses once and not on both its down
			// and up events; other keys return false and fall through unhandled.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
				dialog.dismiss();
				return true;
			}
			return false;
		}
	}

	/** The caller card's cancel button closes it. */
	static class CancelClickListener implements View.OnClickListener {
		private final Dialog dialog;

		CancelClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}

	/** The caller card's number (the button's tag) is dialled, and the card closes. */
	static class PhoneClickListener implements View.OnClickListener {
		private final Dialog dialog;

		PhoneClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// The tag was set in bind only when the phone number was non-empty, so the number
			// dialled is the one shown on the button.
			call(dialog.getContext(), (String) v.getTag());
			dialog.dismiss();
		}
	}

	/** The notice's OK button closes it. */
	static class AlertConfirmListener implements View.OnClickListener {
		private final Dialog dialog;

		AlertConfirmListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
}
