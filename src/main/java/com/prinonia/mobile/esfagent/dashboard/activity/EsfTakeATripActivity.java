/*
 * Shows an agent's scheduled viewing trips, split into five day tabs (before yesterday, yesterday,
 * today, tomorrow, after tomorrow), together with per-day counts from a separate summary request.
 * initViews reads the starting tab from the intent and builds the view model. afterViews wires the
 * title bar, the refresh layout and the date-tab listener, then starts the first load. A list load
 * can chain the summary request from its onFinished callback, and loadfinish closes the progress
 * message only when both finish flags are true. Each tab keeps its own page counter, has-more flag
 * and need-request flag, all keyed by listType. initPage resets them for pull-to-refresh, for a
 * return from an add screen, and after each successful cancel, success or time-change action on a
 * list item.
 */
package com.prinonia.mobile.esfagent.dashboard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfTakeLookHouseInputActivity;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.base.RefreshLayout;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripActivityVm;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripEmptyVm;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripItemVm;
import com.prinonia.mobile.esfagent.databinding.EsfActivityTakeATripBinding;
import com.prinonia.mobile.esfagent.dialog.EsfGuideAddSelectDialog;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.entity.EsfTakeATripSummaryVo;
import com.prinonia.mobile.esfagent.entity.TakeLookResponseVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房带看行程列表页
 */
@Route(path = "/esf/page/esf_guide_schedule")
public class EsfTakeATripActivity extends BaseActivity implements RefreshLayout.OnRefreshListListener, EsfTakeATripItemVm.OnOperateClickListener {

    //前日及以前
    public static final int TYPE_FORMER = 1;
    //昨日
    public static final int TYPE_YESTERDAY = 2;
    //今日
    public static final int TYPE_TODAY = 3;
    //明日
    public static final int TYPE_TOMORROW = 4;
    //后日及以后
    public static final int TYPE_FUTURE = 5;
    /**
     * Intent extra key that launch writes and initViews reads; its value is one of the TYPE_
     * constants, and TYPE_TODAY is used when it is absent.
     */
    private static final String PARAMS_KEY_TYPE = "params_key_list_type";

    /**
     * Rows asked for per page. A response with exactly this many rows sets the current tab's
     * has-more flag, and any shorter response clears it.
     */
    public static final int PAGE_SIZE = 20;
    EsfActivityTakeATripBinding binding;
    /**
     * Created in initViewModel. Network callbacks still check it for null before passing data on.
     */
    EsfTakeATripActivityVm viewModel;

    /**
     * The selected tab. Every per-tab getter and loadSuccess switch on it, so its value when a
     * response arrives decides which tab's counters that response updates.
     */
    int listType = TYPE_TODAY;

    /**
     * Next page number to request for each tab, starting at 1. loadSuccess increments it after
     * each successful response and initPage puts it back to 1. For example, a first today load of
     * 20 rows leaves pageToday at 2, so the next onLoading asks for page 2.
     */
    int pageFormer = 1;
    int pageYesterday = 1;
    int pageToday = 1;
    int pageTomorrow = 1;
    int pageFuture = 1;

    /**
     * Whether the last page loaded for each tab was full. These are passed to the view model, and
     * initPage leaves them as they are until the next success overwrites them.
     */
    boolean hasMoreFormer = false;
    boolean hasMoreYesterday = false;
    boolean hasMoreToday = false;
    boolean hasMoreTomorrow = false;
    boolean hasMoreFuture = false;

