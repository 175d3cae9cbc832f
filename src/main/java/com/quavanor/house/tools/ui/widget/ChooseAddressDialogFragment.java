/*
 * Shows a bottom-anchored dialog with two lists for picking a district and then one of its
 * regions, and reports the two chosen positions to a callback. A Builder holds the context, the
 * district list and the callback; create returns one fragment per Builder and points it at that
 * Builder, which onCreateView reads, so create must run before the dialog is shown. The two
 * adapters share the fragment's two index fields and the isSelect flags on the entities. Tapping a
 * district moves its flag, swaps the right list to that district's regions and resets the region
 * index, and submit passes both indices on. selectItem applies similar flag rules to a SelectItem
 * list that has first- and second-level entries.
 */
package com.quavanor.house.tools.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.entity.SelectItem;
import com.quavanor.house.tools.bean.DistrictItemEntity;
import com.quavanor.house.tools.bean.RegionItemEntity;
import com.quavanor.house.tools.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Iterator;
import java.util.List;

public class ChooseAddressDialogFragment extends DialogFragment implements
        View.OnClickListener {
    static String GROWINGIONAME = "com/quavanor/house/tools/ui/widget/ChooseAddressDialogFragment";
    ParentAdapter parentAdapter;
    ChildAdapter childAdapter;
    ListView lv_parent;
    ListView lv_children;
    TextView tvTitle;
    Button btnCancel;
    Button btnSubmit;
    public Builder mBuilder;
    int currentSelectTitleIndex = 0;// 当前选中的列表index
    /**
     * Position of the tapped region within the current district's region list; reset to 0 whenever
     * a different district is tapped, and passed as the second callback argument on submit.
     */
    int childSelectTitleIndex = 0;

    /**
     * setStyle has to run before the dialog is created, which happens after onCreate, so the
     * bottom dialog style takes effect here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置样式
        setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.dialog_bottom);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View vContent = inflater.inflate(
                R.layout.dialog_address_filter_layout, container, false);

        // 设置dialog宽度铺满,固定高度并在底部显示
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        // Copying the current attributes first keeps everything the dialog style set, so only
        // width, height and gravity are overridden.
        params.copyFrom(window.getAttributes());
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = StringUtils.dip2px(mBuilder.mContext, 300.0F);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        lv_parent = (ListView) vContent.findViewById(R.id.lv_parent);
        lv_children = (ListView) vContent.findViewById(R.id.lv_children);
        tvTitle = (TextView) vContent.findViewById(R.id.tvTitle);
        btnCancel = (Button) vContent.findViewById(R.id.btnCancel);
        btnSubmit = (Button) vContent.findViewById(R.id.btnSubmit);

        tvTitle.setText("选择区域板块");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ChooseAddressDialogFragment.this.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Reports positions, not entities; they index into the list given to initData and
                // into the chosen district's subDistrictInfoDtoList.
                mBuilder.mChioseAddress.chioseBack(currentSelectTitleIndex, childSelectTitleIndex);
                ChooseAddressDialogFragment.this.dismiss();
            }
        });


        // Adapters are created once per fragment instance; because Builder.create reuses the
        // fragment, a later show keeps these adapters and rebinds them to the Builder's current
        // list.
        if (parentAdapter == null)
            parentAdapter=new ParentAdapter();
        if (childAdapter == null)
            childAdapter=new ChildAdapter();
        // Index 0 is passed, but the district shown first is the first one already flagged.
        onSelectTitleItem(0);
        return vContent;
    }

    /**
     * Binds the left list to the full district list and the right list to the sub-list of the
     * district that ends up selected. A null or empty list returns before any adapter is attached,
     * so both lists stay blank.
     */
    public void onSelectTitleItem(int index) {
        if (mBuilder.mList == null || mBuilder.mList.size() <= 0) {
            return;
        }
        // Out-of-range indices fall back to 0; for example, index 7 on a 5-item list gives 0.
        if (index < 0 || index >= mBuilder.mList.size())
            currentSelectTitleIndex = 0;
        else
            currentSelectTitleIndex = index;
        lv_parent.setVisibility(View.VISIBLE);
        lv_parent.setAdapter(parentAdapter);
        // If nothing is flagged, item 0 is flagged before setItems, so setItems recomputes
        // currentSelectTitleIndex as the first flagged position, and the child list below is read
        // from that position.
        mBuilder.mList.get(getFirstSelectIndex(mBuilder.mList)).isSelect = true;
        parentAdapter.setItems(mBuilder.mList);
        parentAdapter.notifyDataSetChanged();

        lv_children.setAdapter(childAdapter);
        // currentSelectTitleIndex here is the value setItems just computed, so the right list
        // matches the highlighted district; a null sub-list shows as empty because ChildAdapter
        // counts it as 0.
        childAdapter.setItems(mBuilder.mList.get(currentSelectTitleIndex).subDistrictInfoDtoList);
        childAdapter.notifyDataSetChanged();

    }

    /**
     * 获取被选择索引,如果没有选中,则返回0;列表为空时返回-1
     */
    private int getFirstSelectIndex(List<DistrictItemEntity> items) {
        // The -1 result cannot reach the get call in onSelectTitleItem, because that method
        // returns first on a null or empty list.
        if (items == null || items.size() == 0) {
            return -1;
        }
        for (DistrictItemEntity item : items) {
            if (item.isSelect) {
                return items.indexOf(item);
            }
        }
        return 0;
    }


    /**
     * Adapter for the left list over the district list; its click handler moves the single
     * district flag and drives the right list.
     */
    class ParentAdapter extends BaseAdapter {

        List<DistrictItemEntity> items;

        @Override
        public int getCount() {
            if (items != null)
                return items.size();
            return 0;
        }

        @Override
        public DistrictItemEntity getItem(int position) {
            if (items != null)
                return items.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View vContent, ViewGroup parent) {
            DistrictItemEntity item = getItem(position);
            if (vContent == null) {
                vContent = LayoutInflater.from(mBuilder.mContext).inflate(R.layout.item_filter_parent_layout, null);
            }
            // A holder is built on each call instead of being stored on the view, so the three
            // findViewById lookups run for every bound row.
            MultiItemViewHolder holder = new MultiItemViewHolder(vContent);

            holder.tv_title.setText(item.displayName);
            // A row's highlight comes only from the entity's isSelect flag, so a click must update
            // flags and then notify to change what is drawn.
            if (item.isSelect) {
                holder.tv_title.setSelected(true);
            } else {
                holder.tv_title.setSelected(false);
            }

            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (childAdapter != null) {
                        // Clears the previously selected district's flag; the bound check skips
                        // the clear when the stored index is past the list end, e.g. index 4 with
                        // a 3-item list.
                        if (currentSelectTitleIndex < getCount()) {
                            ParentAdapter.this.items
                                    .get(currentSelectTitleIndex).isSelect = false;
                        }
                        item.isSelect = true;
                        // The empty catch absorbs the failure when the old region list is null
                        // (getItem returns null) or shorter than childSelectTitleIndex, so
                        // clearing the previous region flag is best-effort.
                        try {
                            childAdapter.getItem(childSelectTitleIndex).isSelect = false;
                        }catch (Exception e){
                        }

                        // After the swap childSelectTitleIndex is 0 but no region in the new list
                        // is flagged, so submitting at this point reports region 0.
                        childAdapter.setItems(item.subDistrictInfoDtoList);
                        childSelectTitleIndex = 0;
                        // position is the row index captured when this view was bound; both notify
                        // calls then redraw the lists from the updated flags.
                        currentSelectTitleIndex = position;
                        notifyDataSetChanged();
                        childAdapter.notifyDataSetChanged();
                    }
                }
            });

            return vContent;
        }

        /**
         * Recomputes currentSelectTitleIndex from the flags, replacing any index set before this
         * call: a list flagged only at position 2 yields 2, and one with no flags yields 0.
         */
        void setItems(List<DistrictItemEntity> items) {
            this.items = items;
            currentSelectTitleIndex = getFirstSelectIndex(items);
        }

    }

    /**
     * Adapter for the right list over one district's regions; a click redraws only this list,
     * since the district choice does not change.
     */
    class ChildAdapter extends BaseAdapter {

        List<RegionItemEntity> items;

        @Override
        public int getCount() {
            if (items != null)
                return items.size();
            return 0;
        }

        @Override
        public RegionItemEntity getItem(int position) {
            if (items != null)
                return items.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View vContent, ViewGroup parent) {
            final RegionItemEntity item = getItem(position);
            if (vContent == null) {
                vContent = LayoutInflater.from(mBuilder.mContext).inflate(R.layout.item_filter_child_layout, null);
            }
            MultiItemViewHolder holder = new MultiItemViewHolder(vContent);
            holder.tv_title.setText(item.districtName);
            // The check icon is hidden on every row, so selection shows only through the title's
            // selected state.
            holder.iv_select.setVisibility(View.GONE);
            if (item.isSelect) {
                holder.tv_title.setSelected(true);
            } else {
                holder.tv_title.setSelected(false);
            }
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (childAdapter != null) {
                        // Same single-selection rule as the left list; e.g. tapping row 3 after
                        // row 1 clears row 1's flag, flags row 3 and sets the index to 3.
                        if (childSelectTitleIndex < getCount()) {
                            ChildAdapter.this.items.get(childSelectTitleIndex).isSelect = false;
                        }
                        item.isSelect = true;
                        childSelectTitleIndex = position;
                        notifyDataSetChanged();
                    }

                }
            });

            return vContent;
        }

        void setItems(List<RegionItemEntity> items) {
            this.items = items;
        }

    }

    /**
     * Both row layouts must contain tv_title and rl_content, because both adapters use them
     * without a null check; only ChildAdapter touches iv_select.
     */
    class MultiItemViewHolder {
        private TextView tv_title;
        private ImageView iv_select;
        private RelativeLayout rl_content;

        MultiItemViewHolder(View vContent) {
            tv_title = (TextView) vContent.findViewById(R.id.tv_title);
            iv_select = (ImageView) vContent.findViewById(R.id.iv_select);
            rl_content = (RelativeLayout) vContent.findViewById(R.id.rl_content);
        }
    }


    /**
     * 选择索引
     *
     * @param index       被选择的索引,如果index==Integer.MAX_VALUE,则是选择初始化全不选
     */
    private void selectItem(int index, List<SelectItem> selectItems) {
        if (selectItems == null || selectItems.size() <= 0)
            return;
        // An index past the end is ignored unless it equals Integer.MAX_VALUE, which clears every
        // flag.
        if (index < 0 || (index >= selectItems.size() && index != Integer.MAX_VALUE))
            return;

        if (index == Integer.MAX_VALUE) {

            // The clear reaches into thisLevel only for first-level entries; the children of
            // second-level entries keep their flags.
            for (SelectItem item : selectItems) {
                item.isSelect = false;
                if (!item.isSecondLevel) {
                    Iterator<SelectItem> iterator = item.thisLevel.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().isSelect = false;
                    }
                }
            }
            parentAdapter.notifyDataSetChanged();
            childAdapter.notifyDataSetChanged();
            return;
        }

        SelectItem selectItem = selectItems.get(index);
        // A first-level entry becomes the only flagged entry, and the thisLevel children of every
        // other entry are unflagged, so only the chosen entry's children keep their flags.
        if (!selectItem.isSecondLevel) {

            if (!selectItem.isSelect) {

                for (SelectItem item : selectItems) {
                    item.isSelect = false;
                }
                selectItem.isSelect = true;
            }

            for (SelectItem item : selectItems) {
                if (item != selectItem) {
                    for (SelectItem item2 : item.thisLevel) {
                        item2.isSelect = false;
                    }
                }

            }

        } else {
            // Tapping a top-select entry clears the non-top entries but leaves other top-select
            // entries flagged; tapping it again while it is flagged changes nothing.
            if (selectItem.isTopSelect) {
                if (!selectItem.isSelect) {
                    for (SelectItem item : selectItems) {
                        if (item != selectItem && !item.isTopSelect) {
                            item.isSelect = false;
                        }
                    }
                    selectItem.isSelect = true;
                }
            } else {
                // Multi-select entries toggle, and turning one on clears any flagged top-select
                // entry. Example: with top entry A flagged, tapping B flags B and clears A;
                // tapping B again clears B, and A stays cleared.
                if (selectItem.isMultiSelect) {
                    selectItem.isSelect = !selectItem.isSelect;
                    if (selectItem.isSelect) {
                        for (SelectItem item : selectItems) {
                            if (item != selectItem && item.isSelect && item.isTopSelect) {
                                item.isSelect = false;
                            }
                        }
                    }
                } else {
                    // A tap on an unflagged single-select entry makes it the only flagged one; a
                    // tap on a flagged one leaves it flagged.
                    if (!selectItem.isSelect) {
                        for (SelectItem item : selectItems) {
                            item.isSelect = false;
                        }
                        selectItem.isSelect = true;
                    }
                }

            }

        }
        parentAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Only reports the click to the analytics agent; the buttons and rows set their own listeners.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    /**
     * Receives the positions of the submitted district and region.
     */
    public interface ChioseAddress {
        public void chioseBack(int districtIndex, int regionIndex);
    }

    /**
     * The fragment keeps a reference to this Builder and reads mContext, mList and mChioseAddress
     * from it when its view is built. So initData and initChioseAddress may come before or after
     * create, as long as they come before the dialog is shown.
     */
    public static class Builder {

        ChooseAddressDialogFragment f;

        Context mContext;
        List<DistrictItemEntity> mList;

        ChioseAddress mChioseAddress;

        /**
         * Returns the fragment made by an earlier call, together with its adapters and indices, if
         * there was one.
         */
        public ChooseAddressDialogFragment create(Context context) {
            if (f == null)
                f = new ChooseAddressDialogFragment();
            f.mBuilder = this;
            this.mContext = context;
            return f;
        }

        public Builder initData(List<DistrictItemEntity> list) {
            this.mList = list;
            return this;
        }

        public Builder initChioseAddress(ChioseAddress chioseAddress) {
            this.mChioseAddress = chioseAddress;
            return this;
        }

        /**
         * Does nothing when no fragment was created or it is not added; dismissAllowingStateLoss
         * closes it even after the host's state has been saved.
         */
        public void closeDialog() {
            if (f != null && f.isAdded()) {
                f.dismissAllowingStateLoss();
            }
        }
    }

}
