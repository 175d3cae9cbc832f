/*
 * Drives a building search screen shown as a fragment: on setup it binds views, loads a grid of
 * recently reported buildings and shows the saved search history, then each edit of the input
 * sends a keyword search and lists the matching names. The parallel arrays projectNames,
 * projectCities and projectIds hold either the stored history or the latest results, and list
 * positions index into them. The searching flag and the text watcher decide whether typing sends
 * requests and whether arriving results are drawn. Choosing a history entry, a result or a recent
 * building opens the detail page, and closeSearch then removes the fragment with a fade.
 */
package com.quavanor.app.ui.widget;

import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.HouseListPageResult;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.base.BaseManagerFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.SelectPopupWindows.SpwDataVo;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Expects applyStatusBarPadding to run before onResume, closeSearch or the watcher, because those
 * use view fields that stay null until that method binds them.
 */
public class SearchFragment extends BaseManagerFragment {
    private static final String TAG = SearchFragment.class.getSimpleName();

    private TextView cancelView;

    public TextView historyLabelView;
    public TextView cleanHistoryView;
    public TextView showHintView;
    public TextView noBuildingView;
    public TextView cleanHistoryLessView;
    /**
     * Parallel to projectCities and projectIds; index i of each describes the same row, and
     * position i in searchList maps to index i.
     */
    public String[] projectNames ;
    public String[] projectCities ;
    public String[] projectIds ;
    /**
     * Latest results parsed by searchProjects; the name and id arrays are rebuilt from it on each
     * response.
     */
    protected List<HouseListView> projects;
    /**
     * Set from outside; when null, searchProjects sends only keyword, city, location and paging,
     * with no district, price, layout or type keys.
     */
    protected SpwDataVo filter;
    private TextView recentRecordLabel;//最近报备的楼盘标签
    private RelativeLayout recentRecordLayout;
    private RecyclerView recentRecordList;
    private RecentRecordHouseAdapter recentAdapter;
    private List<HouseListView> recentProjects;
    private DividerItemDecoration divider;// 分割线
    private RelativeLayout searchLayout;
    private View topGapView;
    private View gapView;
    private View bottomGapView;
    private View searchGapView;
    private EditText searchInput;
    private ImageButton cleanButton;
    /**
     * True while the search UI is active; showLoading in searchProjects checks it so a response
     * that arrives after closeSearch doesn't redraw the list.
     */
    private boolean searching = false;
    private int pageNo = 0;
    private String searchText;
    private ListView searchList = null;
    private ArrayAdapter<String> projectAdapter;
    private String selectedProjectId;
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit starts again from the first page.
            pageNo = 0;
            if(s!=null && s.length()>0){
                cleanButton.setVisibility(View.VISIBLE);
                recentRecordLayout.setVisibility(View.GONE);
                // Each keystroke sends a new request; nothing here debounces or cancels the
                // previous one.
                searchProjects(s.toString(), pageNo);
            }else if(s!=null && s.length()==0){
                // projectNames may still hold the last results here; if that array is empty, the
                // "no building" view is hidden.
                if (projectNames!=null&&projectNames.length<=0){
                    noBuildingView.setVisibility(View.GONE);
                }
            }

            // TextUtils.isEmpty is also true for null, so this branch shows the history again
            // whenever the input is cleared.
            if (TextUtils.isEmpty(s)) {
                searchList.setAdapter(null);//清除数据
                // enterSearchMode reloads history into the arrays without registering the watcher
                // again, so the watcher isn't added twice while it is running.
                enterSearchMode();
                noBuildingView.setVisibility(View.GONE);
                cleanButton.setVisibility(View.GONE);
                // The recent grid comes back only if loadRecentRecords already returned at least
                // one building.
                if (recentProjects!=null&&!recentProjects.isEmpty()){
                    recentRecordLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };



    public void setFilter(SpwDataVo filter) {
        this.filter = filter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    public void onDestroy() {
        SystemStatusManager.resetStatusBarStyle(getActivity().getWindow());
        FddEvent.trackPage("app://agent.a.xf/houseHome?city=" + UserSpManager.getInstance(getActivity()).getCityId());
        super.onDestroy();
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        SystemStatusManager.setStatusBarStyle(getActivity().getWindow());
        // Binds all views here, so this method must run before any listener, onResume or
        // closeSearch touches these fields.
        cancelView = (TextView) findView(R.id.tv_cancle);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch("");
            }
        });

