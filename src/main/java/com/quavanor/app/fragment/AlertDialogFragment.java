/*
 * Shows an alert whose title, message, button texts, colors, sizes, click listeners and
 * cancelability all come from a nested Builder. Builder.create() makes a fresh fragment and hands
 * it the builder. onCreateView reads that builder to fill in the views and to show or hide them.
 * Each button click runs its optional listener and then dismisses the fragment. onStart sets the
 * window width from the value 270 and wraps its height. The builder keeps the last fragment it
 * created so Builder.dismiss() can close it later.
 */
package com.quavanor.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

/**
 * Alert dialog built entirely from a Builder. builder must be set before onCreateView runs, as
 * Builder.create() does; a fragment recreated by the system without it dismisses itself.
 */
public class AlertDialogFragment extends DialogFragment {
	/**
	 * Set only by Builder.create(). It is null after the system recreates the fragment, and
	 * onCreateView then dismisses at once.
	 */
	Builder builder;
	private TextView contentView, titleView, positiveView, negativeView;
	private View dividerView;

	public AlertDialogFragment() {
		setStyle(0, R.style.dialog_alert);
	}

	@Override
	public void onStart() {
		super.onStart();

		// The window size is changed only when a dialog exists.
		Dialog dialog = getDialog();
		if (dialog != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The width is 270 passed through DensityUtil.dip2px, and the height wraps the
			// content.
			dialog.getWindow().setLayout(DensityUtil.dip2px(getActivity(), 270), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without a builder there is nothing to show, so the dialog closes and no view is
		// returned.
		if (builder == null) {
			dismiss();
			return null;
		}
		View v = inflater.inflate(R.layout.dialog_alert, container, false);
		contentView = (TextView) v.findViewById(R.id.dialog_alert_content);
		titleView = (TextView) v.findViewById(R.id.dialog_alert_title);
		positiveView = (TextView) v.findViewById(R.id.dialog_alert_positive);
		negativeView = (TextView) v.findViewById(R.id.dialog_alert_negative);
		dividerView = v.findViewById(R.id.dialog_alert_divider);

		// Only a setTitle call with a non-empty title sets hasTitle, so otherwise the title row
		// stays hidden.
		if (builder.hasTitle) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(builder.title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		contentView.setText(builder.message);
		contentView.setGravity(builder.gravity);
		// A size of 0 or less keeps the layout's text size. Positive values are taken in sp.
		if (builder.messageTextSize > 0) {
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.messageTextSize);
		}
		if (builder.hasPositive) {
			// Only the positive button gets builder.textSize, which is 16 sp unless changed. The
			// negative button keeps its layout size.
			positiveView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
			positiveView.setVisibility(View.VISIBLE);
			positiveView.setText(builder.positiveText);
			positiveView.setTextColor(builder.positiveColor);
			positiveView.setOnClickListener(new OnClickEventCompat() {

				@Override
				public void onClickEvent(View v) {
					// The listener runs before dismiss. With a null listener the click just closes
					// the dialog.
					if (builder.positiveListener != null)
						builder.positiveListener.onClick(v);
					dismiss();
				}
			});
		} else {
			positiveView.setVisibility(View.GONE);
		}
		if (builder.hasNegative) {
			negativeView.setVisibility(View.VISIBLE);
			negativeView.setText(builder.negativeText);
			negativeView.setTextColor(builder.negativeColor);
			negativeView.setOnClickListener(new OnClickEventCompat() {

				@Override
				public void onClickEvent(View v) {
					if (builder.negativeListener != null)
						builder.negativeListener.onClick(v);
					dismiss();
				}
			});
		} else {
			negativeView.setVisibility(View.GONE);
		}

		// The divider between the buttons shows only when both buttons are shown. With one button
		// or none it is hidden.
		if (builder.hasNegative && builder.hasPositive) {
			dividerView.setVisibility(View.VISIBLE);
		} else {
			dividerView.setVisibility(View.GONE);
		}

		// Cancelability comes from the builder and defaults to true. Touches outside are turned
		// off separately on the Dialog itself.
		setCancelable(builder.cancelable);
		getDialog().setCanceledOnTouchOutside(false);// 点击外部不可销毁
		return v;
	}

	/**
	 * Collects settings in package-visible fields that onCreateView reads directly. Each setter
	 * returns this for chaining, and the Context is used only to resolve resource ids into text.
	 */
	public static class Builder {
		Context context;
		CharSequence positiveText;
		CharSequence negativeText;
		/**
		 * These flags mark which optional parts were set. The button flags become true only
		 * through a setPositiveButton or setNegativeButton overload.
		 */
		boolean hasTitle = false, hasPositive = false, hasNegative = false, cancelable = true;
		CharSequence title, message;
		View.OnClickListener positiveListener, negativeListener;
		/**
		 * Holds the last fragment from create(), so that dismiss() can reach it.
		 */
		AlertDialogFragment dialogFragment;
		int positiveColor = 0xFF157EFB;
		int negativeColor = 0xFF157EFB;
		Runnable onDismissAction;
		int gravity = Gravity.CENTER;// 显示文字默认居中
		float textSize = 16;// 默认字号16sp
		float messageTextSize;// 0: the layout's size

		public Builder(Context context) {
			super();
			this.context = context;
		}

		public Builder setTitle(CharSequence title) {
			// An empty title is ignored and any earlier title is kept. The title must be non-null,
			// because length() is called on it.
			if (title.length() > 0) {
				this.title = title;
				hasTitle = true;
			}
			return this;
		}

		public Builder setMessage(int id) {
			// The id is resolved right away through the builder's Context, so it must name a text
			// resource.
			this.message = context.getText(id);
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public Builder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public Builder setMessageTextSize(float size) {
			this.messageTextSize = size;
			return this;
		}

		public Builder setTextSize(float size) {
			this.textSize = size;
			return this;
		}

		/**
		 * Overloads without a color keep the current positiveColor. That may still be the default,
		 * or a value set by an earlier colored call.
		 */
		public Builder setPositiveButton(int id, View.OnClickListener onClickListener) {
			this.positiveText = context.getText(id);
			this.positiveListener = onClickListener;
			hasPositive = true;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, View.OnClickListener onClickListener) {
			this.positiveText = text;
			this.positiveListener = onClickListener;
			hasPositive = true;
			return this;
		}

		public Builder setPositiveButton(int id, int color, View.OnClickListener onClickListener) {
			this.positiveText = context.getText(id);
			this.positiveListener = onClickListener;
			this.positiveColor = color;
			hasPositive = true;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, int color, View.OnClickListener onClickListener) {
			this.positiveText = text;
			this.positiveListener = onClickListener;
			this.positiveColor = color;
			hasPositive = true;
			return this;
		}

		public Builder setNegativeButton(int id, View.OnClickListener onClickListener) {
			this.negativeText = context.getText(id);
			this.negativeListener = onClickListener;
			hasNegative = true;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, View.OnClickListener onClickListener) {
			this.negativeText = text;
			this.negativeListener = onClickListener;
			hasNegative = true;
			return this;
		}

		public Builder setNegativeButton(int id, int color, View.OnClickListener onClickListener) {
			this.negativeText = context.getText(id);
			this.negativeListener = onClickListener;
			this.negativeColor = color;
			hasNegative = true;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, int color, View.OnClickListener onClickListener) {
			this.negativeText = text;
			this.negativeListener = onClickListener;
			this.negativeColor = color;
			hasNegative = true;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public AlertDialogFragment create() {
			// Each call makes a new fragment and binds the builder to it, so dismiss() afterwards
			// reaches only the newest one.
			dialogFragment = new AlertDialogFragment();
			dialogFragment.builder = this;
			return dialogFragment;
		}

		public void dismiss() {
			// isAdded makes this a no-op for a fragment that was never shown or was already
			// removed.
			if (dialogFragment != null && dialogFragment.isAdded()) {
				dialogFragment.dismiss();
			}
		}
	}
}
