/*
 * Shows shooting tutorial videos in a two-column grid that can be pulled to refresh but has no
 * further pages. In onViewCreated the list is set up first, then the LiveData observers are
 * attached, and only then does the refresh manager start the first load, so its result is not
 * missed. The view model reports loading state, success and error through LiveData. These drive a
 * loading dialog on the host, replace the grid contents, or show a toast, and each result ends the
 * refresh.
 */
package com.prinonia.agent.xf.video.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.quavanor.mobile.base.utils.ViewUtils;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.quavanor.mobile.mvvmcomponent.factory.ViewModelFactory;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.FragmentShootCourseBinding;
import com.prinonia.agent.xf.entity.pojo.video.VideoSimpleVo;
import com.prinonia.agent.xf.video.event.ShootCourseItemEvent;
import com.prinonia.agent.xf.video.viewmodel.ShootCourseItemVM;
import com.prinonia.agent.xf.video.viewmodel.ShootCourseVM;

import java.util.List;

/**
 * des : 拍摄教程 的Fragment
 */
public class ShootCourseFragment extends BaseMvvmFragment<ShootCourseVM> {

    /**
     * Value returned by getFragmentTag, so the host can find this fragment.
     */
    public static final String TAG = "ShootCourseFragment";

    private FragmentShootCourseBinding mBinding;

    //use vlayout refreshmanager
    private FddRefreshVLayoutManager refreshVLayoutManager;

    private RecyclerView recyclerView;
    private ReDataBindingSubAdapter<VideoSimpleVo, ShootCourseItemVM> mAdapter;

    private ShootCourseVM mViewModel;

    /**
     * The arguments bundle is empty, because this screen needs no input.
     */
    public static ShootCourseFragment newInstance() {
        Bundle args = new Bundle();
        ShootCourseFragment fragment = new ShootCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<ShootCourseVM> getViewModelType() {
        return ShootCourseVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //添加DataBinding
        mBinding = FragmentShootCourseBinding.inflate(inflater, container, false);
        // Gives the layout the screen's view model so its binding expressions can read it.
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();

        initLiveData();

        //refresh data
        refreshVLayoutManager.doRefresh();
    }

    private void initRecyclerView() {

        //use vlayout
        mBinding.refreshLayout.enableLoadmore(false);

        recyclerView = mBinding.refreshLayout.getRecyclerView();
        refreshVLayoutManager = new FddRefreshVLayoutManager(mBinding.refreshLayout, recyclerView);
        refreshVLayoutManager.setOnFddRefreshLoadmoreListener(onRefreshAndLoadmoreListener);
        // Two columns with a 15dp horizontal gap between them, converted to pixels for the current
        // screen density.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setHGap(ViewUtils.dip2px(getActivity(), 15.0F));

        mAdapter = new ReDataBindingSubAdapter<VideoSimpleVo, ShootCourseItemVM>(
                gridLayoutHelper,
                BR.itemViewModel,
                R.layout.item_shoot_course,
                BR.itemEvent,
                new ShootCourseItemEvent(),
                new ItemViewModelFactory()
        );
        refreshVLayoutManager.addAdapter(mAdapter);

    }

    private OnFddRefreshLoadMoreListener onRefreshAndLoadmoreListener = new OnFddRefreshLoadMoreListener() {
        @Override
        public void onRefresh(FddRefreshLayout layout) {
            // A pull or doRefresh asks the view model to reload the full tutorial list.
            getViewModel().refreshShootCourseData();
        }

        // Left empty because load-more is turned off in initRecyclerView.
        @Override
        public void onLoadMore(FddRefreshLayout layout) {

        }
    };

    /**
     * 初始化监听对象
     */
    private void initLiveData(){

        //全局loading监听对象
        getViewModel().getShowLoading().removeObservers(this);
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // The dialog is shown or dismissed only when the host is a
                // BaseMvvmFragmentActivity. With any other host, the loading state is ignored.
                if(isLoading) {
                    if(getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity)getActivity()).showLoadingDialog(true);
                    }
                }else {
                    if(getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity)getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });


        //init refresh listener
        getViewModel().getLoadingSuccessEvent().removeObservers(this);
        getViewModel().getLoadingSuccessEvent().observe(this, new Observer<List<VideoSimpleVo>>() {
            @Override
            public void onChanged(@Nullable List<VideoSimpleVo> projectSimpleVoList) {
                // Replaces the whole grid with the new list. The false argument tells the refresh
                // manager there is no more data to load.
                mAdapter.setData(projectSimpleVoList);

                refreshVLayoutManager.onLoadDataFinish(true, false);
            }
        });

        //load error listener
        getViewModel().getLoadingErrorEvent().removeObservers(this);
        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion friendListErrorMsgEvent) {
                // Shows the error as a toast and still ends the refresh, so the pull indicator
                // stops. The items already shown stay in place.
                ToastUtil.showMsg(friendListErrorMsgEvent.getMessage());
                refreshVLayoutManager.onLoadDataFinish(true, false);
            }
        });

    }



    /**
     * 附加条目 ViewModel 基本 ViewModelFactory
     */
    class ItemViewModelFactory extends ViewModelFactory<ShootCourseItemVM> {
        /**
         * The adapter uses this factory to get a new item view model for each tutorial entry.
         */
        @Override
        public ShootCourseItemVM createViewModel() {
            return new ShootCourseItemVM();
        }
    }

}