        showHintView = (TextView) findView(R.id.tv_show);
        cleanButton = (ImageButton) findView(R.id.clean_ibtn);
        searchInput = (EditText) findView(R.id.et_search);
        searchList = (ListView) findView(R.id.search_list);
        noBuildingView = (TextView) findView(R.id.tv_no_building);
        cleanHistoryView = (TextView) findView(R.id.clean_history_tv);
        historyLabelView = (TextView) findView(R.id.tv_history_search_label);
        searchGapView=findView(R.id.view_line_search_gap);
        cleanHistoryLessView = (TextView) findView(R.id.clean_history_tv_less_item);

        recentRecordLabel = (TextView) findView(R.id.tv_recent_record_label);
        recentRecordLayout = (RelativeLayout) findView(R.id.recent_record_layout);
        recentRecordList = (RecyclerView) findView(R.id.rv_recent_record_list);
        topGapView = findView(R.id.view_line_gap_top);
        gapView = findView(R.id.view_line_gap);
        bottomGapView = findView(R.id.view_line_gap_bottom);
        searchLayout = (RelativeLayout) findView(R.id.search_layout);

        // Recent buildings are laid out three per row.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        recentRecordList.setLayoutManager(gridLayoutManager);

        // The null check adds the decoration only once, so running this method again on the same
        // instance doesn't stack a second divider.
        if(divider == null){
            divider = new DividerItemDecoration(getActivity(), 2);
            recentRecordList.addItemDecoration(divider);
        }
        recentAdapter = new RecentRecordHouseAdapter();
        recentRecordList.setAdapter(recentAdapter);//数据列表设置

        cleanButton.setOnClickListener(new View.OnClickListener() {//输入框清空键
            @Override
            public void onClick(View v) {
                // The watcher is still attached, so this setText also runs afterTextChanged's
                // empty branch before startSearch re-registers the watcher and reloads history.
                searchInput.setText("");
                searchList.setAdapter(null);
                noBuildingView.setVisibility(View.GONE);
                cleanButton.setVisibility(View.GONE);
                startSearch();
            }
        });

