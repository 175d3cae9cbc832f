/*
 * Runs a house search screen in which each edit of the input box starts a search. The text goes
 * through onSearchKeywords into requestData, which fetches either a house list or a cell list.
 * Both result adapters share one RecyclerView, and currentAdapter records which one is attached.
 * The entry type and flags come from the launching intent and decide the hint, which controls are
 * visible and what tapping a cell does. Item click listeners supplied by the caller live in static
 * fields that onDestroy clears. Past keywords are kept newest first in historyData and persisted
 * through EsfLocalSp. afterViews relies on initViews having run, because it reads the type set by
 * initParams and the adapters built by initListViews.
 */
package com.prinonia.mobile.esfagent.searchhouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.event.RecommendHouseEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCommonHouseListActivity2;
import com.prinonia.mobile.esfagent.activity.EsfFinalHouseDetailActivity;
import com.prinonia.mobile.esfagent.adapter.EsfCellListAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.helper.PublicHouseClaimHelper;
import com.prinonia.mobile.esfagent.house.adapter.EsfHouseListAdapter;
import com.prinonia.mobile.esfagent.house.helper.JumpHouseListHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.sp.EsfLocalSp;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.prinonia.mobile.esfagent.widget.WrapListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh calls onRefresh and load-more calls onLoading, and both feed requestData with
 * the current pageIndex.
 */
public class EsfSearchHouseActivity extends BaseActivity implements RefreshLayout.OnRefreshListListener{

    /**
     * Intent keys written by startActivity and read back in initParams and afterViews.
     */
    public static final String EXTRA_ENTER_TYPE = "extra_enter_type";
    public static final String EXTRA_CAN_SWITCH_TYPE = "extra_can_switch_type";
    public static final String EXTRA_SEARCH_VO = "extra_search_vo";
    public static final String EXTRA_KEY_WORD = "extra_key_word";
    public static final String EXTRA_CHOOSE_STATUS = "extra_choose_status";
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";


    /**
     * 入口类型-公司房源
     */
    public static final int ENTER_TYPE_COMPANY = 0;
    /**
     * 入口类型-多多公盘
     */
    public static final int ENTER_TYPE_PUBLIC = 1;
    /**
     * 入口类型-通过楼号搜索
     */
    public static final int ENTER_TYPE_HOUSE_NUM = 2;

    /**
     * 入口类型-录入房源
     */
    @Deprecated
    public static final int ENTER_TYPE_RELEASE_HOUSE = 3;

    /**
     * 仅支持小区搜索
     */
    public static final int ENTER_TYPE_ONLY_CELL = 4;


    /**
     * Radar 搜索
     */
    public static final int ENTER_TYPE_RADAR = 5;

    /**
     * Labels for the two switcher rows and the switch button. Row 0 maps to type 10 and row 1 to
     * type 20.
     */
    private static final String STR_SWITCHER_1 = "公司房源";
    private static final String STR_SWITCHER_2 = "多多公盘";
    /**
     * Upper bound on entries kept by addSearchHistory.
     */
    private final int MAX_HISTORY_NUM = 10;
    /**
     * Values passed to showList and EmptyViewDataObserver; they match the literal cases 1 and 2 in
     * showList.
     */
    private final int TYPE_SHOW_RESULT = 1;
    private final int TYPE_SHOW_HISTORY = 2;

    /**
     *
     * @param context
     * @param enterType 入口类型
     * @param onCompanyItemClickListener 公司房源列表点击事件
     * @param onPublicItemClickListener 多多公盘点击事件
     */
    public static void startActivity(@NonNull Activity context, int enterType, EsfHouseListSearchVo searchVo, @Nullable Boolean canSwitch, @Nullable String keyWord, @Nullable View.OnClickListener onCompanyItemClickListener, @Nullable View.OnClickListener onPublicItemClickListener){
        // Passes a null canChoose, so EXTRA_CHOOSE_STATUS is left out and initParams falls back to
        // false.
        startActivity(context, enterType, searchVo, canSwitch, keyWord, null, onCompanyItemClickListener, onPublicItemClickListener);
    }

    /**
     * Stores the listeners in static fields before sending the intent, so the new instance can
     * read them in initListViews. Each extra is added only when non-null or non-empty, which lets
     * the defaults in initParams apply: canSwitch true, canChoose false, and a fresh company
     * search value object.
     */
    public static void startActivity(@NonNull Activity context, int enterType, EsfHouseListSearchVo searchVo, @Nullable Boolean canSwitch, @Nullable String keyWord, @Nullable Boolean canChoose, @Nullable View.OnClickListener onCompanyItemClickListener, @Nullable View.OnClickListener onPublicItemClickListener){
        setOnCompanyItemClickListener(onCompanyItemClickListener);
        setOnPublicItemClickListener(onPublicItemClickListener);
        Intent intent = new Intent(context, EsfSearchHouseActivity.class);
        intent.putExtra(EXTRA_ENTER_TYPE, enterType);
        if(canSwitch != null){
            intent.putExtra(EXTRA_CAN_SWITCH_TYPE, canSwitch);
        }
        if(searchVo != null){
            intent.putExtra(EXTRA_SEARCH_VO, searchVo);
        }
        if(!TextUtils.isEmpty(keyWord)){
            intent.putExtra(EXTRA_KEY_WORD, keyWord);
        }
        if(canChoose != null){
            intent.putExtra(EXTRA_CHOOSE_STATUS, canChoose);
        }
        context.startActivity(intent);
    }

