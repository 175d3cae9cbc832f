/*
 * Shows a paged feed of info-stream posts in a pull-to-refresh list and autoplays video posts when
 * scrolling stops on them. The type comes from the argument bundle written by newInstance and is
 * read in onCreate. onViewCreated builds the list and its adapter, wires the view model's LiveData
 * and requests the first page. Refresh and load-more callbacks set mPageNo and mIsRefreshing; the
 * success observer reads them to either replace or append adapter rows, then advances the page
 * count. Each row gets delete and click listeners bound to its own view model.
 */
package com.prinonia.mobile.esfagent.square.fragments;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.ijk.XibaMediaPlayerListManager;
import com.quavanor.mobile.basecore.util.FLog;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.basecore.widget.InfoStreamItemView;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentSquareBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.square.activity.EsfSquareDetailAcitivty;
import com.prinonia.mobile.esfagent.square.activity.SquareActivity;
import com.prinonia.mobile.esfagent.square.entity.InfoStreamVo;
import com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM;
import com.prinonia.mobile.esfagent.square.viewmodel.SquareFragmentVm;
import com.prinonia.mobile.esfagent.square.viewmodel.SquareListVm;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据 type 决定 item 的行为
 */
@Route(path = "/esf/page/square_fragment")
public class EsfSquareFragment extends BaseMvvmFragment<SquareFragmentVm> implements
        OnFddRefreshLoadMoreListener {
    public static final String TAG = "EsfSquareFragment";
    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    public static final String TYPE = "SQUARE_TYPE";

    /**
     * Set only in onCreate and stays 0 when no arguments were supplied. The value 3 hides row
     * operations and makes row clicks do nothing beyond the VdsAgent call.
     */
    private int type;

    FddRefreshVLayoutManager vLayoutManager;
    DataBindingSubAdapter<InfoStreamItemVM> houseItemNormalAdapter;
    RecyclerView recyclerView;
    EsfFragmentSquareBinding binding;
    /**
     * Number of pages received so far. onRefresh resets it to 0, and each success event that
     * reaches the list branch adds one. onLoadMore passes it to the view model as the page to
     * fetch.
     */
    public int mPageNo = 0;

    /**
     * True while the next success event should replace the list. onLoadMore clears it, building a
     * first page clears it, and onRefresh sets it again. It starts true so the request made in
     * onViewCreated replaces the list.
     */
    public boolean mIsRefreshing = true;

    @Override
    public Class<SquareFragmentVm> getViewModelType() {
        return SquareFragmentVm.class;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Passes the type through the argument bundle, which Android restores when it recreates the
     * fragment; a constructor parameter would be lost.
     */
    public static EsfSquareFragment newInstance(int type) {
        EsfSquareFragment fragment = new EsfSquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after onCreateView has set binding. It registers this fragment as the refresh and
     * load-more listener and adds one linear adapter, so that adapter holds every row of the feed.
     */
    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        vLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        vLayoutManager.setOnFddRefreshLoadmoreListener(this);
        initHouseNormalAdapter();
        vLayoutManager.addAdapter(houseItemNormalAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Both are remembered from the last onScrolled call so the idle callback can act on
            // the first fully visible row. Before any scroll, v is null and idle does nothing.
            int firstCompletePosition;
            View v;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findFirstCompletelyVisibleItemPosition gives a negative value when no row is
                    // fully visible; this guard skips that case.
                    if (firstCompletePosition >= 0 && v != null) {
                        InfoStreamItemView mInfoStreamItemView = v.findViewById(R.id.esf_item_info_stream);
                        if (mInfoStreamItemView == null) {
                            return;
                        }
                        // 视频类型自动播放
                        if (mInfoStreamItemView.getShowType() == 2) {
                            // The item is given the manager returned by getInstance before
                            // playVideo is called on it.
                            mInfoStreamItemView.setMediaManager(XibaMediaPlayerListManager.getInstance(getContext()));
                            mInfoStreamItemView.playVideo();
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll step, so when scrolling stops the idle handler uses
                // the row that is fully visible at that moment.
                firstCompletePosition = vLayoutManager.getVirtualLayoutManager()
                        .findFirstCompletelyVisibleItemPosition();
                v = vLayoutManager.getVirtualLayoutManager().findViewByPosition(firstCompletePosition);

                // The manager's parent is the view the player is attached to. When it is null, no
                // player is attached and there is nothing to detach.
                ViewGroup videoView = XibaMediaPlayerListManager.getInstance(getContext()).getParent();
                if(videoView!=null){
                    Rect preViewRect = new Rect();
                    videoView.getGlobalVisibleRect(preViewRect);
                    // Detaches the player once the bottom of the rectangle from
                    // getGlobalVisibleRect is below -100. For example, a bottom of -150 triggers
                    // removal, while -50 does not.
                    if (preViewRect.bottom < -100) {
                        XibaMediaPlayerListManager.getInstance(getContext()).removeFromParent();
                    }
                }

            }
        });
    }


    private void initHouseNormalAdapter() {
        // Each row inflates esf_item_square and binds its InfoStreamItemVM to the stream binding
        // variable. LinearLayoutHelper stacks the rows in one column.
        houseItemNormalAdapter = new DataBindingSubAdapter<>(getActivity(), new LinearLayoutHelper(), R.layout.esf_item_square, BR.stream);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without newInstance, which leaves
        // type at 0.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FLog.e(TAG, "onViewCreated");

        // Order matters. The observers wired by initLiveData use vLayoutManager and
        // houseItemNormalAdapter, so both must exist first, and the view model gets the type
        // before the first request is made.
        initRecyclerView();
        initLiveData();

        getViewModel().setType(type);

        getViewModel().refreshSquareList();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container, because the fragment manager adds the returned root itself.
        binding = EsfFragmentSquareBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void initLiveData() {
        // 显示Loading
        (getViewModel()).getShowLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Ignores events once the fragment has no activity. The dialog is shown or hidden
                // only when the host is a BaseMvvmFragmentActivity.
                if (getActivity() == null) return;
                if (aBoolean) {
                    if (getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity) getActivity()).showLoadingDialog(true);
                    }
                } else {
                    if (getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity) getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });

        (getViewModel()).getLoadingErrorEvent().observe(getViewLifecycleOwner(), new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // Shows the exception message as a toast and leaves the list unchanged.
                ToastUtil.showMsg(apiExceptrion.getMessage());
            }
        });

        // The list requests report their failures here, not on the loading error event.
        (getViewModel()).getRefreshErrorEvent().observe(getViewLifecycleOwner(), new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // Ends the refresh or load-more indicator with a failed result. The second
                // argument is false after onRefresh or before the first page arrives, and true
                // after onLoadMore.
                vLayoutManager.onLoadDataFinish(false, !mIsRefreshing);
            }
        });

        (getViewModel()).getSuccessEvent().observe(getViewLifecycleOwner(), new Observer<InfoStreamVo>() {
            @Override
            public void onChanged(@Nullable InfoStreamVo data) {
                // A later page with null records ends loading with no more data and leaves mPageNo
                // and the list unchanged.
                if (mPageNo > 0 && data.getRecords() == null) {
                    vLayoutManager.onLoadDataFinish(true, false);
                    return;
                }
                // An empty or null first page swaps the list for the empty view, whose add button
                // routes to the publish page. Each such event sets a new click listener on that
                // button.
                if (mPageNo == 0 && (data.getRecords() == null || data.getRecords().size() == 0)) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.addSquare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ARouter.getInstance()
                                    .build("/xf/page/publish_media_home")
                                    .navigation();
                        }
                    });
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);

                    // The count advances before rows are built, so after the first page mPageNo is
                    // 1 and the next onLoadMore asks for page 1. A later page whose records list
                    // is empty but not null also lands here and still advances the count.
                    mPageNo++;
                    // On the refresh path, rows are rebuilt and replace the adapter data through
                    // setData. The load-more path below appends through addData.
                    if (mIsRefreshing) {
                        mIsRefreshing = false;
                        List<InfoStreamItemVM> houseItemVMList = new ArrayList<>();
                        InfoStreamItemVM viewModel;
                        for (int index = 0; index < data.getRecords().size(); index++) {
                            // On a refresh, each row's position is simply its index within this
                            // page.
                            viewModel = SquareListVm.createHouseItemNormalVm(data.getRecords().get(index), index);
                            // Only rows built on the refresh path get the four-line text limit
                            // here; appended rows are not given it.
                            viewModel.setMaxTextLine(4);
                            if (type == 3) {
                                viewModel.setOperationVisiable(false);
                            }
                            if (viewModel != null) {
                                // Captured as final so the delete listener removes this exact view
                                // model, whatever position is reported to onDelete.
                                final InfoStreamItemVM item = viewModel;
                                viewModel.setOnDeleteItemListener(new InfoStreamItemVM.OnDeleteItemListener() {
                                    @Override
                                    public void onDelete(int position) {
                                        // Removes the item this listener was created for, then
                                        // redraws the whole list.
                                        houseItemNormalAdapter.getData().remove(item);
                                        houseItemNormalAdapter.notifyDataSetChanged();
                                    }
                                });
                                // Copied into a final local so the click listener opens the detail
                                // page for this row's id.
                                final long infoStreamId = viewModel.getInfoStreamId();
                                viewModel.setOnItemClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        if (type != 3) {
                                            // Prepares the shared player for leaving the list,
                                            // keyed by SquareActivity.TAG, before the detail
                                            // activity starts.
                                            XibaMediaPlayerListManager.getInstance(getContext()).prepareToNewPage(SquareActivity.TAG);

                                            Intent intent = new Intent(v.getContext(), EsfSquareDetailAcitivty.class);
                                            // The detail activity receives the row's id under the
                                            // extra key infoStreamId.
                                            intent.putExtra("infoStreamId", infoStreamId);
                                            Context context = v.getContext();
                                            if (!(context instanceof Context)) {
                                                context.startActivity(intent);
                                            } else {
                                                VdsAgent.startActivity(context, intent);
                                            }
                                        }
                                    }
                                });
                                houseItemVMList.add(viewModel);
                            }
                        }
                        // Replaces every previous row, which drops rows and listeners from earlier
                        // pages.
                        houseItemNormalAdapter.setData(houseItemVMList);

                    } else {
                        List<InfoStreamItemVM> houseItemVMList = new ArrayList<>();
                        InfoStreamItemVM viewModel;
                        for (int index = 0; index < data.getRecords().size(); index++) {
                            // The position passed is offset by the rows already in the list.
                            viewModel = SquareListVm.createHouseItemNormalVm(data.getRecords().get(index), houseItemNormalAdapter.getData().size() + index);
                            // Appended rows get the same type 3 handling and the same delete and
                            // click wiring as on the refresh path.
                            if (type == 3) {
                                viewModel.setOperationVisiable(false);
                            }
                            if (viewModel != null) {
                                final InfoStreamItemVM item = viewModel;
                                viewModel.setOnDeleteItemListener(new InfoStreamItemVM.OnDeleteItemListener() {
                                    @Override
                                    public void onDelete(int position) {
                                        houseItemNormalAdapter.getData().remove(item);
                                        houseItemNormalAdapter.notifyDataSetChanged();
                                    }
                                });
                                final long infoStreamId = viewModel.getInfoStreamId();
                                viewModel.setOnItemClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        if (type != 3) {
                                            XibaMediaPlayerListManager.getInstance(getContext()).prepareToNewPage(SquareActivity.TAG);

                                            Intent intent = new Intent(v.getContext(), EsfSquareDetailAcitivty.class);
                                            intent.putExtra("infoStreamId", infoStreamId);
                                            Context context = v.getContext();
                                            if (!(context instanceof Context)) {
                                                context.startActivity(intent);
                                            } else {
                                                VdsAgent.startActivity(context, intent);
                                            }
                                        }
                                    }
                                });
                                houseItemVMList.add(viewModel);
                            }
                        }
                        // Appends after the existing rows, matching the offset positions given
                        // when they were built. For example, with 20 rows already present, the new
                        // rows get positions 20 onward.
                        houseItemNormalAdapter.addData(houseItemVMList);
                    }

                    // A page of 20 or more records is taken to mean more may follow. For example,
                    // 20 records gives true, while 19 gives false and reports no more data.
                    boolean hasMore = data.getRecords().size() >= 20;
                    vLayoutManager.onLoadDataFinish(
                            true, hasMore);//有更多数据
                }
            }
        });
    }


    @Override
    public void onLoadMore(FddRefreshLayout fddRefreshLayout) {
        // Keeps the next success event on the append path. mPageNo, set by earlier successes,
        // selects the page to fetch.
        mIsRefreshing = false;
        getViewModel().refreshSquareList(mPageNo);
    }

    @Override
    public void onRefresh(FddRefreshLayout fddRefreshLayout) {
        // Resetting the counter and flag first lets the success observer treat the response as a
        // first page, either replacing the list or showing the empty view.
        mPageNo = 0;
        mIsRefreshing = true;
        getViewModel().refreshSquareList();

    }
}
