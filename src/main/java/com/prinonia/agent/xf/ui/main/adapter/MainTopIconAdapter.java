/*
 * Shows a grid of home icons from a list of HomeIconBean, each with a name and an image, and
 * routes a tap to that icon's action. The constructor's type fixes the row layout for the whole
 * adapter, not per position, and both layouts must contain the three ids that Holder looks up.
 * Data comes in only through setData.
 */
package com.prinonia.agent.xf.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.basecore.util.ImageUtils;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.main.HomeIconBean;
import com.prinonia.agent.xf.utils.RouterUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MainTopIconAdapter extends RecyclerView.Adapter<MainTopIconAdapter.Holder> {
    private int mViewType = 0;

    public MainTopIconAdapter(int mViewType) {
        this.mViewType = mViewType;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type of 1 picks the top-icon layout; any other value picks the card layout.
        int layoutResId = mViewType == 1 ? R.layout.item_main_top_icon : R.layout.item_main_card_icon;
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new Holder(viewItem);
    }

    private List<HomeIconBean> mHomeIconList;

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // get(position) is never reached while the list is null, because getItemCount returns 0
        // then.
        HomeIconBean icon = mHomeIconList.get(position);
        holder.iconTV.setText(icon.getName());
        ImageUtils.displayImage(holder.iconIV, icon.getImageUrl(), 0);
        holder.containerLL.setOnClickListener(new MainTopIconAdapter.ItemRouterListener(icon));
    }

    @Override
    public int getItemCount() {
        return null == mHomeIconList ? 0 : mHomeIconList.size();
    }

    /**
     * This only swaps the reference and does not notify, so the caller must refresh the adapter
     * after calling it.
     */
    public void setData(List<HomeIconBean> data) {
        mHomeIconList = data;
    }

    class Holder extends RecyclerView.ViewHolder {
        LinearLayout containerLL;
        ImageView iconIV;
        TextView iconTV;

        public Holder(View itemView) {
            super(itemView);
            containerLL = (LinearLayout) itemView.findViewById(R.id.item_main_top_icon_LL);
            iconIV = (ImageView) itemView.findViewById(R.id.item_main_top_icon_IV);
            iconTV = (TextView) itemView.findViewById(R.id.item_main_top_icon_TV);
        }
    }

    /**
     * Holds the bound icon, so each row's click uses that row's own data.
     */
    class ItemRouterListener implements View.OnClickListener {
        HomeIconBean mHomeIcon;

        public ItemRouterListener(HomeIconBean homeIcon) {
            mHomeIcon = homeIcon;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // First reports the click to VdsAgent. It then logs an event with the action as target
            // URL and the name as title, and finally hands the action to RouterUtil.filterRouter
            // with the view's context.
            VdsAgent.onClick(this, view);
            AnalysisUtil.onEvent("ESF_V10_3_ESF_Event_Home", "targeturl", mHomeIcon.getAction(), "title", mHomeIcon.getName());
            RouterUtil.filterRouter(mHomeIcon.getAction(), view.getContext());
        }
    }
}