    //公司房源列表点击事件
    private static View.OnClickListener sOnCompanyItemClickListener;
    /**
     * Kept in a static field shared by every instance; onDestroy sets it back to null.
     */
    public static void setOnCompanyItemClickListener(View.OnClickListener onCompanyItemClickListener){
        sOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    //多多公盘列表点击事件
    private static View.OnClickListener sOnPublicItemClickListener;
    public static void setOnPublicItemClickListener(View.OnClickListener onPublicItemClickListener){
        sOnPublicItemClickListener = onPublicItemClickListener;
    }



    /**
     * Bound in initViews and initListViews before afterViews uses them.
     */
    EditText etInput;
    TextView tvCancel;
    RecyclerView mRecyclerView;
    RecyclerView rvHistory;
    RefreshLayout mRefreshLayout;

    TextView resultHint;
    TextView historyHint;
    View emptyResultView;
    View emptyHistoryView;

    FrameLayout flHistory;
    TextView tvSwitchSearchType; // 切换公盘和公司房源
    TextView tvSearchHouseNum; // 楼号搜索

    /**
     * Built once in initSearchTypeSwitcher and reused on every toggle.
     */
    PopupWindow searchTypeSwitcherPopup;
    WrapListView switcherListView;

    /**
     * Created at the end of afterViews. Until then, mOnClaimClickListener does nothing.
     */
    PublicHouseClaimHelper claimHelper;

    private static final int SEARCH_TYPE_PUBLIC = 2;
    private static final int SEARCH_TYPE_COMPANY = 6;
    /**
     * Both adapters draw into mRecyclerView. The load-success methods swap which one is attached
     * and record it in currentAdapter.
     */
    EsfHouseListAdapter resultAdapter;
    EsfCellListAdapter cellListAdapter;

    SearchHistoryAdapter historyAdapter;
    RefreshLayout.RefreshRecyclerAdapter2 currentAdapter;
    private boolean canChoose;

    /**
     * Filter object carried from the caller. requestHouseData and requestCellData overwrite its
     * page, type, search type and keyword on each call.
     */
    EsfHouseListSearchVo searchVo;
    /**
     * Newest first, loaded in afterViews and read directly by SearchHistoryAdapter by position.
     */
    LinkedList<String> historyData;

    //是否显示切换到房源/公盘
    boolean canSwitchType;
    /**
     * Written only in the result branch of onSearchKeywords. requestData does nothing while it is
     * empty.
     */
    String searchKeyword = "";
    //搜索房源类型：10公司房源，20多多公盘
    int houseListType = 0;
    //入口类型
    int enterType = ENTER_TYPE_COMPANY;
    /**
     * One-based page to ask for next. It is reset to 1 by onRefresh and onSearchKeywords and
     * advanced only after a successful load.
     */
    int pageIndex = 1;

    /**
     * Tag of the last house-list request; it is cancelled before a new one is sent, so only the
     * latest keyword's reply arrives.
     */
    private String requestTAG;
    /** 小区列表请求tag */
    private String cellRequestTag;
    /** 第一页请求是否进行中 */
    boolean firstRequesting = true;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_search_house;
    }

