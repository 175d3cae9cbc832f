package com.prinonia.agent.xf.shop.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityNieghourhoodSortBinding;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;
import com.prinonia.agent.xf.shop.event.DistrictSortItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.DistrictItemViewModel;
import com.prinonia.agent.xf.shop.viewmodel.DistrictSortVm;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;

/**
 * The districts of the agent's city ranked by how many customers they brought the shop (30-day
 * views); a district opens its estate ranking (NieghourhoodSortActivity). Pull down reloads.
 */
public class DistrictSortActivity extends BaseMvvmActivity<DistrictSortVm> {

    private ActivityNieghourhoodSortBinding binding;
    private ReDataBindingSubAdapter<NieghourhoodSortEntity, DistrictItemViewModel> adapter;
    private FddRefreshVLayoutManager refreshVLayoutManager;
    private long cityId;

    public static void launch(Context context) {
        VdsAgent.startActivity(context, new Intent(context, DistrictSortActivity.class));
    }

    @Override
    public Class<DistrictSortVm> getViewModelType() {
        return DistrictSortVm.class;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nieghourhood_sort);
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("区域排行榜", null);
        refreshVLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, binding.refreshLayout.getRecyclerView());
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setDividerHeight(AndroidUtils.dip2px(this, 1.0F));
        adapter = new ReDataBindingSubAdapter<>(layoutHelper, BR.item, R.layout.item_view_districtsort,
                BR.itemEvent, new DistrictSortItemEvent(), new ViewModelFactory<DistrictItemViewModel>() {
            @Override
            public DistrictItemViewModel createViewModel() {
                return new DistrictItemViewModel();
            }
        });
        refreshVLayoutManager.addAdapter(adapter);
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(new OnFddRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(FddRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(true);
            }

            @Override
            public void onRefresh(FddRefreshLayout refreshLayout) {
                getViewModel().refreshNieghourhoodSorList((int) cityId);
            }
        });
        initLiveData();
        cityId = UserSpManager.getInstance(this).getGlobalCityId();
        getViewModel().refreshNieghourhoodSorList(cityId);
    }

    private void initLiveData() {
        getViewModel().getSuccessEvent().observe(this, new Observer<List<NieghourhoodSortEntity>>() {
            @Override
            public void onChanged(@Nullable List<NieghourhoodSortEntity> list) {
                boolean empty = list == null || list.isEmpty();
                binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                adapter.setData(list);
                refreshVLayoutManager.onLoadDataFinish(true, false);
            }
        });
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if (show != null && show) {
                    showLoadingDialog(false);
                } else {
                    dismissLoadingDialog();
                }
            }
        });
        getViewModel().getRefreshLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if ((show == null || !show) && binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh(true);
                }
            }
        });
        Observer<ApiExceptrion> onError = new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion e) {
                if (e != null) {
                    ToastUtil.showMsg(e.getMessage());
                }
            }
        };
        getViewModel().getLoadingErrorEvent().observe(this, onError);
        getViewModel().getRefreshErrorEvent().observe(this, onError);
    }
}
