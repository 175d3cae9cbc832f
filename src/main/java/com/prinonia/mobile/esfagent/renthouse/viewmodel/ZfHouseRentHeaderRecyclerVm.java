/*
 * Binds a list of CellEntity items into a RecyclerView as rows showing a picture, an optional hot
 * tag, title, area, commission and rent, and opens a related page when a row is tapped. The caller
 * sets the context, RecyclerView and layout manager, then passes the data, which builds the
 * adapter. Finally it calls notifyDate to attach the manager and adapter and redraw. The inner
 * adapter reads the outer datas and context on every bind, so a list set later through setDatas
 * changes what later binds show.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.fdd_renting.FddRent;
import com.quavanor.fdd_renting.analytics.RentEventLog;
import com.quavanor.fdd_renting.entity.CellEntity;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 租房模块专用RecyclerView
 */
public class ZfHouseRentHeaderRecyclerVm extends BaseObservable {
    /**
     * Used both to inflate rows and to load images, and cast to Activity when a row jumps to an
     * apartment, so it should be an Activity context.
     */
    Context context;
    RecyclerView recyclerView;
    List<CellEntity> datas;
    RentHouseItemAdapter adapter;

    RecyclerView.LayoutManager layoutManager;

    @Bindable
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Bindable
    public List<CellEntity> getDatas() {
        return datas;
    }

    /**
     * A new adapter is created only for a non-empty list; a null or empty list keeps whatever
     * adapter was there before.
     */
    public void setDatas(List<CellEntity> datas) {
        this.datas = datas;
        if (this.datas != null && this.datas.size() > 0) {
            this.adapter = new RentHouseItemAdapter();
        }
    }

    @Bindable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Needs the RecyclerView, the layout manager and an earlier non-empty setDatas, since all
     * three are used here without checks.
     */
    public void notifyDate() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    public class RentHouseItemViewHolder extends RecyclerView.ViewHolder {
         ImageView iv_pic;  //图片
         TextView tv_hot; //热门 哗哗闪
         TextView tv_title; //title
         TextView tv_section; //商圈
         TextView tv_pay ; //佣金
         TextView tv_mount ; //租金
         View add_white; //补白

        public RentHouseItemViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_section = itemView.findViewById(R.id.tv_section);
            tv_mount = itemView.findViewById(R.id.tv_mount);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            add_white = itemView.findViewById(R.id.add_white);
        }
    }

    class RentHouseItemAdapter extends RecyclerView.Adapter<RentHouseItemViewHolder>{

        @Override
        public RentHouseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            return new RentHouseItemViewHolder(inflater.inflate(R.layout.duoduo_item_main_list_layout,parent,false));
        }

        @Override
        public void onBindViewHolder(RentHouseItemViewHolder holder, int position) {
            // Returns early when the list or the entry at this position is null, so the recycled
            // row keeps whatever it showed before.
            if (null == holder || null == getDatas() || null == getDatas().get(position)) {
                return;
            }

            final CellEntity item = getDatas().get(position);

            // Shows the placeholder image until the thumbnail loads, and caches both the source
            // and the resized image on disk.
            Glide.with(context).load(item.thumbnail).dontAnimate().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.esf_house_noimage_holder_1).into(holder.iv_pic);
            // An empty tag makes the hot label GONE, so it takes no layout space.
            if(StringUtil.isNull(item.tag)){
                holder.tv_hot.setVisibility(View.GONE);
            }else {
                holder.tv_hot.setVisibility(View.VISIBLE);
                holder.tv_hot.setText(item.tag);
            }
            holder.tv_title.setText(item.title);
            {//区
                // District and section are joined with no separator, e.g. district "A" and section
                // "B" give "AB"; if both are empty the fixed placeholder text is shown instead.
                StringBuilder stringBuilder = new StringBuilder();
                if(!StringUtil.isNull(item.district))stringBuilder.append(item.district);
                if(!StringUtil.isNull(item.section))stringBuilder.append(item.section);
                if(StringUtil.isNull(stringBuilder.toString())){
                    holder.tv_section.setText("迷失在石头门中");
                }else {
                    holder.tv_section.setText(stringBuilder.toString());
                }

            }
            // Commission and rent each fall back to fixed placeholder text when empty.
            if(StringUtil.isNull(item.commissionDesc)){
                holder.tv_pay.setText("佣金待定");
            }else {
                holder.tv_pay.setText(item.commissionDesc);
            }
            if(StringUtil.isNull(item.rentCashDesc)){
                holder.tv_mount.setText("租金待定");
            }else {
                holder.tv_mount.setText(item.rentCashDesc);
            }

            // Only the last row shows the filler view; with 5 items, position 4 shows it and
            // positions 0 to 3 hide it, and both states are set because rows are recycled.
            if(position == getItemCount()-1){
                holder.add_white.setVisibility(View.VISIBLE);
            }else {
                holder.add_white.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Taps do nothing unless supplierId is set; the event is logged first, then
                    // jumpType 1 opens the apartment search with estate name, supplier id and
                    // project id, and any other jumpType opens jumpUrl in a web view when it is
                    // not empty.
                    if(item.supplierId!=null){
                        RentEventLog.allOnEvent("租房_推荐公寓_查看公寓","项目ID",item.supplierId+"");
                        //跳到公寓
                        if(item.jumpType == 1){
                            FddRent.getInstance().jumpSearchRentCellProperty((Activity)context,item.housingEstateName,item.supplierId.intValue(),item.projectId);
                        }else {
                            if (!StringUtil.isNull(item.jumpUrl)) {//跳到H5页面
                                NewHouseAPIImpl.gotoWebviewPage(ZfHouseRentHeaderRecyclerVm.this.getContext(), item.jumpUrl, "", false);
                            }
                        }
                    }

                }
            });
        }


        @Override
        public int getItemCount() {
            // Reads datas directly, so the list must not be null while this adapter is attached.
            return datas.size();
        }
    }
}