    @Override
    public void initViews() {
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_Obvious");
        flHistory = (FrameLayout) findViewById(R.id.fl_history);
        rvHistory = (RecyclerView) findViewById(R.id.rv_history);
        tvSwitchSearchType = (TextView) findViewById(R.id.tv_switch_search_type);
        etInput = (EditText) findViewById(R.id.et_search_input);
        tvCancel = (TextView) findViewById(R.id.tv_title_cancel);
        tvSearchHouseNum = (TextView) findViewById(R.id.tv_search_house_num);

        // initParams must come first, because initListViews reads canChoose and enterType to pick
        // click listeners and the cell display mode.
        initParams();
        initListViews();
        initEmptyView();
        initSearchTypeSwitcher();

        // Both result adapters report as TYPE_SHOW_RESULT. The observer then checks
        // currentAdapter, so only the attached adapter's count drives the empty view.
        resultAdapter.registerAdapterDataObserver(new EmptyViewDataObserver(TYPE_SHOW_RESULT));
        cellListAdapter.registerAdapterDataObserver(new EmptyViewDataObserver(TYPE_SHOW_RESULT));
        historyAdapter.registerAdapterDataObserver(new EmptyViewDataObserver(TYPE_SHOW_HISTORY));
        // Every change, including setText calls made by code, goes through onSearchKeywords and
        // can send a request.
        etInput.addTextChangedListener(mInputTextWatcher);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ClickCancel");
            }
        });

        tvSearchHouseNum.setOnClickListener(mOnHouseNumSearchListener);
    }

    /**
     * Relaunches this activity as a building-number search, with switching disabled. It passes
     * along the same searchVo, canChoose and current static listeners, then closes this instance.
     */
    private final View.OnClickListener mOnHouseNumSearchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //楼号搜索
            startActivity(getActivity(), EsfSearchHouseActivity.ENTER_TYPE_HOUSE_NUM, searchVo,
                    false, null, EsfSearchHouseActivity.this.canChoose,
                    sOnCompanyItemClickListener,
                    sOnPublicItemClickListener);
            finish();
            AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ByBuildNO");
        }
    };

    @Override
    public void afterViews() {
        // Stops the screen when no search type was set.
        if (houseListType == 0) {
            showToast("搜索类型有误，无法搜索");
            finish();
            return;
        }

        // Only the company entry can route a digits-only keyword to the house list. Every other
        // entry always searches cells, hence the shorter hint.
        if (enterType != ENTER_TYPE_COMPANY) {
            etInput.setHint("请输入小区名");
        } else {
            etInput.setHint("请输入小区名或房源编号");
        }
        // The field already holds the type: cleared first, the switch applies the type's label, rows
        // and first list (history or results) at the start.
        int startType = houseListType;
        houseListType = 0;
        switchSearchType(startType);
        if (canSwitchType) {
            tvSwitchSearchType.setVisibility(View.VISIBLE);
        } else {
            tvSwitchSearchType.setVisibility(View.GONE);
        }
        // This runs after switchSearchType, which may already have shown the building-number
        // button, so this line sets its start state.
        if (enterType == ENTER_TYPE_COMPANY) {
            tvSearchHouseNum.setVisibility(View.VISIBLE);
        } else {
            tvSearchHouseNum.setVisibility(View.GONE);
        }

        // The history list never shows for the public and radar entries.
        if(enterType == ENTER_TYPE_PUBLIC || enterType == ENTER_TYPE_RADAR){
            flHistory.setVisibility(View.GONE);
        }

        // Loaded after the switch above, so the history adapter is refreshed with the stored list
        // here.
        historyData = EsfLocalSp.getInstance().getSearchHouseHistory();
        historyAdapter.notifyDataSetChanged();
        // A preset keyword fires the text watcher through setText and so searches at once; the
        // cursor is moved to the end.
        String str = getIntent().getStringExtra(EXTRA_KEY_WORD);
        if (!TextUtils.isEmpty(str)) {
            etInput.setText(str);
            etInput.setSelection(str.length());
        }

        claimHelper = new PublicHouseClaimHelper(this);
    }

    private void initParams() {
        // A missing extra gives 0, which is ENTER_TYPE_COMPANY.
        enterType = getIntent().getIntExtra(EXTRA_ENTER_TYPE, 0);

        canSwitchType = getIntent().getBooleanExtra(EXTRA_CAN_SWITCH_TYPE, true);

        canChoose = getIntent().getBooleanExtra(EXTRA_CHOOSE_STATUS, false);

        // The instanceof test also rejects null, so a missing or foreign extra leaves searchVo
        // null for the default below.
        Serializable o = getIntent().getSerializableExtra(EXTRA_SEARCH_VO);
        if (o != null && o instanceof EsfHouseListSearchVo) {
            searchVo = (EsfHouseListSearchVo) o;
        }

        if (searchVo == null) {
            searchVo = new EsfHouseListSearchVo();
            searchVo.setHouseSearchType(10);
        }

        //未指定类型时默认搜索公司房源
        houseListType = searchVo.getHouseSearchType() == 0 ?
                10 : searchVo.getHouseSearchType();

        // Subscribes only in choose mode, so finishActivity closes the screen on
        // RecommendHouseEvent only then.
        if(canChoose){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The button toggles the popup. Before showing it, the button highlights the row for the
     * current type: 20 selects row 1, anything else row 0.
     */
    private void initSearchTypeSwitcher() {
        //切换“公司/公盘”的view
        tvSwitchSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中其中一项
                if(switcherListView != null){
                    switcherListView.setSelection(houseListType == 20 ? 1 : 0);
                }
                if(searchTypeSwitcherPopup != null){
                    if(searchTypeSwitcherPopup.isShowing()){
                        searchTypeSwitcherPopup.dismiss();
                    }else{
                        // The showAsDropDown overload that takes a gravity exists only from KitKat
                        // on; older systems use the plain offset form.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                            searchTypeSwitcherPopup.showAsDropDown(v, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        }else{
                            searchTypeSwitcherPopup.showAsDropDown(v, 0, 0);
                        }
                    }
                }
            }
        });

        //下拉弹窗内容
        switcherListView = new WrapListView(getActivity(), null);
        // A fixed width of 86dp. The list's own divider is turned off because each row draws its
        // own.
        switcherListView.setLayoutParams(new ViewGroup.LayoutParams(AndroidUtils.dip2px(getActivity(), 86), ViewGroup.LayoutParams.WRAP_CONTENT));
        switcherListView.setDividerHeight(0);
        switcherListView.setSelector(android.R.color.transparent);
        switcherListView.setAdapter(new SearchTypeSwitcherAdapter());
        // Maps the row to a type: 0 to 10 and 1 to 20. switchSearchType ignores a pick of the type
        // already active.
        switcherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switcherListView.setSelection(position);
                switch (position) {
                    case 0:
                        switchSearchType(10);
                        break;
                    case 1:
                        switchSearchType(20);
                        break;
                    default:
                        break;
                }
                searchTypeSwitcherPopup.dismiss();
            }
        });

        //弹窗
        FrameLayout llPopup = new FrameLayout(getActivity());
        llPopup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.esf_bg_dropdown));
        llPopup.addView(switcherListView);

        // The last argument makes the popup focusable.
        searchTypeSwitcherPopup = new PopupWindow(llPopup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static listeners so a later launch does not reuse this caller's handlers.
        setOnCompanyItemClickListener(null);
        setOnPublicItemClickListener(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered only when initParams registered this instance, that is, in choose mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(RecommendHouseEvent event){
        finish();
    }

    private void initListViews() {
        //搜索结果
        mRefreshLayout = (RefreshLayout) findViewById(R.id.rl_search_result);
        prepareRefreshLayout(mRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_result_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        resultAdapter = new EsfHouseListAdapter(mRefreshLayout);
        // In choose mode, taps go to mOnChooseItemClickListener. Otherwise they use the caller's
        // static listener, or mOnNormalItemClickListener when none was given.
        if(canChoose){
            resultAdapter.setOnNormalItemClickListener(mOnChooseItemClickListener);
        }else{
            resultAdapter.setOnNormalItemClickListener(sOnCompanyItemClickListener != null ? sOnCompanyItemClickListener : mOnNormalItemClickListener);
        }
        resultAdapter.setOnPublicItemClickListener(sOnPublicItemClickListener != null ? sOnPublicItemClickListener : null);
        resultAdapter.setOnClaimClickListener(mOnClaimClickListener);

        cellListAdapter = new EsfCellListAdapter(mRefreshLayout);
        // Release and cell-only entries use the cell list just to pick a cell, so on-sale counts
        // are hidden.
        if (enterType == ENTER_TYPE_RELEASE_HOUSE || enterType == ENTER_TYPE_ONLY_CELL) {
            cellListAdapter.setHideOnSaleNum(true);
        }
        cellListAdapter.setOnItemClickListener(mOnCellItemClickListener);

        currentAdapter = resultAdapter;
        mRecyclerView.setAdapter(resultAdapter);
        // Both adapters get a scroll listener up front because the RecyclerView swaps between them
        // at run time.
        mRecyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(resultAdapter));
        mRecyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(cellListAdapter));

        //搜索历史
        historyAdapter = new SearchHistoryAdapter();
        rvHistory.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rvHistory.setAdapter(historyAdapter);
    }

    /**
     * Reads the HouseDetailVo stored under the R.raw.tag_0 tag, records its cell name as history
     * and opens the detail screen by house id. Views without that tag are ignored.
     */
    private final View.OnClickListener mOnNormalItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(v.getTag(R.raw.tag_0) instanceof HouseDetailVo){
                HouseDetailVo house = (HouseDetailVo) v.getTag(R.raw.tag_0);
                //添加历史搜索
                addSearchHistory(house.getCellName());
                //进行跳转逻辑
                startActivity(new Intent(getApplication(), EsfFinalHouseDetailActivity.class)
                        .putExtra("houseId", house.getHouseId()));
                AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ByHouseID_Detail");
            }
        }
    };


    /**
     * Records the cell name, logs the click with type "1" for building-number search and "2"
     * otherwise, then branches on the entry type.
     */
    private final View.OnClickListener mOnCellItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getTag(R.raw.tag_0) instanceof CellVo) {
                CellVo cell = (CellVo) v.getTag(R.raw.tag_0);
                addSearchHistory(cell.getCellName());
                HashMap<String, String> params = new HashMap<String, String>();
                if (enterType == ENTER_TYPE_HOUSE_NUM) {
                    //楼号搜索
                    params.put("type", "1");
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ClickVillage", params);
                }else{
                    //其他入口
                    params.put("type", "2");
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ClickVillage", params);
                }
                // Company, public and radar entries open a house list for this one cell. The copy
                // with filters stripped keeps only this cell id, and the request's type is nulled.
                if (enterType == ENTER_TYPE_COMPANY || enterType == ENTER_TYPE_PUBLIC || enterType == ENTER_TYPE_RADAR) {
                    //去掉小区id之外的所有查询条件
                    EsfHouseListSearchVo param = EsfHouseListSearchVo.removeFilterContent(searchVo);
                    List<Long> cellIds = new ArrayList<>();
                    cellIds.add(cell.getCellId());
                    param.setCellIds(cellIds);
                    EsfHouseSearchRequest request = EsfHouseListSearchVo.convert(param);
                    request.setType(null);
                    request.setCellIds(cellIds);
                    JumpHouseListHelper.jumpToCellListHouse(request, cell.getCellName(), cell, canChoose);
                } else if (enterType == ENTER_TYPE_HOUSE_NUM) {
                    //楼号搜索
                    if (cell.getAddressList() != null && cell.getAddressList().size() > 1) {
                        //多个地址直接跳到地址列表页
                        EsfChooseAddressActivity.startActivityInSearch(getActivity(), cell, searchVo, canChoose);
                    } else {
                        //单个或没有地址直接选楼栋
                        CellVo.CellAddress address = null;
                        if(cell.getAddressList() != null && cell.getAddressList().size() == 1){
                            address = cell.getAddressList().get(0);
                        }
                        EsfChooseBuildingActivity.startChooseBuildingActivity(getActivity(), 0, cell, address, searchVo, canChoose);
                    }
                } else if (enterType == ENTER_TYPE_RELEASE_HOUSE) {
                    //录入房源的搜索，不做处理
                } else if (enterType == ENTER_TYPE_ONLY_CELL) {
                    //仅小区搜索：通知选中的小区并关闭页面
                    EventBus.getDefault().post(new CellSelectedEvent(cell, null, null, null, null, null, null));
                    finish();
                }
            }
        }
    };

    /**
     * finish() only schedules destruction. The static listener that onDestroy clears is therefore
     * still set when it is called just after.
     */
    private final View.OnClickListener mOnChooseItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
            if(sOnCompanyItemClickListener != null){
                sOnCompanyItemClickListener.onClick(v);
            }
        }
    };

    private final View.OnClickListener mOnClaimClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only once afterViews has made claimHelper and when the view carries a
            // HouseDetailVo. The two runnables log the cancel and confirm choices in the dialog.
            if (claimHelper != null && v.getTag(R.raw.tag_0) instanceof HouseDetailVo) {
                HouseDetailVo data = (HouseDetailVo) v.getTag(R.raw.tag_0);
               claimHelper.setButtonCallback(new Runnable() {
                   @Override
                   public void run() {
                       AnalysisUtil.onEvent("多多公盘列表_取消认领");
                   }
               }, new Runnable() {
                   @Override
                   public void run() {
                       AnalysisUtil.onEvent("多多公盘列表_确认认领");
                   }
               });
               // mClaimCallback.update(data) binds the house to the shared callback, so its run()
               // opens that house afterwards.
               claimHelper.showClaimDialog(data, mClaimCallback.update(data));
                AnalysisUtil.onEvent("多多公盘列表_免费派送点击");
            }
        }
    };

    /**
     * After a claim, opens the bound house's detail with "type_v2" set to 2. It does nothing when
     * no house was bound.
     */
    private final EsfCommonHouseListActivity2.ClaimCallbackHelper mClaimCallback = new EsfCommonHouseListActivity2.ClaimCallbackHelper() {
        @Override
        public void run() {
            if (getHouse() != null) {
                startActivity(new Intent(getApplication(), EsfFinalHouseDetailActivity.class)
                        .putExtra("houseId", getHouse().getHouseId())
                        .putExtra("type_v2", 2));
            }
        }
    };

    /**
     * Turns on both pull-to-refresh and load-more, with this activity receiving both.
     */
    private void prepareRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(true);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setOnRefreshListListener(this);
    }

    /**
     * Both empty views reuse one layout with an empty_view_text child; only the text and top icon
     * differ.
     */
    private void initEmptyView() {
        emptyResultView = findViewById(R.id.empty_result_list);
        emptyHistoryView = findViewById(R.id.empty_history_list);
        resultHint = (TextView) emptyResultView.findViewById(R.id.empty_view_text);
        historyHint = (TextView) emptyHistoryView.findViewById(R.id.empty_view_text);
        resultHint.setText("没有找到相关房源");
        resultHint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.esf_ic_no_result, 0, 0);
        historyHint.setText("还没有搜索历史哦~");
        historyHint.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.esf_ic_no_history, 0, 0);
    }

    /**
     * 切换搜索房源的类型
     *
     * @param houseListType
     */
    private void switchSearchType(int houseListType) {
        if (this.houseListType != houseListType) {
            this.houseListType = houseListType;

            if (houseListType == 20) {
                tvSwitchSearchType.setText(STR_SWITCHER_2);
                resultAdapter.setItemStatus(1);
            } else {
                tvSwitchSearchType.setText(STR_SWITCHER_1);
                resultAdapter.setItemStatus(0);
                // Only this branch touches tvSearchHouseNum; afterViews sets the button's start
                // state after the first call.
                tvSearchHouseNum.setVisibility(View.VISIBLE);
            }

            etInput.setText("");
        }
    }

    /**
     * Type 1 shows results and hides history. Type 2 hides results and shows history, except for
     * type 20, where both stay hidden.
     */
    private void showList(int listType) {

        switch (listType) {
            case 1:
                mRefreshLayout.setVisibility(View.VISIBLE);
                flHistory.setVisibility(View.GONE);
                break;
            case 2:
                mRefreshLayout.setVisibility(View.GONE);
                if (houseListType != 20) {
                    flHistory.setVisibility(View.VISIBLE);
                } else {
                    flHistory.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    protected int getPageIndex() {
        return pageIndex;
    }

    protected int getPageSize() {
        return 20;
    }

    /**
     * Pre-increments, so after page 1 loads, pageIndex is 2: the page the next load-more asks for.
     */
    protected int getNextPage() {
        return ++pageIndex;
    }


    /**
     * Starts over from page 1 with both adapters emptied, so a refresh never mixes old rows into
     * the new first page.
     */
    @Override
    public boolean onRefresh() {
        pageIndex = 1;
        resultAdapter.updateData(null);
        cellListAdapter.updateData(null);
        requestData();
        return true;
    }

    @Override
    public boolean onLoading() {
        requestData();
        return true;
    }

    /**
     * Attaches resultAdapter if the cell list was showing. Page 1 replaces the rows and later
     * pages append. The flag is true only for a full page of getPageSize() items, and a null list
     * counts as a short page. For example, 20 items on page 1 give updateData(list, true) and
     * pageIndex 2; 7 items on page 2 give appendData(list, false) and pageIndex 3.
     */
    protected synchronized void onLoadDataSuccess(List<EsfFinalHouseDetailVo> modeList) {

        try {
            if (resultAdapter == null) {
                return;
            }

            if (currentAdapter == null || currentAdapter instanceof EsfCellListAdapter) {
                mRecyclerView.setAdapter(resultAdapter);
                currentAdapter = resultAdapter;
            }

            //如果是第一页，那么刷新数据，并跳转到第一页
            if (getPageIndex() == 1) {
                if (modeList == null || modeList.size() < getPageSize()) {
                    resultAdapter.updateData(modeList, false);
                } else {
                    resultAdapter.updateData(modeList, true);
                }
            } else {
                if (modeList == null || modeList.size() < getPageSize()) {
                    resultAdapter.appendData(modeList, false);
                } else {
                    resultAdapter.appendData(modeList, true);
                }
            }

            // Advances only on success, so a failed page is asked for again on the next load-more.
            getNextPage();

        } catch (Exception e) {
            Logger.e(e, false);
        }
    }

    /**
     * Same paging rules as onLoadDataSuccess, applied to the cell adapter, which it attaches in
     * place of the house adapter when needed.
     */
    protected synchronized void onLoadCellDataSuccess(List<CellVo> cellList) {
        try {
            if (cellListAdapter == null) {
                return;
            }

            if (currentAdapter == null || currentAdapter instanceof EsfHouseListAdapter) {
                mRecyclerView.setAdapter(cellListAdapter);
                currentAdapter = cellListAdapter;
            }

            if (getPageIndex() == 1) {
                if (cellList == null || cellList.size() < getPageSize()) {
                    cellListAdapter.updateData(cellList, false);
                } else {
                    cellListAdapter.updateData(cellList, true);
                }
            } else {
                if (cellList == null || cellList.size() < getPageSize()) {
                    cellListAdapter.appendData(cellList, false);
                } else {
                    cellListAdapter.appendData(cellList, true);
                }
            }

            getNextPage();
        } catch (Exception e) {
            Logger.e(e, false);
        }
    }

    /**
     * With no keyword, nothing is sent; on the public type, the empty result view is shown
     * instead. Every entry other than company asks for cells. A company entry asks for houses only
     * for a digits-only keyword outside type 20. For example, "12345" on type 10 fetches houses,
     * while "12345" on type 20 or a name fetches cells.
     */
    private void requestData() {
        if (TextUtils.isEmpty(searchKeyword)) {
            //如果是多多公盘页，直接显示空view
            if (houseListType == 20) {
                emptyResultView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (enterType == ENTER_TYPE_RELEASE_HOUSE || enterType == ENTER_TYPE_ONLY_CELL) {
            requestCellData();
            return;
        }

        if (enterType == ENTER_TYPE_HOUSE_NUM || enterType == ENTER_TYPE_PUBLIC || enterType == ENTER_TYPE_RADAR) {
            requestCellData();
            return;
        }

        if (isSearchHouse() && !isPublicHouse()) {
            //既是搜索houseId //又不是公盘
            requestHouseData();
        } else {
            //否则都是请求搜索小区列表
            requestCellData();
        }

    }

    /**
     * Writes the page into searchVo, cancels the previous house request by tag and converts the
     * value object. Keyword and paging are then copied onto the request explicitly. houseListType
     * is sent alongside to select the list.
     */
    private void requestHouseData() {

        if(searchVo == null){
            searchVo = new EsfHouseListSearchVo();
        }

        searchVo.setPageNo(getPageIndex());
        searchVo.setPageSize(getPageSize());

        if(!TextUtils.isEmpty(requestTAG)){
            RestfulNetworkManager.getInstance().cancelAll(requestTAG);
        }


        EsfHouseSearchRequest esfHouseSearchRequest = EsfHouseListSearchVo.convert(searchVo);
        esfHouseSearchRequest.setKeyWord(searchVo.getKeyWord());
        esfHouseSearchRequest.setPageNo(searchVo.getPageNo());
        esfHouseSearchRequest.setPageSize(searchVo.getPageSize());
        this.requestTAG = RestfulNetworkManager.getInstance().loadHouseList(houseListType, esfHouseSearchRequest, new UIDataListener<EsfHouseListVo>() {

            @Override
            public void onPreExecute() {
                // Only a first-page load marks firstRequesting, so load-more never hides the empty
                // view.
                if(getPageIndex() == 1){
                    firstRequesting = true;
                }
            }

            @Override
            public void onResponse(EsfHouseListVo data, String code, String message) {
                // Null entries are dropped. An empty or missing result list reaches
                // onLoadDataSuccess as null, which counts as a short page.
                firstRequesting = false;
                List<EsfFinalHouseDetailVo> result = null;
                if (data.getResults() != null && !data.getResults().isEmpty()) {
                    result = new ArrayList<>();
                    for (EsfFinalHouseDetailVo vo : data.getResults()) {
                        if(vo != null){
                            result.add(vo);
                        }
                    }
                }
                onLoadDataSuccess(result);
            }

            @Override
            public boolean onFail(EsfHouseListVo data, String code, String message) {
                firstRequesting = false;
                if(getPageIndex() != 1){
                    //如果是第1页，那么其实是空结果页
                    mRefreshLayout.setLoadingFail();
                }
                showToast(message);
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                firstRequesting = false;
                if(getPageIndex() != 1){
                    //如果是第1页，那么其实是空结果页
                    mRefreshLayout.setLoadingFail();
                }
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                // Runs after both success and failure, so the refresh indicator always stops.
                mRefreshLayout.setRefreshComplete();
            }
        });

    }

    /**
     * Sets type 2 for release and cell-only entries. Otherwise it sets type 3 and carries
     * houseListType. The keyword comes from searchKeyword, and any pending cell request is
     * cancelled first.
     */
    private void requestCellData() {
        if (searchVo == null) {
            searchVo = new EsfHouseListSearchVo();
        }
        int pageIndex = getPageIndex();
        int pageSize = getPageSize();

        if (enterType == ENTER_TYPE_RELEASE_HOUSE || enterType == ENTER_TYPE_ONLY_CELL) {
            //录入房源
            searchVo.setType(2);
        }else{
            searchVo.setType(3);
            searchVo.setHouseSearchType(houseListType);
        }
        searchVo.setPageNo(pageIndex);
        searchVo.setPageSize(pageSize);
        searchVo.setKeyWord(searchKeyword);
        // Set here rather than in onPreExecute, which is empty for this request.
        if(getPageIndex() == 1){
            firstRequesting = true;
        }
        if(!TextUtils.isEmpty(cellRequestTag)){
            RestfulNetworkManager.getInstance().cancelAll(cellRequestTag);
        }
        cellRequestTag = RestfulNetworkManager.getInstance().getCellList(searchVo, new UIDataListener<List<CellVo>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(List<CellVo> data, String code, String message) {
                firstRequesting = false;
                onLoadCellDataSuccess(data);
            }

            @Override
            public boolean onFail(List<CellVo> data, String code, String message) {
                firstRequesting = false;
                if(getPageIndex() != 1){
                    //如果是第1页，那么其实是空结果页
                    mRefreshLayout.setLoadingFail();
                }
                showToast(message);
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                firstRequesting = false;
                if(getPageIndex() != 1){
                    //如果是第1页，那么其实是空结果页
                    mRefreshLayout.setLoadingFail();
                }
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                mRefreshLayout.setRefreshComplete();
            }
        });
    }

    /**
     * Ignores empty keywords. A case-insensitive match is moved to the front under the new casing;
     * otherwise the keyword is added at the front. The whole list is then persisted. For example,
     * [A, B, C] plus "b": at index 1, "B" is removed and "b" is added first, giving [b, A, C].
     */
    private void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (historyData == null) {
            historyData = new LinkedList<String>();
        }

        //移到队列最前
        boolean contained = false;
        for (int i = 0; i < historyData.size(); i++) {
            if (keyword.equalsIgnoreCase(historyData.get(i))) {
                historyData.remove(i);
                historyData.addFirst(keyword);
                contained = true;
            }
        }
        if (!contained) {
            historyData.addFirst(keyword);
        }
        //只保存MAX_HISTORY_NUM条记录
        while (historyData.size() > MAX_HISTORY_NUM) {
            // Trims after inserting, so the list holds at most MAX_HISTORY_NUM entries.
            historyData.removeLast();
        }
        // Refreshes the visible list before saving, so the UI and storage hold the same order.
        historyAdapter.notifyDataSetChanged();

        EsfLocalSp.getInstance().setSearchHouseHistory(historyData);
    }

    /**
     * 判断是否是搜索房源编号（纯数字）
     *
     */
    private boolean isSearchHouse() {

        //不能是空
        if(TextUtils.isEmpty(searchKeyword)){
            return false;
        }

        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(searchKeyword);
        if(matcher.matches()){
            return true;
        }else{
            return false;
        }
    }

    private boolean isPublicHouse() {
        return houseListType == 20;
    }

    /**
     * Tells EmptyViewDataObserver which adapter is attached. Both status checks return false
     * before any adapter is set.
     */
    private boolean isSearchHouseStatus() {
        if (currentAdapter == null) {
            return false;
        }
        return currentAdapter instanceof EsfHouseListAdapter;
    }

    private boolean isSearchCellStatus() {
        if (currentAdapter == null) {
            return false;
        }
        return currentAdapter instanceof EsfCellListAdapter;
    }

    /**
     * Clears house rows on every edit, and cell rows only when the text is empty. Empty text on a
     * non-public type shows history and sends nothing, leaving searchKeyword as it was. Otherwise,
     * the result list is shown, the keyword is stored, the page is reset to 1 and requestData
     * runs.
     */
    private void onSearchKeywords(CharSequence keyword) {
        if (resultAdapter != null) {
            resultAdapter.updateData(null);
        }
        if(TextUtils.isEmpty(keyword)){
            if (cellListAdapter != null) {
                cellListAdapter.updateData(new ArrayList<CellVo>());
            }
        }
        if (TextUtils.isEmpty(keyword) && houseListType != 20) {
            showList(TYPE_SHOW_HISTORY);
        } else {
            showList(TYPE_SHOW_RESULT);
            if (searchVo == null) {
                searchVo = new EsfHouseListSearchVo();
            }
            searchKeyword = TextUtils.isEmpty(keyword.toString()) ? "" : keyword.toString();
            searchVo.setKeyWord(keyword.toString());
            pageIndex = 1;
            requestData();
        }
    }

    /**
     * Runs on every character, so typing sends a request per edit. The tag cancels in the request
     * methods drop the older ones of the same kind.
     */
    private final TextWatcher mInputTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onSearchKeywords(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Only onChanged is overridden, so the empty views react only to whole-set change
     * notifications.
     */
    class EmptyViewDataObserver extends RecyclerView.AdapterDataObserver {

        int emptyViewType;

        public EmptyViewDataObserver(int emptyViewType) {
            this.emptyViewType = emptyViewType;
        }

        @Override
        public void onChanged() {
            switch (emptyViewType) {
                case TYPE_SHOW_RESULT:
                    if (isSearchHouseStatus()) {
                        // The result empty view shows only when the attached adapter has no real
                        // rows and no first page is loading. With no adapter attached, the view is
                        // left alone.
                        if (resultAdapter.getRealCount() == 0 && !firstRequesting) {
                            emptyResultView.setVisibility(View.VISIBLE);
                        } else {
                            emptyResultView.setVisibility(View.GONE);
                        }

                    }else if(isSearchCellStatus()){
                        if (cellListAdapter.getRealCount() == 0 && !firstRequesting) {
                            emptyResultView.setVisibility(View.VISIBLE);
                        } else {
                            emptyResultView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case TYPE_SHOW_HISTORY:
                    // Judged from historyData itself, which SearchHistoryAdapter reads directly.
                    if (historyData == null || historyData.isEmpty()) {
                        emptyHistoryView.setVisibility(View.VISIBLE);
                    } else {
                        emptyHistoryView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    class SearchTypeSwitcherAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed two rows, matching the two cases in getItem and the position mapping in the
            // item click handler.
            return 2;
        }

        @Override
        public String getItem(int position) {
            switch (position) {
                case 0:
                    return STR_SWITCHER_1;
                case 1:
                    return STR_SWITCHER_2;
                default:
                    return "";
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder(parent.getContext());
                convertView = holder.getItemView();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String item = getItem(position);
            holder.tvContent.setText(item);
            // Since && binds tighter than ||, this reads as (row 0 and type 10) or (row 1 and type
            // 20). The matching row gets the main color and the selected state.
            if ((position == 0 && houseListType == 10)
                    || position == 1 && houseListType == 20) {
                holder.tvContent.setSelected(true);
                holder.tvContent.setPressed(true);
                holder.tvContent.setTextColor(getResources().getColor(R.color.esf_new_main));
            } else {
                holder.tvContent.setSelected(false);
                holder.tvContent.setPressed(false);
                holder.tvContent.setTextColor(getResources().getColor(R.color.esf_new_text_major));
            }

            // The last row hides its divider, so no line sits at the popup's bottom edge.
            if (getCount() - 1 == position) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        class ViewHolder {

            FrameLayout itemView;
            TextView tvContent;
            View divider;

            /**
             * Builds a 40dp row in code, with centered 14sp text and a 65dp by 0.5dp divider along
             * the bottom.
             */
            public ViewHolder(Context context) {
                itemView = new FrameLayout(context);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(context, 40)));
                tvContent = new TextView(context);
                tvContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                divider = new View(context);
                divider.setLayoutParams(new FrameLayout.LayoutParams(AndroidUtils.dip2px(context, 65), AndroidUtils.dip2px(context, 0.5f), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                divider.setBackgroundColor(getResources().getColor(R.color.esf_new_bg_major));

                itemView.addView(tvContent);
                itemView.addView(divider);
            }

            public FrameLayout getItemView() {
                return itemView;
            }

        }

    }

    /**
     * Reads historyData by position. onBindViewHolder stores the position in the item view's tag,
     * so the click handler can find its entry.
     */
    class SearchHistoryAdapter extends RecyclerView.Adapter {

        public SearchHistoryAdapter() {

        }

        /**
         * The row is built in code: 50dp high with 15dp left padding, 16sp text and a full-width
         * 0.5dp bottom divider. The click listener is attached once per holder and reads the
         * position from the tag at click time.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            FrameLayout itemView = new FrameLayout(parent.getContext());
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(parent.getContext(), 50)));
            itemView.setPadding(AndroidUtils.dip2px(parent.getContext(), 15), 0, 0, 0);

            TextView tvName = new TextView(parent.getContext());
            tvName.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            tvName.setTextColor(getResources().getColor(R.color.esf_new_text_major));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            View divider = new View(parent.getContext());
            divider.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(parent.getContext(), 0.5f), Gravity.BOTTOM));
            divider.setBackgroundColor(getResources().getColor(R.color.esf_new_bg_major));

            itemView.addView(tvName);
            itemView.addView(divider);

            RecyclerView.ViewHolder holder = new ViewHolder(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText comes after the history update and fires the text watcher, so
                    // tapping an entry searches it at once, with the cursor at the end.
                    if (v.getTag() instanceof Integer) {
                        int position = (Integer) v.getTag();

                        if (position >= 0 && position < getItemCount()) {
                            String content = historyData.get(position);
                            if (!TextUtils.isEmpty(content)) {
                                //注意，这里会把内容移动到最前面
                                addSearchHistory(content);
                                etInput.setText(content);
                                etInput.setSelection(content.length());
                            }

                        }
                        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Search_ClickHistory");
                    }
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Guards against a position beyond historyData, whose size can change between layout
            // and binding.
            if (position >= 0 && position < getItemCount()) {
                ViewHolder holderView = (ViewHolder) holder;
                holderView.tvName.setText(historyData.get(position));
                holderView.itemView.setTag(position);
            }
        }

        @Override
        public int getItemCount() {
            // Zero until afterViews loads the history.
            return historyData == null ? 0 : historyData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvName;

            public ViewHolder(FrameLayout itemView) {
                super(itemView);
                // Child 0 is the text view, because onCreateViewHolder adds it before the divider.
                tvName = (TextView) itemView.getChildAt(0);
            }
        }

    }

}
