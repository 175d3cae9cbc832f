package com.prinonia.mobile.esfagent.house.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseAgentListItemVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseMvvmActivity;
import com.prinonia.mobile.esfagent.databinding.EsfItemHouseAgentListBinding;
import com.prinonia.mobile.esfagent.house.event.EsfHouseAgentListItemEvent;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseAgentListItemVm;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseAgentListVM;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The agents who share a house's benefit: one row each (EsfHouseAgentListItemVm), pull to refresh; a
 * row's report button sends a price report.
 */
public class EsfHouseAgentListActivity extends BaseMvvmActivity<EsfHouseAgentListVM> {

    private static final String EXTRA_HOUSE_ID = "houseId";

    private long houseId;
    private final List<EsfHouseAgentListItemVo> items = new ArrayList<>();
    private final EsfHouseAgentListItemEvent itemEvent = new EsfHouseAgentListItemEvent();

    public static void startActivity(Context context, long houseId) {
        Intent intent = new Intent(context, EsfHouseAgentListActivity.class);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        context.startActivity(intent);
    }

    @Override
    public Class<EsfHouseAgentListVM> getViewModelType() {
        return EsfHouseAgentListVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esf_activity_house_agent_list);
        houseId = getIntent().getLongExtra(EXTRA_HOUSE_ID, 0);
        final TextView empty = (TextView) findViewById(R.id.esf_house_agent_list_empty);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) findViewById(R.id.esf_house_agent_list_refresh);
        RecyclerView list = (RecyclerView) findViewById(R.id.esf_house_agent_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        final RecyclerView.Adapter<Row> adapter = new RecyclerView.Adapter<Row>() {
            @Override
            public Row onCreateViewHolder(ViewGroup parent, int viewType) {
                return new Row(EsfItemHouseAgentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(Row row, int position) {
                EsfHouseAgentListItemVm vm = new EsfHouseAgentListItemVm(EsfHouseAgentListActivity.this);
                vm.setData(position, items.get(position));
                row.binding.setItemViewModel(vm);
                row.binding.setItemEvent(itemEvent);
                row.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getViewModel().refreshEsfHouseAgentList(houseId);
            }
        });
        getViewModel().getSuccessEvent().observe(this, new Observer<ArrayList<EsfHouseAgentListItemVo>>() {
            @Override
            public void onChanged(@Nullable ArrayList<EsfHouseAgentListItemVo> agents) {
                items.clear();
                items.addAll(agents);
                adapter.notifyDataSetChanged();
                empty.setVisibility(View.GONE);
            }
        });
        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                empty.setText(e.getMessage());
                empty.setVisibility(View.VISIBLE);
            }
        });
        getViewModel().getRefreshLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                refresh.setRefreshing(Boolean.TRUE.equals(loading));
            }
        });
        getViewModel().getRefreshErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                AndroidUtils.showMsg(EsfHouseAgentListActivity.this, e.getMessage());
            }
        });
        getViewModel().getEsfHouseAgentList(houseId);
    }

    static class Row extends RecyclerView.ViewHolder {
        final EsfItemHouseAgentListBinding binding;

        Row(EsfItemHouseAgentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
