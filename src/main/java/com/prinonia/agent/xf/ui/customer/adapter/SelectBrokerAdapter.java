/*
 * Lists brokers in a RecyclerView, one row per broker showing name and mobile, with a divider
 * under every row except the last. The tapped broker is passed to an optional listener.
 */
package com.prinonia.agent.xf.ui.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.BrokerEntity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SelectBrokerAdapter extends RecyclerView.Adapter<SelectBrokerAdapter.Holder> {

    private OnItemClickListener mListener;

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches a click handler only
     * when a listener already exists.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    private Context mContext;
    /**
     * Kept by reference from the constructor; both getItemCount and binding read it directly.
     */
    private List<BrokerEntity> mBrokers;

    public SelectBrokerAdapter(Context context, List<BrokerEntity> list){
        this.mContext = context;
        this.mBrokers = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_broker_select, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int pos = position;
        // The last row hides its divider; with 3 brokers, only position 2 does.
        if(pos == mBrokers.size() - 1){
            holder.mDivider.setVisibility(View.GONE);
        } else {
            // recycled holders may still have the divider hidden
            holder.mDivider.setVisibility(View.VISIBLE);
        }
        final BrokerEntity broker = mBrokers.get(pos);
        // Two spaces separate the name from the mobile.
        holder.mInfo.setText(broker.name + "  " + broker.mobile);
        // The handler captures the broker bound here, so a recycled row reports its new broker
        // once it is rebound.
        if(mListener != null){
            holder.mInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mListener.onClick(broker);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBrokers.size();
    }

    public interface OnItemClickListener{
        void onClick(BrokerEntity broker);
    }

    public class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_agent_info) TextView mInfo;
        @BindView(R.id.view_divider) View mDivider;

        public Holder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
