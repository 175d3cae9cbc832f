/*
 * Popup that shows filter groups, each a titled row of tags, and reports the chosen tag values per
 * group key. Selection state lives in mSelectedGroup, one SparseArray per group, keyed by item
 * index. The constructor and setSelectOptions seed that state from a key-to-values map.
 * SubMenuAdaapter renders each group with a nested ItemAdapter whose clicks edit the state.
 * Confirm converts the state into a key-to-values map for OnSelectListener, clear restores the
 * initial map and reports an empty map, and the blank area closes the popup without a callback.
 */
package com.quavanor.rent.pop.selectview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.pop.BasePopupBuyWindow;
import com.quavanor.rent.utils.CollectionUtils;
import com.quavanor.rent.utils.LogUtils;
import com.quavanor.rent.utils.StringUtils;
import com.quavanor.rent.widget.LineFeedLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.rentfangdd.adapter.base.BaseQuickAdapter;
import com.rentfangdd.adapter.base.BaseViewHolder;
import com.rentfangdd.adapter.base.itemdecoration.LineItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMorePopupWindow extends BasePopupBuyWindow implements View.OnClickListener{

    private View mClearView;
    private View mConfirmView;
    private List<SelectOption> mMoreOption;
    private OnSelectListener mOnSelectListener;
    /**
     * Map last applied; replaced by a copy on each all-single click, and never null once the
     * constructor ends.
     */
    private Map<String,List<String>> mSelectedOptions;
    /**
     * Same map object the constructor received, possibly null; isAllSingleChoice and clear rebuild
     * the state from it.
     */
    private Map<String,List<String>> mDefalutOptions;
    private Map<String,List<String>> mMoreOptionMap;

    /**
     * Parallel to mMoreOption by index; an item is selected when its index is present as a key.
     */
    private SparseArray mSelectedGroup[];


    private SubMenuAdaapter mSubMenuAdaapter;

    /**
     * 是否全部单选
     */
    private boolean allSingle = false;

    /**
     * The options list must be non-null. initSelectedGroup runs before the null map is replaced,
     * so a null map takes its no-selection branch while allSingle is still false, leaving every
     * group empty.
     */
    public SelectMorePopupWindow(Context context, List<SelectOption> options, Map<String, List<String>> selectedOptions) {
        super(context);
        mMoreOption = options;
        mSelectedOptions = selectedOptions;
        mDefalutOptions = mSelectedOptions;
        mMoreOptionMap = new HashMap<>();
        // Sized once to the group count. Later calls refill the entries but never resize the
        // array, so the options list must keep its size.
        mSelectedGroup = new SparseArray[mMoreOption.size()];
        initSelectedGroup(selectedOptions);
        if (mSelectedOptions == null){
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
        // The blank view, or any other view using this listener, closes the popup without
        // notifying the listener.
        if(v == mConfirmView){
            onConfirmViewClicked();
        }else if(v== mClearView){
            onClearViewClicked();
        }else{
            dismiss();
        }
    }


    /**
     * 是否全部单选
     */
    public void isAllSingleChoice(boolean isAllSingle){
        // Rebuilds state from the initial map because in all-single mode a null map preselects the
        // first item of every group. No redraw happens here.
        this.allSingle = isAllSingle;
        initSelectedGroup(mDefalutOptions);
    }



    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }


    /**
     * 设置筛选选项
     */
    public void setSelectOptions(Map<String,List<String>> selectOptions){
        // State is rebuilt before the new map is stored, and a null map is stored as an empty one.
        // The adapter is notified so item views rebind and pick up the fresh arrays.
        initSelectedGroup(selectOptions);
        mSelectedOptions = selectOptions;
        if (mSelectedOptions == null){
            mSelectedOptions = new HashMap<>();
        }
        mSubMenuAdaapter.notifyDataSetChanged();
    }


    /**
     * 初始化每一项选中标签
     */
    private void initSelectedGroup(Map<String,List<String>> selectOptions){
        // 初始化选中项
        for (int i=0;i<mMoreOption.size();i++){
            // Fresh arrays discard earlier selections. Item views capture the array at bind time,
            // so callers redraw afterwards.
            mSelectedGroup[i] = new SparseArray();
        }
        if (selectOptions != null){
            for (int i=0;i<mMoreOption.size();i++){
                boolean isHasSelect = false;
                SelectOption selectOption = mMoreOption.get(i);
                // A non-empty list marks the group as having a selection even if no value matches.
                // For example, a statusList of ["10"] selects item 1 of the record group but
                // leaves the guide group, which shares the key, empty.
                List<String> options = selectOptions.get(selectOption.getKey());
                if (CollectionUtils.isNotEmpty(options)){
                    isHasSelect = true;
                    List<SelectTagItem> items = selectOption.getItems();
                    for (int j = 0; j < items.size(); j++) {
                        SelectTagItem tagItem = items.get(j);
                        if (options.contains(tagItem.getValue())){
                            mSelectedGroup[i].put(j,true);
                        }
                    }
                }
                // 初始化默认选中项
                if (!isHasSelect){
                    mSelectedGroup[i].put(0,true);
                }
            }
        }else {
            // With a null map, only all-single mode preselects first items. Otherwise groups stay
            // empty, and single-select groups get item 0 at bind time.
            if (allSingle){
                for (int i=0;i<mMoreOption.size();i++){
                    // 初始化默认选中项
                    mSelectedGroup[i].put(0,true);
                }
            }
        }
        initMoreOptionMap();
    }

    /**
     * 组合选中项
     */
    private void initMoreOptionMap(){
        // Unlike confirm, this keeps "0" values and empty lists. When two groups share a key, the
        // later group's list overwrites the earlier one.
        mMoreOptionMap = new HashMap<>();
        for (int i=0;i<mSelectedGroup.length;i++){
            List<SelectTagItem> itemDatas = mMoreOption.get(i).getItems();
            SparseArray selectedData = mSelectedGroup[i];
            List<String> seData = new ArrayList<>();
            if (selectedData != null && selectedData.size() > 0){
                for (int j=0;j<selectedData.size();j++){
                    // keyAt walks keys in ascending order, so values follow item order.
                    seData.add(itemDatas.get(selectedData.keyAt(j)).getValue());
                }
            }
            mMoreOptionMap.put(mMoreOption.get(i).getKey(),seData);
        }
    }



    /**
     * Needs the layout to contain listView, clear, confirm and blankView. Adding the whole options
     * list makes one row per group.
     */
    private void initViews(){
        View rootView = getContentView();
        RecyclerView subMenu = (RecyclerView) rootView.findViewById(R.id.listView);
        subMenu.setLayoutManager(new LinearLayoutManager(context));
        subMenu.addItemDecoration(new LineItemDecoration(context));
        mSubMenuAdaapter = new SubMenuAdaapter();
        subMenu.setAdapter(mSubMenuAdaapter);
        mSubMenuAdaapter.addData(mMoreOption);

        mClearView = rootView.findViewById(R.id.clear);
        mConfirmView = rootView.findViewById(R.id.confirm);
        View blankView = rootView.findViewById(R.id.blankView);
        mClearView.setOnClickListener(this);
        mConfirmView.setOnClickListener(this);
        blankView.setOnClickListener(this);
    }

    /**
     * 完成筛选供外部回显
     */
    private void onConfirmViewClicked(){
        // A fresh map is built on each confirm. Blank and "0" values are skipped, and groups left
        // with no values get no key. Groups sharing a key merge into one list: record "10" plus
        // guide "20" gives statusList:["10","20"].
        mMoreOptionMap = new HashMap<>();
        for (int i=0;i<mSelectedGroup.length;i++){
            List<SelectTagItem> itemDatas = mMoreOption.get(i).getItems();
            SparseArray selectedData = mSelectedGroup[i];
            String moreOptionKey = mMoreOption.get(i).getKey();
            List<String> seData = mMoreOptionMap.get(moreOptionKey);
            if (seData == null) {
                seData = new ArrayList<>();
            }
            if (selectedData != null && selectedData.size() > 0){
                for (int j=0;j<selectedData.size();j++){
                    String selectedValue = itemDatas.get(selectedData.keyAt(j)).getValue();
                    if (StringUtils.hasText(selectedValue) && !"0".equals(selectedValue)){
                        if(!seData.contains(selectedValue)){
                            seData.add(selectedValue);
                        }
                    }
                }
            }
            if(!seData.isEmpty()){
                mMoreOptionMap.put(mMoreOption.get(i).getKey(),seData);
            }

        }
        if (mOnSelectListener != null){
            // The listener runs before the popup closes.
            mOnSelectListener.OnSelect(mMoreOptionMap);
        }
        confirmToDismiss();
    }

    /**
     * 清空筛选
     */
    private void onClearViewClicked(){
        // initSelectedGroup rebuilds mMoreOptionMap, so the clear that follows makes the listener
        // receive an empty map: the same object this popup keeps.
        initSelectedGroup(mDefalutOptions);
        mSubMenuAdaapter.notifyDataSetChanged();
        mMoreOptionMap.clear();
        if (mOnSelectListener != null){
            mOnSelectListener.OnSelect(mMoreOptionMap);
        }
        confirmToDismiss();
    }

    private void confirmToDismiss(){
        super.dismiss();
    }

    public interface OnSelectListener{
        void OnSelect(Map<String,List<String>> data);
    }


    /**
     * One row per group. Each bind creates a new ItemAdapter and passes the row position as the
     * group's index into mSelectedGroup and mMoreOption.
     */
    class SubMenuAdaapter extends BaseQuickAdapter<SelectOption, BaseViewHolder> {

        public SubMenuAdaapter() {
            super(R.layout.item_pop_filter_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SelectOption option) {
            baseViewHolder.setText(R.id.tvLabel,option.getTitle());
            RecyclerView subMenu = baseViewHolder.getView(R.id.tagList);
            // The auto-measure setting lets the nested tag list size itself inside the outer row.
            RecyclerView.LayoutManager manager = new LineFeedLayoutManager();
            ((LineFeedLayoutManager) manager).setAutoMeasureEnabled(true);
            subMenu.setLayoutManager(manager);
            ItemAdapter itemAdapter = new ItemAdapter(option.getItems(),baseViewHolder.getAdapterPosition(),option.isMultiSelect());
            subMenu.setAdapter(itemAdapter);
        }

    }

    class ItemAdapter extends BaseQuickAdapter<SelectTagItem, BaseViewHolder>{
        /**
         * Index of this adapter's group in mSelectedGroup and mMoreOption.
         */
        int subMenuIndex;
        boolean isMultiSelect = false;

        public ItemAdapter(List<SelectTagItem> data,int adapterPosition,boolean isMultiSelect) {
            super(R.layout.item_pop_select_tag, data);
            this.isMultiSelect = isMultiSelect;
            subMenuIndex = adapterPosition;
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, SelectTagItem selectTagItem) {
            final TextView tvTag = baseViewHolder.getView(R.id.tvTag);
            tvTag.setText(selectTagItem.getTitle());
            // Used both as the SparseArray key and as the index into the group's items.
            final int position = baseViewHolder.getAdapterPosition();
            final SparseArray selected = mSelectedGroup[subMenuIndex];
            // Binding itself writes state here: a single-select group outside all-single mode
            // falls back to its first item when nothing is selected.
            if (!allSingle && !isMultiSelect && selected.size() == 0){
                selected.put(0,true);
            }
            tvTag.setSelected(selected.get(position)!=null);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // In all-single mode, the map is copied before the put, so the map that
                    // mDefalutOptions holds keeps its values. For example, clicking the third
                    // source item sets source to ["2"]. All groups are then rebuilt and redrawn.
                    if (allSingle){
                        try {
                            String key = mMoreOption.get(subMenuIndex).getKey();
                            String value = mMoreOption.get(subMenuIndex).getItems().get(position).getValue();
                            List<String> datas = new ArrayList<>();
                            datas.add(value);
                            mSelectedOptions = new HashMap<>(mSelectedOptions);
                            mSelectedOptions.put(key,datas);
                            initSelectedGroup(mSelectedOptions);
                            tvTag.setSelected(true);
                            mSubMenuAdaapter.notifyDataSetChanged();
                        }catch (Exception e){
                            LogUtils.logException(e);
                        }
                    }else {
                        // Single select clears the group, marks the clicked item and redraws only
                        // this group.
                        if (!isMultiSelect){
                            selected.clear();
                            tvTag.setSelected(true);
                            selected.put(position,true);
                            notifyDataSetChanged();
                        }else {
                            // Multi-select toggles the clicked item in place without a redraw. A
                            // group toggled to empty is omitted on confirm.
                            Object c = selected.get(position);
                            if (c!= null){
                                tvTag.setSelected(false);
                                selected.remove(position);
                            }else {
                                tvTag.setSelected(true);
                                selected.put(position,true);
                            }
                        }
                    }
                }
            });
        }

    }
}
