/*
 * Supplies a vlayout DelegateAdapter section that stacks its rows in one linear column. Each row
 * is inflated from the customer-profile base-info layout into a holder that keeps only the root
 * view. The context and house detail are stored when the adapter is built, and the inflater is
 * made from that context once so that every onCreateViewHolder call reuses it.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.mobile.esfagent.R;

public class EsfCustomerProfileBaseInfoAdapter extends DelegateAdapter.Adapter<EsfCustomerProfileBaseInfoAdapter.EsfCustomerProfileBaseInfoHolder> {
    private Context mContext;
    private EsfFinalHouseDetailVo mHouseDetailVo;

    private LayoutInflater mInflater;

    public EsfCustomerProfileBaseInfoAdapter(Context context, EsfFinalHouseDetailVo houseDetailVo) {
        this.mContext = context;
        this.mHouseDetailVo = houseDetailVo;
        // The inflater is created once here rather than for each row, so the context passed in
        // must be non-null.
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain LinearLayoutHelper lays this section's rows out one under another.
        return new LinearLayoutHelper();
    }

    @Override
    public EsfCustomerProfileBaseInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and the view is not
        // added to it; RecyclerView attaches the row itself.
        return new EsfCustomerProfileBaseInfoHolder(mInflater.inflate(R.layout.esf_customer_profile_base_info_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(EsfCustomerProfileBaseInfoHolder holder, int position) {
    }

    public static class EsfCustomerProfileBaseInfoHolder extends RecyclerView.ViewHolder {
        public EsfCustomerProfileBaseInfoHolder(View itemView) {
            super(itemView);
        }
    }

}
