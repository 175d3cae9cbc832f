/*
 * Shows a dialog with one activity picture, loaded by Glide from the image of the Builder's
 * OperatingActivityInfoEntity. The Builder gathers the context, content and listeners, and build()
 * attaches the Builder itself to a new fragment, which onCreateView then reads. Tapping the
 * picture runs the picture listener and then dismisses the dialog. setCancelable is driven by the
 * Builder's dismissOnClick, which is true unless changed.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.bean.OperatingActivityInfoEntity;
import com.quavanor.mobile.agent.R;

public class HuoDongDialogFragment extends DialogFragment {

	private TextView titleText;
	private TextView contentText;
	private TextView timeText;
	private TextView addressText;
	private TextView priceText;
	private Button actionButton;
	private ImageView activityImage;
	private ImageView closeImage;
	private LinearLayout topLayout;
	private LinearLayout bottomLayout;


	/**
	 * Set only by Builder.build() and held only in memory.
	 */
	private Builder builder;

	public HuoDongDialogFragment() {
		setStyle(0, R.style.dialog_alert);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (builder == null) {
			// Recreated by the system without its Builder; nothing to show.
			dismiss();
			return null;
		}
		View view = inflater.inflate(R.layout.dialog_huodong_pop_layer, container, false);

		activityImage = (ImageView)view.findViewById(R.id.img_activity_only_picture);

		// Requires context and activityInfo to be set on the Builder; the welcome drawable is
		// shown until the image loads.
		Glide.with(builder.context).load(builder.activityInfo.image).placeholder(R.drawable.welcome).into(activityImage);

		activityImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// pictureClickListener must be set before the picture is tapped; it runs before
				// the dialog is dismissed.
				builder.pictureClickListener.onClick(v);
				dismiss();
			}
		});
		setCancelable(builder.dismissOnClick);
        getDialog().setCanceledOnTouchOutside(false);  // 是否除Dialog以外的地方可点击关闭
        return view;
	}

	/**
	 * build() gives the fragment this same Builder object, not a copy, so setter calls made after
	 * build() still take effect if they happen before onCreateView runs.
	 */
	public static class Builder {
		Context context;
		int extra;
		int style;

		HuodongEntity huodong;
		OperatingActivityInfoEntity activityInfo;

		/**
		 * True by default, which makes the dialog cancelable unless setDismissOnClick(false) is
		 * called.
		 */
		boolean dismissOnClick = true;
		CharSequence buttonText;
		View.OnClickListener buttonClickListener;
		View.OnClickListener pictureClickListener;
		View.OnClickListener closeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setHuodong(HuodongEntity huodong) {
			this.huodong = huodong;
			return this;
		}

		public Builder setActivityInfo(OperatingActivityInfoEntity operatingActivityInfoEntity) {
			this.activityInfo = operatingActivityInfoEntity;
			return this;
		}
		
		public Builder setStyle(int style) {
			this.style = style;
			return this;
		}

		public Builder setDismissOnClick(boolean dismissOnClick) {
			this.dismissOnClick = dismissOnClick;
			return this;
		}

		public Builder setPictureClickListener(View.OnClickListener listener) {
			this.pictureClickListener = listener;
			return this;
		}

		public Builder setButton(CharSequence buttonText, View.OnClickListener listener) {
			this.buttonText = buttonText;
			this.buttonClickListener = listener;
			return this;
		}

		public Builder setCloseListener(View.OnClickListener listener) {
			this.closeListener = listener;
			return this;
		}

		public HuoDongDialogFragment build() {
			HuoDongDialogFragment huoDongDialogFragment = new HuoDongDialogFragment();
			huoDongDialogFragment.builder = this;
			return huoDongDialogFragment;
		}

	}

	/**
	 * Plain holder of text fields for an activity, stored on the Builder by setHuodong.
	 */
	public static class HuodongEntity {
		public String name;
		public String time;
		public String imageUrl;
		public String description;
		public String link;
	}

}
