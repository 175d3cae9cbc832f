/*
 * Lays out one filter row as a title and a four-column grid of toggle buttons, one for each
 * non-null sub-item. updateData binds the row to a sub-item of style 1; for any other style, or
 * null, it hides the row. A tap runs updateButtonAndData, which updates both the button and the
 * selected flag on the shared sub-item. It then clears selections that conflict with the tap: all
 * others in single-choice mode or when the value 0 ("不限") is picked, and only the 0 entry when
 * another value is picked in multi-choice mode. After that the row reports the whole item to its
 * listener. resetWithoutTrigger clears buttons and data without any callback.
 */
package com.prinonia.mobile.esfagent.widget.filterbar;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.EsfMultipleSelectorItemBtn;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

public class EsfMixFilterItemStyle1 extends LinearLayout implements EsfMixFilterItem {

	private TextView tvFilterName;
	private FloatLayout choiceContainer;
	private View divider;

	/** 本控件的数据 */
	private EsfSearchFilterVo mFilterData;

	/**
	 * Maps each filter value to its button, so a value that appears twice keeps only the later
	 * button.
	 */
	private HashMap<Long, EsfMultipleSelectorItemBtn> btnMap;

	/**
	 * Single-choice unless the data sets multiple to true.
	 */
	private boolean multiple = false;

	private OnFilterItemClickListener onItemClickListener;

	public EsfMixFilterItemStyle1(Context context) {
		super(context);
		initView(context);
	}

	public EsfMixFilterItemStyle1(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public EsfMixFilterItemStyle1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public EsfMixFilterItemStyle1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	/**
	 * Every constructor runs this, so the children and the grid setup exist before updateData.
	 */
	private void initView(Context context) {
		inflate(context, R.layout.esf_item_mix_filter_style_1, this);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		int paddingHor = AndroidUtils.dip2px(context, 15f);
		int paddingTop = AndroidUtils.dip2px(context, 30f);
		this.setPadding(paddingHor, paddingTop, paddingHor, 0);

		tvFilterName = (TextView) findViewById(R.id.filter_name);
		choiceContainer = (FloatLayout) findViewById(R.id.choice_container);
		divider = findViewById(R.id.divider);

		choiceContainer.setColumns(4);
		choiceContainer.setHorizontalSpacing(AndroidUtils.dip2px(getContext(), 10f));
		choiceContainer.setVerticalSpacing(AndroidUtils.dip2px(getContext(), 15f));
	}

	/**
	 * 更新筛选视图
	 *
	 * @param filterData
	 * @param isNeedShowDivider 是否显示分割线
	 */
	public void updateData(EsfSearchFilterVo filterData, boolean isNeedShowDivider) {
		// The reference is kept without copying, so selections written below show up in the
		// dialog's group data.
		mFilterData = filterData;

		// 判断数据合法性、是否与本控件对应
		if (mFilterData == null || mFilterData.getFilterItemStyle() != 1) {
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);

		// A null multiple flag counts as single-choice.
		multiple = mFilterData.getMultiple() != null ? mFilterData.getMultiple() : false;

		tvFilterName.setText(mFilterData.getName());
		// INVISIBLE keeps the divider's space, so the last row is the same height as the others.
		divider.setVisibility(isNeedShowDivider ? VISIBLE : INVISIBLE);

		// 清空容器
		choiceContainer.removeAllViews();

		// 动态加载数据
		if (mFilterData.getSubItems() != null && !mFilterData.getSubItems().isEmpty()) {
			for (final EsfSearchFilterVo data : mFilterData.getSubItems()) {
				if (data == null)
					continue;
				if (btnMap == null) {
					btnMap = new HashMap<>();
				}
				// 获取Button，点击监听里updateButtonAndData函数控制选中状态
				final EsfMultipleSelectorItemBtn btn = EsfMultipleSelectorItemBtn.getButton(getContext(), data.getFilterValue(), data.getName(), data.isSelected());
				btnMap.put(data.getFilterValue(), btn);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {  // 这里的 view 就是 btn的引用
						VdsAgent.onClick(this, view);
						// The new state is the opposite of the button's current state, so each tap
						// toggles it.
						updateButtonAndData(!view.isSelected(), (Long) ((EsfMultipleSelectorItemBtn) view).getBtnValue());
					}
				});
				choiceContainer.addView(btn);
			}
		}

	}

	// 根据点击事件的btnValue更新Button和FilterData的状态
	private void updateButtonAndData(boolean btnSelectState, final Long updateBtnValue) {
		// The loop below looks up buttons by value, so a null value or missing data ends the call.
		if (null == updateBtnValue || mFilterData == null || mFilterData.getSubItems() == null || mFilterData.getSubItems().isEmpty()) {
			return;
		}
		// Example with values [0,1,2] in multi-choice mode: tapping an unselected 2 selects 2 and
		// clears 0, while 1 keeps its state.
		for (final EsfSearchFilterVo data : mFilterData.getSubItems()) {
			if (data == null) {
				continue;
			}
			if (updateBtnValue.equals(data.getFilterValue())) { // 被点击的按钮
				data.setSelected(btnSelectState);
				btnMap.get(updateBtnValue).setSelected(btnSelectState);
			} else { // 其它按钮
				// 选中"不限"时，或不可多选时，取消其它所有选项的状态
				if (btnSelectState && (updateBtnValue == 0 || !multiple)) {
					// In single-choice mode, or when 0 is picked, a selection clears every other
					// option, but a deselection clears nothing else.
					data.setSelected(false);
					btnMap.get(data.getFilterValue()).setSelected(false);
				}
				// 选中其它选项，且多选时，取消第一项"不限"的选择状态(0表示不限)
				else if (btnSelectState && updateBtnValue != 0 && mFilterData.getSubItems().get(0).getFilterValue() == 0) {
					// Only runs when the first sub-item has value 0, and it repeats for each other
					// entry, which does no harm.
					mFilterData.getSubItems().get(0).setSelected(false);
					btnMap.get(mFilterData.getSubItems().get(0).getFilterValue()).setSelected(false);
				}
			}
		}
		// The listener gets the whole item, not only the tapped sub-item.
		if (onItemClickListener != null)
			onItemClickListener.onItemClick(mFilterData);
	}

	/**
	 * Clears both the buttons and the data flags, because the buttons do not follow the data on
	 * their own.
	 */
	public void resetWithoutTrigger() {
		if (btnMap != null) {
			for (Long key : btnMap.keySet()) {
				btnMap.get(key).setSelected(false);
			}
		}
		if (mFilterData != null && mFilterData.getSubItems() != null) {
			for (EsfSearchFilterVo data : mFilterData.getSubItems()) {
				if (data == null)
					continue;
				data.setSelected(false);
			}
		}
	}

	public EsfSearchFilterVo getFilterData() {
		return mFilterData;
	}

	public void setOnItemClickListener(OnFilterItemClickListener listener) {
		onItemClickListener = listener;
	}
}
