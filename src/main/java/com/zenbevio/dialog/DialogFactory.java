/*
 * Builds and shows MessageDialog instances with zero, one or two buttons, an "ll_title_prompt"
 * title and an HTML message. showDialog does the work. The create variants route through it and
 * then store the dialog's message view in the static messageView, which each later dialog
 * overwrites. Labels and layouts are looked up by resource name through ResourceUtil.
 */
package com.zenbevio.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.util.ResourceUtil;

public class DialogFactory {

	/**
	 * A null listener drops its button, so two null listeners give a dialog with no buttons and
	 * layoutButtons is skipped. The ok button uses the gray layout and the cancel button the
	 * bright one; both are queued first and placed by layoutButtons before show.
	 */
	public static MessageDialog showDialog(Context context,
			String message,
			View.OnClickListener okListener, int okBtnTextId,
			View.OnClickListener cancelListener, int cancelBtnTextId) {
		MessageDialog dialog = new MessageDialog(context);
		if (okListener != null) {
			dialog.addButton(new FirstButtonClickListener(okListener),
					okBtnTextId, ResourceUtil.getLayout(context, "ll_dialog_btn_gray"));
		}
		if (cancelListener != null) {
			dialog.addButton(new SecondButtonClickListener(cancelListener),
					cancelBtnTextId,
					ResourceUtil.getLayout(context, "ll_dialog_btn_bright"));
		}
		if ((cancelListener != null) || (okListener != null)) {
			dialog.layoutButtons();
		}
		dialog.setMessage(message);
		dialog.setTitleRes(ResourceUtil.getString(context, "ll_title_prompt"));
		dialog.show();
		return dialog;
	}

	public static MessageDialog showConfirmDialog(Context context,
			String message, View.OnClickListener okListener,
			View.OnClickListener cancelListener) {
		return showDialog(context, message, okListener,
				ResourceUtil.getString(context, "ll_dialog_cancel"), cancelListener,
				ResourceUtil.getString(context, "ll_dialog_ok_btn"));
	}
	/** The message view of the dialog made last, so a screen can update its text. */
	public static TextView messageView;

	/**
	 * This lookup must come after show: the message view can only be found through the dialog's
	 * window after onCreate has set the content view, and show triggers onCreate.
	 */
	private static MessageDialog remember(MessageDialog dialog) {
		messageView = (TextView) dialog.findViewById(ResourceUtil.getId(dialog.getContext(), "ll_message"));
		return dialog;
	}

	public static MessageDialog create(Context context, String message, View.OnClickListener okListener,
			int okBtnTextId, View.OnClickListener cancelListener, int cancelBtnTextId) {
		return remember(showDialog(context, message, okListener, okBtnTextId, cancelListener, cancelBtnTextId));
	}

	public static MessageDialog create(Context context, String message) {
		return create(context, message, null, 0, null, 0);
	}

	public static MessageDialog createConfirmDialog(Context context, String message, View.OnClickListener okListener,
			int okBtnTextId, View.OnClickListener cancelListener, int cancelBtnTextId) {
		return create(context, message, okListener, okBtnTextId, cancelListener, cancelBtnTextId);
	}

	public static MessageDialog createDialog(Context context, String message, View.OnClickListener okListener,
			int okBtnTextId, View.OnClickListener cancelListener, int cancelBtnTextId) {
		return create(context, message, okListener, okBtnTextId, cancelListener, cancelBtnTextId);
	}

	/** One button, labelled with the ok text when no label is given. */
	public static MessageDialog createAlertDialog(Context context, String message, Integer btnTextId,
			View.OnClickListener listener) {
		return create(context, message, listener,
				btnTextId != null ? btnTextId : ResourceUtil.getString(context, "ll_dialog_ok_btn"), null, 0);
	}

	public static MessageDialog createMessageDialog(Context context, String message, Integer btnTextId,
			View.OnClickListener listener) {
		return createAlertDialog(context, message, btnTextId, listener);
	}
}
