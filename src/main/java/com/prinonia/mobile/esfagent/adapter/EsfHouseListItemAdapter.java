/*
 * Lists houses in a RefreshLayout, each row an EsfCommonHouseItemView built in code and filled
 * from its item's house detail. Tapping a row opens EsfFinalHouseDetailActivity for that house,
 * passing the id as the long extra "houseId".
 */
package com.prinonia.mobile.esfagent.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.entity.EsfCommonHouseListVo;
import com.prinonia.mobile.esfagent.widget.EsfCommonHouseItemView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfHouseListItemAdapter extends RefreshLayout.RefreshRecyclerAdapter2<EsfCommonHouseListVo> {

    private Activity mActivity;

    public EsfHouseListItemAdapter(RefreshLayout layout, Activity activity) {
        super(layout);
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Object... args) {
        // Built in code with the parent's context; RecyclerView.ViewHolder is abstract, hence the
        // empty anonymous subclass.
        EsfCommonHouseItemView view = new EsfCommonHouseItemView(parent.getContext());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public int getItemViewType(int position, Object... args) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position, Object... args) {
        // Any holder whose view is not a house item view is left untouched.
        if(viewHolder.itemView instanceof EsfCommonHouseItemView ){
            EsfCommonHouseItemView itemView = (EsfCommonHouseItemView) viewHolder.itemView;
            // Captured at bind time, so the click handler opens the house bound to the row at that
            // moment.
            final HouseDetailVo houseDetailVo = getItem(position).getHouseDetailVo();
            // The listener is replaced on every bind, so a recycled view never keeps an earlier
            // house's handler.
            itemView.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Items without a detail ignore taps.
                    if (houseDetailVo != null) {
                        long houseId = houseDetailVo.getHouseId();
                            Intent intent = new Intent(mActivity, EsfFinalHouseDetailActivity.class);
                            intent.putExtra("houseId", houseId);
                            // An Activity is always a Context, so a launch from here goes through
                            // VdsAgent.startActivity.
                            if (!(mActivity instanceof Context)) {
                                mActivity.startActivity(intent);
                            } else {
                                VdsAgent.startActivity((Context) mActivity, intent);
                            }
                    }
                }
            });
          // The view is filled after the listener is set, and a null detail is passed on
          // unchanged.
          itemView.setHouseData(houseDetailVo);
        }
    }
}
