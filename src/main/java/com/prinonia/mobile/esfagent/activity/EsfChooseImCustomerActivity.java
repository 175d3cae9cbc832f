/*
 * Lets an agent pick up to ten buyers from their own IM conversations and send them a second-hand
 * house, a new house or a shop recommendation. afterViews reads the source type, house id, house
 * text and reason from the intent, wires the send button, builds the list and starts loading page
 * 1. loadData queries LeanCloud conversations and converts them. It keeps the current page's buyer
 * conversations in mConversationDatas, and requestCustomerCallableData adds remarks and callable
 * flags to them. onLoadDataSuccess then appends the page and advances mPageIndex. Sending branches
 * on from: the second-hand path confirms in a dialog and calls RestfulNetworkManager, while the
 * other two go through CommonModel and report back through SingleLiveEvent fields observed in
 * initLiveData.
 */
package com.prinonia.mobile.esfagent.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.fddim.IMClientManager;
import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.quavanor.mobile.mvvmcomponent.network.LoadingObserver;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfImAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfCustomerCallableVo;
import com.prinonia.mobile.esfagent.entity.RecommendHouseRequestParamVo;
import com.prinonia.mobile.esfagent.entity.RecommendRequestVo;
import com.prinonia.mobile.esfagent.holder.EsfChooseImCustomerHolder;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.im.EsfImMember;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.prinonia.mobile.esfagent.im.ImUtil;
import com.prinonia.mobile.esfagent.model.CommonModel;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Desc: 发送房源或者小区给买家选择页
 */

