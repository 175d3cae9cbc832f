/*
 * Builds the list screen for completed trips as a vlayout DelegateAdapter with one linear section.
 * That section is a load-more data-binding adapter whose rows bind EsfTakeATripItemVm objects to a
 * row layout. The layout manager and delegate adapter are exposed as bindable properties for the
 * screen's binding. setTakeATripData replaces the rows and addTakeATripData appends a page; both
 * keep the local list takeATripItemVMs in step with the adapter.
 */
package com.prinonia.mobile.esfagent.dashboard.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfActivityTakeATripSuccessBinding;
import com.prinonia.mobile.esfagent.questionanswer.adapter.DataBindingVLayoutLoadMoreAdapter;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EsfTakeATripSuccessActivityVm extends BaseObservable {
    List<DelegateAdapter.Adapter> adapterList;
    RecyclerView.LayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    FragmentActivity activity;
    DataBindingVLayoutLoadMoreAdapter<EsfTakeATripItemVm> takeATripAdapter;
    /**
     * Mirror of the rows currently given to the adapter; it is final, so it is cleared and
     * refilled rather than replaced.
     */
    final List<EsfTakeATripItemVm> takeATripItemVMs = new ArrayList<>();

    EsfActivityTakeATripSuccessBinding binding;


    public EsfTakeATripSuccessActivityVm(FragmentActivity activity, EsfActivityTakeATripSuccessBinding binding) {
        this.activity = activity;
        this.binding = binding;
        adapterList = new LinkedList<>();
        // This local manager shadows the field, and setLayoutManager then stores it in the field
        // and notifies the binding.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        delegateAdapter = new DelegateAdapter(layoutManager);
        setLayoutManager(layoutManager);
        setDelegateAdapter(delegateAdapter);
        // Must run before setAdapters, because it is what adds the section to adapterList.
        initTakeATripListAdapter();
        delegateAdapter.setAdapters(adapterList);
    }

    private void initTakeATripListAdapter() {
        LinearLayoutHelper searchTipsLayoutHelper = new LinearLayoutHelper();
        searchTipsLayoutHelper.setBgColor(Color.parseColor("#FFEEEEEE"));
        // The 10dp divider is converted to pixels for the current screen density.
        searchTipsLayoutHelper.setDividerHeight(AndroidUtils.dip2px(activity, 10));
        // Receives the screen's refresh layout, the row layout and the viewModel variable id that
        // each row is bound through.
        takeATripAdapter = new DataBindingVLayoutLoadMoreAdapter<>(binding.refreshLayout, searchTipsLayoutHelper, R.layout.esf_item_take_a_trip, BR.viewModel);
        // Starts with the still-empty list and no further pages.
        takeATripAdapter.appendData(takeATripItemVMs, false);
        adapterList.add(takeATripAdapter);
    }

    public void setTakeATripData(List<EsfTakeATripItemVm> takeATripItemVmList, boolean hasMore) {
        // A null list is ignored and leaves the rows unchanged, while an empty list clears them.
        if (takeATripAdapter == null || takeATripItemVmList == null) {
            return;
        }
        takeATripItemVMs.clear();
        takeATripItemVMs.addAll(takeATripItemVmList);
        takeATripAdapter.updateData(takeATripItemVmList, hasMore);
    }

    /**
     * Appends one page. hasMore is forwarded to the adapter so it knows whether further pages
     * exist.
     */
    public void addTakeATripData(List<EsfTakeATripItemVm> takeATripItemVmList, boolean hasMore) {
        if (takeATripAdapter == null || takeATripItemVmList == null) {
            return;
        }
        takeATripItemVMs.addAll(takeATripItemVmList);
        takeATripAdapter.appendData(takeATripItemVmList, hasMore);
    }

    @Bindable
    public DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
        notifyPropertyChanged(BR.delegateAdapter);
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }

    public DataBindingVLayoutLoadMoreAdapter<EsfTakeATripItemVm> getTakeATripAdapter() {
        return takeATripAdapter;
    }
}
