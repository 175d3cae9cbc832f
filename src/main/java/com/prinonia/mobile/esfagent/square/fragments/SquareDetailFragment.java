/*
 * Shows one info-stream post as a scrolling detail page: the post card, a sticky header with
 * comment and like tabs, then a paged list of either comments or likes, and an empty placeholder.
 * onCreate reads the post id and starting tab from the arguments. onViewCreated stacks the
 * adapters, registers the LiveData observers, then asks the view model for the post, its share
 * info and the first page of the chosen tab. TYPE picks the active tab and is read by the tab
 * clicks, pull-to-refresh and load-more. Per-tab page counters and refreshing flags decide whether
 * each arriving page replaces the rows or is appended.
 */
package com.prinonia.mobile.esfagent.square.fragments;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.quavanor.mobile.basecore.util.FLog;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfActivitySquareDetailBinding;
import com.prinonia.mobile.esfagent.databinding.ViewSquareDetailTitleBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.HouseShareUrlVo;
import com.prinonia.mobile.esfagent.square.entity.InfoStreamVo;
import com.prinonia.mobile.esfagent.square.entity.SquareCommentEntity;
import com.prinonia.mobile.esfagent.square.entity.SquareCommentListResponse;
import com.prinonia.mobile.esfagent.square.entity.SquareGoodEntity;
import com.prinonia.mobile.esfagent.square.entity.SquareGoodListResponse;
import com.prinonia.mobile.esfagent.square.viewmodel.EsfInfoStreamDetailTitleVm;
import com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamConetentItemVM;
import com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM;
import com.prinonia.mobile.esfagent.square.viewmodel.SquareListVm;

import java.util.ArrayList;
import java.util.List;

public class SquareDetailFragment extends BaseMvvmFragment<SquareListVm> implements OnFddRefreshLoadMoreListener {

    public static final String INFO_STREAM_ID = "INFO_STREAM_ID";

    public static final String INFO_STREAM_TYPE = "INFO_STREAM_TYPE";

    public static final String TAG = SquareDetailFragment.class.getSimpleName();

    long infoId;

    /**
     * Set from the arguments in onCreate, switched by the header tab clicks, and forced to 0 after
     * the user adds a comment.
     */
    int TYPE = 0; //0代表评论 1代表点赞；

    EsfActivitySquareDetailBinding binding;

    /**
     * The comment and like adapters both stay in the layout; the inactive one is emptied with
     * setData(null), so only one list shows.
     */
    DataBindingSubAdapter<InfoStreamConetentItemVM> commentAdapter;

    DataBindingSubAdapter<InfoStreamConetentItemVM> goodAdapter;

    SingleViewAdapter emptyAdapter;

    DataBindingSubAdapter<InfoStreamItemVM> squareItemNormalAdapter;

    SingleViewAdapter titleAdapter;

    ViewSquareDetailTitleBinding viewSquareDetailTitleBinding;

    FddRefreshVLayoutManager vLayoutManager;

    InfoStreamItemVM infoStreamItemVM;

    int commentCount;

    int upvoteCount;

    RecyclerView recyclerView;

    /**
     * Reset to an empty list on each like response; the rows built there go into a local list of
     * the same name.
     */
    List<InfoStreamConetentItemVM> goodItemVMList;

    /**
     * Cached so a card built after the share response can still get it.
     */
    private HouseShareUrlVo shareUrlVo;

