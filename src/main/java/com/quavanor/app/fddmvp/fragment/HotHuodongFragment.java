/*
 * Lists hot activities page by page: loadPage builds a HotHuodongRequest with the agent id, stored
 * city id, activity type 1 and a page of 15, and hands it to HotHuoDongPresenter. The presenter
 * answers through showList, which shows the content view and passes the batch to showData, or
 * through onError5, which shows the failure view and a toast. The presenter is created in
 * initPresenter, which runs in onCreateView before onResume triggers the first loadPage.
 */
package com.quavanor.app.fddmvp.fragment;

import android.widget.Toast;

import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.adapter.HotHuoDongListAdapter;
import com.quavanor.app.fddmvp.bean.HotHuoDongEntity;
import com.quavanor.app.fddmvp.presenter.HotHuoDongPresenter;
import com.quavanor.app.fddmvp.request.HotHuodongRequest;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class HotHuodongFragment extends FddBaseListFragment implements ListLoadView<HotHuoDongEntity> {

    private HotHuoDongPresenter presenter;
    private int                 pageType;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    protected FddBaseAdapter createAdapter() {
        return new HotHuoDongListAdapter(getActivity());
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new HotHuoDongPresenter(this);

    }

    @Override
    protected int getPageSize() {
        // showData compares each batch against this size to decide whether more pages may follow.
        return 15;
    }

    @Override
    protected void loadPage(int pageNo) {
        HotHuodongRequest request = new HotHuodongRequest();
        request.agentId = getAgentId();
        // Reads the stored city directly, regardless of login and without the 121 fallback used by
        // getCityId.
        request.cityId = (int) UserSpManager.getInstance(getActivity()).getCityId();
        request.activityType = 1;
        PageInfo pageInfo = new PageInfo();
        // pageNo is the base class counter passed in, 0 for the first page and for refreshes.
        pageInfo.pageNo = pageNo;
        pageInfo.pageSize = getPageSize();
        request.page = pageInfo;
        presenter.loadHotHuoDong(request);
    }

    @Override
    protected String getEmptyText() {
        return "活动即将出炉，敬请期待";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_common;
    }

    @Override
    public void showList(List<HotHuoDongEntity> items) {
        // showContent runs before showData so the list is visible whether the batch fills, extends
        // or empties it.
        showContent();
        showData(items);
    }

    @Override
    public void dismissLoading2() {
    }

    @Override
    public void onError5(int errorCode, String message) {
        // The failure view keeps its retry button, which reloads page 0.
        showLoadFailed();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
