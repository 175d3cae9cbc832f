/*
 * Shows a bottom-anchored dialog with take-photo, pick-from-gallery and cancel options and
 * forwards the choice to a listener. setTitle and setOnDialogItemClickListener store values that
 * onCreateView and onClick read later, so the title must be set before the view is created. Every
 * click on a registered option ends by dismissing the dialog.
 */
package com.quavanor.rent.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 *@desc 拍照、相册选择框  fragment底部弹出
 *
 */
public class ChoosePhotoDialogFragment extends DialogFragment implements View.OnClickListener{

	static String GROWINGIONAME = "com/quavanor/rent/widget/ChoosePhotoDialogFragment";

	private OnDialogItemClickListener listener;
	private String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The style is set in onCreate because it only affects a dialog created after this call.
		super.onCreate(savedInstanceState);
		// The bottom style supplies the theme.
		setStyle(STYLE_NORMAL,R.style.dialog_bottom);
	}

	public void setOnDialogItemClickListener(OnDialogItemClickListener listener)
	{
		this.listener = listener;
	}

	public static interface OnDialogItemClickListener
	{
		public void onTake();
		public void onGallery();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rent_dialog_choose_photo,container,false);
		WindowManager.LayoutParams params =new WindowManager.LayoutParams();
		Window window = getDialog().getWindow();
		// Starting from the window's current attributes means only width, height and gravity
		// change, which stretches the dialog across the screen and pins it to the bottom edge.
		params.copyFrom(window.getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
		TextView rent_dialog_title= (TextView) view.findViewById(R.id.rent_dialog_title);
	
		view.findViewById(R.id.rent_dialog_choose_photo_take).setOnClickListener(this);
		view.findViewById(R.id.rent_dialog_choose_photo_gallery).setOnClickListener(this);
		view.findViewById(R.id.rent_dialog_choose_photo_cancel).setOnClickListener(this);

		// When StringUtils.hasText rejects the title, the layout's own title text stays.
		if(StringUtils.hasText(title))
		{
			rent_dialog_title.setText(title);
		}
		return view;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// The take and gallery options call the listener only when one is set, and cancel only
		// dismisses.
		int i = v.getId();
		if (i == R.id.rent_dialog_choose_photo_take) {
			if (listener != null)
				listener.onTake();

		} else if (i == R.id.rent_dialog_choose_photo_gallery) {
			if (listener != null)
				listener.onGallery();

		} else if (i == R.id.rent_dialog_choose_photo_cancel) {
			dismiss();

		}
		// This is reached after every branch, so the dialog closes once each option is handled.
		dismiss();
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

}
