/*
 * Shows customer search results as rows of name and mobile number in a RefreshLayout-backed list.
 * It builds each row from one layout and gives every row the same click listener. On each bind it
 * tags the row view with its customer object under R.raw.tag_0, so a click listener can read the
 * customer back from the clicked view.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class TakeInputCusomerSearchAdapter extends RefreshLayout.RefreshRecyclerAdapter2<EsfCustomerProfileVo> {
    private Activity mActivity;
    private View.OnClickListener onItemClickListener;

    public TakeInputCusomerSearchAdapter(RefreshLayout mRefreshLayout, Activity activity) {
        super(mRefreshLayout);
        this.mActivity = activity;
    }

    /**
     * Set this before rows are created: onCreateViewHolder copies the listener into each new row,
     * so rows built earlier keep whatever listener was set at that time.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... args) {
        View view = View.inflate(mRefreshLayout.getContext(), R.layout.esf_item_cutomer_take_look_search, null);
        view.setOnClickListener(onItemClickListener);
        return new ContractHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos, Object... args) {
        if (holder instanceof ContractHolder) {
            ContractHolder holder1 = (ContractHolder) holder;
            // Each bind gives the row full-width, wrap-content staggered-grid params, because a
            // view inflated with no parent has no layout params of its own.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            holder.itemView.setLayoutParams(lp);

            // The tag is reset on every bind because a recycled row view moves between positions
            // and would otherwise carry an older customer.
            holder1.itemView.setTag(R.raw.tag_0, getItem(pos));
            holder1.update(getItem(pos));
        }
    }

    @Override
    public int getItemViewType(int position, Object... args) {
        // There is only one row type, so every position reports type 0.
        return 0;
    }

    private static class ContractHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView cellNum;

        public ContractHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            cellNum = (TextView) itemView.findViewById(R.id.tv_cell_num);
        }

        public void update(EsfCustomerProfileVo data) {
            // With no data or no customer detail, the row's text is cleared.
            if(data!=null && data.getCustomerDetailVo() != null){
                name.setText(data.getCustomerDetailVo().getName());
                cellNum.setText(data.getCustomerDetailVo().getMobile());
            } else {
                name.setText("");
                cellNum.setText("");
            }
        }
    }
}
