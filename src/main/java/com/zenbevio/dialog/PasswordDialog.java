/*
 * A dialog with a password field and ok and cancel buttons, inflated from named resources in the
 * constructor. The listeners are attached in onCreate on the first show: ok goes to
 * PasswordOkListener, which passes the entered text to the callback given here, and cancel only
 * dismisses. callback and pwdEditText are package-private because PasswordOkListener reads them.
 */
package com.zenbevio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zenbevio.util.ResourceUtil;

public class PasswordDialog extends Dialog {

	private View dialogView;
	private final Context context;
	private 	Button cancelButton;
	private 	Button okButton;
	PasswordCallback callback;

	/**
	 * Created during construction, before initViews runs; this is fine because the listener only
	 * reads the dialog's fields when a click arrives.
	 */
	private View.OnClickListener okListener = new PasswordOkListener(PasswordDialog.this);

	EditText pwdEditText;

	private void initViews() {
		dialogView = LayoutInflater.from(context).inflate(ResourceUtil.getLayout(context,
				"ll_dialog_send_order"), null);
		pwdEditText = (EditText) dialogView.findViewById(ResourceUtil.getId(
				context, "dialog_pwd_edittext"));
		cancelButton = (Button) dialogView.findViewById(ResourceUtil.getId(
				context, "dialog_pwd_cancel"));
		okButton = (Button) dialogView.findViewById(ResourceUtil.getId(
				context, "dialog_pwd_ok"));
	}

	public PasswordDialog(Context context,
			PasswordCallback callback) {
		super(context, ResourceUtil.getStyle(context, "LLDialog"));
		this.context = context;
		this.callback = callback;
		initViews();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		okButton.setOnClickListener(okListener);
		cancelButton.setOnClickListener(new PasswordCancelListener(PasswordDialog.this));
	}
}
