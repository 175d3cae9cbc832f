/*
 * Shows an alert dialog whose title, message or custom content, and up to two buttons are set on a
 * Builder and read back when the view is created. Builder.create() attaches the builder to a new
 * fragment. onCreateView inflates R.layout.dialog_alert, can swap the placeholder content TextView
 * for a custom layout through a LayoutInflater factory, and then applies the builder's settings.
 * onStart sets the window to 270dp wide and installs the builder's key listener.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.LayoutInflaterCompat;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.DialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

/**
 * builder is set only by Builder.create(); a dialog re-created without it closes itself in onCreateView.
 */
public class AlertDialogFragment extends DialogFragment {
	/**
	 * Package-private and set only by Builder.create().
	 */
	Builder builder;

	private TextView mTitle, mPosBtn, mNegBtn;
	private View mContent;
	private View mDivider;

	/**
	 * A one-entry attribute array used to read android:id from each TextView being inflated.
	 */
	private int[] attrsArray = new int[] {
			android.R.attr.id
	};

	public interface ContentViewInitListener {
		void initContentView(View contentView);
	}

	public AlertDialogFragment() {
		setStyle(0, R.style.dialog_alert);
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// 270dp is converted to pixels for the device density; the height follows the content.
			dialog.getWindow().setLayout(DensityUtil.dip2px(getActivity(), 270),
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Installed in onStart, after the dialog has been created.
		if(builder!=null && builder.onKeyListener!=null){
			getDialog().setOnKeyListener(builder.onKeyListener);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// builder is not kept across recreation, so a recreated instance closes itself.
		if (builder == null) {
			dismissAllowingStateLoss();
			return null;
		}
		// The factory must be installed before the inflate below so that it sees each tag.
		LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
			@Override
			public View onCreateView(String name, Context context, AttributeSet attrs) {
				return null;
			}

			@Override
			public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
				// Only TextView tags are checked, and only when a custom layout id is set.
				// Returning null lets the inflater create the view normally.
				if (builder.contentId <= 0 || !name.equals("TextView")) {
					return null;
				}

				TypedArray a = context.getTheme().obtainStyledAttributes(attrs, attrsArray, 0, 0);
				int id = -1;
				// An index count of 1 means the tag declared android:id. Otherwise id stays -1 and
				// cannot match.
				if (a.getIndexCount() == 1) {
					id = a.getResourceId(0, -1);
				}
				a.recycle();

				// replace the placeholder content TextView with the custom content layout
				if (id == R.id.dialog_alert_content) {
					// Inflated against the placeholder's parent for layout params but not
					// attached; the inflater adds the returned view itself.
					mContent = inflater.inflate(builder.contentId, (ViewGroup) parent, false);
					return mContent;
				}
				return null;
			}
		});
		View view = inflater.inflate(R.layout.dialog_alert, container, false);
		// When the factory did not replace the content, the placeholder TextView is used.
		if (mContent == null) {
			mContent = view.findViewById(R.id.dialog_alert_content);
		}
		mTitle = (TextView) view.findViewById(R.id.dialog_alert_title);
		mPosBtn = (TextView) view.findViewById(R.id.dialog_alert_positive);
		mNegBtn = (TextView) view.findViewById(R.id.dialog_alert_negative);
		mDivider = view.findViewById(R.id.dialog_alert_divider);

		if (builder.hasTitle) {
			mTitle.setVisibility(View.VISIBLE);
			mTitle.setText(builder.title);
			// setTextSize(float) treats the value as sp.
			mTitle.setTextSize(builder.positiveTitleTextSize);
		} else {
			mTitle.setVisibility(View.GONE);
		}
		// Text and gravity are applied only when contentId is -1. With a custom layout, the init
		// listener receives the inflated content to fill in.
		if (builder.contentId == -1 && (mContent instanceof TextView)) {
			((TextView) mContent).setText(builder.content);
			((TextView) mContent).setGravity(builder.contentAlign);
		} else if (builder.viewInitListener != null) {
			builder.viewInitListener.initContentView(mContent);
		}

