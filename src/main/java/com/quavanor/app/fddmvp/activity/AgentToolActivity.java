/*
 * Shows a two-column grid of four fixed tool tiles, each with an icon, a title and a two-line
 * description, and opens a matching page when one is tapped. The base class's onCreate calls
 * initData before initViews, so agentTools is already filled when initViews hands the same list to
 * the adapter. A tap passes only the adapter position to onItemClick. onItemClick records the tap
 * through EventLog and FddEvent, then starts a screen or web page chosen by that position.
 */
package com.quavanor.app.fddmvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AgentToolEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.poster.HousePosterActivity;
import com.quavanor.app.fddmvp.activity.store.MyStoreActivity;
import com.quavanor.app.fddmvp.view.DividerGridItemDecoration;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推盘必备
 */

public class AgentToolActivity extends FddBaseActivity {

    @InjectView(R.id.rcy_content)
    RecyclerView rcy_content;

    /**
     * The adapter holds this same list, not a copy. Its order therefore sets both the order of the
     * tiles and which onItemClick case each tile reaches.
     */
    List<AgentToolEntity> agentTools = new ArrayList<>();

    public static void start(Context context){
        context.startActivity(new Intent(context,AgentToolActivity.class));
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/tools";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_tool_layout;
    }

    @Override
    protected void initData() {
        super.initData();

        // Order matters: positions 0 to 3 must match the poster, store, college and live cases in
        // onItemClick. The adapter reads only the icon, title and description of each entry.
        agentTools.add(new AgentToolEntity("", R.drawable.icon_haibaoyingxiao, "制作海报", "制作精美楼盘海报\n吸引客户眼球",1));
        agentTools.add(new AgentToolEntity("", R.drawable.icon_wodedianpu, "我的店铺", "多个楼盘一键分享\n转化朋友圈潜在客户",1));
        agentTools.add(new AgentToolEntity("",R.drawable.icon_duoduoxueyuan, "多多学院", "大咖成交技巧分享\n随时随地学习新技能",1));
        agentTools.add(new AgentToolEntity("",R.drawable.icon_zhibo, "直播", "项目踩盘直播\n足不出户了解案场动态",1));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Two spans per row, so the four entries fill a 2x2 grid.
        rcy_content.setLayoutManager(new GridLayoutManager(this,2));
        rcy_content.addItemDecoration(new DividerGridItemDecoration(this,1,getResources().getColor(R.color.line),2));
        rcy_content.setAdapter(new AgentToolAdapter(this,agentTools));
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        titleView.setText("推盘必备");
    }

    class AgentToolViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout contentLayout;
        public ImageView iconView;
        public TextView titleView, descView;
        public AgentToolViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descView = (TextView) itemView.findViewById(R.id.tv_title_desc);
        }
    }

    class AgentToolAdapter extends RecyclerView.Adapter<AgentToolViewHolder>{

        List<AgentToolEntity> tools = new ArrayList<AgentToolEntity>();
        Context context;

        /**
         * A null list keeps the empty default, so getItemCount returns 0 and no tiles appear.
         * Otherwise the caller's list is used directly.
         */
        public AgentToolAdapter(Context context, List<AgentToolEntity> agentTools){
            this.context = context;
            if(agentTools != null)
                this.tools = agentTools;
        }

        @Override
        public AgentToolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with no parent, so the layout params of the item's root view are not
            // applied against the RecyclerView.
            View itemView = View.inflate(context, R.layout.item_agent_tool_layout, null);
            return new AgentToolViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AgentToolViewHolder holder, final int position) {
            // The position is captured in a final for the click listener. Each bind replaces the
            // listener, so a recycled holder reports the position of its latest bind.
            final AgentToolEntity item = tools.get(position);
            holder.iconView.setImageDrawable(context.getResources().getDrawable(item.imageId));
            holder.titleView.setText(item.title);
            holder.descView.setText(item.desc);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tools.size();
        }
    }

    /**
     * Chooses the page by adapter position, not by the entry's content, so reordering agentTools
     * changes what each tile opens. A position outside 0 to 3 matches no case and does nothing.
     */
    private void onItemClick(int position) {
        switch (position){
            case 0:
                EventLog.trackEvent(this, "推盘必备_海报");
                FddEvent.onEvent("推盘必备_海报");
                HousePosterActivity.start(this);
                break;
            case 1:
                EventLog.trackEvent(AgentToolActivity.this, "推盘必备_我的店铺");
                FddEvent.onEvent("推盘必备_我的店铺");
                MyStoreActivity.start(this);
                break;
            case 2:
                EventLog.trackEvent(this, "推盘必备_多多学院");
                FddEvent.onEvent("推盘必备_多多学院");
                // The college page opens only when the stored URL is non-empty. Otherwise the tap
                // is still tracked but nothing opens.
                String url = UserSpManager.getInstance(AgentToolActivity.this).getCollegeUrl(1);
                if (!TextUtils.isEmpty(url))
                    WebViewActivity.start(this, url, "多多学院", UserSpManager.getInstance(this)
                            .getRegionId(), false);
                break;
            case 3:
                EventLog.trackEvent(AgentToolActivity.this, "推盘必备_直播");
                FddEvent.onEvent("推盘必备_直播");
                // Same empty-URL guard as the college case, but this overload of
                // WebViewActivity.start gets no region id.
                String url1 = UserSpManager.getInstance(this).getLiveUrl();
                if (!TextUtils.isEmpty(url1))
                    WebViewActivity.start(this, url1, "直播", false);
                break;
        }
    }
}
