/*
 * Shows a list of brokers in a RecyclerView, one row per BrokerEntity showing its name and mobile
 * number. The RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to
 * createHolder and bindHolder. Tapping a row's text hands that row's broker to the listener set
 * through setOnItemClickListener.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavanor.app.bean.BrokerEntity;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class SelectBrokerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list is kept by reference rather than copied, and getItemCount and bindHolder
     * read it on each call.
     */
    private List<BrokerEntity> brokers;
    private SelectBrokerAdapter.OnItemClickListener itemClickListener;

    public SelectBrokerAdapter(Context context, List<BrokerEntity> brokers) {
        this.context = context;
        this.brokers = brokers;
    }

    public void setOnItemClickListener(SelectBrokerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SelectBrokerAdapter.Holder createHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false leaves adding the row to the parent to the RecyclerView
        // itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_broker_select, parent, false);
        return new Holder(view);
    }

    public void bindHolder(SelectBrokerAdapter.Holder holder, int position) {
        // The row index comes from the position argument, which is valid during binding. Only
        // the last row hides its divider, so no line trails the list.
        final int pos = position;
        if (pos == brokers.size() - 1) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }
        final BrokerEntity broker = brokers.get(pos);
        holder.mInfo.setText(broker.name + "  " + broker.mobile);
        // The listener is read at bind time, so rows bound before setOnItemClickListener is called
        // get no click handler until they are bound again.
        if (itemClickListener != null) {

            holder.mInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(broker);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return brokers.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((Holder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_agent_info)
        TextView mInfo;
        @InjectView(R.id.view_divider)
        View mDivider;

        public Holder(View itemView) {
            super(itemView);
            // Fills mInfo and mDivider through the view injector, before bindHolder reads them.
            ButterKnife.inject(this, itemView);
        }
    }
    public interface OnItemClickListener {
        void onClick(BrokerEntity broker);
    }

}
