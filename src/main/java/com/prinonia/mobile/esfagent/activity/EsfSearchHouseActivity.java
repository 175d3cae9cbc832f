/*
 * Runs a house search screen: each edit of the keyword box clears the result list, resets paging
 * and sends a new paged search for the current search type. Stale responses are dropped by
 * comparing a captured searchGeneration against the live counter. An empty box shows the saved
 * search history, except for the public-plate type, which keeps the empty result panel. Picking a
 * result saves its cell name to a capped, persisted history and opens the detail screen, unless
 * the caller supplied its own listener. Caller listeners live in static fields set by launch
 * before the screen starts and cleared in onDestroy.
 */
package com.prinonia.mobile.esfagent.activity;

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
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfHouseListAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfTestHouseListVo;
import com.prinonia.mobile.esfagent.entity.HouseDetailVo;
import com.prinonia.mobile.esfagent.helper.PublicHouseClaimHelper;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.sp.EsfLocalSp;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.prinonia.mobile.esfagent.widget.WrapListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the RefreshLayout's listener: onRefresh restarts at page 1 and onLoadMore asks for the
 * page held in pageNo.
 */
public class EsfSearchHouseActivity extends BaseActivity implements RefreshLayout.OnRefreshListListener {

    /**
     * Intent extra keys read back in initData; launch is the writer that uses all three.
     */
    public static final String extraSearchType = "extra_search_type";
    public static final String extraCanSwitchType = "extra_can_switch_type";
    public static final String extraKeyWord = "extra_key_word";
    private static final String companyLabel = "公司房源";
    private static final String duoduoLabel = "多多公盘";
    /**
     * Search type codes are sent to searchHouseList as-is. switchSearchType maps them to adapter
     * item view types: 0 for companyHouseType and 1 for publicPlateType.
     */
    private static final int companyHouseType = 6; //公司房源
    private static final int publicPlateType = 2; //多多公盘

    /**
     * Static because an Intent cannot carry listeners. initResultList reads them once while the
     * views are built, so changing them after this screen has started does not reach its adapter.
     */
    private static View.OnClickListener externalItemListener = null;
    private static View.OnClickListener externalClaimListener = null;

    /**
     * 外部设置点击事件（点击房源条目、点击认领按钮）
     */
    public static void launch(@NonNull Activity activity, int searchType, @Nullable Boolean canSwitchType,
                              @Nullable String keyWord, @Nullable View.OnClickListener itemClickListener, @Nullable View.OnClickListener claimClickListener) {
        // The listeners are stored before the activity starts so that initResultList can find
        // them. canSwitchType is only put when non-null, so a null leaves initData on its default
        // of true. An empty keyword is skipped, so no search runs on open.
        setItemClickListener(itemClickListener);
        setClaimClickListener(claimClickListener);
        Intent intent = new Intent(activity, EsfSearchHouseActivity.class);
        intent.putExtra(extraSearchType, searchType);
        if (canSwitchType != null) {
            intent.putExtra(extraCanSwitchType, canSwitchType.booleanValue());
        }
        if (!TextUtils.isEmpty(keyWord)) {
            intent.putExtra(extraKeyWord, keyWord);
        }
        activity.startActivity(intent);
    }

    public static void setItemClickListener(View.OnClickListener clickListener) {
        externalItemListener = clickListener;
    }

    public static void setClaimClickListener(View.OnClickListener clickListener) {
        externalClaimListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_search_house;
    }

    /**
     * Maximum number of saved search history entries
     */
    private final int historyMaxSize = 10;
    /**
     * lookupTypeOne selects the result panel (refreshLayout) and lookupTypeTwo the history panel,
     * both in showResultOrHistory and in EmptyViewDataObserver.
     */
    private final int lookupTypeOne = 1;
    private final int lookupTypeTwo = 2;

