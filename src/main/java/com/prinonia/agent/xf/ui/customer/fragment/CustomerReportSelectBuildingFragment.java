/*
 * Concrete building-selection fragment that binds HouseSeachPresenter and HouseSeachModel, shows
 * textView1, turns off the base empty view and reloads the first page on every resume.
 */
package com.prinonia.agent.xf.ui.customer.fragment;

import android.view.View;
import android.widget.ListView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.logic.house.HouseSeachModel;
import com.prinonia.agent.xf.logic.house.HouseSeachPresenter;
import com.quavanor.app.lv.PullToRefreshBase;

public class CustomerReportSelectBuildingFragment extends CustomerRepoetSelectBuildingFragmentCore<HouseSeachPresenter, HouseSeachModel> {

    @Override
    protected void initListViewArea() {
        super.initListViewArea();
    }

    @Override
    public void initViews() {
        // Set before calling super.initViews() so the value is already in place during the base
        // setup.
        isHasEmptyView = false;
        super.initViews();
        findViewById(R.id.textView1).setVisibility(View.VISIBLE);
    }



    @Override
    protected void toUpdateViewList() {
        initBannerHeader();
        super.toUpdateViewList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume has re-read spes, so the reloaded rows show the current
        // selection.
        toRefreshListViewFirst();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onRefresh(refreshView);
    }

    private void initBannerHeader() {
    }

    @Override
    protected String getEmptyText() {
        return "暂无楼盘";
    }
}
