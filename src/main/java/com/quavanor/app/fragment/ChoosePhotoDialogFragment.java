/*
 * Bottom sheet with three actions: take a photo, pick from the gallery, or cancel. onCreateView
 * stretches the dialog window across the full width at the bottom. It can restyle the three labels
 * from a Builder, and it sends every click to one shared handler. That handler dismisses first,
 * then calls the registered OnDialogItemClickListener for take or gallery; cancel only dismisses.
 * Builder.create() reuses one fragment per builder, so Builder.dismiss() can close it.
 */
package com.quavanor.app.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

public class ChoosePhotoDialogFragment extends android.support.v4.app.DialogFragment {
	/**
	 * Optional. When it is null, the labels keep the layout's text, colors and sizes.
	 */
	public Builder builder;
	/**
	 * May be null, and then clicks only close the sheet.
	 */
	private OnDialogItemClickListener clickListener;
	/**
	 * 弹窗监听器
	 */
	public interface OnDialogItemClickListener {
		void onTakePhoto();

		void onGalleryPick();
	}

	/**
	 * 点击事件实现
	 */
	public OnClickEventCompat itemClickHandler = new OnClickEventCompat() {
		@Override
		public void onClickEvent(View v) {
			// One handler serves all three items and tells them apart by view id. Ids not listed
			// do nothing.
			switch (v.getId()) {
			case R.id.dialog_choose_photo_take:// 拍照
				// Dismiss runs before the callback, so the sheet is already closing when the
				// callback runs.
				ChoosePhotoDialogFragment.this.dismiss();
				if (clickListener != null)
					clickListener.onTakePhoto();
				break;
			case R.id.dialog_choose_photo_gallery:// 相册
				ChoosePhotoDialogFragment.this.dismiss();
				if (clickListener != null)
					clickListener.onGalleryPick();
				break;
			case R.id.dialog_choose_photo_cancel:// 取消
				ChoosePhotoDialogFragment.this.dismiss();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setStyle has to run before the dialog is created, and onCreate comes before that.
		setStyle(0, R.style.dialog_bottom);
	}

	public void setOnDialogItemClickListener(OnDialogItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_choose_photo, container, false);

		// Copies the window's current attributes and overrides only width, height and gravity. The
		// sheet then spans the screen width, sits at the bottom and takes its content's height.
		WindowManager.LayoutParams p = new WindowManager.LayoutParams();
		Window window = getDialog().getWindow();
		p.copyFrom(window.getAttributes());
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		p.gravity = Gravity.BOTTOM;
		window.setAttributes(p);

		TextView takeView = (TextView) view.findViewById(R.id.dialog_choose_photo_take);
		TextView galleryView = (TextView) view.findViewById(R.id.dialog_choose_photo_gallery);
		TextView cancelView = (TextView) view.findViewById(R.id.dialog_choose_photo_cancel);
		// With a builder, all three setters must have been called. Each color is looked up as a
		// resource id, and an unset field is 0, which names no color resource.
		if (builder != null) {
			takeView.setText(builder.takeText);
			takeView.setTextColor(getResources().getColor(builder.takeTextColor));
			// The one-argument setTextSize takes sp, which matches the builder's documented unit.
			takeView.setTextSize(builder.takeTextSize);
			galleryView.setText(builder.galleryText);
			galleryView.setTextColor(getResources().getColor(builder.galleryTextColor));
			galleryView.setTextSize(builder.galleryTextSize);
			cancelView.setText(builder.cancelText);
			cancelView.setTextColor(getResources().getColor(builder.cancelTextColor));
			cancelView.setTextSize(builder.cancelTextSize);
		}
		takeView.setOnClickListener(itemClickHandler);
		galleryView.setOnClickListener(itemClickHandler);
		cancelView.setOnClickListener(itemClickHandler);

		return view;
	}

	public static class Builder {
		String takeText;
		String galleryText;
		String cancelText;
		int takeTextSize;
		int galleryTextSize;
		int cancelTextSize;
		int takeTextColor;
		int galleryTextColor;
		int cancelTextColor;
		ChoosePhotoDialogFragment dialogFragment;

		public Builder() {
			super();
		}

		/**
		 * 拍照
		 * 
		 * @param text
		 * @param textSize
		 *            sp
		 * @param textColor
		 *            color resource
		 * @return builder
		 */
		public Builder setTake(String text, int textSize, int textColor) {
			takeText = text;
			takeTextSize = textSize;
			takeTextColor = textColor;
			return this;
		}
		/**
		 * 相册
		 * 
		 * @param text
		 * @param textSize
		 *            sp
		 * @param textColor
		 *            color resource
		 * @return builder
		 */
		public Builder setGallery(String text, int textSize, int textColor) {
			galleryText = text;
			galleryTextSize = textSize;
			galleryTextColor = textColor;
			return this;
		}
		/**
		 * 取消
		 * 
		 * @param text
		 * @param textSize
		 *            sp
		 * @param textColor
		 *            color resource
		 * @return builder
		 */
		public Builder setCancel(String text, int textSize, int textColor) {
			cancelText = text;
			cancelTextSize = textSize;
			cancelTextColor = textColor;
			return this;
		}

		
		/**
		 * Produce ChoosePhotoDialogFragment
		 * 
		 * @return ChoosePhotoDialogFragment
		 */
		public ChoosePhotoDialogFragment create() {
			// Repeated calls return the same fragment and bind the builder to it each time.
			if (dialogFragment == null)
				dialogFragment = new ChoosePhotoDialogFragment();
			dialogFragment.builder = this;
			return dialogFragment;
		}

		/**
		 * dismiss current dialog
		 */
		public void dismiss() {
			if (dialogFragment != null && dialogFragment.isAdded())
				dialogFragment.dismissAllowingStateLoss();
		}
	}
}
