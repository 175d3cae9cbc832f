package com.quavanor.house.tools.ui.house;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.quavanor.house.tools.bean.CellListEntity;
import com.quavanor.house.tools.event.CellSubEvent;
import com.quavanor.house.tools.event.ChiosCellEvent;
import com.quavanor.house.tools.ui.house.adapter.CellMgAdapter;
import com.quavanor.house.tools.ui.house.business.HouseContract;
import com.quavanor.house.tools.ui.house.business.HouseModel;
import com.quavanor.house.tools.ui.house.business.HousePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The estates the agent follows for owner houses: add one through the estate search (up to the
 * entity's limit, no repeats), remove one with its delete icon, then save. Saving sends the whole
 * list to the server and, once stored, hands it to the owner-house screen by CellSubEvent.
 */
public class CellSubscriptionsActivity extends BaseRecyclerAct<HousePresenter, HouseModel> implements HouseContract.View {
    private static final String EXTRA_CELLS = "cells";
    private final List<AttentionCellEntity> cells = new ArrayList<>();
    private int limit = 5;
    private TextView tvCount;

    public static void toHere(Context context, CellListEntity entity) {
        Intent intent = new Intent(context, CellSubscriptionsActivity.class);
        intent.putExtra(EXTRA_CELLS, entity);
        context.startActivity(intent);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        CellListEntity entity = (CellListEntity) getIntent().getSerializableExtra(EXTRA_CELLS);
        if (entity != null) {
            limit = entity.subsEstateLimit;
            if (entity.estates != null) {
                cells.addAll(entity.estates);
            }
        }
    }

    @Override
    public int getViewById() {
        return R.layout.hm_cell_subscriptions_act;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new CellMgAdapter(cells);
    }

    @Override
    protected boolean isOnLoadMoreListener() {
        return false;
    }

    @Override
    public void initViewsValue() {
        setCenterTitle("订阅小区");
        tvCount = (TextView) findViewById(R.id.tv_cell_count);
        findViewById(R.id.tv_cell_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cells.size() >= limit) {
                    toShowToast("最多可订阅" + limit + "个小区");
                    return;
                }
                SendHouseSearchActivity.toHere(CellSubscriptionsActivity.this, 3, cells);
            }
        });
        findViewById(R.id.tv_cell_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShowProgressMsg("正在保存...");
                mPresenter.addEstate(cells);
            }
        });
        showCount();
    }

    /** The list is passed in, so there is nothing to load. */
    @Override
    public void onRefresh() {
        onRefreshComplete();
    }

    private void showCount() {
        if (tvCount != null) {
            tvCount.setText("已订阅" + cells.size() + "/" + limit + "个小区");
        }
    }

    @Override
    protected void onClickItemChild(View view, int position) {
        if (view.getId() == R.id.img_delete && position >= 0 && position < cells.size()) {
            cells.remove(position);
            mBaseQuickAdapter.notifyDataSetChanged();
            showCount();
        }
    }

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    /** An estate chosen in the search (type 3 already refused repeats). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCell(ChiosCellEvent event) {
        if (event.info == null || cells.size() >= limit) {
            return;
        }
        AttentionCellEntity cell = new AttentionCellEntity();
        cell.estateId = event.info.getVillageId();
        cell.estateName = event.info.getVillageName();
        cell.address = event.info.getAddress();
        cells.add(cell);
        mBaseQuickAdapter.notifyDataSetChanged();
        showCount();
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void loadSuccess(Object data, int action) {
        if (action == HousePresenter.ADDCELL) {
            toShowToast("保存成功");
            EventHelper.postEvent(new CellSubEvent(new ArrayList<>(cells)));
            finish();
        }
    }

    @Override
    public void loadFailed(int code, String msg, int action) {
        if (action == HousePresenter.ADDCELL) {
            toShowToast(msg);
        }
    }

    @Override
    public void loadFinish(int action) {
        if (action == HousePresenter.ADDCELL) {
            toCloseProgressMsg();
        }
    }
}
