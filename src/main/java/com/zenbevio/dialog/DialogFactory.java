package com.zenbevio.dialog;

import android.content.Context;
import android.view.View;

import com.zenbevio.util.ResourceUtil;

public class DialogFactory {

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
}