		if (builder.hasPositiveBtn) {
			// Only the positive button's size is configurable; the negative button keeps the size
			// set in the layout.
			mPosBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.positiveBtnTextSize);
			mPosBtn.setVisibility(View.VISIBLE);
			mPosBtn.setText(builder.posStr);
			mPosBtn.setTextColor(builder.posBtnColor);
			mPosBtn.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onClickEvent(View v) {
					// The caller's listener runs first, then the dialog closes; a null listener
					// just closes it.
					if (builder.posListener != null) {
						builder.posListener.onClick(v);
					}
					dismissAllowingStateLoss();
				}
			});
		} else {
			mPosBtn.setVisibility(View.GONE);
		}

		if (builder.hasNegativeBtn) {
			mNegBtn.setVisibility(View.VISIBLE);
			mNegBtn.setText(builder.negStr);
			mNegBtn.setTextColor(builder.negBtnColor);
			mNegBtn.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onClickEvent(View v) {
					if (builder.negListener != null) {
						builder.negListener.onClick(v);
					}
					dismissAllowingStateLoss();
				}
			});
		} else {
			mNegBtn.setVisibility(View.GONE);
		}

		// The divider appears only when both buttons are shown.
		if (builder.hasNegativeBtn && builder.hasPositiveBtn) {
			mDivider.setVisibility(View.VISIBLE);
		} else {
			mDivider.setVisibility(View.GONE);
		}
		setCancelable(builder.cancelable);
		// Outside taps never close the dialog; the back key follows builder.cancelable.
		getDialog().setCanceledOnTouchOutside(false);

		return view;
	}

	public static class Builder {
		Context context;
		boolean hasTitle = false;
		CharSequence title;
		boolean hasPositiveBtn = false;
		CharSequence posStr;
		View.OnClickListener posListener;
		boolean hasNegativeBtn = false;
		boolean cancelable = true;
		CharSequence negStr;
		View.OnClickListener negListener;
		ContentViewInitListener viewInitListener;
		AlertDialogFragment dialogFragment;
		CharSequence content;
		DialogInterface.OnKeyListener onKeyListener;
		Runnable onCancel;

		/**
		 * Both buttons share this default colour unless a colour overload is used.
		 */
		int posBtnColor = 0xff157efb;
		int negBtnColor = 0xff157efb;
		int contentAlign = Gravity.CENTER;
		/**
		 * -1 means no custom layout, and the placeholder TextView shows the message. A positive
		 * layout id replaces the placeholder.
		 */
		int contentId = -1;
		float positiveBtnTextSize = 16;
		float positiveTitleTextSize = 16;

		public Builder(Context context) {
			super();
			this.context = context;
		}

		public Builder setTitle(CharSequence title) {
			// title must not be null. An empty title is ignored and the title stays hidden.
			if (title.length() > 0) {
				this.title = title;
				hasTitle = true;
			}
			return this;
		}

		public Builder setOnKeyListener(DialogInterface.OnKeyListener onkeyListener){
			this.onKeyListener = onkeyListener;
			return this;
		}

		public Builder setViewInitListener(ContentViewInitListener viewListener) {
			this.viewInitListener = viewListener;
			return this;
		}

		public Builder setMessage(int message) {
			this.content = context.getText(message);
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.content = message;
			return this;
		}

		public Builder setMessageSpan(Spannable message) {
			this.content = message;
			return this;
		}

		public Builder setContentGravity(int align) {
			this.contentAlign = align;
			return this;
		}

		public Builder setContentView(int contentViewId) {
			this.contentId = contentViewId;
			return this;
		}

		public Builder setButtonTxtSize(float size) {
			this.positiveBtnTextSize = size;
			return this;
		}

		public Builder setTitleTextSize(float size) {
			this.positiveTitleTextSize = size;
			return this;
		}

		public Builder setPositiveButton(int textId, View.OnClickListener listener) {
			posStr = context.getText(textId);
			posListener = listener;
			hasPositiveBtn = true;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
			posStr = text;
			posListener = listener;
			hasPositiveBtn = true;
			return this;
		}

		public Builder setPositiveButton(int textId, int textColer, View.OnClickListener listener) {
			posStr = context.getText(textId);
			posListener = listener;
			posBtnColor = textColer;
			hasPositiveBtn = true;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, int textColer, View.OnClickListener listener) {
			posStr = text;
			posListener = listener;
			posBtnColor = textColer;
			hasPositiveBtn = true;
			return this;
		}


		public Builder setNegativeButton(int textId, View.OnClickListener listener) {
			negStr = context.getText(textId);
			negListener = listener;
			hasNegativeBtn = true;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
			negStr = text;
			negListener = listener;
			hasNegativeBtn = true;
			return this;
		}

		public Builder setNegativeButton(int textId, int textColer, View.OnClickListener listener) {
			negStr = context.getText(textId);
			negListener = listener;
			negBtnColor = textColer;
			hasNegativeBtn = true;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, int textColer, View.OnClickListener listener) {
			negStr = text;
			negListener = listener;
			negBtnColor = textColer;
			hasNegativeBtn = true;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * Each call creates a new fragment and replaces the reference that closeDialog uses.
		 */
		public AlertDialogFragment create() {
			dialogFragment = new AlertDialogFragment();
			dialogFragment.builder = this;
			return dialogFragment;
		}

		/**
		 * Closes only the most recently created fragment, and only while it is added.
		 */
		public void closeDialog() {
			if (dialogFragment != null && dialogFragment.isAdded()) {
				dialogFragment.dismissAllowingStateLoss();
			}
		}
	}
}
