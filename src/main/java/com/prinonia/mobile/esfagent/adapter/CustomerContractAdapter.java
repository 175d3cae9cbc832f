/*
 * Shows an editable list of customer contacts, one full-width row per CustomerContractVo. setData
 * installs the list and refreshes the view. Each bound holder gets a callback that writes an
 * edited name or mobile number straight back into that same list and then notifies the optional
 * infoChanged listener. getData returns the same list object, so callers read the edits from it
 * directly. setData has to run before the RecyclerView asks for the item count, because the count
 * is read from the list.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.CustomerContractVo;
import com.prinonia.mobile.esfagent.holder.EsfAddCustomerContractHolder;

import java.util.List;

public class CustomerContractAdapter extends RecyclerView.Adapter {
    private List<CustomerContractVo> data;
    private Context mContext;
    private infoChanged infoChanged;

    public void setData(List<CustomerContractVo> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public CustomerContractAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        StaggeredGridLayoutManager.LayoutParams lpFull = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        lpFull.setFullSpan(true);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.esf_add_customer_contract_item, viewGroup, false);
        view.setLayoutParams(lpFull);
        return new EsfAddCustomerContractHolder(viewGroup.getContext(), view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {
        EsfAddCustomerContractHolder holder = (EsfAddCustomerContractHolder) viewHolder;
        CustomerContractVo vo = data.get(pos);
        // pos is captured at bind time, so each edit writes to the item at the position this
        // holder was last bound to and returns that position to the holder.
        holder.update(vo, new EsfAddCustomerContractHolder.editInfoInterface() {
            @Override
            public int updataName(String name) {
                data.get(pos).setName(name);
                // The listener is optional; with none set, edits still update the list, just
                // without any notification.
                if (null != infoChanged){
                    infoChanged.change();
                }
                return pos;
            }

            @Override
            public int updataCellNum(String cellNum) {
                data.get(pos).setMobile(cellNum);
                if (null != infoChanged){
                    infoChanged.change();
                }
                return pos;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public List<CustomerContractVo> getData() {
        return data;
    }
    public void setListener(infoChanged listener){
        infoChanged = listener;
    }

    /**
     * Fired after every name or mobile edit, with no arguments; callers reread getData to find the
     * new values.
     */
    public interface infoChanged {
        public void change();
    }
}