    /**
     * True until a tab has loaded once since the last initPage. While true, choosing that tab
     * sends a request; once false, checkTab only redisplays the rows the view model already holds.
     * A failed load leaves the flag true, so choosing the tab again retries.
     */
    boolean needRequestFormer = true;
    boolean needRequestYesterday = true;
    boolean needRequestToday = true;
    boolean needRequestTomorrow = true;
    boolean needRequestFuture = true;
    //加载列表
    boolean loadListFinish = true;
    //加载统计数据
    boolean loadSummaryFinish = true;
    //页面是否需要刷新
    boolean needRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_take_a_trip;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // listType must be read before initViewModel, because the view model constructor receives
        // it.
        listType = intent.getIntExtra(PARAMS_KEY_TYPE, TYPE_TODAY);
        // The binding must exist before initViewModel, which hands it to the view model.
        binding = DataBindingUtil.bind(getContentView());
        initViewModel();
        AnalysisUtil.onEvent("ESF_V9_5_ESF_Event_Enter_Work_Travel");
    }

    @Override
    public void afterViews() {
        initTitleBar();
        // initRefreshLayout takes the view model's adapter, so it depends on initViewModel having
        // run in initViews.
        initRefreshLayout();
        setViewModelListener();
        // The progress message opened here is closed by loadfinish on the non-load-more path.
        toShowProgressMsg("正在加载");
        loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needRefresh is set when this screen opens an add-guide, add-report or new-house guide
        // screen. Coming back resets every tab and reloads the current one together with the
        // summary; clearing the flag first stops later resumes from reloading again.
        if(needRefresh){
            needRefresh = false;
            toShowProgressMsg("正在加载");
            initPage();
            loadData(false);
        }
    }

    private void initViewModel() {
        viewModel = new EsfTakeATripActivityVm(this, binding, listType);
        // Tapping the empty state starts the same add flow as the title bar's add button.
        viewModel.setOnEmptyClickListener(new EsfTakeATripEmptyVm.OnGuideListener() {
            @Override
            public void onAddGuide(View view) {
                addGuideAndReport();
            }
        });
        binding.setViewModel(viewModel);
    }

    private void setViewModelListener() {
        //选择日期
        viewModel.setChooseDateListener(new EsfTakeATripChooseDateVm.OnChooseDateListener() {
            @Override
            public void onChoose(View view, int type) {
                // Maps the choose-date view model's constants onto this activity's own; a value
                // that matches none of them leaves listType unchanged.
                if(type == EsfTakeATripChooseDateVm.TYPE_FORMER){
                    listType = TYPE_FORMER;
                }else if (type == EsfTakeATripChooseDateVm.TYPE_YESTERDAY){
                    listType = TYPE_YESTERDAY;
                }else if (type == EsfTakeATripChooseDateVm.TYPE_TODAY){
                    listType = TYPE_TODAY;
                }else if (type == EsfTakeATripChooseDateVm.TYPE_TOMORROW){
                    listType = TYPE_TOMORROW;
                }else if (type == EsfTakeATripChooseDateVm.TYPE_FUTURE){
                    listType = TYPE_FUTURE;
                }
                // A tab not yet loaded since the last reset fetches the page its counter points
                // to, without the summary; a tab that has loaded is redisplayed from the view
                // model.
                if(needRequest()){
                    toShowProgressMsg("正在加载");
                    loadTakeATripList(false, false);
                }else {
                    checkTab();
                }
            }
        });
    }

    private void initTitleBar() {
        binding.titleBar.setTitle("带看行程");
        binding.titleBar.setLeftVisible(true);
        // The right title icon opens the add flow, which sets needRefresh so onResume reloads on
        // return.
        binding.titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGuideAndReport();
            }
        });
    }

    private void initRefreshLayout() {
        // Head and foot views are created with this activity and given to the layout before the
        // listeners are attached.
        RefreshLayout.RefreshHeadView headView = new RefreshLayout.RefreshHeadView(getActivity());
        //设置刷新Layout顶部刷新视图
        binding.refreshLayout.setRefreshHeadView(headView);
        RefreshLayout.RefreshFootView footView = new RefreshLayout.RefreshFootView(getActivity());
        //设置刷新Layout底部加载视图
        binding.refreshLayout.setRefreshFootView(footView);

        //控制刷新功能是否可用
        binding.refreshLayout.setRefreshLayoutEnable(true);
        //控制加载更多功能是否可用
        binding.refreshLayout.setLoadingMoreEnable(true);
        //设置内容View是否可以下拉
        binding.refreshLayout.setContentDragEnable(true);
        // This activity receives onRefresh for pull-down and onLoading for load-more.
        binding.refreshLayout.setOnRefreshListListener(this);
        // The scroll listener is built around the view model's adapter, so the adapter must exist
        // at this point.
        binding.recyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(viewModel.getTakeATripAdapter()));
        binding.refreshLayout.setLoadingComplete(false);
    }

    /**
     * The list is requested first; its onFinished then starts the summary request because
     * requestSummary is true.
     */
    private void loadData(boolean loadMore) {
        //加载列表,列表请求结束后再加载统计数据
        loadTakeATripList(loadMore, true);
    }

    /**
     * 两个接口请求都完成后,才执行加载完成
     */
    private void loadTakeATripSummary() {
        // loadfinish closes the progress message only while both this flag and loadListFinish are
        // true.
        loadSummaryFinish = false;
        RetrofitApiManager.getTakeATripSummary(new EsfNetworkResponseListener<EsfTakeATripSummaryVo>() {
            @Override
            protected void onFinished() {
                loadSummaryFinish = true;
                // Passing false takes the progress-closing branch of loadfinish instead of
                // completing the refresh layout.
                loadfinish(false);
            }

            @Override
            protected void onSucceeded(EsfTakeATripSummaryVo data, int code, String msg) {
                // A null body leaves the shown counts as they were; only onFailed replaces them
                // with an empty summary.
                if (data == null) {
                    return;
                }
                if(viewModel != null){
                    viewModel.setDateCountData(data);
                }
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                showToast(errorMsg);
                loadSummaryFailed();
            }
        });
    }

    /**
     * 两个接口请求都完成后,才执行加载完成
     */
    private void loadTakeATripList(final boolean loadMore, final boolean requestSummary) {
        // Cleared here and set back in onFinished, so loadfinish can tell that a list request is
        // still open.
        loadListFinish = false;
        // The date range and the page are both taken from listType at the moment of the call.
        Pair<String, String> timeRegion = getRequestTime();
        int page = getPage();
        RetrofitApiManager.requestTakeATripList(timeRegion.first, timeRegion.second, page, PAGE_SIZE,
                0, new EsfNetworkResponseListener<List<EsfGuideAndReportVo>>() {
                    @Override
                    protected void onFinished() {
                        // loadfinish runs with loadListFinish now true, and before the summary
                        // request starts and clears loadSummaryFinish.
                        loadListFinish = true;
                        loadfinish(loadMore);
                        if (requestSummary) {
                            loadTakeATripSummary();
                        }
                    }

                    @Override
                    protected void onSucceeded(List<EsfGuideAndReportVo> data, int code, String msg) {
                        // A null body is treated as an empty page, so loadSuccess(0) marks the tab
                        // as loaded with no more pages and the view model gets an empty list.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // loadSuccess must run before getHasMore is read below, so that the flag
                        // handed to the view model reflects this response. For example, 20 rows
                        // gives true and 7 rows gives false.
                        loadSuccess(data.size());
                        List<EsfTakeATripItemVm> listVm = new ArrayList<>();
                        for (EsfGuideAndReportVo vo : data) {
                            // Each row is wrapped with the normal status and this activity as its
                            // listener, so the item buttons reach cancelGuideClick,
                            // guideSuccessClick and the time-change callbacks.
                            EsfTakeATripItemVm itemVm = new EsfTakeATripItemVm(vo, EsfTakeATripItemVm.STATUS_GUIDLE_NORMAL);
                            itemVm.setOnOperateClickListener(EsfTakeATripActivity.this);
                            listVm.add(itemVm);
                        }
                        if (viewModel != null) {
                            // A load-more response is appended to the tab's rows; any other
                            // response replaces them.
                            if (loadMore) {
                                viewModel.addTakeATripData(listVm, getHasMore(), listType);
                            } else {
                                viewModel.setTakeATripData(listVm, getHasMore(), listType);
                            }
                        }
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                        // The error text is shown before the list is handled, and the summary
                        // still follows from onFinished when it was requested.
                        loadListFailed(loadMore);
                    }
                });
    }

    /**
     * 加载统计失败,数据置0
     */
    private void loadSummaryFailed() {
        if(viewModel != null){
            viewModel.setDateCountData(new EsfTakeATripSummaryVo());
        }
    }

    /**
     * 加载列表失败,加载更多不做处理,下拉刷新置空列表
     */
    private void loadListFailed(boolean loadMore) {
        // On a failed load-more the rows stay and the page counter is not advanced, so the next
        // scroll asks for the same page again.
        if (loadMore) {
            return;
        }
        if (viewModel != null) {
            // A failed first load or refresh shows an empty list, and getHasMore still holds that
            // tab's value from its last success, or false if it never loaded.
            viewModel.setTakeATripData(new ArrayList<EsfTakeATripItemVm>(), getHasMore(), listType);
        }
    }

    /**
     * The load-more path only ends the refresh layout's loading state. Every other path closes the
     * progress message, but only when neither request is open.
     */
    private synchronized void loadfinish(boolean loadMore) {
        if (loadMore) {
            binding.refreshLayout.setRefreshComplete();
        } else {
            if (loadListFinish && loadSummaryFinish) {
                toCloseProgressMsg();
            }
        }
    }

    /**
     * 加载成功后,页码+1,并判断是否需要继续请求当前数据
     * @param size
     */
    private void loadSuccess(int size) {
        // Example for today: a first load of 20 rows sets pageToday to 2 and hasMoreToday to true,
        // and a second load of 5 rows sets pageToday to 3 and hasMoreToday to false.
        // needRequestToday becomes false either way.
        if (listType == TYPE_TODAY) {
            ++pageToday;
            hasMoreToday = size == PAGE_SIZE;
            needRequestToday = false;
        } else if (listType == TYPE_YESTERDAY) {
            ++pageYesterday;
            hasMoreYesterday = size == PAGE_SIZE;
            needRequestYesterday = false;
        } else if (listType == TYPE_TOMORROW) {
            ++pageTomorrow;
            hasMoreTomorrow = size == PAGE_SIZE;
            needRequestTomorrow = false;
        } else if (listType == TYPE_FORMER) {
            ++pageFormer;
            hasMoreFormer = size == PAGE_SIZE;
            needRequestFormer = false;
        } else if (listType == TYPE_FUTURE) {
            ++pageFuture;
            hasMoreFuture = size == PAGE_SIZE;
            needRequestFuture = false;
        }
    }

    /**
     * A listType outside the five constants gives page 0.
     */
    private int getPage() {
        if (listType == TYPE_TODAY) {
            return pageToday;
        } else if (listType == TYPE_YESTERDAY) {
            return pageYesterday;
        } else if (listType == TYPE_TOMORROW) {
            return pageTomorrow;
        } else if (listType == TYPE_FORMER) {
            return pageFormer;
        }else if (listType == TYPE_FUTURE) {
            return pageFuture;
        }else {
            return 0;
        }
    }

    /**
     * Only page counters and need-request flags are reset here; has-more flags keep their values
     * until each tab's next success.
     */
    private void initPage(){
        pageFormer = 1;
        pageYesterday = 1;
        pageToday = 1;
        pageTomorrow = 1;
        pageFuture = 1;

        needRequestFormer = true;
        needRequestYesterday = true;
        needRequestToday = true;
        needRequestTomorrow = true;
        needRequestFuture = true;
    }

    /**
     * 当前类型的数据是否有更多
     * @return
     */
    public boolean getHasMore() {
        // An unknown listType reports no more pages.
        if (listType == TYPE_TODAY) {
            return hasMoreToday;
        } else if (listType == TYPE_YESTERDAY) {
            return hasMoreYesterday;
        } else if (listType == TYPE_TOMORROW) {
            return hasMoreTomorrow;
        } else if (listType == TYPE_FORMER) {
            return hasMoreFormer;
        }else if (listType == TYPE_FUTURE) {
            return hasMoreFuture;
        }else {
            return false;
        }
    }

    /**
     * 是否需要继续请求当前类型的数据
     * @return
     */
    private boolean needRequest() {
        // An unknown listType returns false, so the date listener falls through to checkTab.
        if (listType == TYPE_TODAY) {
            return needRequestToday;
        } else if (listType == TYPE_YESTERDAY) {
            return needRequestYesterday;
        } else if (listType == TYPE_TOMORROW) {
            return needRequestTomorrow;
        } else if (listType == TYPE_FORMER) {
            return needRequestFormer;
        }else if (listType == TYPE_FUTURE) {
            return needRequestFuture;
        }else {
            return false;
        }
    }

    private void cancelNeedRequest() {
        if (listType == TYPE_TODAY) {
            needRequestToday = false;
        } else if (listType == TYPE_YESTERDAY) {
            needRequestToday = false;
        } else if (listType == TYPE_TOMORROW) {
            needRequestToday = false;
        } else if (listType == TYPE_FORMER) {
            needRequestToday = false;
        }else if (listType == TYPE_FUTURE) {
            needRequestToday = false;
        }
    }

    /**
     * Single-day tabs send the same date as start and end, using day offsets 0 for today, 1 for
     * yesterday and -1 for tomorrow. The former tab sends only an end date at offset 2, and the
     * future tab sends only a start date at offset -2. For example, the former tab yields (null,
     * that date in yyyy-MM-dd).
     */
    private Pair<String, String> getRequestTime() {
        Long startTime = null;
        Long endTime = null;
        if (listType == TYPE_TODAY) {
            startTime = DateUtil.beforeDaysDate(0);
            endTime = startTime;
        } else if (listType == TYPE_YESTERDAY) {
            startTime = DateUtil.beforeDaysDate(1);
            endTime = startTime;
        } else if (listType == TYPE_TOMORROW) {
            startTime = DateUtil.beforeDaysDate(-1);
            endTime = startTime;
        } else if (listType == TYPE_FORMER) { //前日及以前,只需要endTime
            endTime = DateUtil.beforeDaysDate(2);
        }else if (listType == TYPE_FUTURE) { //后日及以后,只需要startTime
            startTime = DateUtil.beforeDaysDate(-2);
        }
        String startString = null;
        String endString = null;
        // A bound that was not set stays a null string and is not formatted.
        if(startTime != null){
            startString = DateUtil.formatTime(startTime,"yyyy-MM-dd");
        }
        if(endTime != null){
            endString = DateUtil.formatTime(endTime, "yyyy-MM-dd");
        }
        return new Pair<>(startString, endString);
    }

    /**
     * Redisplays the rows the view model already holds for listType, with no network call.
     */
    private void checkTab() {
        if(viewModel != null){
            viewModel.checkTakeATripData(getHasMore(), listType);
        }
    }

    @Override
    public boolean onLoading() {
        //加载更多时,无需加载总数量
        loadTakeATripList(true, false);
        // Load-more fetches the next page of the current tab only and skips the summary request.
        return true;
    }

    @Override
    public boolean onRefresh() {
        // Every tab is marked for reload, so other tabs fetch again when next chosen, while the
        // current tab reloads from page 1 with the summary.
        initPage();
        loadData(false);
        return true;
    }

    @Override
    public void cancelGuideClick(View view, EsfGuideAndReportVo tag) {
        // A row with no data is ignored.
        if (tag == null) {
            return;
        }
        //取消带看
        onCacelGuideClick(tag);
    }

    @Override
    public void modifyGuideTimeClick(View view, EsfGuideAndReportVo tag, int houseType, int postion) {
        //点击修改带看时间
        if (tag == null) {
            return;
        }
        // Second-hand (ESF) and new-house (XF) rows go to the ESF time picker; rental (ZF) rows
        // use modifyGuideZFTimeClick.
        onModifyTimeClick(tag, houseType);
    }

    @Override
    public void guideSuccessClick(View view, EsfGuideAndReportVo tag, int houseType) {
        if (tag == null) {
            return;
        }
        // The result depends on the house type: ESF opens the success dialog, XF opens the
        // new-house guide report, and ZF dials the rental contact.
        if (houseType == EsfTakeATripItemVm.TYPE_ESF) {
            //成功带看
            onSuccessGuideClick(tag, view);
        } else if (houseType == EsfTakeATripItemVm.TYPE_XF) {
            // The XF path needs the customer details and at least one new house, and it uses only
            // the first house in the list.
            if (tag.getCustDetailVo() == null) {
                showToast("客户信息有误");
                return;
            }
            if (tag.getGuideEstateNewHouse() == null || tag.getGuideEstateNewHouse().size() == 0) {
                showToast("房源信息有误");
                return;
            }
            EsfCustomerDetailVo customerDetailVo = tag.getCustDetailVo();
            EsfGuideAndReportVo.NewHouseSimpleVo houseVo = tag.getGuideEstateNewHouse().get(0);
            //信息正确,跳转至带看报备
            int houseId;
            // A null house id becomes 0, a Boolean fddCust that is null or false becomes 0 and
            // true becomes 1, and a null apCustId becomes 0.
            if (houseVo.getHouseId() == null) {
                houseId = 0;
            } else {
                houseId = houseVo.getHouseId().intValue();
            }
            int fddCust = 0;
            if (customerDetailVo.getFddCust() != null && customerDetailVo.getFddCust()) {
                fddCust = 1;
            }
            int apCustId = customerDetailVo.getApCustId() != null ? customerDetailVo.getApCustId().intValue() : 0;
            NewHouseAPIImpl.gotoNewHousePublishGuide(this, (int) tag.getAgentId(),
                    customerDetailVo.getMobile(),
                    customerDetailVo.getName(),
                    houseId,
                    houseVo.getHouseName(),
                    tag.getIsHideMobile(),
                    fddCust,
                    apCustId);
            // The report is filed on another screen, so the list is reloaded by onResume on
            // return.
            needRefresh = true;
        } else if (houseType == EsfTakeATripItemVm.TYPE_ZF) {
            // Only the first rental house's contact is called; a null or empty list does nothing.
            if(tag.getSzRentHouseSimpleDTOList() != null && tag.getSzRentHouseSimpleDTOList().size() > 0){
                EsfGuideAndReportVo.ZfHouseSimpleVo simpleVo = tag.getSzRentHouseSimpleDTOList().get(0);
                AndroidUtils.call(getActivity(), simpleVo.getContactPhone());
            }
        }
    }

    @Override
    public void modifyGuideZFTimeClick(View view, EsfGuideAndReportVo tag, int houseType, int postion) {
        //点击修改带看时间
        if (tag == null) {
            return;
        }
        onModifyZFTimeClick(tag, houseType);
    }

    public static void launch(Context context, int listType) {
        Intent intent = new Intent(context, EsfTakeATripActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK before it can start an
        // activity.
        if( !(context instanceof Activity) ) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(PARAMS_KEY_TYPE, listType);
        // The test is true for any non-null context, so the start goes through
        // VdsAgent.startActivity.
        if( ! (context instanceof Context) ) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * 取消带看
     * @param guideVo
     */
    public void onCacelGuideClick(final EsfGuideAndReportVo guideVo){
        // Asks for a cancel reason from the fixed options or from typed text, then submits the
        // cancellation and reloads every tab.
        RadioGroupDialog dialog = new RadioGroupDialog();
        dialog.title("取消带看");
        final String[] checkList = {"买家放弃看房", "业主不方便接待", "房子已经卖掉了", "房子暂时不卖了", "无法联系到业主", "其它"};
        dialog.checkLitContentArray(checkList);
        dialog.setEditTextHint("最多输入20个字");
        dialog.cancleBtn("点错了", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog dialog, int position, String editText) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.sumbitBtn("取消带看", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(final RadioGroupDialog dialog, int position, String editText) {
                long customerId = guideVo.getCustomerId();
                long guideId = guideVo.getGuideId();
                toShowProgressMsg("正在取消");
                String reason;
                // Typed text wins over the chosen option. For example, empty text with position 2
                // sends the third option as the reason and 3 as the option code. With empty text
                // and a position out of range, editText is sent as it stands.
                if (TextUtils.isEmpty(editText)
                        && position >= 0
                        && position < checkList.length) {
                    //没有编辑文本但有选择,就把选择项作为原因
                    reason = checkList[position];
                } else {
                    reason = editText;
                }
                // Status 2 is sent here and status 1 by onSuccessGuideClick; a cancellation
                // carries no location.
                RetrofitApiManager.setGuideStatus(customerId, guideId, 2, position + 1, reason, null, null, new EsfNetworkResponseListener<TakeLookResponseVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(TakeLookResponseVo data, int code, String msg) {
                        // Returns without touching the dialog or the progress message if the
                        // activity is closing.
                        if (EsfTakeATripActivity.this == null || isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("取消成功");
                        dialog.dismiss();
                        // onRefresh resets every tab and reloads the list and summary, so the
                        // cancelled guide shows its new status.
                        toShowProgressMsg("正在加载");
                        onRefresh();
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg) {
                        if (EsfTakeATripActivity.this == null || isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        // The dialog stays open after a failure, so the user can submit again.
                        showToast("取消失败");
                    }
                });
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        if( ! (dialog instanceof DialogFragment) ) {
            dialog.show(fragmentManager, "reportFail");
        } else {
            VdsAgent.showDialogFragment((DialogFragment)dialog, fragmentManager, "reportFail");
        }
    }

    /**
     * 租房修改带看时间
     * @param guideVo
     * @param houseType
     */
    public void onModifyZFTimeClick(final EsfGuideAndReportVo guideVo, final int houseType){
        // The picker hands the chosen time to timeSelected; the two extra methods give it the host
        // activity and fragment manager.
        BusinessUtils.selectedTakeLookTime(30, 0, 1, 6, true, new BusinessUtils.TimeBack() {
            @Override
            public void timeSelected(long selectTime) {
                toShowProgressMsg("正在提交");
                // Only TYPE_ZF and TYPE_XF submit a request. For any other houseType the progress
                // message shown above stays open.
                if (houseType == EsfTakeATripItemVm.TYPE_ZF) {
                    long customerId = guideVo.getCustomerId();
                    RetrofitApiManager.setZFGuideTime(guideVo.getGuideId(), selectTime, new EsfNetworkResponseListener(){
                        @Override
                        protected void onFinished() {
                            toCloseProgressMsg();
                        }

                        @Override
                        protected void onSucceeded(Object data, int code, String msg) {
                            if (EsfTakeATripActivity.this == null || isFinishing()) {
                                return;
                            }
                            toCloseProgressMsg();
                            showToast("修改时间成功");
                            toShowProgressMsg("正在加载");
                            onRefresh();
                        }

                        @Override
                        protected void onFailed(int code, String msg) {
                            if (EsfTakeATripActivity.this == null || isFinishing()) {
                                return;
                            }
                            toCloseProgressMsg();
                            showToast("请求失败");
                        }
                    });
                } else if (houseType == EsfTakeATripItemVm.TYPE_XF) {
                    // This onFinished is empty, so the progress message is closed only by
                    // onSucceeded or onFailed.
                    RetrofitApiManager.modifyReferalTime(guideVo.getReferalId(), selectTime, new EsfNetworkResponseListener<String>() {
                        @Override
                        protected void onFinished() {

                        }

                        @Override
                        protected void onSucceeded(String data, int code, String msg) {
                            if (EsfTakeATripActivity.this == null || isFinishing()) {
                                return;
                            }
                            toCloseProgressMsg();
                            showToast("修改时间成功");
                            toShowProgressMsg("正在加载");
                            onRefresh();
                        }

                        @Override
                        protected void onFailed(int errorCode, String errorMsg) {
                            if (EsfTakeATripActivity.this == null || isFinishing()) {
                                return;
                            }
                            toCloseProgressMsg();
                            showToast("请求失败");
                        }
                    });
                }
            }

            @Override
            public Activity getUiContext() {
                return EsfTakeATripActivity.this.getActivity();
            }

            @Override
            public FragmentManager getSupportFragmentManager() {
                return EsfTakeATripActivity.this.getSupportFragmentManager();
            }
        });
    }

    /**
     *  二手房修改带看时间
     */
    public void onModifyTimeClick(final EsfGuideAndReportVo guideVo, final int houseType){
        // Same flow as onModifyZFTimeClick, but ESF rows send both customer id and guide id.
        BusinessUtils.selectedTakeLookTime(30, 0, 1, 6, true, new BusinessUtils.TimeBack() {

            @Override
            public void timeSelected(long selectTime) {
                toShowProgressMsg("正在提交");
                // Only ESF and XF house types send a request from this picker.
                if (houseType == EsfTakeATripItemVm.TYPE_ESF) {
                    long customerId = guideVo.getCustomerId();
                    RetrofitApiManager.setGuideTime(customerId, guideVo.getGuideId(), selectTime, new EsfNetworkResponseListener(){
                        @Override
                        protected void onFinished() {
                            toCloseProgressMsg();
                        }

                        @Override
                        protected void onSucceeded(Object data, int code, String msg) {
                            if (EsfTakeATripActivity.this == null || isFinishing()) {
                                return;
                            }
                            toCloseProgressMsg();
                            showToast("修改时间成功");
                            toShowProgressMsg("正在加载");
                            onRefresh();
                        }

                        @Override
                        protected void onFailed(int code, String msg) {
                            if (EsfTakeATripActivity.this == null || isFinishing()) {
                                return;
                            }
                            toCloseProgressMsg();
                            showToast("请求失败");
                        }
                    });
                } else if (houseType == EsfTakeATripItemVm.TYPE_XF) {
                    // As in the ZF picker, the empty onFinished leaves closing the progress
                    // message to the two result callbacks.
                    RetrofitApiManager.modifyReferalTime(guideVo.getReferalId(), selectTime, new EsfNetworkResponseListener<String>() {
                        @Override
                        protected void onFinished() {

                        }

                        @Override
                        protected void onSucceeded(String data, int code, String msg) {
                            if (EsfTakeATripActivity.this == null || isFinishing()) {
                                return;
                            }
                            toCloseProgressMsg();
                            showToast("修改时间成功");
                            toShowProgressMsg("正在加载");
                            onRefresh();
                        }

                        @Override
                        protected void onFailed(int errorCode, String errorMsg) {
                            if (EsfTakeATripActivity.this == null || isFinishing()) {
                                return;
                            }
                            toCloseProgressMsg();
                            showToast("请求失败");
                        }
                    });
                }
            }

            @Override
            public Activity getUiContext() {
                return EsfTakeATripActivity.this.getActivity();
            }

            @Override
            public FragmentManager getSupportFragmentManager() {
                return EsfTakeATripActivity.this.getSupportFragmentManager();
            }
        });


    }

    /**
     * 成功带看
     * @param guideVo
     * @param rootView 带看成功后用于展示提示的View
     */
    public void onSuccessGuideClick(final EsfGuideAndReportVo guideVo, final View rootView) {
        // Shows the success dialog with its outcome options. When the guide has houses, the first
        // house's coordinates and cell name are passed to the dialog as location data.
        final RadioGroupDialog dialog = new RadioGroupDialog();
        dialog.title("成功带看");
        final String[] checkList = {"买家意向明确，准备交易", "考虑中，继续看房", "房子不满意", "其它"};
        dialog.checkLitContentArray(checkList);
        if(!CollectionUtils.isEmpty(guideVo.getGuideHouseList())){
            EsfGuideHouseVo guideHouseVo = guideVo.getGuideHouseList().get(0);
            RadioGroupDialog.LocationData locationData = new RadioGroupDialog.LocationData();
            locationData.lat = guideHouseVo.getLat();
            locationData.lng = guideHouseVo.getLng();
            locationData.cellName = guideHouseVo.getCellName();
            dialog.hasLocation(true, locationData);
        }
        dialog.setEditTextHint("最多输入20个字");
        dialog.cancleBtn("点错了", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog dialog, int position, String editText) {
                dialog.dismissAllowingStateLoss();
            }
        });
        // The reason and the option code are built the same way as in onCacelGuideClick.
        dialog.sumbitBtn("成功带看", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(final RadioGroupDialog dialog, int position, String editText) {
                long customerId = guideVo.getCustomerId();
                long guideId = guideVo.getGuideId();
                toShowProgressMsg("正在提交");
                String reason;
                //没有编辑文本但有选择,就把选择项作为原因
                if (TextUtils.isEmpty(editText)
                        && position >= 0
                        && position < checkList.length) {
                    reason = checkList[position];
                } else {
                    reason = editText;
                }
                String latitude = null;
                String longitude = null;
                // The current location is sent only if the dialog has one; otherwise both
                // coordinates go as null.
                if(dialog.getNowLocation() != null){
                    latitude = String.valueOf(dialog.getNowLocation().latitude);
                    longitude = String.valueOf(dialog.getNowLocation().longitude);
                }
                RetrofitApiManager.setGuideStatus(customerId, guideId, 1, position + 1, reason, latitude, longitude, new EsfNetworkResponseListener<TakeLookResponseVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(TakeLookResponseVo data, int code, String msg) {
                        if (EsfTakeATripActivity.this == null || isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("带看请求成功");
                        dialog.dismiss();
                        // Credit and score from the response are shown on rootView before the
                        // reload; a null response skips that popup.
                        if (data != null) {
                            BusinessUtils.takeLookSuccess(rootView, data.getCredit(), data.getScore()
                                    , "带看成功", "积极跟进买家，别让成交溜走~", null);
                        }
                        toShowProgressMsg("正在加载");
                        onRefresh();
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg) {
                        if (EsfTakeATripActivity.this == null || isFinishing()) {
                            return;
                        }
                        toCloseProgressMsg();
                        showToast("带看请求失败");
                    }
                });
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        if( ! (dialog instanceof DialogFragment) ) {
            dialog.show(fragmentManager, "reportSuccess");
        } else {
            VdsAgent.showDialogFragment((DialogFragment)dialog, fragmentManager, "reportSuccess");
        }
    }

    /**
     * Every add path sets needRefresh, so onResume reloads all tabs when the user comes back.
     */
    public void addGuideAndReport(){
        //非虚拟门店时弹出选择框,可新建带看或新房报备;否则直接新建带看
        if (!NewHouseAPIImpl.getVirtualStore()) {
            final EsfGuideAddSelectDialog dialog = new EsfGuideAddSelectDialog();
            dialog.setAddGuideClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), EsfTakeLookHouseInputActivity.class);
                    getActivity().startActivity(intent1);
                    // Setting the flag before dismissing makes the reload on return happen
                    // whichever add screen was opened.
                    needRefresh = true;
                    dialog.dismiss();
                }
            });
            dialog.setAddReportClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewHouseAPIImpl.gotoAddNewHouseReport(getActivity(), null, null, 1, false, 0L);
                    needRefresh = true;
                    dialog.dismiss();
                }
            });
            // The dialog waits for one of its two choices; each choice dismisses it itself.
            dialog.show(getSupportFragmentManager(), "addGuideAndReport");
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), EsfTakeLookHouseInputActivity.class);
            getActivity().startActivity(intent);
            // A virtual store goes straight to the new guide input screen without the choice
            // dialog.
            needRefresh = true;
        }
    }
}
