/*
 * Lists conversations as selectable rows and reports which of them are checked. Every row uses one
 * layout and receives its record on bind. A row gets the selection-count listener when it is
 * created, if one has been set. The selection queries scan the adapter's data for records whose
 * checked flag is set.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.holder.EsfChooseImCustomerHolder;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EsfImAdapter extends RefreshLayout.RefreshRecyclerAdapter2<EsfConversationData> {

    private EsfChooseImCustomerHolder.onSelectedCountChanged dataChangeListener;

    public EsfImAdapter(RefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    @Override
    public int getItemViewType(int position, Object... args) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... args) {
        View view = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_choose_im_customer, null);

        EsfChooseImCustomerHolder holder = new EsfChooseImCustomerHolder(view);
        // Only holders created after setDataChangeListener get the listener, so it must be set
        // before rows are first created.
        if (dataChangeListener != null) {
            holder.setDataChangedListener(dataChangeListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object... args) {
        if (holder instanceof EsfChooseImCustomerHolder) {

            EsfChooseImCustomerHolder h = (EsfChooseImCustomerHolder) holder;

            // Stores the bound conversation on the row view under this tag key.
            h.itemView.setTag(R.raw.tag_0, getItem(position));
            h.update(getItem(position));
        }
    }

    public void setDataChangeListener(EsfChooseImCustomerHolder.onSelectedCountChanged dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Collects checked records in data order and returns an empty list, not null, when there is no
     * data or nothing is checked.
     */
    public List<EsfConversationData> getSelectedData() {
        List<EsfConversationData> dataList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(getData())){
            for(int i=0,size=getData().size();i<size;i++){
                if(getData().get(i).isChecked()){
                    dataList.add(getData().get(i));
                }
            }
        }
        return dataList;
    }

    /**
     * Uses the same scan as getSelectedData, so the count matches that list's size; it is 0 when
     * the data is empty.
     */
    public int getSelectedCount() {
        int selectedCount = 0;
        if(!CollectionUtils.isEmpty(getData())){
            for(int i=0,size=getData().size();i<size;i++){
                if(getData().get(i).isChecked()){
                    selectedCount++;
                }
            }
        }
        return selectedCount;
    }

}
