/*
 * Drives a three-column, vertically scrolling time grid. The constructor builds a
 * GridLayoutManager and a TimeAdapter for the given activity and exposes both as bindable
 * properties. Later changes to the list or to the clicked time are copied into the adapter,
 * followed by notifyDataSetChanged, so the whole grid rebinds.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.GridLayoutManager;

import com.prinonia.mobile.esfagent.dashboard.adapter.TimeAdapter;

import java.util.ArrayList;
import java.util.List;

public class EsfWorkStationTimeViewVm extends BaseObservable{
    GridLayoutManager gridLayoutManager;
    List<String> dataList = new ArrayList<>();
    TimeAdapter adapter;
    Activity activity;
    String adapterClickTime;

    /**
     * Both objects are created here, before any setter runs, so setDataList can reach the adapter
     * right after construction.
     */
    public EsfWorkStationTimeViewVm(Activity activity){
        this.activity = activity;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        setGridLayoutManager(gridLayoutManager);
        setAdapter(new TimeAdapter(activity));

    }

    public String getAdapterClickTime() {
        return adapterClickTime;
    }

    /**
     * The value is always kept in this object. Only when an adapter exists is it handed over and
     * every cell rebound.
     */
    public void setAdapterClickTime(String adapterClickTime) {
        this.adapterClickTime = adapterClickTime;
        if(adapter!=null){
            adapter.setAdapterClickTime(adapterClickTime);
            adapter.notifyDataSetChanged();
        }
    }

    @Bindable
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * This requires an adapter, which the constructor supplies. The same list object is stored
     * here and passed to the adapter.
     */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        this.adapter.setDataList(dataList);
        adapter.notifyDataSetChanged();
    }

    @Bindable
    public TimeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TimeAdapter adapter) {
        this.adapter = adapter;
    }
}
