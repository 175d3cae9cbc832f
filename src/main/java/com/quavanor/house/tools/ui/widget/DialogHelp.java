/*
 * Builds plain Dialogs from layouts: a message dialog with an optional title and up to two
 * buttons, and two input dialogs that ask for a typed code, one of them showing a base64-encoded
 * image. Every builder casts its Context to Activity to inflate the layout, so callers must pass
 * an Activity. Results flow back through DialogClickResut: the right button calls dialogBack with
 * the text and then onClickRight, and the left button calls only onClickLeft. The showCancelDialog
 * overloads fill in defaults and all end in the eight-argument version.
 */
package com.quavanor.house.tools.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DialogHelp {
	/**
	 * 显示取消Dialog
	 */
	public static void showCancelDialog(final Context context, final String heading, final String title, final String content, final DialogClickResut resut) {
		showCancelDialog(context, title, content, 0, null, null, resut, false);
	}
	/**
	 * 显示取消Dialog
	 */
	public static void showCancelDialog(final Context context, final String title, final String content, final DialogClickResut resut) {
		showCancelDialog(context, title, content, 0, null, null, resut, false);
	}
	
	/**
	 * 显示取消Dialog
	 */
	public static void showCancelDialog(final Context context, final String title, final String content, final String left, final String right, final DialogClickResut resut) {
		// No text size override and not cancelable; left and right label the two buttons.
		showCancelDialog(context, title, content, 0, left, right, resut, false);
	}
	/**
	 * 显示取消Dialog
	 */
	public static void showCancelDialog(final Context context, final String title, final String content, final String left, final String right, final DialogClickResut resut, boolean isConcle) {
		showCancelDialog(context, title, content, 0, left, right, resut, isConcle);
	}
	
	/**
	 * 显示取消Dialog
	 */
	public static void showCancelDialog(final Context context,  final String title, final String content, final int size, final String left, final String right, final DialogClickResut mDialogClickResut, final boolean isConcle) {
		// size is in sp, and 0 keeps the layout size. isConcle sets whether the back key or a
		// touch outside may close the dialog.
		final Dialog mDialog = new Dialog(context);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A color of 0 is fully transparent, so only the layout's own background shows around the
		// content.
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		mDialog.setCancelable(isConcle);
		View view = ((Activity) context).getLayoutInflater().inflate(R.layout.hm_dialog_base_view, null);
		final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		View alertView = view.findViewById(R.id.dialog_alert_divider);
		if (size > 0)
			tv_content.setTextSize(size);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_content.setText(content);
		mDialog.setContentView(view);
		final TextView btn_add_member = (TextView) view.findViewById(R.id.btn_add_member);
		final TextView btn_add_cancel = (TextView) view.findViewById(R.id.btn_add_cancel);
		// A missing label hides that button and also the divider between the buttons. For example,
		// left "Cancel" with right null shows one button and no divider.
		if (!StringUtils.isNull(left)) {
			btn_add_cancel.setText(left);
		} else {
			btn_add_cancel.setVisibility(View.GONE);
			alertView.setVisibility(View.GONE);
		}
		if (!StringUtils.isNull(right)) {
			btn_add_member.setText(right);
		} else {
			btn_add_member.setVisibility(View.GONE);
			alertView.setVisibility(View.GONE);
		}
		if (!StringUtils.isNull(title)) {
			tv_title.setText(title);
		} else {
			tv_title.setVisibility(View.GONE);
		}
		// The dialog is closed before the callback, which receives the content view and its
		// current text ahead of onClickRight.
		btn_add_member.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mDialog.dismiss();
				if (mDialogClickResut != null) {
					mDialogClickResut.dialogBack(tv_content, tv_content.getText().toString());
					mDialogClickResut.onClickRight();
				}
			}
		});
		// The left button passes no text back.
		btn_add_cancel.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mDialog.dismiss();
				if (mDialogClickResut != null) {
					mDialogClickResut.onClickLeft();
				}
			}
		});
		VdsAgent.showDialog(mDialog);
	}
	
	/**
	 * Not cancelable, so only the two buttons close it. While the field is empty, the confirm
	 * button shows a toast and keeps the dialog open. Otherwise it dismisses and passes the typed
	 * code to dialogBack, with a null view, before onClickRight.
	 */
	public static void showCancelMsgDialog(final Context mContext, final DialogClickResut mDialogClickResut) {
		final Dialog mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		mDialog.setCancelable(false);
		View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.hm_dialog_edit_sms_code, null);
		final EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
		mDialog.setContentView(view);
		final TextView btn_add_member = (TextView) view.findViewById(R.id.btn_add_member);
		final TextView btn_add_cancel = (TextView) view.findViewById(R.id.btn_add_cancel);
		btn_add_member.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				final String tv_contentStr = VdsAgent.trackEditTextSilent(tv_content).toString();
				if (StringUtils.isNull(tv_contentStr)) {
					Toast toast = Toast.makeText(mContext, "请输入短信验证码", Toast.LENGTH_SHORT);
					VdsAgent.showToast(toast);
					return;
				}
				mDialog.dismiss();
				if (mDialogClickResut != null) {
					mDialogClickResut.dialogBack(null, VdsAgent.trackEditTextSilent(tv_content).toString());
					mDialogClickResut.onClickRight();
				}
			}
		});
		btn_add_cancel.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mDialog.dismiss();
				if (mDialogClickResut != null) {
					mDialogClickResut.onClickLeft();
				}
			}
		});
		VdsAgent.showDialog(mDialog);
	}
	
	/**
	 * dialogBack always precedes onClickRight and comes only from the right-hand button; the left
	 * button triggers onClickLeft alone.
	 */
	public interface DialogClickResut {
		void dialogBack(TextView tv_content, String str);
		
		void onClickLeft();
		
		void onClickRight();
	}
	
	
	/**
	 * Strips the first matching data-URI prefix among jpg, gif, png, jpeg and x-icon and returns
	 * the rest. For example, "data:image/png;base64,AAAA" has no jpg or gif prefix, matches png,
	 * and substring(22) yields "AAAA". Input without a known prefix, or input that
	 * StringUtils.isNull rejects, comes back unchanged.
	 */
	public static String androidBase64Data(String androidBase64Data) {
		if (!StringUtils.isNull(androidBase64Data)) {
			if (androidBase64Data.indexOf("data:image/jpg;base64,") != -1) {
				androidBase64Data = androidBase64Data.substring("data:image/jpg;base64,".length(), androidBase64Data.length());
			} else if (androidBase64Data.indexOf("data:image/gif;base64,") != -1) {
				androidBase64Data = androidBase64Data.substring("data:image/gif;base64,".length(), androidBase64Data.length());
			} else if (androidBase64Data.indexOf("data:image/png;base64,") != -1) {
				androidBase64Data = androidBase64Data.substring("data:image/png;base64,".length(), androidBase64Data.length());
			} else if (androidBase64Data.indexOf("data:image/jpeg;base64,") != -1) {
				androidBase64Data = androidBase64Data.substring("data:image/jpeg;base64,".length(), androidBase64Data.length());
			} else if (androidBase64Data.indexOf("data:image/x-icon;base64,") != -1) {
				androidBase64Data = androidBase64Data.substring("data:image/x-icon;base64,".length(), androidBase64Data.length());
			}
			return androidBase64Data;
		}
		return androidBase64Data;
	}
	public static void showCancelImgDialog(final Context mContext, final String androidBase64Data, final DialogClickResut mDialogClickResut) {
		final Dialog mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		mDialog.setCancelable(false);
		View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.hm_dialog_edit_img_code, null);
		final EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
		mDialog.setContentView(view);
		final TextView btn_add_member = (TextView) view.findViewById(R.id.btn_add_member);
		final TextView btn_add_cancel = (TextView) view.findViewById(R.id.btn_add_cancel);
		ImageView img_code = (ImageView) view.findViewById(R.id.img_code);
		// The prefix is removed before StringUtils.generateImage turns the base64 text into the
		// bitmap shown in img_code.
		Bitmap bitmap = StringUtils.generateImage(androidBase64Data(androidBase64Data));
		img_code.setImageBitmap(bitmap);
		btn_add_member.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Same empty-input check as the SMS dialog: an empty field shows a toast and
				// leaves the dialog open.
				final String tv_contentStr = VdsAgent.trackEditTextSilent(tv_content).toString();
				if (StringUtils.isNull(tv_contentStr)) {
					Toast toast = Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT);
					VdsAgent.showToast(toast);
					return;
				}
				mDialog.dismiss();
				if (mDialogClickResut != null) {
					mDialogClickResut.dialogBack(null, VdsAgent.trackEditTextSilent(tv_content).toString());
					mDialogClickResut.onClickRight();
				}
			}
		});
		btn_add_cancel.setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mDialog.dismiss();
				if (mDialogClickResut != null) {
					mDialogClickResut.onClickLeft();
				}
			}
		});
		VdsAgent.showDialog(mDialog);
	}
}
