/*
 * Runs a project search screen as a fragment that removes itself when the search ends. Views and
 * listeners are bound in applyStatusBarPadding, which also requests the agent's recent reported
 * projects for a three-column grid. Each edit to the search text sends a project-list request
 * built from city, location, keyword and the optional filter. The reply replaces the parallel name
 * and id arrays that otherwise hold saved search history, and the list is rebound from those
 * arrays. Tapping a row saves the choice to history, opens the project detail and exits.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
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

public class SearchFragmentNewHouse extends BaseManagerFragment {
    public static final String TAG = SearchFragmentNewHouse.class.getSimpleName();

    public TextView cleanHistoryTv, cleanHistoryLessTv, historySearchLabel;
    public TextView showTv, noBuildingTv;

    /**
     * Parallel arrays indexed by list row. openSearch and openSearchPage load them from saved
     * history, and each search reply overwrites them with one entry per project, filling only
     * names and ids. The row click reads a name and an id at the clicked position, so the names
     * bound to the list and the ids must stay aligned.
     */
    public String[] recentSearchNames, recentSearchTypes, recentSearchIds;
    protected List<HouseListView> searchResults;
    /**
     * Set through setFilter. When present, searchProjects reads categories 0 to 3 from it, so it
     * must hold at least four entries.
     */
    protected SpwDataVo filter;

    private TextView recentRecordLabel;

    private RelativeLayout recentRecordLayout;
    private RecyclerView recentRecordList;
    /**
     * Parsed reply of loadRecentRecords. The text watcher checks it to decide whether the recent
     * grid may be shown again once the text is cleared.
     */
    private List<HouseListView> recentRecords;
    private RecentRecordHouseAdapter recentAdapter;

    /**
     * Created once behind the null check below, so a repeat of applyStatusBarPadding does not
     * stack a second decoration on the grid.
     */
    private DividerItemDecoration divider;

    private RelativeLayout searchLayout;
    private View topGapLine, gapLine, bottomGapLine, searchGapLine;
    private ImageButton cleanButton;
    private TextView cancelTv;
    private EditText searchEdit;
    /**
     * Set by openSearch and openSearchPage and cleared first in exitSearch. The search request's
     * showLoading callback rebinds the list only while it is set.
     */
    private boolean inSearchMode = false;
    private String selectedProjectId;
    /**
     * Reset to 0 by the text watcher on every change and sent as pageNo.
     */
    private int pageIndex = 0;
    private ListView searchList = null;
    private ArrayAdapter<String> nameAdapter;

    public void setFilter(SpwDataVo filter) {
        this.filter = filter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    public void onDestroy() {
        // As the fragment is destroyed, restores the status bar for the host window and records a
        // page view for the house home page with the stored city id.
        SystemStatusManager.applyStatusBar(getActivity().getWindow());
        FddEvent.trackPage("app://agent.a.xf/houseHome?city=" + UserSpManager.getInstance(getActivity()).getCityId());
        super.onDestroy();
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        SystemStatusManager.applyStatusBar(getActivity().getWindow());

        // Every view field is looked up here and is null until this runs, so onResume, openSearch
        // and exitSearch depend on it having been called.
        cancelTv = (TextView) findView(R.id.tv_cancle);
        cancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitSearch("");
            }
        });

        showTv = (TextView) findView(R.id.tv_show);

        cleanButton = (ImageButton) findView(R.id.clean_ibtn);
        searchEdit = (EditText) findView(R.id.et_search);
        searchList = (ListView) findView(R.id.search_list);
        noBuildingTv = (TextView) findView(R.id.tv_no_building);
        cleanHistoryTv = (TextView) findView(R.id.clean_history_tv);
        historySearchLabel = (TextView) findView(R.id.tv_history_search_label);
        searchGapLine = findView(R.id.view_line_search_gap);
        cleanHistoryLessTv = (TextView) findView(R.id.clean_history_tv_less_item);

        recentRecordLabel = (TextView) findView(R.id.tv_recent_record_label);
        recentRecordLayout = (RelativeLayout) findView(R.id.recent_record_layout);
        recentRecordList = (RecyclerView) findView(R.id.rv_recent_record_list);
        topGapLine = findView(R.id.view_line_gap_top);
        gapLine = findView(R.id.view_line_gap);
        bottomGapLine = findView(R.id.view_line_gap_bottom);
        searchLayout = (RelativeLayout) findView(R.id.search_layout);
        // Recent reported projects are laid out in three vertical columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        recentRecordList.setLayoutManager(manager);
        if (divider == null) {
            divider = new DividerItemDecoration(getActivity(), 2);
            recentRecordList.addItemDecoration(divider);
        }
        recentAdapter = new RecentRecordHouseAdapter();
        recentRecordList.setAdapter(recentAdapter);
        cleanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher if it is attached. openSearch then reloads
                // history, re-registers the watcher and brings the keyboard back.
                searchEdit.setText("");
                searchList.setAdapter(null);
                noBuildingTv.setVisibility(View.GONE);
                cleanButton.setVisibility(View.GONE);
                openSearch();
            }
        });
        cleanHistoryLessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes the three stored history lists. The in-memory arrays keep their contents
                // until openSearch or openSearchPage reloads them.
                UserSpManager.getInstance(getActivity()).clearSearchHistoryNames();
                UserSpManager.getInstance(getActivity()).clearSearchHistoryTypes();
                UserSpManager.getInstance(getActivity()).clearSearchHistoryIds();

                searchList.setAdapter(null);
                hideHistoryViews();
            }
        });
        cleanHistoryTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same effect as the compact clear link; showHistoryViews decides which of the two
                // is visible.
                UserSpManager.getInstance(getActivity()).clearSearchHistoryNames();
                UserSpManager.getInstance(getActivity()).clearSearchHistoryTypes();
                UserSpManager.getInstance(getActivity()).clearSearchHistoryIds();

                searchList.setAdapter(null);
                hideHistoryViews();
            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Clicks are ignored only when the first name is the no-match placeholder text. A
                // null names array still enters the block, where the indexing throws and the catch
                // logs it.
                if (recentSearchNames == null || recentSearchNames.length <= 0 || !recentSearchNames[0].equals("无匹配楼盘")) {
                    try {
                        // exitSearch puts the chosen name in the box with the watcher already
                        // removed, so no new search fires. The name and id are then saved to
                        // history; the type is not.
                        exitSearch(recentSearchNames[position]);
                        UserSpManager.getInstance(getActivity()).saveSearchHistoryName(
                                recentSearchNames[position]);
                        UserSpManager.getInstance(getActivity()).saveSearchHistoryId(recentSearchIds[position]);
                        searchEdit.setSelection(searchEdit.getText().length());
                        cleanButton.setVisibility(View.VISIBLE);

                        // openProjectDetail reads this field, so it must be set first, and a
                        // non-numeric id makes its parse throw into the catch below. The final
                        // exitSearch clears the box and restores the label view.
                        selectedProjectId = recentSearchIds[position];
                        openProjectDetail();
                        exitSearch("");
                    } catch (Exception e) {
                        LogUtils.d(TAG, Log.getStackTraceString(e));
                    }
                }
            }

        });

        loadRecentRecords();
    }

    private void loadRecentRecords() {
        // Requests up to 10 recent reported projects for the key from getCacheKeyId. The count
        // appears both in the path and in the number parameter.
        String url = "/agents/" + getCacheKeyId() + "/projects/recentReport/10";
        JSONObject inr = new JSONObject();
        try {
            inr.put("agentId", getCacheKeyId());
            inr.put("number", 10);

        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(url, inr.toString(), new
                I_OnAttachJson() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void showLoading(boolean loading) {
                    }

                    @Override
                    public boolean handleError(int code, String msg) {
                        return false;
                    }

                    @Override
                    public void onBody(String body) {
                        // The reply body is read as a JSON array of projects.
                        recentRecords = new Gson().fromJson(body, new TypeToken<List<HouseListView>>() {
                        }.getType());
                        // A null or empty list hides both the grid container and its label.
                        if (recentRecords != null && !recentRecords.isEmpty()) {
                            recentRecordLayout.setVisibility(View.VISIBLE);
                            recentRecordLabel.setVisibility(View.VISIBLE);
                            // At most 10 records reach the adapter; for 14 parsed records only
                            // indexes 0 to 9 are added. addRecords appends to the adapter's list
                            // rather than replacing it.
                            if (recentRecords.size() > 10) {
                                List<HouseListView> records = new ArrayList<>();
                                for (int i = 0; i < 10; i++) {
                                    records.add(recentRecords.get(i));
                                }
                                recentAdapter.addRecords(records);
                            } else {
                                recentAdapter.addRecords(recentRecords);
                            }
                            recentAdapter.notifyDataSetChanged();

                        } else {
                            recentRecordLayout.setVisibility(View.GONE);
                            recentRecordLabel.setVisibility(View.GONE);
                        }
                    }

                }, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("searchFragment", "onResume");
        FddEvent.trackPage("app://agent.a.xf/houseSearch");
        // Re-enters search mode, with history and keyboard, only when the box is empty.
        if (TextUtils.isEmpty(searchEdit.getText())) {
            openSearch();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Back always ends the search and removes the fragment, and returning true marks the press
        // as handled.
        exitSearch("");
        return true;
    }


    /**
     * Its value is sent as pageSize in searchProjects, so each request asks for up to 500
     * projects.
     */
    protected int dismissDialog() {
        return 500;
    }


    /**
     * Reads recentSearchNames.length, so callers must check that the array is non-null first, as
     * openSearch and openSearchPage do.
     */
    private void showHistoryViews() {
        cleanHistoryTv.setVisibility(View.VISIBLE);
        historySearchLabel.setVisibility(View.VISIBLE);
        searchGapLine.setVisibility(View.VISIBLE);
        topGapLine.setVisibility(View.VISIBLE);
        gapLine.setVisibility(View.VISIBLE);
        bottomGapLine.setVisibility(View.VISIBLE);
        searchLayout.setPadding(0, 0, 0, DensityUtil.dip2px(getActivity(), 15.0F));

        // Eight or more history entries show the full clear link, and fewer show the compact one.
        // For example, 5 entries leave cleanHistoryTv gone and cleanHistoryLessTv visible.
        if (recentSearchNames.length >= 8) {
            cleanHistoryTv.setVisibility(View.VISIBLE);
            cleanHistoryLessTv.setVisibility(View.GONE);
        } else {
            cleanHistoryTv.setVisibility(View.GONE);
            cleanHistoryLessTv.setVisibility(View.VISIBLE);
        }
    }

    private void hideHistoryViews() {
        cleanHistoryTv.setVisibility(View.GONE);
        cleanHistoryLessTv.setVisibility(View.GONE);
        historySearchLabel.setVisibility(View.GONE);
        searchGapLine.setVisibility(View.GONE);
        topGapLine.setVisibility(View.GONE);
        gapLine.setVisibility(View.GONE);
        bottomGapLine.setVisibility(View.GONE);
        searchLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * Called by the text watcher when the box empties. Unlike openSearch, it leaves the watcher as
     * it is and hides the history views when there is no history.
     */
    private void openSearchPage() {
        inSearchMode = true;
        showTv.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);

        recentSearchNames = UserSpManager.getInstance(getActivity()).getSearchHistoryNames();
        recentSearchTypes = UserSpManager.getInstance(getActivity()).getSearchHistoryTypes();
        recentSearchIds = UserSpManager.getInstance(getActivity()).getSearchHistoryIds();

        if (recentSearchNames != null && recentSearchNames.length > 0) {
            // refreshNameList hides the history views first, so showHistoryViews must come after
            // it.
            refreshNameList();
            showHistoryViews();
        } else {
            hideHistoryViews();
            noBuildingTv.setVisibility(View.GONE);
        }

        // The focus and keyboard request is delayed 150 ms. getActivity is checked because the
        // fragment may be detached by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                searchEdit.requestFocus();
                if (getActivity() != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(

                            Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(searchEdit,
                            InputMethodManager.SHOW_FORCED);
                }
            }
        }, 150);
    }


    /**
     * Backs the recent-project grid with an append-only list. Each bound item opens that project's
     * detail and ends the search.
     */
    private class RecentRecordHouseAdapter extends
            RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<HouseListView> records = new ArrayList<>();

        public RecentRecordHouseAdapter() {
        }

        public void addRecords(List<HouseListView> list) {
            records.addAll(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = View.inflate(getActivity(), R.layout.item_list_recent_record_house, null);
            return new RecentRecordViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecentRecordViewHolder myholder = (RecentRecordViewHolder) holder;
            final HouseListView record = records.get(position);
            // Only the name text and its click are bound, and only for a non-null record.
            if (record != null) {
                myholder.nameText.setText(record.getProjectName());

                myholder.nameText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventLog.onEvent(getActivity(), "楼盘搜索_最近报备楼盘");
                        // openHouseDetail starts the detail screen and also calls exitSearch
                        // itself.
                        openHouseDetail(record);
                        exitSearch("");
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return records != null && !records.isEmpty() ? records.size() : 0;
        }
    }

    private class RecentRecordViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public RecentRecordViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_project_name);
        }
    }

    /**
     * Does nothing when no project id has been selected. The id string must parse as an integer,
     * otherwise Integer.valueOf throws.
     */
    private void openProjectDetail() {
        if (!TextUtils.isEmpty(selectedProjectId)) {
            EventLog.onEvent(getActivity(), "首页_楼盘搜索_楼盘详情");
            Act_property.startDetailFromWhere(getActivity(), Integer.valueOf(selectedProjectId).intValue(), 0, 1, Integer.valueOf(256));
        }
    }


    /**
     * Builds the list request from the city id, URL-encoded city name, stored coordinates, a
     * nested page object, the URL-encoded keyword and searchType 1. All puts share one try, so if
     * one fails, for example on a filter with fewer than four categories, the request is still
     * sent with the fields added before it.
     */
    private void searchProjects(String string, int pageIndex) {
        JSONObject req = new JSONObject();
        JSONObject req1 = new JSONObject();
        try {
            req.put("cityId", getCityId());
            req.put("cityName", URLEncoder.encode(getCityName(), "utf-8"));
            req.put("lat", getLocateSpManager().getLatitude());
            req.put("lng", getLocateSpManager().getLongitude());
            // pageNo and pageSize go in a nested page object rather than at the top level.
            req1.put("pageNo", pageIndex);
            req1.put("pageSize", dismissDialog());
            req.put("page", req1);

            req.put("keyWord", URLEncoder.encode(string, "utf-8"));
            req.put("searchType", 1);
            if (filter != null) {
                SpwDataVo.Entity[] cates = filter.categories;
                // A first category whose name matches this literal sends orderBy 1 and no
                // district. Any other first category sends orderBy 0 with its id as districtId.
                if ("附近".equals(cates[0].name)) {
                    req.put("orderBy", 1);
                } else {
                    req.put("orderBy", 0);
                    req.put("districtId", cates[0].id);
                }
                // Category 1 supplies totalPrice. Category 2 supplies flatType, plus room only
                // when its tag is non-empty, and category 3 supplies projectType.
                req.put("totalPrice", cates[1].id);

                req.put("flatType", cates[2].id);
                if (!TextUtils.isEmpty(cates[2].tag)) {
                    req.put("room", cates[2].tag);
                }

                req.put("projectType", cates[3].id);
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get("/agents/projects/list", req.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String body) {
                HouseListPageResult result = new Gson().fromJson(body, HouseListPageResult.class);

                // A null result or a null project list leaves the arrays as they were.
                if (result != null && result.projects != null) {
                    searchResults = result.projects;
                    recentSearchNames = new String[searchResults.size()];
                    recentSearchTypes = new String[searchResults.size()];
                    recentSearchIds = new String[searchResults.size()];
                    int index = 0;
                    for (HouseListView balView : searchResults) {
                        // Each display name is the project name, with the city in parentheses when
                        // one is present. Name A with city B gives A(B), and with no city just A.
                        // Ids are stored as strings, and the types array stays filled with nulls.
                        StringBuilder sb = new StringBuilder(balView.getProjectName());
                        if (!TextUtils.isEmpty(balView.getCity())) {
                            sb.append("(").append(balView.getCity()).append(")");
                        }
                        recentSearchNames[index] = sb.toString();
                        recentSearchIds[index] = "" + balView.getProjectId();
                        index++;

                    }
                }

            }

            @Override
            public boolean handleError(int code, String msg) {
                return false;
            }

            // The list is rebound here rather than in onBody, from whatever the arrays hold when
            // this runs, and only while search mode is on, so a reply after exitSearch changes
            // nothing. An empty reply gives zero-length arrays, and refreshNameList then shows the
            // no-building text.
            @Override
            public void showLoading(boolean isShowNoData) {
                if (inSearchMode) {
                    refreshNameList();
                }
            }
        }, true);
    }

    /**
     * Enters search mode with saved history in the list and opens the keyboard after 150 ms.
     */
    public void openSearch() {
        inSearchMode = true;
        showTv.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);

        // Removing before adding keeps the watcher registered once, however often this is called.
        searchEdit.removeTextChangedListener(textWatcher);
        searchEdit.addTextChangedListener(textWatcher);

        recentSearchNames = UserSpManager.getInstance(getActivity()).getSearchHistoryNames();
        recentSearchTypes = UserSpManager.getInstance(getActivity()).getSearchHistoryTypes();
        recentSearchIds = UserSpManager.getInstance(getActivity()).getSearchHistoryIds();

        if (recentSearchNames != null && recentSearchNames.length > 0) {
            refreshNameList();
            showHistoryViews();
        } else {
            // With no history the history views are left as they are, unlike in openSearchPage.
            noBuildingTv.setVisibility(View.GONE);
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                searchEdit.requestFocus();
                if (getActivity() != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(

                            Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(searchEdit,
                            InputMethodManager.SHOW_FORCED);
                }
            }
        }, 150);
    }

    /**
     * Search mode is cleared first so a late reply does not rebind the list, and the watcher is
     * removed before setText so the new text does not start a search. A non-empty text keeps the
     * box visible with that text; an empty one hides the box and the clear button and shows the
     * label view.
     */
    public void exitSearch(String text) {
        inSearchMode = false;
        searchList.setAdapter(null);
        searchEdit.removeTextChangedListener(textWatcher);
        searchEdit.setText(text);
        if (TextUtils.isEmpty(text)) {
            cleanButton.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            showTv.setVisibility(View.VISIBLE);
        }
        // Hides the keyboard, which needs getActivity to be non-null here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                0);
        // The fragment removes itself with a fade. commitAllowingStateLoss lets the removal go
        // through even after the host has saved its state, but the removal is then not part of
        // that saved state.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_anim_1, R.anim.fade_out_anim_1);
        ft.remove(this);
        ft.commitAllowingStateLoss();

    }

    /**
     * Hides the history views, then shows the no-building text only for a non-null empty array. A
     * null array leaves the list as it was.
     */
    public void refreshNameList() {
        hideHistoryViews();
        if (recentSearchNames != null && recentSearchNames.length <= 0) {
            noBuildingTv.setVisibility(View.VISIBLE);
        } else {
            noBuildingTv.setVisibility(View.GONE);
        }

        if (recentSearchNames != null) {
            topGapLine.setVisibility(View.VISIBLE);
            gapLine.setVisibility(View.VISIBLE);
            bottomGapLine.setVisibility(View.VISIBLE);

            if (getActivity() != null) {
                // The adapter shows the array passed at this call. A later reply assigns new
                // arrays, so another call is needed to show them.
                nameAdapter = new ArrayAdapter<>(
                        getActivity(), R.layout.buiding_search_result_item, R.id.search_text, recentSearchNames);
                searchList.setAdapter(nameAdapter);
            }
        }
    }


    private void openHouseDetail(HouseListView houseListView) {
        // The project id is parsed as an integer, so a non-numeric id throws.
        Act_property.startDetailFromWhere(getActivity(), Integer.valueOf(houseListView.getProjectId()).intValue(), 0, 5,
                Integer.valueOf(256));
        exitSearch("");
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change restarts at page 0, and each non-empty text sends a new request, one
            // per keystroke.
            pageIndex = 0;
            if (s != null && s.length() > 0) {
                cleanButton.setVisibility(View.VISIBLE);
                recentRecordLayout.setVisibility(View.GONE); // 搜索楼盘的时候隐藏

                searchProjects(s.toString(), pageIndex);
            } else if (s != null && s.length() == 0) {
                if (recentSearchNames != null
                        && recentSearchNames.length <= 0) {
                    noBuildingTv.setVisibility(View.GONE);
                }
            }

            // Empty text reloads history through openSearchPage, then shows the recent grid again
            // if records were loaded.
            if (TextUtils.isEmpty(s)) {
                searchList.setAdapter(null);
                openSearchPage();
                noBuildingTv.setVisibility(View.GONE);
                cleanButton.setVisibility(View.GONE);

                if (recentRecords != null && !recentRecords.isEmpty()) { // 清空的时候重新显示
                    recentRecordLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public String getCurrentCity() {
        // Falls back from the selected city name to the stored city name, then the located one,
        // and finally a fixed default, so it never returns empty.
        String cityName = UserSpManager.getInstance(getActivity()).getSelectedCityName();
        if (TextUtils.isEmpty(cityName)) {
            cityName = UserSpManager.getInstance(getActivity())
                    .getCityName();
            if (TextUtils.isEmpty(cityName)) {
                cityName = getLocateSpManager().getCityName();
                if (TextUtils.isEmpty(cityName))
                    cityName = "上海";
            }
        }
        return cityName;
    }

    /**
     * A stored Integer.MAX_VALUE maps to 0, and so does a stored 0.
     */
    @Override
    public Integer getCityId() {
        Integer cityId = 0;
        // Narrowed with an int cast. Any value other than the two mapped to 0 is returned as is,
        // so a stored 21 gives 21.
        final int code = (int) UserSpManager.getInstance(getActivity())
                .getCityId();
        if (code == Integer.MAX_VALUE || code == 0) {
            cityId = 0;
        } else
            cityId = code;
        return cityId;
    }


    public String getCityName() {
        // Same fallback chain as getCurrentCity; searchProjects URL-encodes the result.
        String cityName = UserSpManager.getInstance(getActivity()).getSelectedCityName();
        if (TextUtils.isEmpty(cityName)) {
            cityName = UserSpManager.getInstance(getActivity())
                    .getCityName();
            if (TextUtils.isEmpty(cityName)) {
                cityName = getLocateSpManager().getCityName();
                if (TextUtils.isEmpty(cityName))
                    cityName = "上海";
            }
        }
        return cityName;
    }

}