    /**
     * Next page index to request; advanced by one for each response that takes the non-empty
     * branch, reset to 0 on refresh or on switching to this tab.
     */
    public int mCommentPageNo = 0;
    /**
     * True only after pull-to-refresh, so the next page replaces the rows instead of being
     * appended; cleared once a response uses it.
     */
    public boolean mCommentIsRefreshing = false;
    public int mGoodPageNo = 0;
    public boolean mGoodIsRefreshing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            infoId = getArguments().getLong(INFO_STREAM_ID);
            TYPE = getArguments().getInt(INFO_STREAM_TYPE, 0);
            // Maps the raw type to a tab: 2 opens likes, and any other value (including a missing
            // one, read as 0) opens comments.
            if (TYPE == 2) {
                TYPE = 1;
            } else {
                TYPE = 0;
            }
        }
    }


    @Override
    public Class<SquareListVm> getViewModelType() {
        return SquareListVm.class;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EsfActivitySquareDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FLog.e(TAG, "onViewCreated");
        binding.ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        initRecyclerView();
        initLiveData();
        // The id is set before the three requests below are issued.
        getViewModel().setId(infoId);
        getViewModel().showSquarDetail();
        getViewModel().showSquarShareDetail();
        // Comments use the no-argument refresh while likes ask for page 0 explicitly; both start
        // at the first page.
        if (TYPE == 0) {
            getViewModel().refreshSquarCommenteList();
        } else {
            getViewModel().refreshGood(0);
        }
    }

    /**
     * The order of addAdapter calls is the vertical order on screen: post card, sticky tab header,
     * comments, likes, placeholder. The header gets one fresh EsfInfoStreamDetailTitleVm as its
     * data, so it renders as one row.
     */
    private void initRecyclerView() {
        recyclerView = binding.refreshLayout.getRecyclerView();
        vLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, recyclerView);
        vLayoutManager.setOnFddRefreshLoadmoreListener(this);
        initHouseNormalAdapter();
        initTitle();
        initEmpty();
        initCommentAdapter();
        initGoodAdapter();
        vLayoutManager.addAdapter(squareItemNormalAdapter);
        vLayoutManager.addAdapter(titleAdapter);
        EsfInfoStreamDetailTitleVm streamDetailTitleVm = new EsfInfoStreamDetailTitleVm();
        titleAdapter.setData(streamDetailTitleVm);
        vLayoutManager.addAdapter(commentAdapter);
        vLayoutManager.addAdapter(goodAdapter);
        vLayoutManager.addAdapter(emptyAdapter);
        FLog.e(TAG, "initRecyclerView");
    }

    private void initGoodAdapter() {
        // Like rows are bound under BR.vm, the same variable as comment rows.
        goodAdapter = new DataBindingSubAdapter(getActivity(),
                new LinearLayoutHelper(),
                R.layout.esf_item_square_good,
                BR.vm);
    }

    private void initHouseNormalAdapter() {
        // The post card layout binds its view model under BR.stream; it is filled by setSingleData
        // in the detail observer.
        squareItemNormalAdapter = new DataBindingSubAdapter<>(getActivity(),
                new LinearLayoutHelper(),
                //切换布局
                R.layout.esf_item_square,
                BR.stream);
    }

    private void initCommentAdapter() {
        commentAdapter = new DataBindingSubAdapter<>(getActivity(),
                new LinearLayoutHelper(),
                R.layout.esf_item_square_comment,
                BR.vm);
    }

    private void initEmpty() {
        // The placeholder's content is driven by the list observers: they give it a marker string
        // when the comment list is empty and null once a page with rows arrives.
        emptyAdapter = new SingleViewAdapter(getActivity(),
                new LinearLayoutHelper(),
                R.layout.view_square_empty) {
            @Override
            public void bindData(View view, Object data, int position) {
                super.bindData(view, data, position);
            }
        };

    }

    private void initTitle() {
        // StickyLayoutHelper pins the tab header to the top while the lists scroll; the white
        // background keeps rows from showing through it.
        StickyLayoutHelper stickyLayoutHelper1 = new StickyLayoutHelper();
        stickyLayoutHelper1.setBgColor(Color.WHITE);
        titleAdapter = new SingleViewAdapter(getActivity(),
                stickyLayoutHelper1,
                R.layout.view_square_detail_title) {
            @Override
            public void bindData(View view, Object data, int position) {
                super.bindData(view, data, position);
                // The header binding is re-created and its listeners re-attached on each bind; the
                // same field is used by the detail observer and the card callbacks to update the
                // counts.
                viewSquareDetailTitleBinding = DataBindingUtil.bind(view);
                viewSquareDetailTitleBinding.tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the tab that is already active does nothing. Switching to
                        // comments resets comment paging, requests page one, empties the like
                        // rows, then swaps the highlight colours.
                        if (TYPE != 0) {
                            mCommentPageNo = 0;
                            mCommentIsRefreshing = false;
                            getViewModel().refreshSquarCommenteList();
                            goodAdapter.setData(null);
                            TYPE = 0;
                            viewSquareDetailTitleBinding.tvComment.setTextColor(getActivity().getResources().getColor(R.color.ll_color_tx4));
                            viewSquareDetailTitleBinding.tvGood.setTextColor(getActivity().getResources().getColor(R.color.ll_color_tx3));
                        }
                    }
                });
                viewSquareDetailTitleBinding.tvGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TYPE != 1) {
                            mGoodPageNo = 0;
                            mGoodIsRefreshing = false;
                            // Comment rows are emptied first; since the refreshing flag is false,
                            // the first like page is appended onto an empty adapter.
                            commentAdapter.setData(null);
                            getViewModel().refreshGood(mGoodPageNo);
                            TYPE = 1;
                            viewSquareDetailTitleBinding.tvGood.setTextColor(getActivity().getResources().getColor(R.color.ll_color_tx4));
                            viewSquareDetailTitleBinding.tvComment.setTextColor(getActivity().getResources().getColor(R.color.ll_color_tx3));
                        }
                    }
                });
                // Initial highlight follows TYPE: the active tab uses ll_color_tx4, the other
                // ll_color_tx3.
                if (TYPE == 0) {
                    viewSquareDetailTitleBinding.tvComment.setTextColor(getActivity().getResources().getColor(R.color.ll_color_tx4));
                    viewSquareDetailTitleBinding.tvGood.setTextColor(getActivity().getResources().getColor(R.color.ll_color_tx3));
                } else {
                    viewSquareDetailTitleBinding.tvGood.setTextColor(getActivity().getResources().getColor(R.color.ll_color_tx4));
                    viewSquareDetailTitleBinding.tvComment.setTextColor(getActivity().getResources().getColor(R.color.ll_color_tx3));
                }
            }
        };

    }

    private void initLiveData() {
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The dialog is shown or dismissed only when the host activity is a
                // BaseMvvmFragmentActivity; any other host ignores loading changes.
                if (aBoolean) {
                    if (getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity) getActivity()).showLoadingDialog(true);
                    }
                } else {
                    if (getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity) getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });

        getViewModel().getLoadingErrorEvent().observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // Each request error is reported as a toast of the exception message.
                ToastUtil.showMsg(apiExceptrion.getMessage());
            }
        });
        getViewModel().getSuccessDetailEvent().observe(this, new Observer<InfoStreamVo.Record>() {
            @Override
            public void onChanged(@Nullable InfoStreamVo.Record record) {
                // Comment count is the size of the comments embedded in the record, like count is
                // its upvote count; for example 3 comments and upvoteCount 5 give header labels
                // with 3 and 5.
                if (record.getComments() == null) {
                    commentCount = 0;
                } else {
                    commentCount = record.getComments().size();
                }
                upvoteCount = record.getUpvoteCount();
                viewSquareDetailTitleBinding.tvComment.setText("评论 " + commentCount);
                viewSquareDetailTitleBinding.tvGood.setText("有用 " + upvoteCount);
                // The embedded comments are removed after counting, so the card view model is
                // built without them; the comment list comes from the separate paged request.
                record.setComments(null);
                infoStreamItemVM = SquareListVm.createHouseItemNormalVm(record, 0);
                // Integer.MAX_VALUE lifts the line limit so the full post text shows on the detail
                // page.
                int maxLine = Integer.MAX_VALUE;
                infoStreamItemVM.setMaxTextLine(maxLine);
                // Share info and detail can arrive in either order; whichever arrives second
                // attaches the share info, here or in the share observer.
                if (shareUrlVo != null) {
                    infoStreamItemVM.setShareUrlVo(shareUrlVo);
                }
                if (infoStreamItemVM != null) {
                    // Card clicks are given an empty listener, so tapping the card on this page
                    // does nothing.
                    infoStreamItemVM.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // After the user adds a comment, the count is bumped locally, both lists are
                    // emptied, paging resets and the first comment page is requested again with
                    // TYPE set to comments.
                    infoStreamItemVM.setOnAddCommentItemListener(new InfoStreamItemVM.OnAddItemListener() {
                        @Override
                        public void onAddItem() {
                            commentCount++;
                            viewSquareDetailTitleBinding.tvComment.setText("评论 " + commentCount);
                            mCommentPageNo = 0;
                            mCommentIsRefreshing = false;
                            goodAdapter.setData(null);
                            commentAdapter.setData(null);
                            getViewModel().refreshSquarCommenteList();
                            TYPE = 0;
                        }
                    });

                    infoStreamItemVM.setOnAddGoodItemListener(new InfoStreamItemVM.OnGoodListener() {
                        @Override
                        public void onGoodItem() {
                            // Like and unlike only adjust the local count by one; nothing is
                            // refetched.
                            upvoteCount++;
                            viewSquareDetailTitleBinding.tvGood.setText("有用 " + upvoteCount);
                        }

                        @Override
                        public void onCancelGoodItem() {
                            upvoteCount--;
                            viewSquareDetailTitleBinding.tvGood.setText("有用 " + upvoteCount);
                        }
                    });

                    // The card's operation area is hidden here and the card becomes the single row
                    // of the top adapter.
                    infoStreamItemVM.setOperationVisiable(false);
                    squareItemNormalAdapter.setSingleData(infoStreamItemVM);
                    // Observed with the activity as lifecycle owner; each value is forwarded to
                    // setUpcomment.
                    infoStreamItemVM.getShowLoading().observe(getActivity(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(@Nullable Boolean aBoolean) {
                            infoStreamItemVM.setUpcomment(aBoolean);
                        }
                    });
                    binding.setStream(infoStreamItemVM);
                }
            }
        });
        getViewModel().getSuccessEvent().observe(this, new Observer<SquareCommentListResponse>() {
            @Override
            public void onChanged(@Nullable SquareCommentListResponse squareCommentListResponse) {
                // A null response shows the placeholder and ends loading with no further pages,
                // leaving the rows as they are.
                if (squareCommentListResponse == null) {
                    emptyAdapter.setData("空页面");
                    vLayoutManager.onLoadDataFinish(true, false);
                    return;
                }
                // An empty first page means there are no comments, so the placeholder is shown,
                // the comment rows are cleared and loading ends with no further pages. The page
                // counter is not advanced.
                if (mCommentPageNo == 0 && (squareCommentListResponse.list == null || squareCommentListResponse.list.size() == 0)) {

                    emptyAdapter.setData("空页面");
                    mCommentIsRefreshing = false;
                    commentAdapter.setData(null);
                    vLayoutManager.onLoadDataFinish(true, false);
                } else {
                    // Reached for any page with rows, and for a later page with an empty list.
                    // Example: pull-to-refresh sets the counter to 0 and the flag true, so this
                    // page replaces the rows and the counter becomes 1; load-more then asks for
                    // page 1 and appends.
                    emptyAdapter.setData(null);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    mCommentPageNo += 1;
                    List<InfoStreamConetentItemVM> commentItemVMList = new ArrayList<>();
                    for (SquareCommentEntity comment : squareCommentListResponse.list) {
                        commentItemVMList.add(InfoStreamConetentItemVM.createVm(comment));
                    }
                    if (mCommentIsRefreshing) {
                        mCommentIsRefreshing = false;
                        commentAdapter.setData(commentItemVMList);
                    } else {
                        commentAdapter.addData(commentItemVMList);
                    }
                    // The server's hasNextPage decides whether load-more stays enabled.
                    boolean hasNextPage = squareCommentListResponse.hasNextPage;
                    vLayoutManager.onLoadDataFinish(true, hasNextPage);
                }

            }
        });
        // Same paging rules as comments, but a null response is not handled separately, and an
        // empty first page does not set the placeholder.
        getViewModel().getGoodSuccessEvent().observe(this, new Observer<SquareGoodListResponse>() {
            @Override
            public void onChanged(@Nullable SquareGoodListResponse squareGoodListResponse) {
                goodItemVMList = new ArrayList<>();
                // An empty first page of likes leaves the placeholder unchanged, clears the like
                // rows and ends loading with no further pages.
                if (mGoodPageNo == 0 && (squareGoodListResponse.list == null || squareGoodListResponse.list.size() == 0)) {
                    mGoodIsRefreshing = false;
                    goodAdapter.setData(null);
                    vLayoutManager.onLoadDataFinish(true, false);
                } else {
                    // Any page with rows hides the placeholder and makes the refresh layout
                    // visible.
                    emptyAdapter.setData(null);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    mGoodPageNo += 1;
                    List<InfoStreamConetentItemVM> goodItemVMList = new ArrayList<>();
                    for (SquareGoodEntity good : squareGoodListResponse.list) {
                        goodItemVMList.add(InfoStreamConetentItemVM.createVm(good));
                    }
                    // A refresh replaces the like rows; otherwise the page is appended, as for
                    // comments.
                    if (mGoodIsRefreshing) {
                        mGoodIsRefreshing = false;
                        goodAdapter.setData(goodItemVMList);
                    } else {
                        goodAdapter.addData(goodItemVMList);
                    }
                    boolean hasNextPage = squareGoodListResponse.hasNextPage;
                    vLayoutManager.onLoadDataFinish(true, hasNextPage);
                }
            }
        });


        // The share info is kept in the field and also pushed to the card if it already exists.
        getViewModel().getShareSuccessEvent().observe(this, new Observer<HouseShareUrlVo>() {
            @Override
            public void onChanged(@Nullable HouseShareUrlVo houseShareUrlVo) {
                shareUrlVo = houseShareUrlVo;
                if (infoStreamItemVM != null) {
                    infoStreamItemVM.setShareUrlVo(houseShareUrlVo);
                }
            }
        });
    }

    @Override
    public void onLoadMore(FddRefreshLayout refreshLayout) {
        // Load-more asks for the page held in the active tab's counter and leaves the refreshing
        // flag false so the rows are appended.
        if (TYPE == 0) {
            mCommentIsRefreshing = false;
            getViewModel().refreshSquarCommenteList(mCommentPageNo);
        } else {
            mGoodIsRefreshing = false;
            getViewModel().refreshGood(mGoodPageNo);
        }
    }

    @Override
    public void onRefresh(FddRefreshLayout refreshLayout) {
        // Refresh reloads the post detail, which rebuilds the card and the header counts, then the
        // first page of the active tab with the replace flag set.
        getViewModel().showSquarDetail();
        if (TYPE == 0) {
            mCommentPageNo = 0;
            mCommentIsRefreshing = true;
            getViewModel().refreshSquarCommenteList();
        } else {
            mGoodPageNo = 0;
            mGoodIsRefreshing = true;
            getViewModel().refreshGood(0);
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * The type is stored unchanged; onCreate turns 2 into the likes tab and every other value into
     * comments.
     */
    public static SquareDetailFragment newInstance(long infoId, int type) {
        SquareDetailFragment fragment = new SquareDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(INFO_STREAM_ID, infoId);
        bundle.putInt(INFO_STREAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
