/*
 * Bottom sheet with four choices: take a photo, pick a property photo, pick from the gallery, or
 * cancel. All text and styling come from its layout. onCreateView pins the window full-width at
 * the bottom and wires the four items to one shared handler. That handler dismisses first and then
 * notifies the optional OnDialogItemClickListener; cancel only dismisses.
 */
package com.quavanor.app.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

public class ChoosePosterPropertyPhotoDialogFragment extends android.support.v4.app.DialogFragment {
	private OnDialogItemClickListener itemListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(0, R.style.dialog_bottom);
	}

	public void setOnDialogItemClickListener(OnDialogItemClickListener clickListener) {
		this.itemListener = clickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_choose_poster_property_photo, container, false);

		WindowManager.LayoutParams p = new WindowManager.LayoutParams();
		Window window = getDialog().getWindow();
		p.copyFrom(window.getAttributes());
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		p.gravity = Gravity.BOTTOM;
		window.setAttributes(p);

		// clickListener is an instance field set at construction, so it already exists here even
		// though it is declared further down.
		view.findViewById(R.id.tv_choose_photo_take).setOnClickListener(clickListener);
		view.findViewById(R.id.tv_choose_photo_property).setOnClickListener(clickListener);
		view.findViewById(R.id.tv_choose_photo_gallery).setOnClickListener(clickListener);
		view.findViewById(R.id.tv_choose_photo_cancel).setOnClickListener(clickListener);

		return view;
	}

	public OnClickEventCompat clickListener = new OnClickEventCompat() {
		@Override
		public void onClickEvent(View v) {

			switch (v.getId()) {
				case R.id.tv_choose_photo_take:
					ChoosePosterPropertyPhotoDialogFragment.this.dismiss();
					// With no listener registered, each choice just closes the sheet.
					if (itemListener != null) {
						itemListener.onTakePhoto();
					}
					break;
				case R.id.tv_choose_photo_property:
					ChoosePosterPropertyPhotoDialogFragment.this.dismiss();
					if (itemListener != null) {
						itemListener.onPropertyPick();
					}
					break;
				case R.id.tv_choose_photo_gallery:
					ChoosePosterPropertyPhotoDialogFragment.this.dismiss();
					if (itemListener != null) {
						itemListener.onGalleryPick();
					}
					break;
				case R.id.tv_choose_photo_cancel:
					ChoosePosterPropertyPhotoDialogFragment.this.dismiss();
					break;
			}
		}
	};

	public interface OnDialogItemClickListener {

		void onTakePhoto();

		void onPropertyPick();

		void onGalleryPick();
	}
}
