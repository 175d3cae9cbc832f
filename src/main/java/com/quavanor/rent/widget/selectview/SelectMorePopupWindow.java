/*
 * Shows a filter popup of option groups, each a row of tag items, and reports the chosen values as
 * a map from group key to a list of values. The selection lives in mSelectedGroup, one SparseArray
 * per group keyed by item index. initSelectedGroup fills it from a key-to-values map, and tag taps
 * edit it directly. Confirm turns it back into a map for the listener, clear resets it and reports
 * an empty map, and every dismiss reapplies the map saved at show time, or the result that confirm
 * or clear stored.
 */
package com.quavanor.rent.widget.selectview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.pop.BasePopupBuyWindow;
import com.quavanor.rent.pop.selectview.SelectOption;
import com.quavanor.rent.pop.selectview.SelectTagItem;
import com.quavanor.rent.utils.CollectionUtils;
import com.quavanor.rent.utils.LogUtils;
import com.quavanor.rent.utils.StringUtils;
import com.quavanor.rent.widget.LineFeedLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.rentfangdd.adapter.base.BaseQuickAdapter;
import com.rentfangdd.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMorePopupWindow extends BasePopupBuyWindow implements View.OnClickListener {
	
	private RecyclerView mListView;
	private SubMenuAdaapter mSubMenuAdaapter;
	private List<SelectOption> mMoreOption;
	private Map<String, List<String>> mSelectedOptions;
	private Map<String, List<String>> mDefalutOptions;
	private Map<String, List<String>> mMoreOptionMap; //临时用于选择多个数据,选中则保存到lastSelected
	private Map<String, List<String>> mlastSelectedOptions = new HashMap<>();
	/**
	 * One entry per group in mMoreOption, in the same order; an item counts as selected when its
	 * index has an entry.
	 */
	private SparseArray[] mSelectedGroup;
	
	private OnSelectListener mOnSelectListener;
	private View mClearView;
	private View mConfirmView;
	private boolean allSingle  = false ; // 默认为查询条件可以多选
	
	/**
	 * moreOption must be non-null. The current and default selections start as the same map; a tap
	 * in all-single mode writes to a copy, so mDefalutOptions keeps the caller's values.
	 */
	public SelectMorePopupWindow(Context context, List<SelectOption> moreOption, Map<String, List<String>> selectedOptions) {
		super(context);
		this.mMoreOption = moreOption;
		this.mSelectedOptions = selectedOptions;
		this.mDefalutOptions = selectedOptions;
		mMoreOptionMap = new HashMap<>();
		mSelectedGroup = new SparseArray[mMoreOption.size()];
		// This runs before the null check below, so with no map, and allSingle still false, every
		// group starts empty. The item adapter then marks index 0 when it draws an empty group.
		initSelectedGroup(mSelectedOptions);

		if (mSelectedOptions == null) {
			mSelectedOptions = new HashMap<>();
		}
		
		initViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.pop_filter_more_layout;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (v == mConfirmView) {

			onConfirmViewClicked();
		} else if (v == mClearView) {

			onClearViewClicked();
		} else {

			dismiss();
		}
	}

	@Override
	public void show(View anchor, int offx, int offy) {
		super.show(anchor, offx, offy);
		mListView.scrollToPosition(0);
		// Saves the current map so that a dismiss without confirming restores it. An all-single
		// tap replaces mSelectedOptions with a new map, which leaves this saved map unchanged.
		mlastSelectedOptions = mSelectedOptions;
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// Reapplies the saved map on every dismiss, including those from confirm and clear, which
		// first point the saved map at their result.
		setSelectOptions(mlastSelectedOptions);
	}

	/**
	 * 设置所有的选项是否为只能单选
	 */
	public void isAllSingleChoice(boolean allSingle) {
		this.allSingle = allSingle;
		// Rebuilds the selection from the defaults, so switching mode drops any pending picks.
		initSelectedGroup(mDefalutOptions);
	}
	
	public void setOnSelectListener(OnSelectListener listener) {
		this.mOnSelectListener = listener;
	}
	
	/**
	 * The views must already be built, as the constructor does. A null map empties the groups and
	 * is then stored as an empty map.
	 */
	public void setSelectOptions(Map<String, List<String>> selectedOptions) {
		initSelectedGroup(selectedOptions);
		this.mSelectedOptions = selectedOptions;
		if (mSelectedOptions == null) {
			mSelectedOptions = new HashMap<>();
		}
		mSubMenuAdaapter.notifyDataSetChanged();
	}
	
	private void initSelectedGroup(Map<String, List<String>> moreOption) {

		for (int i = 0; i < mMoreOption.size(); i++) {
			mSelectedGroup[i] = new SparseArray<Boolean>();
		}

		// For each group, a non-empty value list marks every item whose value it contains.
		// Example: values ["2","3"] over items valued 1, 2, 3 mark indices 1 and 2. If no value
		// matches, the group stays empty; a group with no list, or an empty one, gets index 0.
		if (moreOption != null) {
			// 解析上一次选择的数据，并放到临时集合中
			for (int i = 0; i < mMoreOption.size(); i++) {

				SelectOption selectOption = mMoreOption.get(i);
				List<String> lastList = moreOption.get(selectOption.getKey());
				boolean isSame = false;
				if (CollectionUtils.isNotEmpty(lastList)) {

					List<SelectTagItem> optionList = selectOption.getItems();
					for (int j = 0; j < optionList.size(); j++) {

						String curValue = optionList.get(j).getValue();

						if (lastList.contains(curValue)) {
							// 如果一致，设置上一次选择过的值
							mSelectedGroup[i].put(j, true);
						}
					}
					isSame = true;
				}

				// 没有上一次选择的数据时，选中第一个默认项
				if (!isSame) {

					mSelectedGroup[i].put(0, true);
				}
			}
		}else{
			// With no map at all, index 0 is marked only in all-single mode; otherwise every group
			// stays empty.
			if (allSingle){
				for (int i = 0; i < mMoreOption.size(); i++) {
					mSelectedGroup[i].put(0, true);
				}
			}
		}

		// 将默认值和无交集值添加到临时集合中
		initMoreOptionMap();
	}

	/**
	 * Rebuilds mMoreOptionMap with each group's selected values in ascending index order. Every
	 * group gets a key, even when its list is empty.
	 */
	private void initMoreOptionMap() {
		mMoreOptionMap = new HashMap<>();

		// 需要重新获取
		for (int i =0; i < mSelectedGroup.length; i ++) {
			List<SelectTagItem> optionList = mMoreOption.get(i).getItems();
			SparseArray sparseArray = mSelectedGroup[i];
			List<String> tempList = new ArrayList<>();

			if (sparseArray != null && sparseArray.size() > 0) {
				for (int j = 0; j < sparseArray.size(); j++) {
					SelectTagItem mValue = optionList.get(sparseArray.keyAt(j));
					String value = mValue.getValue();
					tempList.add(value);
				}
			}
			mMoreOptionMap.put(mMoreOption.get(i).getKey(), tempList);
		}
	}

	private void initViews() {
		View contentView = getContentView();
		mListView = (RecyclerView) contentView.findViewById(R.id.listView);
		mListView.setLayoutManager(new LinearLayoutManager(context));
		mSubMenuAdaapter = new SubMenuAdaapter();
		mListView.setAdapter(mSubMenuAdaapter);
		mSubMenuAdaapter.addData(mMoreOption);
		
		mClearView = contentView.findViewById(R.id.clear);
		mConfirmView = contentView.findViewById(R.id.confirm);
		View blankView = contentView.findViewById(R.id.blankView);
		mClearView.setOnClickListener(this);
		mConfirmView.setOnClickListener(this);
		blankView.setOnClickListener(this);
	}

	/**
	 * Builds the result afresh: blank values and "0" are dropped, a repeated value is kept once,
	 * and a group left with nothing gets no key. Example: a group whose only selected item has the
	 * value "0" is missing from the map.
	 */
	private void onConfirmViewClicked() {

		// 完成整个后需要重新获取
		mMoreOptionMap = new HashMap<>();

		// 需要重新获取
		for (int i =0; i < mSelectedGroup.length; i ++) {
			List<SelectTagItem> optionList = mMoreOption.get(i).getItems();
			SparseArray sparseArray = mSelectedGroup[i];

			String key = mMoreOption.get(i).getKey();
			List<String> tempList = mMoreOptionMap.get(key);
			if (tempList == null) {

				tempList = new ArrayList<>();
			}

			if (sparseArray != null && sparseArray.size() > 0) {
				for (int j = 0; j < sparseArray.size(); j++) {
					SelectTagItem mValue = optionList.get(sparseArray.keyAt(j));
					String value = mValue.getValue();
					if (StringUtils.hasText(value) && !"0".equals(value) && !tempList.contains(value)) {
						tempList.add(value);
					}
				}
			}

			if (!tempList.isEmpty()) {
				mMoreOptionMap.put(mMoreOption.get(i).getKey(), tempList);
			}
		}

		if (mOnSelectListener != null) {

			mOnSelectListener.OnSelect(mMoreOptionMap);
		}

		confirmToDismiss();
	}

	private void onClearViewClicked() {
		// 需要重新获取
		initSelectedGroup(mDefalutOptions);
		mSubMenuAdaapter.notifyDataSetChanged();

		// The dismiss that follows rebuilds the selection from this now-empty map, so each group
		// ends with only index 0 marked.
		mMoreOptionMap.clear();
		if (mOnSelectListener != null) {
			mOnSelectListener.OnSelect(mMoreOptionMap);
		}

		confirmToDismiss();
	}

	/**
	 * Points the saved map at the result before dismissing, so that dismiss applies the result
	 * instead of the map saved at show time.
	 */
	private void confirmToDismiss() {

		mlastSelectedOptions = mMoreOptionMap;
		dismiss();
	}

	public interface OnSelectListener {
		
		//key-value--
		void OnSelect(Map<String, List<String>> map);
	}

	class SubMenuAdaapter extends BaseQuickAdapter<SelectOption, BaseViewHolder> {

		public SubMenuAdaapter() {
			super(R.layout.item_pop_filter_list);
		}

		@Override
		protected void convert(BaseViewHolder helper, SelectOption item) {
			helper.setText(R.id.tvLabel, item.getTitle());
			// Each bind creates a new layout manager and item adapter. The row's adapter position
			// serves as the group index into mMoreOption and mSelectedGroup.
			RecyclerView recycleView = helper.getView(R.id.tagList);
			RecyclerView.LayoutManager recycleViewLayoutManager = new LineFeedLayoutManager();
			((LineFeedLayoutManager)recycleViewLayoutManager).setAutoMeasureEnabled(true);
			recycleView.setLayoutManager(recycleViewLayoutManager);
			ItemAdapter itemAdapter = new ItemAdapter(item.getItems(), helper.getAdapterPosition(), item.isMultiSelect());
			recycleView.setAdapter(itemAdapter);
		}

	}

	class ItemAdapter extends BaseQuickAdapter<SelectTagItem, BaseViewHolder> {

		int subMenuIndex;
		boolean isMultiSelect = false;

		public ItemAdapter(List<SelectTagItem> data, int subMenuIndex, boolean isMultiSelect) {
			super(R.layout.item_pop_select_tag, data);
			this.isMultiSelect = isMultiSelect;
			this.subMenuIndex = subMenuIndex;
		}

		@Override
		protected void convert(BaseViewHolder helper, SelectTagItem item) {

			TextView tvTag = helper.getView(R.id.tvTag);
			tvTag.setText(item.getTitle());
			final int position = helper.getAdapterPosition();
			final SparseArray selectedArray = mSelectedGroup[subMenuIndex];
			if (!allSingle){
				// Outside all-single mode, an empty group gets index 0 while it is drawn, which
				// also changes the stored selection.
				if (selectedArray.size() == 0) {
					selectedArray.put(0, true);
				}
			}

			tvTag.setSelected(selectedArray.get(position) == null ? false : true);
			final Integer defaultIndex = mMoreOption.get(subMenuIndex).getDefaultIndex();
			helper.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					if (allSingle){
						// 全部单选时，以所选的 key 和 value 更新选中项
						try {
							String key = mMoreOption.get(subMenuIndex).getKey();
							String value = mMoreOption.get(subMenuIndex).getItems().get(position).getValue();
							List<String> list= new ArrayList<String>();
							list.add(value);
							// Copying also leaves the map saved at show time untouched, so a
							// dismiss without confirming still reverts the selection.
							mSelectedOptions = new HashMap<>(mSelectedOptions);
							mSelectedOptions.put(key,list);
							initSelectedGroup(mSelectedOptions);
							tvTag.setSelected(true);
							mSubMenuAdaapter.notifyDataSetChanged();
						}catch (Exception e){
							LogUtils.logException(e);
						}
					}else {
						if (!isMultiSelect) { // 单选
							// Single-select group: clearing first leaves only the tapped item, and
							// the refresh redraws the other items as unselected.
							selectedArray.clear();
							tvTag.setSelected(true);
							selectedArray.put(position, true);
							ItemAdapter.this.notifyDataSetChanged();
						} else { // 多选
							// Tapping the default item clears the rest and selects only the
							// default.
							if (defaultIndex != null && position == defaultIndex) {
								selectedArray.clear();
								tvTag.setSelected(true);
								selectedArray.put(position, true);
								ItemAdapter.this.notifyDataSetChanged();
							} else {
								if (selectedArray.get(position) != null) {
									tvTag.setSelected(false);
									selectedArray.remove(position);
								} else {
									tvTag.setSelected(true);
									selectedArray.put(position, true);
								}
								// Any other pick removes the default index. Example with default
								// 0: {0}, then a tap on 2 gives {2}; a second tap on 2 gives {},
								// and the refresh then marks index 0 again, giving {0}. With no
								// default index, the list is not refreshed and only the tapped
								// view changes.
								if (defaultIndex != null) {
									selectedArray.remove(defaultIndex);
									ItemAdapter.this.notifyDataSetChanged();
								}
							}
						}
					}

				}
			});
		}
	}
}
