/*
 * Shows a paged list of cross-city projects, 15 per page, and optionally a grid header of cities
 * above it. initPresenter reads the stored city id and the crossCityId and cityName intent extras.
 * The header is built only when crossCityId is 0. loadPage asks the presenter for a page, and the
 * result returns through showData to showProjects. showProjects refreshes the header from the
 * first page's city stats and passes the houses on to the list. The header shows at most 12 cities
 * plus a 全部 entry, which expands the grid to the full city list.
 */
package com.quavanor.app.fddmvp.fragment.crosscity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CrossCityProjectCityEntity;
import com.quavanor.app.bean.CrossCityProjectEntity;
import com.quavanor.app.bean.CrossCityProjectHouseEntity;
import com.quavanor.app.fddmvp.activity.crosscity.CrossCityProjectsActivity;
import com.quavanor.app.fddmvp.adapter.CrossCityProjectAdapter;
import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.fragment.FddBaseListFragment;
import com.quavanor.app.fddmvp.presenter.crosscity.CrossCityProjectPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class CrossCityProjectFragment extends FddBaseListFragment implements LoadView {

    View headerView;
    LinearLayout headerLayout;

    ImageView headerImage;
    RecyclerView cityRecyclerView;
    /**
     * Full city list from the most recent first page that had stats; the 全部 entry restores the
     * header to it.
     */
    List<CrossCityProjectCityEntity> cityStats;
    /**
     * Shortened header list; truncateCities either refills it in place or points it at the list
     * passed in.
     */
    List<CrossCityProjectCityEntity> displayCities;
    List<CrossCityProjectHouseEntity> houseList;
    CrossCityProjectCityEntity currentCity;

    CrossCityProjectPresenter presenter;
    HeaderAdapter headerAdapter;

    /**
     * Filled from the stored city id in initPresenter and sent as the second argument of every
     * project request.
     */
    int userId;
    /**
     * Stays 0 when the launching intent has no crossCityId extra; only then is the city header
     * added.
     */
    int crossCityId = 0;
    String cityName;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new CrossCityProjectPresenter(this);
        cityStats = new ArrayList<CrossCityProjectCityEntity>();
        displayCities = new ArrayList<CrossCityProjectCityEntity>();
        houseList = new ArrayList<CrossCityProjectHouseEntity>();
        headerAdapter = new HeaderAdapter();
        // getCityId returns a long, which is narrowed to int here.
        userId = (int) UserSpManager.getInstance(AppContext.getContext()).getCityId();

        // With no activity or intent, crossCityId stays 0 and cityName stays null, so the header
        // is still built.
        if (getActivity() != null && getActivity().getIntent() != null) {
            crossCityId = getActivity().getIntent().getIntExtra("crossCityId", 0);
            cityName = getActivity().getIntent().getStringExtra("cityName");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ptrListView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(R.color.head_button_text));
        // crossCityId has already been read from the intent in initPresenter; the header grid
        // exists only when no city was passed in.
        if (crossCityId == 0) {
            setupSystemUi();
        }
    }

    private void setupSystemUi() {
        headerView = View.inflate(getActivity(), R.layout.layout_cross_city_header, null);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.ll_cross_city_header);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_cross_city_header);
        cityRecyclerView = (RecyclerView) headerView.findViewById(R.id.rlv_cross_city);
        // Four columns: 12 cities plus 全部 make 13 items, laid out as three full rows and one
        // single cell.
        cityRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        cityRecyclerView.setAdapter(headerAdapter);
        addHeaderView2(headerView);
    }

    @Override
    protected void showEmpty() {
        super.showEmpty();
        noData_text.setTextColor(Color.parseColor("#888888"));
        noData_text.setText("暂无跨城楼盘，示例平台正在开拓\n敬请期待...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_cross_city_project;
    }

    @Override
    protected FddBaseAdapter createAdapter() {
        return new CrossCityProjectAdapter(getActivity());
    }

    @Override
    protected int getPageSize() {
        return 15;
    }

    @Override
    protected void loadPage(int pageNo) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageNo = pageNo;
        pageInfo.pageSize = getPageSize();
        // The presenter answers through showData, which casts the result and hands it to
        // showProjects.
        presenter.loadProjects(pageInfo, userId, crossCityId);
    }

    public void showProjects(CrossCityProjectEntity projectCrowd) {

        showContent();

        if (projectCrowd != null) {
            // The header changes only on the first page, so later pages never reset a grid the
            // user expanded with 全部. A first page without stats keeps the previous header.
            if (pageNo == 0 && projectCrowd.stats != null && projectCrowd.stats.size() > 0) {
                cityStats = projectCrowd.stats;
                headerAdapter.cities = truncateCities(cityStats);
                headerAdapter.notifyDataSetChanged();
            }

            // An empty first page shows the empty message. Later pages still forward the possibly
            // null or empty list to showData.
            if (projectCrowd.houses != null && projectCrowd.houses.size() > 0) {
                showData(projectCrowd.houses);
            } else if (pageNo == 0) {
                showEmpty();
            } else {
                showData(projectCrowd.houses);
            }
        }
    }

    @Override
    public void dismissLoading2() {

    }

    @Override
    public void onError5(int code, String message) {

    }

    @Override
    public void showData(Object result) {
        // The presenter result must be a CrossCityProjectEntity; any other type fails this cast.
        CrossCityProjectEntity entity = (CrossCityProjectEntity) result;
        showProjects(entity);
    }

    /**
     * Over 12 cities: displayCities is cleared and refilled with the first 12 plus a 全部 entry, so
     * 20 cities give 13 items. With 12 or fewer, displayCities becomes the very list passed in.
     * With null, the current displayCities is returned unchanged.
     */
    public List<CrossCityProjectCityEntity> truncateCities(List<CrossCityProjectCityEntity> cities) {

        if (cities != null) {
            if (cities.size() > 12) {
                displayCities.clear();
                for (int i = 0; i < 12; i++) {
                    displayCities.add(cities.get(i));
                }
                displayCities.add(new CrossCityProjectCityEntity("全部", 1));
            } else {
                displayCities = cities;
            }
        }

        return displayCities;
    }


    /**
     * Binds the header grid. cities starts empty and is replaced as a whole, either by
     * showProjects or by tapping 全部, each time followed by notifyDataSetChanged.
     */
    class HeaderAdapter extends RecyclerView.Adapter {

        List<CrossCityProjectCityEntity> cities;

        public HeaderAdapter() {
            cities = new ArrayList<CrossCityProjectCityEntity>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_cross_city, null);
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            final CrossCityProjectCityEntity city = cities.get(position);
            if (city != null) {
                headerHolder.cityNameView.setText(city.cityName);

                // Type 0 entries show their house count and open that city's project screen. Any
                // other type, such as the appended 全部 entry, hides the count and expands the grid
                // instead.
                if (city.type == 0) { // 普通城市
                    headerHolder.projectNumView.setVisibility(View.VISIBLE);
                    headerHolder.projectNumView.setText(city.houseCount + "个");

                    headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventLog.trackEvent(getActivity(), "跨城导客_城市");
                            CrossCityProjectsActivity.launch(getActivity(), city.cityId, city.cityName);
                        }
                    });

                } else {
                    headerHolder.projectNumView.setVisibility(View.GONE);

                    headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventLog.trackEvent(getActivity(), "跨城导客_全部");
                            // cityStats never holds the appended 全部 entry, so the expanded grid
                            // lists every city with no collapse item until the next first-page
                            // load truncates it again.
                            headerAdapter.cities = cityStats;
                            headerAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView cityNameView;
        TextView projectNumView;

        public HeaderViewHolder(View view) {
            super(view);
            cityNameView = (TextView) view.findViewById(R.id.tv_city_name);
            projectNumView = (TextView) view.findViewById(R.id.tv_project_num);
        }
    }

}
