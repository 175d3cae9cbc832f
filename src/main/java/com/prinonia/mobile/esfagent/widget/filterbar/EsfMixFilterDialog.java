/*
 * Shows a full-screen filter dialog whose rows are built from the sub-items of one filter group.
 * The data is accepted only when its group style is 2. In onViewCreated each sub-item becomes a
 * row view chosen by its item style. A row holds the same sub-item object it was given, so a tap
 * in a row changes mFilterData directly. After each tap or reset the dialog passes the whole group
 * to mListener.onTempDataChanged. Confirm passes the group to onConfirmClick and then closes the
 * dialog, and closing calls the listener's onDismiss.
 */
package com.prinonia.mobile.esfagent.widget.filterbar;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Also receives confirm-button text changes through OnFilterViewChangeListener, and these are
 * applied only once the view exists.
 */
public class EsfMixFilterDialog extends DialogFragment implements OnFilterViewChangeListener {

	/** 外部控制的，筛选确定按钮默认显示文字 */
	String defaultConfirmTxt;

	EsfCommonTitleBar titleBar;
	LinearLayout llContainer;
	TextView btnReset;
	TextView btnConfirm;

	/** 筛选数据 */
	EsfSearchFilterVo mFilterData;

	/**
	 * Optional listener, and every call to it is guarded by a null check.
	 */
	OnFilterDialogListener mListener;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.esf_dialog_mix_filter, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Must run before super.onActivityCreated, which gives the dialog its content view,
		// because a window feature cannot be requested after its content is set.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onActivityCreated(savedInstanceState);
		// A transparent background and a MATCH_PARENT layout let the inflated layout fill the
		// whole screen.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleBar = (EsfCommonTitleBar) view.findViewById(R.id.title_bar);
		llContainer = (LinearLayout) view.findViewById(R.id.filter_container);
		btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
		btnReset = (TextView) view.findViewById(R.id.btn_reset);
		titleBar.setTitle("筛选");
		titleBar.setLeftImage(R.mipmap.esf_icon_close_gray);
		titleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				dismissAllowingStateLoss();
			}
		});
		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				onResetClick();
			}
		});
		// The default text is read only here, so setDefaultConfirmTxt must be called before the
		// view is created, as Builder.create does.
		if (!TextUtils.isEmpty(defaultConfirmTxt))
			btnConfirm.setText(defaultConfirmTxt);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// The group is handed over before the dialog is dismissed, and the dismiss then
				// also fires onDismiss.
				if (null != mListener) {
					mListener.onConfirmClick(mFilterData);
				}
				dismissAllowingStateLoss();
			}
		});

		// 动态加载视图
		if (mFilterData != null && mFilterData.getSubItems() != null) {
			// 清空容器
			llContainer.removeAllViews();

			// A null sub-item is skipped, and so is a style other than 1 or 2, which leaves that
			// group without a row.
			for (int i = 0; i < mFilterData.getSubItems().size(); i++) {
				EsfSearchFilterVo filterVo = mFilterData.getSubItems().get(i);
				if (filterVo == null) {
					continue;
				}

				// 如果是最后一个则不显示分割线
				boolean isLast = i == mFilterData.getSubItems().size() - 1;

				// isLast is measured against the full list, nulls included, so with three
				// sub-items only i == 2 hides its divider.
				EsfMixFilterItem mixFilterItem = null;

				switch (filterVo.getFilterItemStyle()) {

					// 文字+多行多列可变控件
					case 1:
						mixFilterItem = new EsfMixFilterItemStyle1(getContext());
						break;

					case 2:
						mixFilterItem = new EsfMixFilterItemStyle2(getContext());
						break;
				}

				// 刷新筛选条视图
				if (mixFilterItem != null) {
					mixFilterItem.updateData(filterVo, !isLast);
					mixFilterItem.setOnItemClickListener(new OnFilterItemClickListener() {
						@Override
						public void onItemClick(EsfSearchFilterVo filterVo) {
							// The clicked sub-item is ignored here because the row has already
							// changed the shared object inside mFilterData.
							onSubFilterDataChanged(filterVo);
						}
					});
					// onResetClick later casts each child back to EsfMixFilterItem, so only such
					// views may be added to this container.
					llContainer.addView((View) mixFilterItem);
				}
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (mListener != null)
			mListener.onDismiss(this);
		super.onDismiss(dialog);
	}

	public void setFilterData(EsfSearchFilterVo data) {
		// Anything other than group style 2 clears the data and logs an error, so the dialog then
		// shows no rows.
		if (data == null || data.getFilterGroupStyle() != 2) {
			mFilterData = null;
			Log.e("EsfMixFilterDialog", "group style不为2");
			return;
		}
		mFilterData = data;
	}

	public void onSubFilterDataChanged(EsfSearchFilterVo filterVo) {
		if (mListener != null) {
			mListener.onTempDataChanged(mFilterData);
		}
	}

	/**
	 * 重置按钮点击
	 */
	public void onResetClick() {
		// Each row clears its own state without notifying anyone, and then one onTempDataChanged
		// call reports the whole cleared group.
		if (llContainer.getChildCount() <= 0) {
			return;
		}

		// 重置所有tab条
		for (int i = 0; i < llContainer.getChildCount(); i++) {
			((EsfMixFilterItem) llContainer.getChildAt(i)).resetWithoutTrigger();
		}

		if (mListener != null) {
			mListener.onTempDataChanged(mFilterData);
		}
	}

	/**
	 * This does nothing before onViewCreated has found the button.
	 */
	public void updateConfirmBtnText(String txt) {
		if (btnConfirm != null)
			btnConfirm.setText(txt);
	}

	public EsfSearchFilterVo getFilterData() {
		return mFilterData;
	}

	public void setListener(OnFilterDialogListener listener) {
		mListener = listener;
	}

	public void setDefaultConfirmTxt(String defaultConfirmTxt) {
		this.defaultConfirmTxt = defaultConfirmTxt;
	}

	@Override
	public void onConfirmButtonTextChanged(String text) {
		if (btnConfirm != null)
			btnConfirm.setText(text);
	}

	/**
	 * Gathers the data, listener and button text, then hands them to a new dialog in create.
	 */
	public static class Builder {
		EsfSearchFilterVo filterData;

		OnFilterDialogListener listener;

		String defaultConfirmTxt;

		public void setFilterData(EsfSearchFilterVo filterData) {
			this.filterData = filterData;
		}

		public void setListener(OnFilterDialogListener listener) {
			this.listener = listener;
		}

		public void setDefaultConfirmTxt(String defaultConfirmTxt) {
			this.defaultConfirmTxt = defaultConfirmTxt;
		}

		public EsfMixFilterDialog create() {
			EsfMixFilterDialog dialog = new EsfMixFilterDialog();
			dialog.setFilterData(filterData);
			dialog.setListener(listener);
			dialog.setDefaultConfirmTxt(defaultConfirmTxt);
			return dialog;
		}
	}
}