        // Shown instead of cleanHistoryView when the history has fewer than eight entries; both
        // clear the stored names, cities and ids the same way.
        cleanHistoryLessView.setOnClickListener(new View.OnClickListener() {//清空搜索历史记录
            @Override
            public void onClick(View v) {
                UserSpManager.getInstance(getActivity()).clearSearchHistoryNames();
                UserSpManager.getInstance(getActivity()).clearSearchHistoryCities();
                UserSpManager.getInstance(getActivity()).clearSearchHistoryIds();
                searchList.setAdapter(null);
                hideRecentViews();
            }
        });
        cleanHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSpManager.getInstance(getActivity()).clearSearchHistoryNames();
                UserSpManager.getInstance(getActivity()).clearSearchHistoryCities();
                UserSpManager.getInstance(getActivity()).clearSearchHistoryIds();
                searchList.setAdapter(null);
                hideRecentViews();
            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {//列表子项点击响应事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Returns when the first name is the fixed placeholder text compared here, or when
                // there is nothing to pick, so a click on such a row opens nothing.
                if ((projectNames != null) && (projectNames.length > 0)&&(projectNames[0].equals("无匹配楼盘"))) {
                    return;
                }else if ((projectNames == null) || (projectNames.length == 0)){
                    return;
                }
                try {
                    // Putting the name in the input first, with the watcher already removed by
                    // closeSearch, lets the selection and history lines below read it without
                    // starting a search.
                    closeSearch(projectNames[position]);
                    // Only the name and the id are added to history here; the city list isn't
                    // updated on this path.
                    UserSpManager.getInstance(getActivity()).addSearchHistoryName(projectNames[position]);
                    UserSpManager.getInstance(getActivity()).addSearchHistoryId(projectIds[position]);
                    searchInput.setSelection(searchInput.getText().length());
                    cleanButton.setVisibility(View.VISIBLE);
                    selectedProjectId = projectIds[position];
                    // Integer.valueOf inside openSelectedProject throws on a non-numeric id; that
                    // exception, and an index past the end of projectIds, lands in the catch
                    // below, which only logs it.
                    openSelectedProject();//搜索项打开楼盘详情页面
                    // Second close clears the text and hides the input after the detail page has
                    // been started.
                    closeSearch("");

                } catch (Exception e) {
                    LogUtils.d(TAG,Log.getStackTraceString(e));
                }
            }

        });
        loadRecentRecords();
    }

    private void loadRecentRecords() {
        // 获取页面数据
        String url = "/agents/"+getCacheKeyId()+"/projects/recentReport/"+10;
        JSONObject json = new JSONObject();
        try {
            json.put("agentId", getCacheKeyId());
            json.put("number", 10);
        } catch (Exception e) {
            LogUtils.d(TAG,Log.getStackTraceString(e));
        }
        NetJson.getInstance(getActivity()).get(url, json.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String body) {
                // A body that isn't a JSON list makes Gson throw here, and nothing in this
                // callback catches it.
                recentProjects = new Gson().fromJson(body, new TypeToken<List<HouseListView>>(){}.getType());
                if (recentProjects!=null&&!recentProjects.isEmpty()) {
                    recentRecordLayout.setVisibility(View.VISIBLE);
                    recentRecordLabel.setVisibility(View.VISIBLE);
                    // Caps the grid at ten: for a list of 14, only indexes 0 to 9 are copied.
                    if(recentProjects.size()>10){
                        List<HouseListView> firstTenProjects=new ArrayList<HouseListView>();
                        for (int i = 0; i <10 ; i++) {
                            firstTenProjects.add(recentProjects.get(i));
                        }
                        // addRecords appends, so a second load on the same adapter adds the new
                        // buildings after the old ones.
                        recentAdapter.addRecords(firstTenProjects);
                    }else {
                        recentAdapter.addRecords(recentProjects);
                    }

                    recentAdapter.notifyDataSetChanged();
                } else {
                    recentRecordLayout.setVisibility(View.GONE);
                    recentRecordLabel.setVisibility(View.GONE);
                }

            }

            @Override
            public boolean handleError(int httpStatus, String body) {
                return false;
            }

            @Override
            public void showLoading(boolean loading) {

            }
        }, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("searchFragment","onResume");
        FddEvent.trackPage("app://agent.a.xf/houseSearch");

        // Re-enters search mode on each resume only while the input is empty, so text left after a
        // selection isn't replaced by history.
        if(TextUtils.isEmpty(searchInput.getText())){
            startSearch();
        }
    }

    @Override
    public boolean handleBackPressed() {
        closeSearch("");
        // Returning true tells the caller the back press was handled here.
        return true;
    }

    private void openSelectedProject() {
        if (!TextUtils.isEmpty(selectedProjectId)) {
            EventLog.trackEvent(getActivity(), "首页_楼盘搜索_楼盘详情");
            // The id string must parse as an int; the third argument here is 1, while openProject
            // passes 5.
            Act_property.startDetailFromWhere(getActivity(),
                    Integer.valueOf(selectedProjectId),
                    0,  1 , Integer.valueOf(256));
        }
    }
     /**
      * Its value, 500, is sent as the pageSize of each search request.
      */
     protected int dismissDialog(){
        return 500;
    }

    private void showRecentViews(){
        cleanHistoryView.setVisibility(View.VISIBLE);
        historyLabelView.setVisibility(View.VISIBLE);
        searchGapView.setVisibility(View.VISIBLE);
        topGapView.setVisibility(View.VISIBLE);
        gapView.setVisibility(View.VISIBLE);
        bottomGapView.setVisibility(View.VISIBLE);
        // Adds 15 dp of bottom padding under the search block while history is shown;
        // hideRecentViews sets it back to 0.
        searchLayout.setPadding(0,0,0, DensityUtil.dip2px(getActivity(),15));
        // Expects projectNames to be non-null; both callers check that first. With 8 or more
        // entries the full clear button shows, with 5 the shorter variant does.
        if (projectNames.length>=8){
            cleanHistoryView.setVisibility(View.VISIBLE);
            cleanHistoryLessView.setVisibility(View.GONE);
        }else {
            cleanHistoryView.setVisibility(View.GONE);
            cleanHistoryLessView.setVisibility(View.VISIBLE);
        }
    }

    private void hideRecentViews(){
        cleanHistoryView.setVisibility(View.GONE);
        cleanHistoryLessView.setVisibility(View.GONE);
        historyLabelView.setVisibility(View.GONE);
        searchGapView.setVisibility(View.GONE);
        topGapView.setVisibility(View.GONE);
        gapView.setVisibility(View.GONE);
        bottomGapView.setVisibility(View.GONE);
        searchLayout.setPadding(0,0,0, 0);
    }

    /**
     * 显示搜索框和搜索历史，不再注册输入监听
     */
    private void enterSearchMode() {
        searching = true;
        showHintView.setVisibility(View.GONE);
        searchInput.setVisibility(View.VISIBLE);
        // Reads history again each time, replacing any earlier search results in the three arrays.
        projectNames = UserSpManager.getInstance(getActivity()).getSearchHistoryNames();
        projectCities = UserSpManager.getInstance(getActivity()).getSearchHistoryCities();
        projectIds = UserSpManager.getInstance(getActivity()).getSearchHistoryIds();
        if ((projectNames!=null)&&(projectNames.length>0)){
            refreshSearchResults();
            showRecentViews();
        }else{
            hideRecentViews();
            noBuildingView.setVisibility(View.GONE);
        }
        // Focus and the forced keyboard are delayed 150 ms; the getActivity check skips the
        // keyboard once the fragment has left its activity.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                searchInput.requestFocus();
                if(getActivity() == null){
                    return;
                }
                ((InputMethodManager) getActivity().getSystemService("input_method"))
                        .showSoftInput(searchInput,
                                InputMethodManager.SHOW_FORCED);
            }
        }, 150);
    }

    /**
     * The pageNo parameter hides the field of the same name; the request uses the value passed in.
     */
    private void searchProjects(String text, int pageNo) {

        JSONObject json = new JSONObject();
        JSONObject pageJson = new JSONObject();
        try {
            json.put("cityId", getCityId());
            // City name and keyword are URL-encoded as UTF-8 before they go into the JSON body.
            json.put("cityName", URLEncoder.encode(getCityName(), "utf-8"));
            json.put("lat", getLocateSpManager().getLatitude());
            json.put("lng", getLocateSpManager().getLongitude());
            pageJson.put("pageNo", pageNo);
            pageJson.put("pageSize", dismissDialog());
            json.put("page", pageJson);
            json.put("keyWord", URLEncoder.encode(text, "utf-8"));
            json.put("searchType", 1);

            // Expects at least four categories: index 0 gives the order or district, 1 the total
            // price, 2 the flat type and optional room tag, 3 the project type.
            if (null != filter) {
                SpwDataVo.Entity[] categories = filter.categories;
                // When the first category's name equals the fixed text compared here, results are
                // ordered with orderBy 1 and no district; otherwise orderBy 0 is sent with that
                // category's id as districtId.
                if ("附近".equals(categories[0].name)) {
                    json.put("orderBy", 1);
                } else {
                    json.put("orderBy", 0);
                    json.put("districtId", categories[0].id);
                }
                json.put("totalPrice", categories[1].id);
                json.put("flatType", categories[2].id);
                if(!TextUtils.isEmpty(categories[2].tag))
                    json.put("room", categories[2].tag);
                json.put("projectType", categories[3].id);
            }

        } catch (Exception e) {
            // A failure while filling the body is only logged; the request below still goes out
            // with the keys put before the failure.
            LogUtils.d(TAG,Log.getStackTraceString(e));
        }
        // 搜索楼盘
        NetJson.getInstance(getActivity()).get("/agents/projects/list", json.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String body) {
                // A null result or a null project list leaves the arrays from the previous state
                // as they are.
                HouseListPageResult result = new Gson().fromJson(body, HouseListPageResult.class);
                if (result != null && result.projects !=  null) {
                    projects = result.projects;
                    projectNames = new String[projects.size()];
                    projectCities = new String[projects.size()];
                    // projectCities is sized to match, but this loop fills only names and ids.
                    projectIds = new String[projects.size()];
                    int i = 0;
                    for (HouseListView project : projects) {
                        // Display names take the form name(city): project "A" in city "B" gives
                        // "A(B)", and with no city just "A".
                        StringBuilder bf = new StringBuilder(project.getProjectName());
                        if(!TextUtils.isEmpty(project.getCity())){
                            bf.append("(").append(project.getCity()).append(")");
                        }
                        projectNames[i] = bf.toString();
                        projectIds[i] = project.getProjectId() + "";
                        i++;
                    }
                }
            }

            @Override
            public boolean handleError(int httpStatus, String body) {
                return false;
            }

            @Override
            public void showLoading(boolean loading) {
                // The list is redrawn from this loading callback rather than from onBody, and only
                // while searching is true; it shows whatever projectNames holds at that moment.
                if (searching) {
                    refreshSearchResults();
                }
            }
        }, true);
    }

    public void startSearch() {
        searching = true;
        showHintView.setVisibility(View.GONE);
        searchInput.setVisibility(View.VISIBLE);
        // Removing first and then adding keeps the watcher attached exactly once, however often
        // startSearch runs.
        searchInput.removeTextChangedListener(searchWatcher);
        searchInput.addTextChangedListener(searchWatcher);
        projectNames = UserSpManager.getInstance(getActivity()).getSearchHistoryNames();
        projectCities = UserSpManager.getInstance(getActivity()).getSearchHistoryCities();
        projectIds = UserSpManager.getInstance(getActivity()).getSearchHistoryIds();
        // Unlike enterSearchMode, an empty history here leaves the recent-view widgets in their
        // current state instead of hiding them.
        if ((projectNames!=null)&&(projectNames.length>0)){
            refreshSearchResults();//填充搜索数据（显示搜索历史）
            showRecentViews();
        }else{
            noBuildingView.setVisibility(View.GONE);//暂无楼盘信息显示false
        }
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                searchInput.requestFocus();
                if(getActivity() == null){
                    return;
                }
                ((InputMethodManager) getActivity().getSystemService("input_method"))
                        .showSoftInput(searchInput,
                                InputMethodManager.SHOW_FORCED);
            }
        }, 150);
    }

    /**
     * 退出搜索
     * @param text 输入框中保留的文本
     */
    public void closeSearch(String text) {
        // Cleared first so a search response still in flight isn't drawn over the closing screen.
        searching = false;
        searchList.setAdapter(null);
        // The watcher is removed before setText so putting the kept text in doesn't fire a new
        // search or reload history.
        searchInput.removeTextChangedListener(searchWatcher);
        searchInput.setText(text);

        // A non-empty kept text leaves the input and clear button visible with that text.
        if (TextUtils.isEmpty(text)) {
            cleanButton.setVisibility(View.GONE);
            searchInput.setVisibility(View.GONE);
            showHintView.setVisibility(View.VISIBLE);
        }

        ((InputMethodManager) getActivity().getSystemService("input_method"))
                .hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_anim_1, R.anim.fade_out_anim_1);
        ft.remove(this);
        // Allows the removal even after the activity has saved its state, at the cost of that
        // change not being part of the saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * 通过输入框文本填充搜索结果
     */
    public void refreshSearchResults() {
        // Hides the history controls first; callers that show history call showRecentViews after
        // this.
        hideRecentViews();
        // An empty array shows the "no building" view; a null array shows nothing and leaves the
        // list adapter unchanged.
        if ((projectNames!=null)&&(projectNames.length<=0)){
            noBuildingView.setVisibility(View.VISIBLE);
        }else{
            noBuildingView.setVisibility(View.GONE);
        }
        if (projectNames!=null) {
            // Stops before building the adapter once the fragment has no activity, which can
            // happen when a response comes back after it is removed.
            if (getActivity() == null) {
                return;
            }
            topGapView.setVisibility(View.VISIBLE);
            gapView.setVisibility(View.VISIBLE);
            bottomGapView.setVisibility(View.VISIBLE);
            // The adapter wraps the current projectNames array, so rows match the id array only
            // until a later response swaps the arrays.
            projectAdapter = new ArrayAdapter<>(getActivity(),
                    R.layout.buiding_search_result_item, R.id.search_text,
                    projectNames);
            searchList.setAdapter(projectAdapter);
        }
    }

    /**
     * 跳转到楼盘详情页面
     * @param project
     */
    private void openProject(HouseListView project) {
        // Parses the project id as an int, opens the detail page with 5 as the third argument,
        // then closes the search.
        Act_property.startDetailFromWhere(getActivity(), Integer.valueOf(project.getProjectId()),
                0, 5, Integer.valueOf(256));
        closeSearch("");
    }

    @Override
    public String getCurrentCity() {
        // Falls back in order: current city name, saved city name, located city name, and finally
        // a fixed default city.
        String curCity = UserSpManager.getInstance(getActivity()).getCurrentCityName();
        if (TextUtils.isEmpty(curCity)) {
            curCity = UserSpManager.getInstance(getActivity()).getCityName();
            if (TextUtils.isEmpty(curCity)) {
                curCity = getLocateSpManager().getCityName();
                if(TextUtils.isEmpty(curCity)) {
                    curCity = "上海";
                }
            }
        }
        return curCity;
    }

    @Override
    public Integer getCityId() {
        // The stored value is narrowed to int; both 0 and Integer.MAX_VALUE give a result of 0.
        int cityId = (int)UserSpManager.getInstance(getActivity()).getCityId();
        Integer result = cityId;
        if(cityId == Integer.MAX_VALUE || cityId == 0){
            result = 0;
        }
        return result;
    }

    public String getCityName() {
        // Same fallback chain as getCurrentCity; its result is what searchProjects encodes as
        // cityName.
        String curCity = UserSpManager.getInstance(getActivity()).getCurrentCityName();
        if (TextUtils.isEmpty(curCity)) {
            curCity = UserSpManager.getInstance(getActivity()).getCityName();
            if (TextUtils.isEmpty(curCity)) {
                curCity = getLocateSpManager().getCityName();
                if(TextUtils.isEmpty(curCity)) {
                    curCity = "上海";
                }
            }
        }
        return curCity;
    }

    /**
     * Feeds the recent-buildings grid; records only grow through addRecords and are never cleared
     * in this class.
     */
    private class RecentRecordHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<HouseListView> records;

        public RecentRecordHouseAdapter() {
            records = new ArrayList<>();
        }

        public void addRecords(List<HouseListView> records) {
            this.records.addAll(records);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with no parent, so the root layout params in the item XML aren't applied
            // against the grid.
            View convertView = View.inflate(getActivity(), R.layout.item_list_recent_record_house, null);
            return new RecentRecordViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

            RecentRecordViewHolder viewHolder = (RecentRecordViewHolder) holder;
            final HouseListView house = records.get(i);

            // A null entry leaves the recycled view showing the text and click listener of
            // whatever it last displayed.
            if (null != house) {
                viewHolder.titleView.setText(house.getProjectName());
                viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLog.trackEvent(getActivity(), "楼盘搜索_最近报备楼盘");
                        // openProject already calls closeSearch, so the call below runs the close
                        // steps a second time.
                        openProject(house);
                        closeSearch("");
                    }
                });
            }
        }

        @Override
        public int getItemCount() {

            // Returns 0 for an empty list; records is set in the constructor, so the null check
            // never triggers in this code.
            return null == records || records.isEmpty() ? 0 : records.size();
        }

    }

    private class RecentRecordViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public RecentRecordViewHolder(View itemView) {
            super(itemView);

            // Only the project name is bound; the row's click target is this text view, not the
            // whole item.
            titleView = (TextView) itemView.findViewById(R.id.tv_project_name);
        }
    }


}