    FrameLayout historyLayout;
    RecyclerView historyRecyclerView;
    TextView switchTypeView;
    EditText searchInput;
    TextView cancelView;
    PopupWindow typePopupWindow;
    WrapListView typeListView;
    RefreshLayout refreshLayout;
    RecyclerView resultRecyclerView;
    EsfHouseListAdapter resultAdapter;
    SearchHistoryAdapter historyAdapter;
    LinkedList<String> searchHistory;
    EsfHouseListSearchVo searchVo;
    PublicHouseClaimHelper claimHelper;
    View emptyResultView;
    View emptyHistoryView;

    @Override
    public void initViews() {
        // historyRecyclerView must be found before initResultList, which sets its layout manager
        // and adapter.
        historyLayout = (FrameLayout) findViewById(R.id.fl_history);
        historyRecyclerView = (RecyclerView) findViewById(R.id.rv_history);
        switchTypeView = (TextView) findViewById(R.id.tv_switch_search_type);
        searchInput = (EditText) findViewById(R.id.et_search_input);
        cancelView = (TextView) findViewById(R.id.tv_title_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //result list
        initResultList();
        // The empty views and both adapters must exist before the observers below are registered,
        // because the observers show and hide those views.
        initEmptyViews();

        //search type switcher view
        initTypeSwitcher();

        resultAdapter.registerAdapterDataObserver(new EmptyViewDataObserver(lookupTypeOne));
        historyAdapter.registerAdapterDataObserver(new EmptyViewDataObserver(lookupTypeTwo));

        // initData uses the views and adapters created in this method, so it relies on initViews
        // having run first.
        searchInput.addTextChangedListener(keyWordWatcher);
    }

    /**
     * Starts at 0, which matches neither type code, so the first switchSearchType call always
     * takes effect.
     */
    int searchType = 0;
    boolean canSwitchType = true;

    @Override
    public void initData() {
        // A missing extra reads as 0 and closes the screen with a toast. Any other value is
        // accepted, and switchSearchType stores an unknown code without changing the label.
        int type = getIntent().getIntExtra(extraSearchType, 0);
        if (type == 0) {
            showToast("搜索类型有误，无法搜索");
            finish();
        } else {
            switch (type) {
                case publicPlateType:
                    searchInput.setHint("请输入小区名");
                    break;
                default:
                    searchInput.setHint("请输入小区名或房源编号");
                    break;
            }
            // Switching clears the input, which fires keyWordWatcher. At that point searchHistory
            // is not loaded yet, so the history panel starts out empty.
            switchSearchType(type);
            canSwitchType = getIntent().getBooleanExtra(extraCanSwitchType, true);
            if (canSwitchType) {
                switchTypeView.setVisibility(View.VISIBLE);
            } else {
                switchTypeView.setVisibility(View.GONE);
            }

            //history list
            searchHistory = EsfLocalSp.getInstance().getSearchHistory();
            // The history adapter reads the searchHistory field directly, so a full notify is
            // needed after the field is replaced. The notify also lets the history observer update
            // the empty-history view.
            historyAdapter.notifyDataSetChanged();

            String keyword = getIntent().getStringExtra(extraKeyWord);
            if (!TextUtils.isEmpty(keyword)) {
                // Setting a non-empty keyword fires keyWordWatcher, which runs the first search.
                // The cursor is then placed after the last character.
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
            }

            // Created last. claimClickHandler checks for null, so claim clicks do nothing before
            // this line runs or after an early finish.
            claimHelper = new PublicHouseClaimHelper(this);
        }
    }

    private void initTypeSwitcher() {
        switchTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeListView != null) {
                    // Highlights the row for the current type before the popup toggles: row 1 for
                    // public plate, row 0 for every other type.
                    typeListView.setSelection(searchType == publicPlateType ? 1 : 0);
                }
                if (typePopupWindow != null) {
                    if (typePopupWindow.isShowing()) {
                        typePopupWindow.dismiss();
                    } else {
                        // The overload that takes a gravity argument exists from API 19 (KITKAT).
                        // Older devices use the two-offset form without gravity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            typePopupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        } else {
                            typePopupWindow.showAsDropDown(v, 0, 0);
                        }
                    }
                }
            }
        });

        typeListView = new WrapListView(getContext(), null);
        // The list width is fixed at 86dp and its height wraps its rows, so the popup, which wraps
        // its content, takes that size.
        typeListView.setLayoutParams(new ViewGroup.LayoutParams(AndroidUtils.dip2px(getContext(), 86), ViewGroup.LayoutParams.WRAP_CONTENT));
        typeListView.setDividerHeight(0);
        typeListView.setSelector(android.R.color.transparent);
        typeListView.setAdapter(new SearchTypeSwitcherAdapter());

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeListView.setSelection(position);
                // Row positions mirror SearchTypeSwitcherAdapter.getTypeName: 0 is company houses
                // and 1 is public plate. Picking the type already active is a no-op in
                // switchSearchType, so the keyword is kept.
                switch (position) {
                    case 0:
                        switchSearchType(companyHouseType);
                        break;
                    case 1:
                        switchSearchType(publicPlateType);
                        break;
                }
                typePopupWindow.dismiss();
            }
        });

        FrameLayout popupViewRoot = new FrameLayout(getContext());
        popupViewRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupViewRoot.setBackgroundDrawable(getResources().getDrawable(R.drawable.esf_bg_dropdown));
        popupViewRoot.addView(typeListView);

        // The last argument makes the popup window focusable.
        typePopupWindow = new PopupWindow(popupViewRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static references so a caller's listeners are not kept by this class after the
        // screen is destroyed.
        setItemClickListener(null);
        setClaimClickListener(null);
    }

    private void initResultList() {
        refreshLayout = (RefreshLayout) findViewById(R.id.rl_search_result);
        setupRefreshLayout(refreshLayout);
        resultRecyclerView = (RecyclerView) findViewById(R.id.rv_result_list);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        resultAdapter = new EsfHouseListAdapter(refreshLayout);
        // A caller-supplied item listener replaces itemClickHandler completely, so in that case
        // results are not added to the history and the built-in detail screen is not opened.
        resultAdapter.setOnItemClickListener(externalItemListener != null ? externalItemListener  : itemClickHandler);//item click
        resultAdapter.setOnActionClickListener(externalClaimListener != null ? externalClaimListener : null);
        // The claim button always goes to the built-in handler. The caller's claim listener is
        // wired only as the adapter's action listener.
        resultAdapter.setOnClaimClickListener(claimClickHandler);//claim button
        resultRecyclerView.setAdapter(resultAdapter);
        resultRecyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(resultAdapter));

        //search history
        historyAdapter = new SearchHistoryAdapter();
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        historyRecyclerView.setAdapter(historyAdapter);
    }

    /**
     * Registers this activity, so pulling down calls onRefresh and loading the next page calls
     * onLoadMore.
     */
    private void setupRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(true);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setOnRefreshListListener(this);
    }

    private void initEmptyViews() {
        // Both empty views come from the same layout with an empty_view_text child. Each gets its
        // own message and a top icon.
        emptyResultView = findViewById(R.id.empty_result_list);
        emptyHistoryView = findViewById(R.id.empty_history_list);

        TextView emptyResText = (TextView) emptyResultView.findViewById(R.id.empty_view_text);
        TextView emptyHisText = (TextView) emptyHistoryView.findViewById(R.id.empty_view_text);

        emptyResText.setText("没有找到相关房源");
        emptyResText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.esf_ic_no_result, 0, 0);
        emptyHisText.setText("还没有搜索历史哦~");
        emptyHisText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.esf_ic_no_history, 0, 0);
    }

    private void switchSearchType(int type) {
        // The equality check makes repeated calls for the current type do nothing, so the keyword
        // is not cleared.
        if (searchType != type) {
            searchType = type;
            switch (type) {
                case companyHouseType:
                    switchTypeView.setText(companyLabel);
                    resultAdapter.setItemViewType(0);
                    break;
                case publicPlateType:
                    switchTypeView.setText(duoduoLabel);
                    resultAdapter.setItemViewType(1);
                    break;
                default:
                    break;
            }
            // Clearing the text fires keyWordWatcher: the generation counter moves on, results are
            // emptied, and the history or result panel is shown for the new type.
            searchInput.setText("");
        }
    }

    /**
     * The two panels are mutually exclusive. Any value other than the two lookup types leaves
     * visibility unchanged.
     */
    private void showResultOrHistory(int lookUpType) {
        switch (lookUpType) {
            case lookupTypeOne:
                refreshLayout.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.GONE);
                break;
            case lookupTypeTwo:
                refreshLayout.setVisibility(View.GONE);
                historyLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Holds the next page to request. It starts at 1, returns to 1 on refresh and on each keyword
     * change, and grows only in appendResults.
     */
    int pageNo = 1;

    protected int getPageNo() {
        return pageNo;
    }

    protected int incrementPageNo() {
        return ++pageNo;
    }

    protected int getPageSize() {
        return 20;
    }

    @Override
    public boolean onRefresh() {
        // Resets paging and clears the list before requesting page 1. The generation counter is
        // not advanced here.
        pageNo = 1;
        resultAdapter.setData(null);
        requestSearch();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        requestSearch();
        return true;
    }

    /**
     * Set to true only when a page-1 request starts, and cleared when a response arrives. While it
     * is true, the result observer keeps the no-result view hidden.
     */
    boolean loadingMore = false;
    /**
     * Advanced on each keyword change. Every request captures the value it was sent with, and its
     * success, fail and error callbacks return early once the counter has moved on.
     */
    int searchGeneration = 0;
    /**
     * Page 1 replaces the list and later pages append to it. The boolean reports whether more may
     * exist: a full page (at least 20 items) passes true, while a shorter, empty or null page
     * passes false. Example: page 2 returns 7 items, addData is called with false, and pageNo
     * becomes 3. pageNo advances even on an empty page. Exceptions are logged and not rethrown.
     */
    protected void appendResults(List<HouseDetailVo> results) {
        try {
            if (resultAdapter != null) {
                if (getPageNo() == 1) {
                    if (results != null && results.size() >= getPageSize()) {
                        resultAdapter.setData(results, true);
                    } else {
                        resultAdapter.setData(results, false);
                    }
                } else {
                    if (results != null && results.size() >= getPageSize()) {
                        resultAdapter.addData(results, true);
                    } else {
                        resultAdapter.addData(results, false);
                    }
                }
                incrementPageNo();
            }
        } catch (Exception e) {
            Logger.printException(e, false);
        }
    }

    private void requestSearch() {
        // The same search object is reused, so the keyword set by keyWordWatcher carries over to
        // refresh and load-more requests. Only the page number and page size are updated here.
        if (searchVo == null) {
            searchVo = new EsfHouseListSearchVo();
        }
        searchVo.setPageNo(getPageNo());
        searchVo.setPageSize(getPageSize());
        // Captures the counter for this request so its callbacks can tell whether the keyword has
        // changed since it was sent.
        final int generation = searchGeneration;

        RestfulNetworkManager.getInstance().searchHouseList(searchType, searchVo, new UIDataListener<EsfTestHouseListVo>() {
            @Override
            public void onStart() {
                // pageNo is read when the request starts, so only first-page loads set this flag.
                if (getPageNo() == 1) {
                    loadingMore = true;
                }
            }

            @Override
            public void onSuccess(EsfTestHouseListVo response, String code, String message) {
                if (generation != searchGeneration) return;
                // The flag is cleared before appendResults, so when the adapter reports the new
                // data, the empty-result check treats loading as finished.
                loadingMore = false;
                List<HouseDetailVo> results = null;
                // Null entries are skipped and each remaining wrapper is unpacked to its
                // HouseDetailVo. A null or empty result list reaches appendResults as null, which
                // sets an empty first page or adds nothing with no more to load.
                if (response.getResults() != null && !response.getResults().isEmpty()) {
                    results = new ArrayList<>();
                    for (EsfTestHouseListVo.HouseVo vo : response.getResults()) {
                        if (vo != null) {
                            results.add(vo.getHouseDetail());
                        }
                    }
                }
                appendResults(results);
            }

            @Override
            public boolean onFail(EsfTestHouseListVo response, String code, String message) {
                if (generation != searchGeneration) return false;
                loadingMore = false;
                // Only later-page failures mark the footer as failed. A failed first page only
                // shows the server message.
                if (getPageNo() != 1) {
                    refreshLayout.loadMoreFailed();
                }
                showToast(message);
                return false;
            }

            @Override
            public boolean onError(VolleyError volleyError) {
                // Handled like onFail, but no toast is shown.
                if (generation != searchGeneration) return false;
                loadingMore = false;
                if (getPageNo() != 1) {
                    refreshLayout.loadMoreFailed();
                }
                return false;
            }

            @Override
            public void onFinish(boolean flag) {
                // Runs without the generation check, so a stale request also ends the refresh
                // indicator.
                refreshLayout.refreshComplete();
            }
        });
    }

    private final View.OnClickListener itemClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the clicked view's tag under R.raw.tag_0 to be a HouseDetailVo, and ignores
            // clicks without one.
            if (!(v.getTag(R.raw.tag_0) instanceof HouseDetailVo)) return;
            final HouseDetailVo houseDetail = (HouseDetailVo) v.getTag(R.raw.tag_0);
            // Saves the house's cell name, not the typed keyword, to the history.
            saveSearchHistory(houseDetail.getCellName());

            startActivity(new Intent(getApplication(), EsfFinalHouseDetailActivity.class).putExtra("houseId", houseDetail.getHouseId()));
        }
    };

    private final View.OnClickListener claimClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (claimHelper == null) return;
            if (!(v.getTag(R.raw.tag_0) instanceof HouseDetailVo)) return;

            final HouseDetailVo houseDetail = (HouseDetailVo) v.getTag(R.raw.tag_0);
            // The first runnable logs the cancel-claim event and the second logs the confirm-claim
            // event.
            claimHelper.setAnalysisActions(new Runnable() {
                @Override
                public void run() {
                    AnalysisUtil.onEvent(getBaseContext(), "多多公盘列表_取消认领");
                }
            }, new Runnable() {
                @Override
                public void run() {
                    AnalysisUtil.onEvent(getBaseContext(), "多多公盘列表_确认认领");
                }
            });
            // claimCallback is bound to this house, so a completed claim can open its detail
            // screen. The free-dispatch click event is logged after the claim has started.
            claimHelper.claim(houseDetail, claimCallback.bind(houseDetail));
            AnalysisUtil.onEvent(getBaseContext(), "多多公盘列表_免费派送点击");
        }
    };

    /**
     * One shared instance. run opens the detail screen for getHouseDetail() with type_v2 set to 2,
     * and does nothing when there is no house.
     */
    private final EsfCommonHouseListActivity2.ClaimCallbackHelper claimCallback = new EsfCommonHouseListActivity2.ClaimCallbackHelper() {
        @Override
        public void run() {
            if (getHouseDetail() != null) {
                startActivity(new Intent(getApplication(), EsfFinalHouseDetailActivity.class).putExtra("houseId", getHouseDetail().getHouseId()).putExtra("type_v2", 2));
            }
        }
    };

    private void saveSearchHistory(String keyWord) {
        // Empty or null keywords are ignored. A null list is created on first use, because
        // initData may not have loaded it.
        if (!TextUtils.isEmpty(keyWord)) {
            if (searchHistory == null) {
                searchHistory = new LinkedList<>();
            }
            // The oldest entries are trimmed from the tail after the new keyword goes in, so the
            // list never exceeds historyMaxSize.
            boolean exists = false;
            // Matching ignores case, and a match moves to the front in the new casing. Example:
            // with ["abc", "def"], saving "DEF" removes index 1 and puts "DEF" first, giving
            // ["DEF", "abc"].
            for (int i = 0; i < searchHistory.size(); i++) {
                if (keyWord.equalsIgnoreCase(searchHistory.get(i))) {
                    exists = true;
                    searchHistory.remove(i);
                    searchHistory.addFirst(keyWord);
                }
            }
            if (!exists) {
                searchHistory.addFirst(keyWord);
            }
            while (searchHistory.size() > historyMaxSize) {
                searchHistory.removeLast();
            }
            // The adapter is refreshed and the whole list is written back through EsfLocalSp on
            // every save.
            historyAdapter.notifyDataSetChanged();
            EsfLocalSp.getInstance().saveSearchHistory(searchHistory);
        }
    }

    private final TextWatcher keyWordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit advances the counter first, so replies to any earlier request are ignored.
            searchGeneration++;
            if (resultAdapter != null) {
                resultAdapter.setData(null);
            }
            if (TextUtils.isEmpty(s)) { // 关键字为空时显示历史搜索记录
                // With an empty keyword, the public-plate type keeps the now-empty result panel
                // instead of the history.
                if (searchType == publicPlateType) {
                    showResultOrHistory(lookupTypeOne);
                } else {
                    showResultOrHistory(lookupTypeTwo);
                }
            } else {
                showResultOrHistory(lookupTypeOne);
                // Each non-empty edit sends a new page-1 request for the whole text, so typing
                // fires one request per keystroke. Only the reply matching the latest generation
                // is used.
                if (searchVo == null) {
                    searchVo = new EsfHouseListSearchVo();
                }
                searchVo.setKeyWord(s.toString());
                pageNo = 1;
                requestSearch();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Reads searchHistory directly and keeps no copy, so whoever changes or replaces that list
     * must call notifyDataSetChanged.
     */
    class SearchHistoryAdapter extends RecyclerView.Adapter {

        public SearchHistoryAdapter() {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a 50dp FrameLayout with the text view as child 0 and a 0.5dp divider at
            // the bottom. ViewHolder relies on that child order.
            FrameLayout root = new FrameLayout(parent.getContext());
            ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(parent.getContext(), 50));
            root.setLayoutParams(rootLayoutParams);
            root.setPadding(AndroidUtils.dip2px(parent.getContext(), 15), 0, 0, 0);

            TextView textView = new TextView(parent.getContext());
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(textLayoutParams);
            textView.setTextColor(getResources().getColor(R.color.esf_new_text_major));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            View divider = new View(parent.getContext());
            FrameLayout.LayoutParams dividerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(parent.getContext(), 0.5f), Gravity.BOTTOM);
            divider.setLayoutParams(dividerLayoutParams);
            divider.setBackgroundColor(getResources().getColor(R.color.esf_new_bg_major));

            root.addView(textView);
            root.addView(divider);

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row index comes from the tag set in onBindViewHolder. The keyword is
                    // moved to the front of the history before the text is set, and setting the
                    // text fires keyWordWatcher, which runs the search.
                    if (v.getTag() instanceof Integer) {
                        int index = (int) v.getTag();
                        if (index >= 0 && index < getItemCount()) {
                            String historyKeyWord = searchHistory.get(index);
                            if (!TextUtils.isEmpty(historyKeyWord)) {
                                saveSearchHistory(historyKeyWord);
                                searchInput.setText(historyKeyWord);
                                searchInput.setSelection(historyKeyWord.length());
                            }
                        }
                    }
                }
            });
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position >= 0 && position < getItemCount()) {
                ViewHolder hd = (ViewHolder) holder;
                hd.textView.setText(searchHistory.get(position));
                // The tag is refreshed on every bind, so a reused row reports its current position
                // when clicked.
                hd.itemView.setTag(position);
            }
        }

        @Override
        public int getItemCount() {
            return searchHistory == null ? 0 : searchHistory.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public ViewHolder(FrameLayout root) {
                super(root);
                // Child 0 is the text view because it is added to the row before the divider.
                textView = (TextView) root.getChildAt(0);
            }
        }
    }

    /**
     * Always shows exactly two rows in the same order as the popup's click handler: company houses
     * first, public plate second.
     */
    class SearchTypeSwitcherAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object getItem(int position) {
            return getTypeName(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public String getTypeName(int position) {
            // Any position other than 0 or 1 gives an empty name.
            String name = "";
            switch (position) {
                case 0:
                    //房源
                    name = companyLabel;
                    break;
                case 1:
                    name = duoduoLabel;
                    break;
            }
            return name;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String typeName = getTypeName(position);
            ViewHolder viewHolder;
            // A new row's holder is stored as its tag so that reused rows can skip building views
            // again.
            if (convertView == null) {
                viewHolder = new ViewHolder(parent.getContext());
                convertView = viewHolder.getRoot();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(typeName);

            // Only the row that matches the current searchType is marked selected and pressed and
            // coloured with the main colour. An unknown type highlights neither row.
            if (((position == 0) && (searchType == companyHouseType))
             || ((position == 1) && (searchType == publicPlateType))) {
                viewHolder.nameView.setSelected(true);
                viewHolder.nameView.setPressed(true);
                viewHolder.nameView.setTextColor(getResources().getColor(R.color.esf_new_main));
            } else {
                viewHolder.nameView.setSelected(false);
                viewHolder.nameView.setPressed(false);
                viewHolder.nameView.setTextColor(getResources().getColor(R.color.esf_new_text_major));
            }

            // The divider is hidden on the last row only, so it appears only between rows.
            if (getCount() - 1 == position) {
                viewHolder.dividerView.setVisibility(View.GONE);
            } else {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ViewHolder {

            FrameLayout rootLayout;
            TextView nameView;
            View dividerView;

            public ViewHolder(Context context) {
                rootLayout = new FrameLayout(context);
                ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dip2px(context, 40));
                rootLayout.setLayoutParams(rootLayoutParams);

                nameView = new TextView(context);
                FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                nameView.setLayoutParams(nameParams);
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                dividerView = new View(context);
                FrameLayout.LayoutParams dividerParams = new FrameLayout.LayoutParams(AndroidUtils.dip2px(context, 65), AndroidUtils.dip2px(context, 0.5f), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                dividerView.setLayoutParams(dividerParams);
                dividerView.setBackgroundColor(getResources().getColor(R.color.esf_new_bg_major));

                rootLayout.addView(nameView);
                rootLayout.addView(dividerView);
            }

            public FrameLayout getRoot() {
                return rootLayout;
            }
        }
    }

    /**
     * Only onChanged is overridden, so item-range notifications leave the empty views as they
     * were. Only full data-set changes update them.
     */
    class EmptyViewDataObserver extends RecyclerView.AdapterDataObserver {

        int viewType;   //1-input result, 2-history list

        public EmptyViewDataObserver(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public void onChanged() {
            switch (viewType) {
                case lookupTypeOne:
                    // The no-result view shows when the adapter has no data and no first-page load
                    // is pending. This keeps it hidden while page 1 is loading.
                    if (resultAdapter.getDataCount() == 0 && !loadingMore) {
                        emptyResultView.setVisibility(View.VISIBLE);
                    } else {
                        emptyResultView.setVisibility(View.GONE);
                    }
                    break;
                case lookupTypeTwo:
                    // The history observer checks searchHistory itself, not the adapter's count,
                    // and treats a null list as empty.
                    if (searchHistory == null || searchHistory.isEmpty()) {
                        emptyHistoryView.setVisibility(View.VISIBLE);
                    } else {
                        emptyHistoryView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

}
