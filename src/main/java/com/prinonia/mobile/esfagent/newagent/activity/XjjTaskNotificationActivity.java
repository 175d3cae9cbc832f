/*
 * Shows a task-reminder screen built on the data-binding base class, which takes its layout id and
 * BR variable id from this activity. getActivityViewModel keeps the binding and builds the view
 * model around the refresh layout and one vlayout sub-adapter. init then sets the title and fills
 * that same adapter with ten items. The binding and adapter fields are shared by these two
 * methods, so init depends on getActivityViewModel having run first.
 */
package com.prinonia.mobile.esfagent.newagent.activity;

import android.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDataBindingActivity;
import com.prinonia.mobile.esfagent.databinding.ActivityXjjTaskNotificationBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjNotificationTaskItemVM;
import com.prinonia.mobile.esfagent.newagent.viewmodel.XjjTaskNotificationActivityVM;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.ArrayList;

/**
 * 任务通知
 */
public class XjjTaskNotificationActivity extends BaseDataBindingActivity<XjjTaskNotificationActivityVM> {
    /**
     * Set only in getActivityViewModel; init reads the title bar through it, so it is null before
     * that call.
     */
    private ActivityXjjTaskNotificationBinding binding;

    /**
     * Created in initNotificationAdapter; the same instance is handed to the view model and later
     * filled by init.
     */
    private DataBindingSubAdapter<XjjNotificationTaskItemVM> notificationAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xjj_task_notification;
    }

    @Override
    protected int getBRId() {
        return BR.vm;
    }

    @Override
    protected XjjTaskNotificationActivityVM getActivityViewModel(ViewDataBinding binding) {
        this.binding = (ActivityXjjTaskNotificationBinding) binding;
        // The refresh layout inside the included recycler layout goes to the view model.
        // addAdapter's result is cast back, so it has to return the view model itself or this line
        // throws ClassCastException.
        return (XjjTaskNotificationActivityVM) new XjjTaskNotificationActivityVM(this.binding.recyclerLayout.refreshLayout)
                .addAdapter(initNotificationAdapter());
    }

    @Override
    protected void init() {
        binding.titleBar.setTitle("任务提醒");

        ArrayList<XjjNotificationTaskItemVM> list = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            list.add(new XjjNotificationTaskItemVM());
        }

        // Fills the adapter with the ten items; this uses notificationAdapter, which exists only
        // after getActivityViewModel has called initNotificationAdapter.
        notificationAdapter.setData(list);
    }

    /**
     * Builds a single-column vlayout section with 10 dp between rows and 10 dp above the first
     * row. Each row is inflated from xjj_item_notification_task and gets its item bound to BR.vm.
     */
    private DelegateAdapter.Adapter initNotificationAdapter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(AndroidUtils.dip2px(getActivity(), 10.0F));
        linearLayoutHelper.setMarginTop(AndroidUtils.dip2px(getActivity(), 10.0F));
        notificationAdapter = new DataBindingSubAdapter<>(getActivity(),
                linearLayoutHelper, R.layout.xjj_item_notification_task, BR.vm);
        return notificationAdapter;
    }
}
