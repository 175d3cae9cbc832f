/*
 * Feeds a RefreshLayout-backed list whose first row may be an agent-level header, followed by
 * credit rows, and draws every row full width. getItemViewType picks the row kind from the item
 * itself. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes
 * the item to that holder's update. The Handler given to the constructor reaches only the header
 * holder. Items are plain Objects, so each bind checks the item's class before casting.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.AgentLevelVo;
import com.prinonia.mobile.esfagent.entity.CreditVo;
import com.prinonia.mobile.esfagent.holder.EsfAgentLevelCreditHolder;
import com.prinonia.mobile.esfagent.holder.EsfAgentLevelHeadHolder;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

public class AgentLevelAdapter extends RefreshLayout.RefreshRecyclerAdapter2<Object> {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_CREDIT = 2;
    Handler mHandler;
    Context context;

    public AgentLevelAdapter(RefreshLayout refreshLayout, Context context, Handler handler) {
        super(refreshLayout);
        this.mHandler = handler;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, Object... params) {
        // Full-span params stretch each row across all columns of a StaggeredGridLayoutManager, so
        // the grid lays out like a single-column list.
        StaggeredGridLayoutManager.LayoutParams lpFull = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        lpFull.setFullSpan(true);

        View view;
        switch (viewType) {
            case TYPE_HEAD:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.esf_agent_level_head_item, viewGroup, false);
                view.setLayoutParams(lpFull);
                // The header holder is the only holder given mHandler; credit holders get just the
                // context and view.
                return new EsfAgentLevelHeadHolder(viewGroup.getContext(), view, mHandler);
            case TYPE_CREDIT:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.esf_agent_level_credit_item, viewGroup, false);
                view.setLayoutParams(lpFull);
                return new EsfAgentLevelCreditHolder(viewGroup.getContext(), view);
        }
         return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos, Object... params) {
        switch (getItemViewType(pos)) {
            case TYPE_HEAD:
                Object object = getItem(pos);
                // The class check guards against a view type that does not match the item; when it
                // fails, nothing is bound and the recycled holder keeps showing what it last held.
                if (object instanceof AgentLevelVo) {
                    Log.e("head", "---------");
                    AgentLevelVo vo = (AgentLevelVo) object;
                    EsfAgentLevelHeadHolder levelHeadHolder = (EsfAgentLevelHeadHolder) viewHolder;
                    levelHeadHolder.update(vo);
                }
                break;
            case TYPE_CREDIT:
                Object object1 = getItem(pos);
                if (object1 instanceof CreditVo) {
                    CreditVo creditVo = (CreditVo) object1;
                    EsfAgentLevelCreditHolder creditHolder = (EsfAgentLevelCreditHolder) viewHolder;
                    creditHolder.update(creditVo);
                }
                break;

        }

    }

    @Override
    public int getItemViewType(int position, Object... params) {
        // Only position 0 can be a header, and only when that item is an AgentLevelVo. For
        // example, [AgentLevelVo, CreditVo] yields TYPE_HEAD then TYPE_CREDIT, while [CreditVo,
        // CreditVo] yields TYPE_CREDIT for both rows.
        if (position == 0 && getItem(0) instanceof AgentLevelVo) {
            return TYPE_HEAD;
        }
        return TYPE_CREDIT;
    }

}
