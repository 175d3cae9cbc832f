/*
 * Shows the agent's collected properties as a paged list of 15 per page. Each loadPage builds a
 * request with the agent id, page info and stored location, then hands it to the presenter. The
 * presenter answers through showList or onError5. showList keeps a running copy of every row shown
 * so far, using requestedPage and shownPage to tell appending from a restart. onActivityResult
 * reads that copy to decide whether a returning detail screen changed a listed project and the
 * list must refresh.
 */
package com.quavanor.app.fddmvp.fragment;

import android.content.Intent;

import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.adapter.PropertyCollectedListAdapter;
import com.quavanor.app.fddmvp.bean.PropertyCollectedEntity;
import com.quavanor.app.fddmvp.presenter.PropertyCollectedPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.request.PropertyCollectedRequest;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class PropertyCollectedFragment extends FddBaseListFragment implements ListLoadView<PropertyCollectedEntity> {

    PropertyCollectedListAdapter listAdapter;

    private PropertyCollectedPresenter presenter;

    /**
     * Set by loadPage before the request is sent, so showList can tell which page the incoming
     * rows belong to.
     */
    private int requestedPage;

    /**
     * Starts at Integer.MIN_VALUE so the first response is never taken as a restart. Any requested
     * page is greater, so rows go into the empty initial list.
     */
    private int shownPage = Integer.MIN_VALUE;

    @Override
    protected FddBaseAdapter createAdapter() {
        listAdapter = new PropertyCollectedListAdapter(getActivity());
        return listAdapter;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new PropertyCollectedPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_common;
    }

    @Override
    protected int getPageSize() {
        return 15;
    }

    @Override
    protected String getEmptyText() {
        return "您的楼盘空空如也~\n快去关注楼盘吧";
    }

    @Override
    protected void loadPage(int page) {
        requestedPage = page;
        PropertyCollectedRequest request = new PropertyCollectedRequest();
        request.agentId = getAgentId();
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageNo = page;
        pageInfo.pageSize = getPageSize();
        request.page = pageInfo;
        request.latitude = LocateSpManager.getInstance(getActivity()).getLatitude();
        request.longitude = LocateSpManager.getInstance(getActivity()).getLongitude();
        // Location comes from the shared locate store as floats and is sent unchanged, including
        // zero, unlike the on/offline list.
        presenter.loadCollected(request);
    }

    @Override
    public void dismissLoading2() {

    }

    @Override
    public void showList(List<PropertyCollectedEntity> list) {
        // Each later page is appended, and a reload from an earlier page starts the list again, so
        // onActivityResult searches every shown page.
        if (collectedList == null || requestedPage <= shownPage) {
            collectedList = new ArrayList<>();
        }
        if (list != null) {
            collectedList.addAll(list);
        }
        shownPage = requestedPage;
        showContent();
        // showData receives only this response's rows, while collectedList holds the accumulated
        // ones.
        showData(list);
    }

    @Override
    public void onError5(int errorCode, String msg) {
        showLoadFailed();
    }

    /**
     * Declared non-null. The null check in showList and onActivityResult is defensive.
     */
    List<PropertyCollectedEntity> collectedList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 256 that carry data are handled. A missing projectId extra
        // reads as 0.
        if (requestCode == 256 && data != null) {
            int projectId = data.getIntExtra("projectId", 0);
            boolean isCanCare = data.getBooleanExtra("iscare", false);

            // With nothing shown there is no project to match, so no refresh is started.
            if (collectedList == null || collectedList.isEmpty()) {
                return;
            }
            boolean isExisted = false;
            for (PropertyCollectedEntity entity : collectedList) {
                if (entity != null && entity.projectId == projectId) {
                    isExisted = true;
                    break;
                }
            }
            // A refresh starts only when the returned project is among the shown rows. Results for
            // projects not in the list leave the list as it is.
            if (isExisted) {
                startRefresh();
            }
        }
    }
}
