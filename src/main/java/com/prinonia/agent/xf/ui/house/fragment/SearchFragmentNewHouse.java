/*
 * A keyword search screen for building projects that switches one ListView between stored search
 * history and live results. Typing fires the TextWatcher, which asks the presenter for page 0 with
 * a page size of 500. The presenter answers through searchResult, which rebuilds the parallel name
 * and project-ID arrays; the list adapter and the row click handler both index those arrays by
 * position. An empty field instead reloads the arrays from UserSpManager history, and a tapped row
 * is added to that history before the project detail screen opens. A separate three-column grid
 * shows recently reported projects from the fetchRecentRecordHousesResult callback, and initExtras
 * must run before initViews because it creates mPresenter and reads the intent extras that
 * initViews and getCityId rely on.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.HouseListPageResult;
import com.prinonia.agent.xf.logic.house.HouseSeachModel;
import com.prinonia.agent.xf.logic.house.HouseSeachPresenter;
import com.prinonia.agent.xf.logic.house.IHouseSeachContract;
import com.prinonia.agent.xf.ui.base.fragment.BaseManagerFragment;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.widget.DividerItemDecoration;
import com.prinonia.agent.xf.ui.widget.selectPopupWindows.SpwDataVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentNewHouse extends BaseManagerFragment implements IHouseSeachContract.View {

    public static final String TAG = "SearchFragmentNewHouse";
    /**搜索未结束标志**/
    private boolean currentSearchState = false;

    private ListView mSearchResultList = null;
    /**
     * Parallel arrays indexed by list position: searchBuildingName feeds the adapter and
     * searchProjectId gives the id opened on tap. They hold either stored history or the latest
     * search result, whichever was loaded last.
     */
    public String[] searchBuildingName;
    public String[] searchNoticeId;
    public String[] searchProjectId;
    private ArrayAdapter<String> mSearchResultAdapter;
    private EditText et_search;
    public TextView tv_show;
    private ImageButton btn_clean_words;
    public TextView tv_no_building;
    private TextView tv_cancle;


    private ImageView iv_clear_history;

    /**
     * Reset to 0 on every text change and not advanced anywhere in this class, so each search asks
     * for the first page only.
     */
    private int pageIndex = 0;


    private LinearLayout ll_history_title;


    /**当前搜索 跳房源详情**/
    private String currentSearchProjectId;

    /**
     * 通过关键词查找到的楼盘
     */
    protected List<HouseListView> mHousePageListEntitys;

    /**
     * Created in initPresenter and null until initExtras has run, so setmSpwDataVo, the watcher
     * and initViews all depend on that order.
     */
    public HouseSeachPresenter mPresenter;
    /**
     * Read from the intent as a long and narrowed to int, defaulting to 121 when the extra is
     * absent; getCityId uses it only when type is not TYPE_LOCAL.
     */
    private int cityId;

    /**
     * Defaults to TYPE_NATIONAL when the intent lacks it; getCityId branches on it.
     */
    private int type;

    private RecyclerView rv_recent_record_list;
    private TextView tv_recent_record_label;
    private RecentRecordHouseAdapter recentRecordHouseAdapter;

    /**最近报备的楼盘**/
    private List<HouseListView> recentRecordHouseList;
    private RelativeLayout recent_record_layout;

    /**
     * Attaches this fragment as the view together with a new model; an exception is only printed,
     * which leaves mPresenter null.
     */
    protected void initPresenter() {
        try {
            mPresenter = new HouseSeachPresenter();
            mPresenter.attachVM(this,new HouseSeachModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Drives the search and reacts only after an edit is applied, so editable holds the full
     * current text.
     */
    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Each new keyword starts again from the first page.
            pageIndex = 0;

            if(editable!=null && editable.length()>0){
                btn_clean_words.setVisibility(View.VISIBLE);
                recent_record_layout.setVisibility(View.GONE);
                // Both analytics events fire on every non-empty edit, but only when the screen was
                // opened with the fromKdd extra set.
                if(mPresenter.fromKdd){
                    EventLog.onEvent(getActivity(),"可驻守楼盘_搜索");
                    FddEvent.onEvent("可驻守楼盘_搜索");
                }
                getBuildingByKeywordTask(editable.toString(), pageIndex);
            }else if(editable != null && editable.length() <=0
                    && searchBuildingName != null && searchBuildingName.length<=0){
                tv_no_building.setVisibility(View.GONE);
            }

            // When the field becomes empty, the result adapter is removed and showEmptySearch
            // reloads the history list. The recent-record grid returns only if it has rows. For
            // example, deleting the single character of "a" hides the clear button and shows
            // history again.
            if(TextUtils.isEmpty(editable)){
                mSearchResultList.setAdapter(null);
                showEmptySearch();
                tv_no_building.setVisibility(View.GONE);
                btn_clean_words.setVisibility(View.GONE);
                if(recentRecordHouseList != null && !recentRecordHouseList.isEmpty()){
                    recent_record_layout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    };

    /**
     * Shows the history header and adds 15dp of bottom padding to the search bar, converted to
     * pixels for the current screen density.
     */
    private void showCleanHistorySearch(){
        ll_history_title.setVisibility(View.VISIBLE);
        search_layout.setPadding(0,0,0, DensityUtil.dip2px(getActivity(),15));
    }

    /**
     * Undoes showCleanHistorySearch: the padding goes back to zero and the history header is
     * hidden.
     */
    private void hintCleanHistorySearch(){
        search_layout.setPadding(0,0,0, 0);
        ll_history_title.setVisibility(View.GONE);
    }


    /**
     * 开启输入状态.
     */
    private void showEmptySearch() {
        currentSearchState = true;

        tv_show.setVisibility(View.GONE);
        et_search.setVisibility(View.VISIBLE);

        // Reloads history from storage each time, replacing any search result held in the arrays.
        searchBuildingName = UserSpManager.getInstance(getActivity()).getSearchBuildingWords();
        searchNoticeId = UserSpManager.getInstance(getActivity()).getSearchNoticeId();
        searchProjectId = UserSpManager.getInstance(getActivity()).getSearchProjectId();

        // With stored history, showSearchResult lists it and hides the header, and the next call
        // shows the header again. The order matters, because swapping the two calls would leave
        // the header hidden.
        if (searchBuildingName != null && searchBuildingName.length > 0) {

            showSearchResult();
            showCleanHistorySearch();
        } else {
            hintCleanHistorySearch();
            tv_no_building.setVisibility(View.GONE);
        }

        // 延时弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_search.requestFocus();
                // The 150 ms delay lets the field become visible before it takes focus. The
                // activity check covers a fragment that was detached during the wait, when
                // getActivity returns null.
                if(getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
                }
            }
        }, 150);
    }

    private RelativeLayout search_layout;

    /**
     * Hands the selection data object to the presenter; calling this before initExtras would hit a
     * null mPresenter.
     */
    public void setmSpwDataVo(SpwDataVo spwDataVo) {
        mPresenter.mSpwDataVo  = spwDataVo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    public void onDestroy() {
        // On teardown the status bar is made non-transparent again, and the home page route is
        // reported to FddEvent with the global city id.
        SystemStatusManager.setStatusBarNoTransparent(getActivity().getWindow());
        FddEvent.onResume("app://agent.a.xf/houseHome?city="+UserSpManager.getInstance(getActivity()).getGlobalCityId());
        super.onDestroy();

    }



    @Override
    public void initExtras() {
        super.initExtras();
        // The presenter must exist before the extras are written into it.
        initPresenter();
        // Extras are read only when the intent exists; otherwise type and cityId keep their field
        // default of 0 and fromKdd keeps the presenter's value.
        if(getActivity().getIntent() != null){
            mPresenter.fromKdd = getActivity().getIntent().getBooleanExtra("fromKdd",false);
            type = getActivity().getIntent().getIntExtra("type", NewHouseListActivity.TYPE_NATIONAL);
            cityId = (int)getActivity().getIntent().getLongExtra("cityId", 121L);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_cancle = (TextView)findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                closeSearch("");
            }
        });
        tv_show = (TextView)findViewById(R.id.tv_show);
        btn_clean_words = (ImageButton)findViewById(R.id.clean_ibtn);
        et_search = (EditText)findViewById(R.id.et_search);
        mSearchResultList = (ListView) findViewById(R.id.search_list);
        tv_no_building = (TextView) findViewById(R.id.tv_no_building);
        ll_history_title = (LinearLayout)findViewById(R.id.ll_history_title);
        iv_clear_history = (ImageView)findViewById(R.id.iv_clear_history);
        tv_recent_record_label = (TextView)findViewById(R.id.tv_recent_record_label);
        recent_record_layout = (RelativeLayout) findViewById(R.id.recent_record_layout);
        rv_recent_record_list = (RecyclerView) findViewById(R.id.rv_recent_record_list);
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);
        // Recent projects are laid out three per row and scroll vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_recent_record_list.setLayoutManager(layoutManager);
        // The null check stops a second initViews call on the same instance from stacking another
        // divider decoration.
        if(dividerItemDecoration == null) {
            dividerItemDecoration = new DividerItemDecoration(getActivity(), 2);
            rv_recent_record_list.addItemDecoration(dividerItemDecoration);
        }
        recentRecordHouseAdapter = new RecentRecordHouseAdapter();
        rv_recent_record_list.setAdapter(recentRecordHouseAdapter);


        btn_clean_words.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Clearing the text first fires the watcher's empty branch, so history is already
                // shown. startSearch then re-registers the watcher and loads the history once
                // more.
                et_search.setText("");
                mSearchResultList.setAdapter(null);
                tv_no_building.setVisibility(View.GONE);

                btn_clean_words.setVisibility(View.GONE);

                startSearch();

            }
        });

        iv_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Wipes all three stored history lists; the arrays in memory keep their old values
                // until the next load.
                UserSpManager.getInstance(getActivity()).cleanSearchBuildingWords();
                UserSpManager.getInstance(getActivity()).cleanSearchNoticeId();
                UserSpManager.getInstance(getActivity()).cleanSearchProjectId();
                mSearchResultList.setAdapter(null);
                hintCleanHistorySearch();
            }
        });


        mSearchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Tapping the placeholder row, whose first entry equals the fixed no-match text,
                // does nothing.
                if(searchBuildingName != null && searchBuildingName.length > 0 && searchBuildingName[0].equals("无匹配楼盘")){
                    return;
                }
                try{
                    // The tapped entry is saved to history before navigation. Because position
                    // indexes both arrays, they must match the adapter's list in length. Any
                    // exception here, such as an index past the project-ID array or a non-numeric
                    // id, is logged and the tap is ignored.
                    UserSpManager.getInstance(getActivity()).addSearchBuidingWords(searchBuildingName[position]);
                    UserSpManager.getInstance(getActivity()).addSearchProjectId(searchProjectId[position]);

                    et_search.setSelection(VdsAgent.trackEditTextSilent(et_search).length());
                    btn_clean_words.setVisibility(View.VISIBLE);

                    // Kept in a field because toBuildingDetail reads it there instead of taking a
                    // parameter.
                    currentSearchProjectId = searchProjectId[position];

                    toBuildingDetail();
                }catch(Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
            }
        });

        // City id and name are set on the presenter before the recent-records request is issued
        // below.
        Integer currentCityId = getCityId();
        mPresenter.setCityId(currentCityId != null ? currentCityId : 0);
        mPresenter.setCityName(getCityName());
        fetchRecentRecordHouses();
    }



    private DividerItemDecoration dividerItemDecoration;

    private void fetchRecentRecordHouses() {
        // Asks for at most 10 recent projects; fetchRecentRecordHousesResult also cuts the list to
        // 10.
        mPresenter.fetchRecentRecordHouses(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("searchFragment","onResume");
        FddEvent.onResume("app://agent.a.xf/houseSearch");
        // Only an empty field restarts the search view, so coming back from a detail screen with a
        // keyword keeps the current result list.
        if(TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_search))) {
            this.startSearch();
        }
    }



    /**
     * Back always finishes the host activity, and the method returns true.
     */
    public boolean onBackPressed(){
        this.closeSearch("");
        return true;
    }

    private void toBuildingDetail(){
        // A null or empty id does nothing. Integer.valueOf throws on a non-numeric id, and the row
        // click handler catches that.
        if(!TextUtils.isEmpty(currentSearchProjectId)){

            EventLog.onEvent(getActivity(),"首页_楼盘搜索_楼盘详情");

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(),0);
            NewPropertyDetailActivity.toHere(getActivity(), Integer.valueOf(currentSearchProjectId));
        }
    }

    private void getBuildingByKeywordTask(String keyword, int pageIndex) {
        // Always requests the page size from getPageSize, with a fixed final argument of 1.
        mPresenter.getSearchProjectsNew(pageIndex, getPageSize(), keyword, 1);
    }

    /**
     * 输入关键字.
     */
    public void startSearch() {
        currentSearchState = true;

        tv_show.setVisibility(View.GONE);
        et_search.setVisibility(View.VISIBLE);
        // 避免重复注册监听导致每次输入触发多次搜索
        et_search.removeTextChangedListener(mWatcher);
        et_search.addTextChangedListener(mWatcher);

        // Same history load as showEmptySearch; the watcher registration above is the only step
        // that method lacks.
        searchBuildingName = UserSpManager.getInstance(getActivity()).getSearchBuildingWords();
        searchNoticeId = UserSpManager.getInstance(getActivity()).getSearchNoticeId();
        searchProjectId = UserSpManager.getInstance(getActivity()).getSearchProjectId();

        if (searchBuildingName != null && searchBuildingName.length > 0) {

            showSearchResult();
            showCleanHistorySearch();
        } else {
            hintCleanHistorySearch();
            tv_no_building.setVisibility(View.GONE);
        }

        // 延时弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_search.requestFocus();
                if(getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
                }
            }
        }, 150);
    }

    /**
     * 结束搜索，关闭页面.
     */
    public void closeSearch(String s) {
        // The string argument is ignored, and every caller in this class passes "".
        getActivity().finish();
    }

    public void showSearchResult() {

        hintCleanHistorySearch();

        // The no-match label appears only for an empty, non-null array. A null array leaves the
        // label hidden and the list unchanged.
        if(searchBuildingName != null && searchBuildingName.length<=0) {
            tv_no_building.setVisibility(View.VISIBLE);
        } else{
            tv_no_building.setVisibility(View.GONE);
        }

        // A new ArrayAdapter is built over the current array each time, so a replaced array shows
        // only after this is called again.
        if (searchBuildingName != null && getActivity() != null) {
            mSearchResultAdapter = new ArrayAdapter<String>(getActivity(), R.layout.buiding_search_result_item, R.id.search_text,searchBuildingName);

            mSearchResultList.setAdapter(mSearchResultAdapter);
        }

    }

    /**
     * Used by the recent-record grid; it hides the keyboard, then parses the project id with
     * Integer.valueOf before opening the detail screen.
     */
    private void toHouseDetail(HouseListView houseListView) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        NewPropertyDetailActivity.toHere(getActivity(), Integer.valueOf(houseListView.getProjectId()));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFail(int retCode, String mesage) {

    }

    @Override
    public String setCurrentCityName() {
        // Fallback chain: the global city name, then the user's store city, then the located city,
        // then the fixed default name.
        String globalCityName = UserSpManager.getInstance(getActivity()).getGlobalCityName();
        if(TextUtils.isEmpty(globalCityName)) {
            String storeCityName = UserSpManager.getInstance(getActivity()).getUserStoreCityName();
            if(TextUtils.isEmpty(storeCityName)) {
                String cityName =  getLocateSpManager().getCityName();
                if(TextUtils.isEmpty(cityName)){
                    return "上海";
                } else{
                    return cityName;
                }
            } else{
                return storeCityName;
            }
        } else{
            return globalCityName;
        }
    }

    @Override
    public Integer getCityId() {
        // Local mode derives the id from stored settings, and other modes use the intent's cityId.
        // For example, a global id of 0 with a logged-in user gives the user's city, while a
        // global id of Integer.MAX_VALUE or a logged-out user gives 0.
        if(NewHouseListActivity.TYPE_LOCAL == type){
            int globalCityId = (int)UserSpManager.getInstance(getActivity()).getGlobalCityId();
            if(globalCityId == Integer.MAX_VALUE) {
                return 0;
            } else if(globalCityId == 0){
                try {
                    if (isLogined()) {
                        return getUserCityId().intValue();
                    } else{
                        return 0;
                    }
                } catch(Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                    // This returns null when reading the user city fails, and initViews then
                    // sets city 0.
                    return null;
                }

            } else{
                return globalCityId;
            }
        }else {
            return cityId;
        }
    }

    /**
     * Same fallback chain as setCurrentCityName; initViews passes this value to the presenter.
     */
    public String getCityName() {
        String globalCityName = UserSpManager.getInstance(getActivity()).getGlobalCityName();
        if(TextUtils.isEmpty(globalCityName)) {
            String storeCityName = UserSpManager.getInstance(getActivity()).getUserStoreCityName();
            if(TextUtils.isEmpty(storeCityName)) {
                String cityName =  getLocateSpManager().getCityName();
                if(TextUtils.isEmpty(cityName)){
                    return "上海";
                } else{
                    return cityName;
                }
            } else{
                return storeCityName;
            }
        } else{
            return globalCityName;
        }
    }

    @Override
    public void showToast(String msg) {
        toShowToast(msg);
    }

    @Override
    public void showProgressMsg(String msg) {
        toShowProgressMsg(msg);
    }

    @Override
    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    /**
     * A single request of up to 500 rows; subclasses can override the size.
     */
    protected int getPageSize() {
        return 500;
    }

    @Override
    public Long getAgentId() {
        // Returns null if reading the user id throws.
        try {
            AppXfContext kddContext = AppXfContext.getInstance();
            return kddContext.getUserId();
        } catch(Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    @Override
    public void searchResult(HouseListPageResult homeHouseResult) {
        // A result that arrives after the field was cleared is dropped, so the history stays shown.
        if(TextUtils.isEmpty(VdsAgent.trackEditTextSilent(et_search))) {
            return;
        }
        // A null result or null project list leaves the previous arrays in place, so the list
        // redraws the older data.
        if(homeHouseResult != null && homeHouseResult.projects != null) {
            mHousePageListEntitys = homeHouseResult.projects;
            searchBuildingName = new String[mHousePageListEntitys.size()];
            searchNoticeId = new String[mHousePageListEntitys.size()];
            searchProjectId = new String[mHousePageListEntitys.size()];
            int i = 0;
            for(HouseListView p : mHousePageListEntitys) {
                // Each row reads "name(city)" when a city is present, e.g. name "Harbor View" and
                // city "Central" give "Harbor View(Central)". A project id such as 42 becomes the
                // string "42".
                StringBuilder sb = new StringBuilder(p.getProjectName());
                if(!TextUtils.isEmpty(p.getCity())) {
                    sb.append("(");
                    sb.append(p.getCity());
                    sb.append(")");
                }
                searchBuildingName[i] = sb.toString();
                searchProjectId[i] = "" + p.getProjectId();
                i++;
            }
        }

        // currentSearchState is set by startSearch and showEmptySearch and never cleared in this
        // class, so once either has run every result is shown.
        if(currentSearchState){
            showSearchResult();
        }
    }

    @Override
    public void fetchRecentRecordHousesResult(boolean isSuccess, List<HouseListView> houseListViewList) {
        // The success flag is not consulted, and only the list content decides visibility. For
        // example, 12 rows are cut so that only the first 10 reach the adapter.
        recentRecordHouseList = houseListViewList;
        if(recentRecordHouseList == null || recentRecordHouseList.isEmpty()) {
            recent_record_layout.setVisibility(View.GONE);
            tv_recent_record_label.setVisibility(View.GONE);
        } else{
            recent_record_layout.setVisibility(View.VISIBLE);
            tv_recent_record_label.setVisibility(View.VISIBLE);
            if(recentRecordHouseList.size() > 10) {
                List<HouseListView> tempList = new ArrayList<>();
                for(int i = 0 ; i < 10 ; i++){
                    tempList.add(recentRecordHouseList.get(i));
                }
                recentRecordHouseAdapter.setData(tempList);
            } else{
                recentRecordHouseAdapter.setData(recentRecordHouseList);
            }
            recentRecordHouseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the project name view of one grid cell.
     */
    private class RecentRecordViewHolder extends RecyclerView.ViewHolder {
        TextView tv_project_name;
        public RecentRecordViewHolder(View itemView) {
            super(itemView);
            tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
        }
    }

    /**
     * Grid adapter for recent projects; clicking a name opens that project's detail screen.
     */
    private class RecentRecordHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<HouseListView> data = new ArrayList<>();

        /**
         * Appends to the rows already held, and callers notify the adapter themselves.
         */
        public void setData(List<HouseListView> list){
            data.addAll(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with no parent, so the inflater does not apply the item root's layout
            // params.
            View view = View.inflate(getActivity(), R.layout.item_list_recent_record_house, null);
            return new RecentRecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            RecentRecordViewHolder recentRecordViewHolder = (RecentRecordViewHolder) viewHolder;
            final HouseListView item = data.get(i);

            if(item != null) {
                recentRecordViewHolder.tv_project_name.setText(item.getProjectName());
                // A null item leaves a reused cell's previous text and listener as they were.
                recentRecordViewHolder.tv_project_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        EventLog.onEvent(getActivity(),"楼盘搜索_最近报备楼盘");
                        toHouseDetail(item);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // data is assigned once and never null, so this returns its size.
            return data == null || data.isEmpty() ? 0 : data.size();
        }
    }
}
