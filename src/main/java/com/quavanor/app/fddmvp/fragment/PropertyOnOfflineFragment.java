/*
 * Lists the agent's online or offline properties in one unpaged request, chosen by listType.
 * listType is read by both createAdapter and loadPage. It must be set through setListType before
 * the adapter is created, or the adapter keeps the default 0. loadPage sends the request to the
 * presenter, which answers through showList or onError5.
 */
package com.quavanor.app.fddmvp.fragment;

import android.widget.Toast;

import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.adapter.PropertyOnOfflineListAdapter;
import com.quavanor.app.fddmvp.bean.PropertyOnOfflineEntity;
import com.quavanor.app.fddmvp.presenter.PropertyOnOfflinePresenter;
import com.quavanor.app.fddmvp.request.PropertyOnOfflineRequest;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class PropertyOnOfflineFragment extends FddBaseListFragment implements ListLoadView<PropertyOnOfflineEntity> {

    private PropertyOnOfflinePresenter presenter;
    /**
     * 0 means the online list; any other value means the offline list.
     */
    private int listType;

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    protected FddBaseAdapter createAdapter() {
        // The adapter takes listType once, at creation. A later setListType changes the request
        // but not this adapter.
        return new PropertyOnOfflineListAdapter(getActivity(), listType);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new PropertyOnOfflinePresenter(this);
    }

    @Override
    protected int getPageSize() {
        // Integer.MAX_VALUE means the whole list arrives in one response. loadPage ignores its
        // page argument and sends no paging info.
        return Integer.MAX_VALUE;
    }

    @Override
    protected void loadPage(int page) {
        PropertyOnOfflineRequest request = new PropertyOnOfflineRequest();
        request.agentId = getAgentId();
        if (listType == 0) {
            request.resName = "online";
        } else {
            request.resName = "offline";
        }
        float lat = LocateSpManager.getInstance(getActivity()).getLatitude();
        float lng = LocateSpManager.getInstance(getActivity()).getLongitude();
        // A coordinate of exactly 0 is treated as no location and sent as an empty string.
        // Otherwise the float's string form is sent, for example 31.2f becomes "31.2".
        if(Float.compare(lat,0) == 0){
            request.lat = "";
        }else {
            request.lat = lat+"";
        }
        if(Float.compare(lng,0) == 0){
            request.lng = "";
        }else {
            request.lng = lng+"";
        }
        presenter.loadOnOffline(request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_common;
    }

    @Override
    public void dismissLoading2() {

    }

    @Override
    public void showList(List<PropertyOnOfflineEntity> list) {
        showContent();
        showData(list);
    }

    @Override
    public void onError5(int errorCode, String msg) {
        showLoadFailed();
        // Besides the failure view, the server or presenter message is shown in a short toast.
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }
}
