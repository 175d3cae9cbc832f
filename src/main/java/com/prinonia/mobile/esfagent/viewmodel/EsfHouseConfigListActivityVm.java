/*
 * Backs a screen that lists configuration items in a RecyclerView through data binding. The
 * constructor creates the adapter with the item layout and the viewModel binding variable, plus a
 * linear layout manager. It then hands the adapter the houseConfigVms list. setData later rebuilds
 * that same list from entity objects and passes it to the adapter again.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingAdapter;
import com.prinonia.mobile.esfagent.entity.house.EsfHouseConfigVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源配置 viewModel
 */
public class EsfHouseConfigListActivityVm extends BaseObservable {
    DataBindingAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    FragmentActivity activity;

    /**
     * Final and shared with the adapter by reference, so setData refills it in place instead of
     * replacing it.
     */
    final List<EsfItemHouseConfigVm> houseConfigVms = new ArrayList<>();

    public EsfHouseConfigListActivityVm(FragmentActivity activity) {
        this.activity = activity;
        // Must run in the constructor, because setData uses adapter without a null check.
        initRecyclerView();
    }

    private void initRecyclerView() {
        setAdapter(new DataBindingAdapter(activity, R.layout.esf_item_house_config, BR.viewModel));
        setLayoutManager(new LinearLayoutManager(activity));
        if (adapter != null) {
            adapter.setData(houseConfigVms);
        }
    }


    public void setData(List<EsfHouseConfigVo> content) {
        // A null list is ignored and the current items stay; an empty list clears them.
        if (content == null) {
            return;
        }
        // Items are converted before the shared list is cleared, so an exception from parseEntity
        // leaves the old items in place.
        List<EsfItemHouseConfigVm> vms = new ArrayList<>();
        for (EsfHouseConfigVo vo : content) {
            EsfItemHouseConfigVm vm = new EsfItemHouseConfigVm().parseEntity(vo);
            vms.add(vm);
        }
        houseConfigVms.clear();
        houseConfigVms.addAll(vms);
        // Passes the refilled list back to the adapter after the in-place change.
        adapter.setData(houseConfigVms);
    }


    @Bindable
    public DataBindingAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DataBindingAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }
}
