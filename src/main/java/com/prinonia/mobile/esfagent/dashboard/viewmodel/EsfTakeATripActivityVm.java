/*
 * Builds and drives a vlayout list for a trip screen. It holds a sticky date-chooser header, a
 * one-view empty-state block and a load-more list of trip items, all joined in one DelegateAdapter
 * that the activity layout binds through delegateAdapter and layoutManager. Trip items are kept in
 * five lists, one for each time type from 1 to 5. Every set, add or check call points the
 * load-more adapter at the list for the given type, so switching types shows that type's kept
 * items again. An observer on the load-more adapter shows or hides the empty block when the
 * adapter data changes.
 */
package com.prinonia.mobile.esfagent.dashboard.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfActivityTakeATripBinding;
import com.prinonia.mobile.esfagent.databinding.EsfTakeATripChooseDateBinding;
import com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.EsfTakeATripSummaryVo;
import com.prinonia.mobile.esfagent.questionanswer.adapter.DataBindingVLayoutLoadMoreAdapter;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EsfTakeATripActivityVm extends BaseObservable {
    FragmentActivity activity;
    EsfActivityTakeATripBinding binding;

    int listType;
    SingleViewAdapter chooseDateAdapter;
    EsfTakeATripChooseDateVm chooseDateVm;

    DataBindingVLayoutLoadMoreAdapter<EsfTakeATripItemVm> takeATripAdapter;
    SingleViewAdapter takeATripEmptyAdapter;
    EsfTakeATripEmptyVm takeATripEmptyVm;
    /**
     * Each list is final and is cleared and refilled in place, never replaced, so the adapter can
     * be pointed back at the same object later.
     */
    final List<EsfTakeATripItemVm> formerTakeATripItemVMs = new ArrayList<>();
    final List<EsfTakeATripItemVm> yesterdayTakeATripItemVMs = new ArrayList<>();
    final List<EsfTakeATripItemVm> todayTakeATripItemVMs = new ArrayList<>();
    final List<EsfTakeATripItemVm> tomorrowTakeATripItemVMs = new ArrayList<>();
    final List<EsfTakeATripItemVm> futureakeATripItemVMs = new ArrayList<>();

    DelegateAdapter delegateAdapter;
    RecyclerView.LayoutManager layoutManager;
    List<DelegateAdapter.Adapter> adapterList;

    public EsfTakeATripActivityVm(FragmentActivity activity, EsfActivityTakeATripBinding binding, int listType) {
        this.activity = activity;
        this.binding = binding;
        this.listType = listType;
        adapterList = new LinkedList<>();

        // The layout manager and delegate adapter are created and published first. setAdapters
        // runs only after both init methods have filled adapterList.
        VirtualLayoutManager manager = new VirtualLayoutManager(activity);
        DelegateAdapter result = new DelegateAdapter(manager);
        setLayoutManager(manager);
        setDelegateAdapter(result);

        initChooseDateAdapter();
        initTakeATripListAdapter();

        // The order in adapterList is the order on screen: header, empty block, then items.
        delegateAdapter.setAdapters(adapterList);
    }

    public void setChooseDateListener(EsfTakeATripChooseDateVm.OnChooseDateListener l) {
        // A null listener is ignored, so this call cannot remove a listener that was set earlier.
        if (chooseDateVm != null && l != null) {
            chooseDateVm.setChooseDateListener(l);
        }
    }

    public void setOnEmptyClickListener(EsfTakeATripEmptyVm.OnGuideListener onEmptyClickListener) {
        // Unlike setChooseDateListener, this passes a null listener on.
        if (takeATripEmptyVm != null) {
            takeATripEmptyVm.setOnGuideListener(onEmptyClickListener);
        }
    }

    private void initChooseDateAdapter() {
        // The sticky helper keeps the date chooser pinned while the list scrolls, on a white
        // background.
        StickyLayoutHelper helper = new StickyLayoutHelper();
        helper.setBgColor(Color.WHITE);
        chooseDateAdapter = new SingleViewAdapter(activity, helper, R.layout.esf_take_a_trip_choose_date) {
            @Override
            public void bindData(View view, Object object, int position) {
                // Binds the header view only when the data is the chooser view model; any other
                // data leaves the view unbound.
                if (object != null && object instanceof EsfTakeATripChooseDateVm) {
                    EsfTakeATripChooseDateBinding binding = DataBindingUtil.bind(view);
                    binding.setViewModel((EsfTakeATripChooseDateVm) object);
                }
            }
        };
        // The header's view model is built from the list type given to the constructor.
        chooseDateVm = new EsfTakeATripChooseDateVm(listType);
        chooseDateAdapter.setData(chooseDateVm);
        adapterList.add(chooseDateAdapter);
    }

    private void initTakeATripListAdapter() {
        takeATripEmptyAdapter = new SingleViewAdapter(activity, new LinearLayoutHelper(), R.layout.esf_view_list_empty_take_a_trip) {
            @Override
            public void bindData(View view, Object object, int position) {
                if (object != null && object instanceof EsfTakeATripEmptyVm) {
                    EsfViewListEmptyTakeATripBinding emptyBinding = DataBindingUtil.bind(view);
                    emptyBinding.setEmpty((EsfTakeATripEmptyVm) object);
                }
            }
        };
        takeATripEmptyVm = new EsfTakeATripEmptyVm();
        takeATripEmptyAdapter.setData(takeATripEmptyVm);
        adapterList.add(takeATripEmptyAdapter);

        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setBgColor(Color.parseColor("#FFEEEEEE"));
        // Items are separated by a 10dp gap, converted to pixels for this device, and the grey
        // background shows through it.
        helper.setDividerHeight(AndroidUtils.dip2px(activity, 10f));
        // Gets the refresh layout from the screen binding, the trip row layout and the binding
        // variable id viewModel.
        takeATripAdapter = new DataBindingVLayoutLoadMoreAdapter<>(binding.refreshLayout, helper, R.layout.esf_item_take_a_trip, BR.viewModel);
        takeATripAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The empty block is shown only when the adapter reports exactly one row, and
                // hidden for every other count, including 0. Only onChanged is overridden, so
                // range events such as item inserts do not toggle it.
                setEmptyListVisibility(takeATripAdapter.getItemCount() == 1);
            }
        });

        // Starts the adapter on the empty type-1 list with no more data, before any response
        // arrives.
        takeATripAdapter.appendData(formerTakeATripItemVMs, false);
        adapterList.add(takeATripAdapter);
    }

    public void setDateCountData(EsfTakeATripSummaryVo summaryVo) {
        // The value returned by parseEntity becomes the header data, so the header binds again
        // with the parsed summary.
        chooseDateAdapter.setData(chooseDateVm.parseEntity(summaryVo));
    }

    public void setTakeATripData(List<EsfTakeATripItemVm> list, boolean hasMoreData, int timeType) {
        // A null list returns before the adapter is touched, so the items already shown stay on
        // screen.
        if (takeATripAdapter == null || list == null) {
            return;
        }
        // Replace mode: the type's list is cleared and refilled in place, then shown. A time type
        // outside 1 to 5 changes nothing.
        if (timeType == 1) {
            formerTakeATripItemVMs.clear();
            formerTakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(formerTakeATripItemVMs, hasMoreData);
        } else if (timeType == 2) { //获取昨天的
            yesterdayTakeATripItemVMs.clear();
            yesterdayTakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(yesterdayTakeATripItemVMs, hasMoreData);
        } else if (timeType == 3) {
            todayTakeATripItemVMs.clear();
            todayTakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(todayTakeATripItemVMs, hasMoreData);
        } else if (timeType == 4) {
            tomorrowTakeATripItemVMs.clear();
            tomorrowTakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(tomorrowTakeATripItemVMs, hasMoreData);
        } else if (timeType == 5) {
            futureakeATripItemVMs.clear();
            futureakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(futureakeATripItemVMs, hasMoreData);
        }

    }

    /**
     * Appends a page to the list for the type and shows the whole list. For example, 10 kept
     * type-3 items plus a page of 10 shows 20.
     */
    public void addTakeATripData(List<EsfTakeATripItemVm> list, boolean hasMoreData, int timeType) {
        if (takeATripAdapter == null || list == null) {
            return;
        }

        if (timeType == 1) {
            formerTakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(formerTakeATripItemVMs, hasMoreData);
        } else if (timeType == 2) {
            yesterdayTakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(yesterdayTakeATripItemVMs, hasMoreData);
        } else if (timeType == 3) {
            todayTakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(todayTakeATripItemVMs, hasMoreData);
        } else if (timeType == 4) {
            tomorrowTakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(tomorrowTakeATripItemVMs, hasMoreData);
        } else if (timeType == 5) {
            futureakeATripItemVMs.addAll(list);
            takeATripAdapter.updateData(futureakeATripItemVMs, hasMoreData);
        }
    }

    /**
     * Shows the list already kept for the type without loading, so returning to a type shows its
     * earlier items. hasMore is set again at the same time.
     */
    public void checkTakeATripData(boolean hasMore, int timeType) {
        if (timeType == 1) {
            takeATripAdapter.updateData(formerTakeATripItemVMs, hasMore);
        } else if (timeType == 2) {
            takeATripAdapter.updateData(yesterdayTakeATripItemVMs, hasMore);
        } else if (timeType == 3) {
            takeATripAdapter.updateData(todayTakeATripItemVMs, hasMore);
        } else if (timeType == 4) {
            takeATripAdapter.updateData(tomorrowTakeATripItemVMs, hasMore);
        } else if (timeType == 5) {
            takeATripAdapter.updateData(futureakeATripItemVMs, hasMore);
        }

    }

    // 展示或者隐藏空列表适配器
    private void setEmptyListVisibility(boolean visible) {
        // Does nothing until both the empty view model and its adapter exist.
        if (takeATripEmptyVm == null || takeATripEmptyAdapter == null) {
            return;
        }
        if (visible) {
            // Showing sets the empty view model as data again; hiding sets the count to 0, so the
            // block takes no space while items are present.
            takeATripEmptyAdapter.setData(takeATripEmptyVm);
        } else {
            takeATripEmptyAdapter.setCount(0);
        }
    }

    @Bindable
    public DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
        // The notification lets the layout pick up the adapter assigned in the constructor.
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

    /**
     * Gives callers direct access to the load-more adapter.
     */
    public DataBindingVLayoutLoadMoreAdapter<EsfTakeATripItemVm> getTakeATripAdapter() {
        return takeATripAdapter;
    }
}
