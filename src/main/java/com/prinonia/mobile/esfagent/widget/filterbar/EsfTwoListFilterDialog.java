/*
 * Shows a filter tree as two lists in a bottom-anchored dialog: the main list holds the root's
 * children, and the sub list holds the children of the main item at viewingPosition. Tapping a sub
 * item toggles it and applies the single/multiple and zero-value rules. Its main item is then
 * marked selected if any child is selected, both adapters refresh, and the whole tree goes to
 * onTempDataChanged. Reset clears selections, and Confirm hands the tree to onConfirmClick and
 * dismisses. setFilterData must run before the views bind, which Builder.create does.
 */
package com.prinonia.mobile.esfagent.widget.filterbar;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDialogFragment;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.utils.upload.EsfFilterEntityHelper;

import java.util.List;

public class EsfTwoListFilterDialog extends BaseDialogFragment implements
        OnFilterItemClickListener, OnFilterViewChangeListener {
    /**
     * Children of mFilterData; null when there is no root.
     */
    List<EsfSearchFilterVo> mainFilterList;
    /**
     * Children of the main item at viewingPosition; null makes the sub adapter show zero rows.
     */
    List<EsfSearchFilterVo> subFilterList;

    MainListAdapter mainListAdapter;
    SubListAdapter subListAdapter;


    EsfSearchFilterVo mFilterData;
    OnFilterDialogListener mListener;
    String defaultConfirmTxt;

    TextView btnConfirm;
    TextView btnReset;
    RecyclerView rvMainList;
    RecyclerView rvSubList;
    /**
     * Index into mainFilterList whose children are shown. It is -1 until setFilterData sets it to
     * 0 or a main row is tapped, and onSubItemClick ignores taps while it is negative.
     */
    int viewingPosition = -1;

    @Override
    protected int getLayout() {
        return R.layout.esf_dialog_2_list_filter;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Starts from the window's current attributes and overrides only size and gravity, so the
        // dialog spans the width and sits at the bottom.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnReset = view.findViewById(R.id.btn_reset);
        // An empty or null text keeps whatever text the layout gives the button;
        // onConfirmButtonTextChanged can replace it later.
        if (!TextUtils.isEmpty(defaultConfirmTxt)) {
            btnConfirm.setText(defaultConfirmTxt);
        }

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onResetClick();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the tree as currently selected, before the dismissal also
                // triggers onDismiss below.
                if(mListener != null) {
                    mListener.onConfirmClick(mFilterData);
                }
                dismissAllowingStateLoss();
            }
        });

        rvMainList = view.findViewById(R.id.rv_main);
        rvSubList = view.findViewById(R.id.rv_sub);
        rvMainList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSubList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void afterView() {
        super.afterView();
        // Adapters exist only from here on; onResetClick, onMainItemClick and onSubItemClick call
        // them without null checks.
        rvMainList.setAdapter(mainListAdapter = new MainListAdapter());
        rvSubList.setAdapter(subListAdapter = new SubListAdapter());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including after Confirm, and passes this dialog so the listener
        // can call onConfirmButtonTextChanged.
        if(mListener != null) {
            mListener.onDismiss(this);
        }
    }

    @Override
    public void onItemClick(EsfSearchFilterVo clickedItem) {
        if(mListener != null) {
            mListener.onTempDataChanged(mFilterData);
        }
    }

    @Override
    public void onConfirmButtonTextChanged(String newText) {
        // Before initView the button is null and the new text is dropped.
        if(btnConfirm != null) {
            btnConfirm.setText(newText);
        }
    }

    private void onResetClick() {
        // The callback clears the selection of each node the helper passes in, skipping null
        // nodes.
        EsfFilterEntityHelper.traverseAndDo(mFilterData, new EsfFilterEntityHelper.SomethingCanDo() {
            @Override
            public void doSomething(EsfSearchFilterVo data) {
                if(data != null) {
                    data.setSelected(false);
                }
            }
        });

        // Both lists are redrawn, and viewingPosition is kept.
        mainListAdapter.notifyDataSetChanged();
        subListAdapter.notifyDataSetChanged();

        if(mListener != null) {
            mListener.onTempDataChanged(mFilterData);
        }
    }

    private void onMainItemClick(int position) {
        // Rejects stale or out-of-range taps, including -1.
        if(position < 0 || mainFilterList == null || position >= mainFilterList.size()) {
            return;
        }
        viewingPosition = position;
        // A null main item leaves the sub list null, so the sub adapter shows nothing.
        subFilterList = mainFilterList.get(position) != null ? mainFilterList.get(position).getSubItems() : null;
        // The main list is redrawn so the highlight moves to the new viewing row.
        mainListAdapter.notifyDataSetChanged();
        subListAdapter.notifyDataSetChanged();
    }

    private void onSubItemClick(int subPosition) {
        // Needs a valid sub index and a valid viewing main row; otherwise nothing changes and the
        // listener is not told.
        if(subPosition < 0 || subFilterList == null || subPosition >= subFilterList.size()
                || viewingPosition < 0 || mainFilterList == null || viewingPosition >= mainFilterList.size()) {
            return;
        }


        // 01 update sub items
        boolean subItemsMultiple = mainFilterList.get(viewingPosition).getMultiple() != null ? mainFilterList.get(viewingPosition).getMultiple() : false;
        // The tapped sub item flips its state. A null multiple flag on the viewing main item
        // counts as single-select.
        boolean nextSubItemSelectState = !subFilterList.get(subPosition).isSelected();
        setItemSelection(nextSubItemSelectState, subItemsMultiple, subFilterList, subPosition);

        // 02 update main items
        boolean hasSelectedItem = false;
        // After the toggle, the main item counts as selected only if at least one of its children
        // is still selected.
        for(EsfSearchFilterVo subItem : subFilterList) {
            if(subItem != null && subItem.isSelected()) {
                hasSelectedItem = true;
                break;
            }
        }
        // The root's multiple flag rules the main list. In single mode, selecting under main row 1
        // clears main row 0 and, through the recursive clear, all of row 0's children.
        boolean mainItemsMultiple = mFilterData.getMultiple() != null ? mFilterData.getMultiple() : false;
        setItemSelection(hasSelectedItem, mainItemsMultiple , mainFilterList, viewingPosition);

        // 03 ui refresh
        subListAdapter.notifyDataSetChanged();
        mainListAdapter.notifyDataSetChanged();

        // 04 notify listener
        onItemClick(subFilterList.get(subPosition));
    }

    /**
     * Deselecting touches only the given item. Selecting also resolves conflicts, for example with
     * values [0, 3, 7] and multiple true. Selecting 3 while 0 is selected unselects 0 and keeps 7.
     * Selecting 0 clears 3 and 7 whatever the multiple flag says.
     */
    private void setItemSelection(boolean selected, boolean multiple, List<EsfSearchFilterVo> list, int position) {
        if(!selected) {
            list.get(position).setSelected(false);
            return;
        }
        list.get(position).setSelected(true);

        Long value = list.get(position).getFilterValue();
        // A null filter value is handled like 0, so selecting it clears every other item.
        if(value != null && value != 0) {
            // not zero
            if(list.get(0).getFilterValue() != null && list.get(0).getFilterValue() == 0) {
                list.get(0).setSelected(false);
            }
            if(!multiple) {
                clearListOtherItemSelection(list, position);
            }
        } else { // zero
            clearListOtherItemSelection(list, position);
        }
    }

    /**
     * Unselects every non-null item except holdPosition, and recursively every descendant of those
     * items. The held item's own children are left alone, and -1 holds nothing.
     */
    private void clearListOtherItemSelection(List<EsfSearchFilterVo> list, int holdPosition) {
        if(list == null || list.isEmpty()) {
            return;
        }
        for(int i=0;i<list.size();i++) {
            EsfSearchFilterVo item = list.get(i);
            if(item == null) {
                continue;
            }
            if(i == holdPosition) {
                continue;
            }
            if(item.getSubItems() != null && !item.getSubItems().isEmpty()) {
                clearListOtherItemSelection(item.getSubItems(), -1);
            }
            item.setSelected(false);
        }
    }

    public void setListener(OnFilterDialogListener listener) {
        this.mListener = listener;
    }

    public EsfSearchFilterVo getFilterData() {
        return mFilterData;
    }

    /**
     * Resets the view to the first main item. viewingPosition becomes 0 even when the main list is
     * empty or null; the guards in onSubItemClick then reject sub taps. The adapters are null when
     * called before afterView, so nothing is notified then.
     */
    public void setFilterData(EsfSearchFilterVo filterData) {
        this.mFilterData = filterData;
        this.mainFilterList = mFilterData != null ? mFilterData.getSubItems() : null;
        this.subFilterList = (mainFilterList == null || mainFilterList.isEmpty())
                ? null : (mainFilterList.get(0) != null ? mainFilterList.get(0).getSubItems() : null);
        viewingPosition = 0;
        if(mainListAdapter != null) {
            mainListAdapter.notifyDataSetChanged();
        }
        if(subListAdapter != null) {
            subListAdapter.notifyDataSetChanged();
        }
    }

    public void setDefaultConfirmTxt(String defaultConfirmTxt) {
        this.defaultConfirmTxt = defaultConfirmTxt;
    }

    /**
     * Redraws a sub row's text color and icon from its selected state.
     */
    public class SubListViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView selectIndicator;

        public SubListViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_sub_item_dialog_2_list_filter, parent, false));
            tvName = itemView.findViewById(R.id.tv_name);
            selectIndicator = itemView.findViewById(R.id.iv_selector);
        }

        public void updateView(String name, boolean selected) {
            tvName.setText(name);
            if(selected) {
                tvName.setTextColor(itemView.getResources().getColor(R.color.esf_new_main));
                selectIndicator.setImageResource(R.mipmap.esf_icon_multi_selector_selected);
            } else {
                tvName.setTextColor(itemView.getResources().getColor(R.color.esf_new_text_major));
                selectIndicator.setImageResource(R.mipmap.esf_icon_multi_selector_normal);
            }

            // The listener is attached again on each bind. getAdapterPosition is read at tap time,
            // and NO_POSITION (-1) is rejected by onSubItemClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSubItemClick(getAdapterPosition());
                }
            });
        }
    }


    public class MainListViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        View selectIndicator;

        public MainListViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_main_item_dialog_2_list_filter, parent, false));
            tvName = itemView.findViewById(R.id.tv_name);
            selectIndicator = itemView.findViewById(R.id.dot);
        }

        public void updateView(String name, boolean selected, boolean viewing) {
            tvName.setText(name);
            // INVISIBLE keeps the dot's space, so row text does not shift when the selection
            // changes.
            if(selected) {
                selectIndicator.setVisibility(View.VISIBLE);
            } else {
                selectIndicator.setVisibility(View.INVISIBLE);
            }
            // The viewing row gets a white background, and the other rows lose theirs.
            if(viewing) {
                tvName.setTextColor(itemView.getResources().getColor(R.color.esf_new_main));
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            } else {
                tvName.setTextColor(itemView.getResources().getColor(R.color.esf_new_text_major));
                itemView.setBackgroundDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Guards against taps on rows being removed or rebound after the list changed.
                    if (position == RecyclerView.NO_POSITION || mainFilterList == null || position >= mainFilterList.size()) {
                        return;
                    }
                    onMainItemClick(position);
                }
            });
        }
    }

    public class MainListAdapter extends RecyclerView.Adapter<MainListViewHolder> {

        @Override
        public MainListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MainListViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(MainListViewHolder holder, int position) {
            // With a null list, getItemCount is 0, so this guard guards a bind that should not
            // occur.
            if(mainFilterList == null) {
                return;
            }
            holder.updateView(mainFilterList.get(position).getName(),
                    mainFilterList.get(position).isSelected(), position == viewingPosition);
        }

        @Override
        public int getItemCount() {
            return mainFilterList != null ? mainFilterList.size() : 0;
        }
    }

    public class SubListAdapter extends RecyclerView.Adapter<SubListViewHolder> {
        @Override
        public SubListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubListViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(SubListViewHolder holder, int position) {
            if(subFilterList == null) {
                return;
            }
            holder.updateView(subFilterList.get(position).getName(), subFilterList.get(position).isSelected());
        }

        @Override
        public int getItemCount() {
            return subFilterList != null ? subFilterList.size() : 0;
        }
    }



    /**
     * Holds values until create. create sets them on the new dialog before any views exist, and
     * initView and afterView read them later.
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

        public void setDefaultConfirmTxt(String text) {
            this.defaultConfirmTxt = text;
        }

        public EsfTwoListFilterDialog create() {
            EsfTwoListFilterDialog dialog = new EsfTwoListFilterDialog();
            dialog.setFilterData(filterData);
            dialog.setListener(listener);
            dialog.setDefaultConfirmTxt(defaultConfirmTxt);
            return dialog;
        }
    }
}