public class EsfChooseImCustomerActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener {
    /**
     * Intent key for the source type; its value should be one of the FROM_ constants below, since
     * any other value leaves the send button with no action.
     */
    public static final String ARGS_FROM = "args_from";
    /**
     * Intent key for the reason text; it is only sent on the shop and new-house paths, because the
     * second-hand path takes its reason from the dialog's edit box.
     */
    public static final String ARGS_RECOMMEND_REASON = "args_recommend_reason";
    //二手房
    public static final int FROM_ESF_HOUSE = 1;
    //新房
    public static final int FROM_XF_HOUSE = 2;
    //门店
    public static final int FROM_SHOP = 3;
    private RecyclerView rv;
    private EsfImAdapter mAdapter = null;
    private LoadingHelper loadingHelper = null;
    /**
     * Set false at the start of every query callback and true again only when the query returned a
     * full set of rows up to the current page; passed on to appendData.
     */
    private boolean mHasMore = true;//是否还有下一页
    private String houseInfoString = null; //小区信息或者房源信息
    private FrameLayout emptyView;//空视图
    /**
     * Holds only the page last loaded, after non-buyer conversations are dropped, not the whole
     * list; the callable request callbacks read it back from this field.
     */
    private List<EsfConversationData> mConversationDatas = new ArrayList<>();//会话信息
    /**
     * Defaults to second-hand house when the intent omits ARGS_FROM.
     */
    private int from = FROM_ESF_HOUSE;//表示来源
    private EsfWidgetRedPaddingButton finish;
    /**
     * Read from the "houseId" extra, 0 when absent; sent as the single entry of the house id list
     * on the second-hand and new-house paths.
     */
    private long houseId;
    private RefreshLayout mRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_choosen_im_customer;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The model is used by the shop and new-house send paths, so it must exist before the send
        // button can be pressed.
        model = new CommonModel();
    }

    CommonModel model;

    @Override
    public void afterViews() {
        super.afterViews();
        setTitleText("选择客户");
        if (getIntent() != null) {
            from = getIntent().getIntExtra(ARGS_FROM, FROM_ESF_HOUSE);
            houseId = getIntent().getLongExtra("houseId", 0l);
            houseInfoString = getIntent().getStringExtra("houseInfo");
            recommendReason = getIntent().getStringExtra(ARGS_RECOMMEND_REASON);

        }
        finish = (EsfWidgetRedPaddingButton) findViewById(R.id.finish);
        // Starts disabled with a zero count; the selection listener set up in initRefreshLayout
        // updates the label and enabled state afterwards.
        finish.setText("发送(0/10)");
        finish.setEnabled(false);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each of the three branches runs only with a non-null adapter and at least one
                // selected row; otherwise a click does nothing.
                if (from == FROM_ESF_HOUSE && mAdapter != null && !CollectionUtils.isEmpty(mAdapter.getSelectedData())) {
                    final CommonDialog dialog = new CommonDialog(getActivity());
                    dialog.hideTitle();
                    dialog.setCenterView(R.layout.eaf_dialog_push_house_to_customer);
                    final List<EsfConversationData> temp = mAdapter.getSelectedData();
                    final EditText et = (EditText) dialog.getWindow().findViewById(R.id.house_dese);
                    FloatLayout multiLayout = (FloatLayout) dialog.getWindow().findViewById(R.id.multi);
                    // The multi-buyer layout places five avatars per row.
                    multiLayout.setColumns(5);
                    final LinearLayout singleLayout = (LinearLayout) dialog.getWindow().findViewById(R.id.ll_single);
                    final TextView houseInfo = (TextView) dialog.getWindow().findViewById(R.id.tv_cell_name);
                    houseInfo.setText(houseInfoString);
                    final TextView customerName = (TextView) dialog.getWindow().findViewById(R.id.tv_name);
                    TextView sendTo = (TextView) dialog.getWindow().findViewById(R.id.tv_send_to);
                    RoundedImageView head = (RoundedImageView) dialog.getWindow().findViewById(R.id.head);
                    TextView nameTv = (TextView) dialog.getWindow().findViewById(R.id.tv_message_avatar);
                    if (!CollectionUtils.isEmpty(temp)) {
                        // With two or more buyers, each gets an avatar or a one-character initial
                        // in the grid; with exactly one, the full name and avatar go into the
                        // single-buyer row.
                        if (temp.size() > 1) {
                            sendTo.setText("分别发送给");
                            singleLayout.setVisibility(View.GONE);
                            multiLayout.setVisibility(View.VISIBLE);
                            multiLayout.removeAllViews();
                            for (EsfConversationData item : temp) {
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.esf_buyer_image, multiLayout, false);
                                RoundedImageView img = (RoundedImageView) view.findViewById(R.id.head);
                                TextView name = (TextView) view.findViewById(R.id.tv_message_avatar);
                                if (item.getBuyer() != null && !TextUtils.isEmpty(item.getBuyer().getAvatar())) {
                                    img.setVisibility(View.VISIBLE);
                                    name.setVisibility(View.GONE);
                                    FddImageLoader.loadeImage(img, item.getBuyer().getAvatar()).execute();
                                } else {
                                    img.setVisibility(View.GONE);
                                    name.setVisibility(View.VISIBLE);
                                    // Without an avatar, the first character of the name is shown
                                    // instead. An empty name shows nothing.
                                    name.setText(TextUtils.isEmpty(item.getBuyer().getName()) ? "" : item.getBuyer().getName().substring(0, 1));
                                }
                                multiLayout.addView(view);
                            }
                        } else {
                            sendTo.setText("发送给");
                            singleLayout.setVisibility(View.VISIBLE);
                            multiLayout.setVisibility(View.GONE);
                            customerName.setText(temp.get(0).getBuyer().getName());
                            if (!TextUtils.isEmpty(temp.get(0).getBuyer().getAvatar())) {
                                head.setVisibility(View.VISIBLE);
                                nameTv.setVisibility(View.GONE);
                                FddImageLoader.loadeImage(head, temp.get(0).getBuyer().getAvatar()).execute();
                            } else {
                                head.setVisibility(View.GONE);
                                nameTv.setVisibility(View.VISIBLE);
                                nameTv.setText(TextUtils.isEmpty(temp.get(0).getBuyer().getName()) ? "" : temp.get(0).getBuyer().getName().substring(0, 1));
                            }
                        }
                        // Confirm collects customer ids from the rows captured in temp when the
                        // dialog was opened.
                        dialog.setRightBtn("确认", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Only buyers with a positive id are sent; selected rows without
                                // one are skipped without any message.
                                List<Long> custIds = new ArrayList<>();
                                if (!CollectionUtils.isEmpty(temp)) {
                                    for (EsfConversationData item : temp) {
                                        if (item != null && item.getBuyer() != null && item.getBuyer().getId() > 0) {
                                            custIds.add(item.getBuyer().getId());
                                            Log.e("hua", "onClick:" + item.getBuyer().getId());
                                        }
                                    }
                                }
                                final RecommendHouseRequestParamVo paramVo = new RecommendHouseRequestParamVo();
                                List<Long> houseIds = new ArrayList<>();
                                // One house id per request: the one read from the intent.
                                houseIds.add(houseId);
                                paramVo.setCustIds(custIds);
                                paramVo.setHouseIds(houseIds);
                                // Reads the text of the dialog's edit box; the reason is left
                                // unset when the box is empty, so no empty reason is sent.
                                String trim = VdsAgent.trackEditTextSilent(et).toString();
                                if (!TextUtils.isEmpty(trim)) {
                                    paramVo.setRecommendReason(trim);
                                }
                                RestfulNetworkManager.getInstance().recommendHouseToCustomer(paramVo, new UIDataListener<Boolean>() {
                                    @Override
                                    public void onPreExecute() {
                                    }

                                    @Override
                                    public void onResponse(Boolean mData, String code, String msg) {
                                        // On success the activity closes and a centered toast
                                        // confirms the share.
                                        getActivity().finish();
                                        showToastInCenter("分享成功！");
                                    }

                                    @Override
                                    public boolean onError(VolleyError error) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onFail(Boolean mData, String code, String msg) {
                                        return false;
                                    }

                                    @Override
                                    public void onFinished(boolean isSucceed) {
                                        // The dialog is normally already gone, since it is
                                        // dismissed right after the request is sent; the check
                                        // avoids dismissing it a second time.
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                // Closes the dialog as soon as the request is issued, without
                                // waiting for the response.
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                    } else {
                        showToast("请至少选择一个客户！");
                    }

                } else if (from == FROM_SHOP && mAdapter != null
                        && !CollectionUtils.isEmpty(mAdapter.getSelectedData())) {
                    // getCustIds returns an empty list, not null, when no selected row has a buyer
                    // id above 0, which leads to the toast.
                    List<Long> custIds = getCustIds();
                    if (custIds == null || custIds.size() == 0) {
                        showToast("请至少选择一个客户！");
                        return;
                    }
                    // The shop request carries only customers and the reason, with no house ids.
                    RecommendRequestVo vo = new RecommendRequestVo();
                    vo.setCustIds(custIds);
                    vo.setRecommendReason(recommendReason);
                    // The observer forwards the Boolean result to recommendShopSuccess and hands
                    // showLoading and recommendShopError over, so the observers registered in
                    // initLiveData handle the outcome.
                    model.recommendStore(vo, new LoadingObserver<Boolean>(new LoadingObserver.ObserverOnNextListener<Boolean>() {
                        @Override
                        public void observerOnNext(Boolean b) {
                            recommendShopSuccess.setValue(b);
                        }
                    }, showLoading, recommendShopError));

                } else if (from == FROM_XF_HOUSE && mAdapter != null
                        && !CollectionUtils.isEmpty(mAdapter.getSelectedData())) {
                    List<Long> custIds = getCustIds();
                    if (custIds == null || custIds.size() == 0) {
                        showToast("请至少选择一个客户！");
                        return;
                    }
                    // Same as the shop request plus the single house id from the intent.
                    List<Long> houseIds = new ArrayList<>();
                    houseIds.add(houseId);
                    RecommendRequestVo vo = new RecommendRequestVo();
                    vo.setCustIds(custIds);
                    vo.setHouseIds(houseIds);
                    vo.setRecommendReason(recommendReason);
                    // Same model call as the shop path; it differs only by the house ids and by
                    // posting to the new-house success and error events.
                    model.recommendStore(vo, new LoadingObserver<Boolean>(new LoadingObserver.ObserverOnNextListener<Boolean>() {
                        @Override
                        public void observerOnNext(Boolean b) {
                            recommendNewHouseSuccess.setValue(b);
                        }
                    }, showLoading, recommendNewHouseError));

                }
            }
        });
        // The helper gets reloadAction, which calls requestData when run.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        emptyView = (FrameLayout) findViewById(R.id.layout_empty);
        emptyView.setTag("DRAG");
        // Order matters: initRefreshLayout creates mAdapter, which the load callbacks and the send
        // button use, and initLiveData registers observers before any send can post to them; the
        // first load then requests page 1.
        initRefreshLayout();
        initLiveData();
        loadData(getPageIndex(), getPageSize());
    }

    /**
     * Events posted by the LoadingObserver instances of the shop and new-house send paths and
     * observed in initLiveData.
     */
    SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    SingleLiveEvent<ApiExceptrion> recommendShopError = new SingleLiveEvent<>();
    SingleLiveEvent<ApiExceptrion> recommendNewHouseError = new SingleLiveEvent<>();
    SingleLiveEvent<Boolean> recommendShopSuccess = new SingleLiveEvent<>();
    SingleLiveEvent<Boolean> recommendNewHouseSuccess = new SingleLiveEvent<>();
    private String recommendReason = null;

    private void initLiveData() {
        // This observer ignores its value, so no loading indicator is driven from the showLoading
        // event here.
        showLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

            }
        });
        // Both success observers close the activity and show a toast; both error observers toast
        // the exception's message.
        recommendNewHouseSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                getActivity().finish();
                showToastInCenter("分享成功！");
            }
        });
        recommendNewHouseError.observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                showToast(apiExceptrion.getMessage());
            }
        });
        recommendShopSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                getActivity().finish();
                showToastInCenter("分享成功！");
            }
        });
        recommendShopError.observe(this, new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                showToast(apiExceptrion.getMessage());
            }
        });
    }


    @NonNull
    private List<Long> getCustIds() {
        // Collects buyer ids of the selected rows, skipping null rows, rows without a buyer and
        // ids of 0 or below; for example, three selected rows with buyer ids 5, 0 and 9 yield [5,
        // 9]. The result is never null.
        List<Long> custIds = new ArrayList<>();
        List<EsfConversationData> list = mAdapter.getSelectedData();
        if (!CollectionUtils.isEmpty(list)) {
            for (EsfConversationData item : list) {
                if (item != null && item.getBuyer() != null && item.getBuyer().getId() > 0) {
                    custIds.add(item.getBuyer().getId());
                }
            }
        }
        return custIds;
    }

    /**
     * Passed to LoadingHelper as the reload action.
     */
    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    private void initRefreshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);
        pretreatRefreshLayout(mRefreshLayout);
        // A one-span grid where every item takes one span lays the rows out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(EsfChooseImCustomerActivity.this, 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        mRefreshLayout.setOnRefreshListListener(this);
        mAdapter = new EsfImAdapter(mRefreshLayout);
        // 监听选中客户数量的变化，最多选择10人
        mAdapter.setDataChangeListener(new EsfChooseImCustomerHolder.onSelectedCountChanged() {
            @Override
            public void checked(EsfConversationData data) {
                // Runs after each check toggle with the new selected count. Example: with ten rows
                // checked, checking an eleventh gives 11, so that row is unchecked again, the list
                // is redrawn and the label stays at 10/10.
                int num = mAdapter.getSelectedCount();
                Log.e("check", "" + num);
                if (num <= 0) {
                    // A count of zero shows the label without a counter and disables sending.
                    finish.setText("发送");
                    finish.setEnabled(false);
                } else if (num > 10) {
                    data.setChecked(false);
                    mAdapter.notifyDataSetChanged();
                    finish.setText("发送(10/10)");
                    finish.setEnabled(true);
                    showToastInCenter("最多选择10人");
                } else {
                    finish.setText("发送(" + num + "/" + 10 + ")");
                    finish.setEnabled(true);
                }
            }
        });
        rv.setAdapter(mAdapter);
        // Scrolling drives load-more through this listener, which leads to onLoading and the page
        // at mPageIndex.
        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));
    }

    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        // Pull-to-refresh is disabled and load-more enabled, so paging normally moves forward
        // through onLoading.
        refreshLayout.setRefreshLayoutEnable(false);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setContentDragEnable(true);
    }


    @Override
    public boolean onRefresh() {
        // Resets to page 1 before loading, so the query limit shrinks back to a single page.
        mPageIndex = 1;
        loadData(getPageIndex(), getPageSize());
        return true;
    }

    @Override
    public boolean onLoading() {
        // Loads the page at mPageIndex, which onLoadDataSuccess already advanced after the
        // previous append.
        loadData(getPageIndex(), getPageSize());
        return true;
    }

    protected void onLoadDataSuccess(List<EsfConversationData> data) {
        try {
            if (mAdapter == null) {
                return;
            }
            // appendData is told whether more pages may follow, based on the flag set by the last
            // query callback.
            if (mHasMore) {
                mAdapter.appendData(data, true);
            } else {
                mAdapter.appendData(data, false);
            }
            // The empty view depends on all data in the adapter, not only this page, so an empty
            // later page keeps the list visible.
            if (CollectionUtils.isEmpty(mAdapter.getData())) {
                emptyView.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
            // The page index only advances after a page has been appended. An exception thrown
            // above this line leaves the same page to be requested again.
            getNextPage();
        } catch (Exception e) {
            Log.e("error", "errpr", e);
        }
    }

    private void loadData(final int pageIndex, final int pageSize) {
        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_IM_Conv_List_Request");
        // Without a stored IM id or an open IM client, the method only toasts and returns; no
        // callback runs and the page index stays the same.
        if (TextUtils.isEmpty(SharedPref.getInstance().getImId())) {
            showToast(getResources().getString(R.string.esf_im_imid_null));
            return;
        }
        if (!IMClientManager.getInstance().isImOpened()) {
            showToast(getResources().getString(R.string.esf_im_login_fail));
            return;
        }
        AVIMClient client = IMClientManager.getInstance().getClient();
        // Registers is_activated as a column for conversation queries before the query below
        // filters on it.
        IMClientManager.addColumnForConversationQuery("is_activated");
        // The query keeps only conversations that include the agent's own IM id, drops those whose
        // is_activated is 0, and sorts by the lm field, newest first.
        final AVIMConversationQuery imConversationQuery = client.getQuery();

        // 条件查询和设置筛选字段，筛选自己的
        imConversationQuery.containsMembers(Collections.singletonList(SharedPref.getInstance().getImId()));
        // 屏蔽掉已删除群的或者是活跃度为未活跃状态
        imConversationQuery.whereNotEqualsTo("is_activated", 0);
        // 排序，按最后活跃时间降序排序
        imConversationQuery.orderByDescending("lm");
        // 查询策略，优先从网络获取，失败再从缓存
        imConversationQuery.setQueryPolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        // 限制分页
        imConversationQuery.limit(pageIndex * pageSize);

        IMClientManager.getInstance().getAllConversationByQuery(imConversationQuery, new AVIMConversationQueryCallback() {
            @Override
            public void done(final List<AVIMConversation> list, AVIMException e) {
                // Reset first so that a failed or short query reports no further pages; it is set
                // true again only below.
                mHasMore = false;
                if (e == null) {
                    // An empty result is only logged as an analytics event; conversion still runs
                    // with the list.
                    if (list == null || list.isEmpty()) {
                        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_IM_Conv_List_Result_Suc_Empty");
                    }
                    ImUtil.convertAVIMConversation2Conversation(list, new ImUtil.EsfConversationConvertCallback() {
                        @Override
                        public void callBack(final List<EsfConversationData> conversations) {
                            // If the converted list is empty, neither the callable request nor
                            // onLoadDataSuccess runs, so the adapter, empty view and page index
                            // stay as they were.
                            if (!CollectionUtils.isEmpty(conversations)) {
                                // Example, page 2 with size 20: 40 or more converted conversations
                                // mean a full set came back and another page may exist; 35 mean
                                // this was the last page.
                                if (conversations.size() >= pageIndex * pageSize) {
                                    mHasMore = true;
                                }
                                // 去除掉非买家信息，如果buyer信息没有或者buyerId不存在
                                List<EsfConversationData> tempData = new ArrayList<>();
                                // Starting at (pageIndex - 1) * pageSize skips rows that earlier
                                // pages already showed; with page 2 and 35 rows, indices 20 to 34
                                // are checked. Only rows whose buyer has a positive id are kept,
                                // so a page can hold fewer than 20 rows.
                                for (int i = (pageIndex - 1) * pageSize; i < conversations.size(); i++) {
                                    if (conversations.get(i).getBuyer() != null && conversations.get(i).getBuyer().getId() > 0) {
                                        tempData.add(conversations.get(i));
                                    }
                                }

                                // Stored in the field because the callable request's callbacks
                                // append this field rather than a parameter.
                                mConversationDatas = tempData;
                                //再请求客户备注和可联系状态
                                requestCustomerCallableData(mConversationDatas);
                            }
                        }
                    });

                } else {
                    // On a LeanCloud error only an analytics event with the message and stack
                    // trace is sent; nothing is appended and mHasMore stays false.
                    AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_IM_Conv_List_Result_Fail_Leancloud", "postid",
                            e.getMessage() + ":" + Arrays.toString(e.getStackTrace()));
                }
            }
        });
    }

    protected int getPageIndex() {
        // 1-based page that the next load requests.
        return mPageIndex;
    }

    private int mPageIndex = 1;

    /**
     * Increments and returns the page; it is called only after a page has been appended.
     */
    protected int getNextPage() {
        mPageIndex += 1;
        return mPageIndex;
    }

    protected int getPageSize() {
        // Fixed page size of 20, used both in the query limit and in the slice offset.
        return 20;
    }

    /**
     * 请求客户的备注和可联系状态，成功后刷新列表
     *
     * @param inputList
     */
    private void requestCustomerCallableData(List<EsfConversationData> inputList) {
        // Sends the customer ids of this page's conversations, built by EsfImUtil.getCustomerIds.
        // Both success and failure append the page, so a failed request does not stop paging.
        RetrofitApiManager.getCustomerCallable(EsfImUtil.getCustomerIds(inputList), new EsfNetworkResponseListener<ArrayList<EsfCustomerCallableVo>>() {
            @Override
            protected void onSucceeded(ArrayList<EsfCustomerCallableVo> data, int code, String msg) {
                // Names and callable flags are applied before appending, so rows show the remark
                // rather than the raw name. If the request fails, the page is appended with the
                // names it came with.
                setCustomerIdCallableData(mConversationDatas, data);
                onLoadDataSuccess(mConversationDatas);
            }

            @Override
            protected void onFailed(int code, String msg) {
                showToast(msg);
                onLoadDataSuccess(mConversationDatas);
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    /**
     * 按客户id给会话中的买家赋值：备注名（没有名字时为“买家”）和isCallable
     *
     * @param inputEnempList
     * @param inputCallableVoList
     */
    private void setCustomerIdCallableData(List<EsfConversationData> inputEnempList, ArrayList<EsfCustomerCallableVo> inputCallableVoList) {
        if (!CollectionUtils.isEmpty(inputCallableVoList)) {
            // For each returned entry with a positive customer id, the inner loop finds the first
            // conversation whose buyer has that id and stops there, so a buyer who appears in two
            // conversations is updated only in the first. The cost is entries times conversations.
            int time = inputCallableVoList.size();
            int j = inputEnempList.size();
            for (int i = 0; i < time; i++) {
                EsfCustomerCallableVo vo = inputCallableVoList.get(i);
                long custId = vo.getCustomerId();
                if (custId > 0) {
                    for (int k = 0; k < j; k++) {
                        EsfConversationData data = inputEnempList.get(k);
                        if (data != null) {
                            EsfImMember buyer = data.getBuyer();
                            if (buyer != null && buyer.getId() > 0 && buyer.getId() == custId) {
                                EsfImMember buyer1 = data.getBuyer();
                                // A non-empty remark replaces the buyer's name; if the name is
                                // still empty afterwards it becomes "买家", which the send dialog
                                // then shows or takes its initial from.
                                if (buyer1 != null && !TextUtils.isEmpty(vo.getRemark())) {
                                    buyer1.setName(vo.getRemark());
                                }
                                if (buyer1 != null && TextUtils.isEmpty(buyer1.getName())) {
                                    buyer1.setName("买家");
                                }
                                // The callable flag is only ever set to true here; a false flag
                                // leaves the conversation's existing value unchanged.
                                if (vo.isConnectFlag()) {
                                    data.setCustomerCallable(true);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


}
