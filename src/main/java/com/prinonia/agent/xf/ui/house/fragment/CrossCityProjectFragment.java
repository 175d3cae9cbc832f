/*
 * Shows a paged list of cross-city projects and, when the screen is opened without a crossCityId,
 * a header grid of cities above it. beforeInitView copies the global city id and the intent's
 * crossCityId and cityName into the presenter before any view is built. toLoad asks the presenter
 * for a page, and the contract callback getCrossCityProjectResult fills the header on the first
 * page and hands the houses to the base list. The grid shows at most 12 cities plus a "全部" cell.
 * Tapping that cell swaps in the full city list kept in the presenter's headerDatas, and tapping a
 * city opens CrossCityProjectsActivity for it.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectCityEntity;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectHouseEntity;
import com.prinonia.agent.xf.logic.house.CrossCityModel;
import com.prinonia.agent.xf.logic.house.CrossCityPresenter;
import com.prinonia.agent.xf.logic.house.ICrossCityontract;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseListFragment;
import com.prinonia.agent.xf.ui.house.CrossCityProjectsActivity;
import com.prinonia.agent.xf.ui.house.adapter.CrossCityProjectAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CrossCityProjectFragment extends FddBaseListFragment<CrossCityPresenter, CrossCityModel, CrossCityProjectAdapter, CrossCityProjectHouseEntity> implements ICrossCityontract.View {
    HeaderAdapter headerAdapter;
    View headerView;
    LinearLayout ll_cross_city_header;
    ImageView iv_cross_city_header;
    RecyclerView rlv_cross_city;

    @Override
    protected void beforeInitView() {
        headerAdapter = new HeaderAdapter();
        mPresenter.cityId = (int)UserSpManager.getInstance(AppXfContext.get()).getGlobalCityId();
        // If the fragment has no activity or intent, the presenter keeps its own defaults. A
        // missing extra gives crossCityId 0 and a null cityName.
        if (getActivity()!=null&&getActivity().getIntent()!=null) {
            mPresenter.crossCityId = getActivity().getIntent().getIntExtra("crossCityId", 0);
            mPresenter.cityName = getActivity().getIntent().getStringExtra("cityName");
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        ptrListView.setRefreshLabel("下拉刷新", "释放刷新", "正在刷新",getResources().getColor(R.color.head_button_text));
        // A crossCityId of 0 marks the all-cities screen, so only that screen builds the header.
        // On other screens the header view fields stay null, but headerAdapter still exists and
        // can be updated.
        if (mPresenter.crossCityId == 0) {
            initHeader();
        }
    }

    @Override
    protected CrossCityProjectAdapter constructListAdapter() {
        return new CrossCityProjectAdapter(getMyContext());
    }

    private void initHeader() {
        headerView = View.inflate(getActivity(), R.layout.layout_cross_city_header, null);
        ll_cross_city_header = (LinearLayout) headerView.findViewById(R.id.ll_cross_city_header);
        iv_cross_city_header = (ImageView) headerView.findViewById(R.id.iv_cross_city_header);
        rlv_cross_city = (RecyclerView) headerView.findViewById(R.id.rlv_cross_city);
        // With four columns, 12 cities plus the "全部" cell fill three full rows and one cell of a
        // fourth row.
        rlv_cross_city.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rlv_cross_city.setAdapter(headerAdapter);
        addHeaderView(headerView);
    }

    @Override
    protected void toShowPageNoData() {
        super.toShowPageNoData();
        // The base class sets up the no-data view first; this then replaces its colour and text.
        noData_text.setTextColor(Color.parseColor("#888888"));
        noData_text.setText("暂无跨城楼盘，示例平台正在开拓\n敬请期待...");
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_list_cross_city_project;
    }

    @Override
    protected void toLoad(int pageIndex) {
        mPresenter.getCrossCityProject(pageIndex);
    }

    @Override
    protected int getPageSize() {
        return 15;
    }

    /**
     * Keeps at most 12 cities and appends an "all" entry when the list is longer.
     */
    public List<CrossCityProjectCityEntity> cutHeaderDatas(List<CrossCityProjectCityEntity> cutHeaderDatas) {
        // A null input leaves the presenter's list unchanged and returns it.
        if (cutHeaderDatas != null) {
            // Example: 20 cities gives the first 12 plus one "全部" entry, 13 cells in all. With 12
            // or fewer, the presenter's cut list becomes the very same list object as the input,
            // with no copy and no extra cell.
            if (cutHeaderDatas.size() > 12) {
                mPresenter.cutHeaderDatas.clear();
                for (int i = 0; i < 12; i++) mPresenter.cutHeaderDatas.add(cutHeaderDatas.get(i));

                mPresenter.cutHeaderDatas.add(new CrossCityProjectCityEntity("全部", 1));
            } else {
                mPresenter.cutHeaderDatas = cutHeaderDatas;
            }
        }
        return mPresenter.cutHeaderDatas;
    }

    @Override
    public void getCrossCityProjectResult(CrossCityProjectEntity mResp) {
        // Content is shown before the null check, so a null response leaves the content view up
        // with the list unchanged.
        toShowPageContent();
        if (mResp != null) {
            // The header is refreshed only on the first page and only when stats is non-empty.
            // Later pages leave the grid as it is, including an expanded "全部" state.
            if (pageIndex == 0&&mResp.stats!=null&&mResp.stats.size()>0) {
                mPresenter.headerDatas = mResp.stats;
                headerAdapter.datas = cutHeaderDatas(mPresenter.headerDatas);
                headerAdapter.notifyDataSetChanged();
            }
            // An empty first page switches to the no-data view. An empty or null houses list on a
            // later page is still passed to notifyDataSetChanged, so the base list receives a
            // result for that page.
            if (mResp.houses != null &&mResp.houses.size()>0) {
                notifyDataSetChanged(mResp.houses);
            } else if (pageIndex == 0) {
                toShowPageNoData();
            } else {
                notifyDataSetChanged(mResp.houses);
            }
        }
    }

    class HeaderAdapter extends RecyclerView.Adapter{
        /**
         * Starts empty, so getItemCount is 0 until the first result arrives.
         */
        List<CrossCityProjectCityEntity> datas =new ArrayList<>();
        public HeaderAdapter() {

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View headerView=View.inflate(parent.getContext(),R.layout.item_cross_city,null);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
            return headerViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HeaderViewHolder headerHolder= (HeaderViewHolder) holder;

            final CrossCityProjectCityEntity item = datas.get(position);
            if (item != null) {
                headerHolder.tv_city_name.setText(item.cityName);
                // Type 0 is a city cell that shows its house count and opens that city's list. Any
                // other type is treated as the "全部" cell. Visibility is set in both branches
                // because recycled holders would otherwise keep the previous cell's state.
                if (item.type == 0) {
                    headerHolder.tv_project_num.setVisibility(View.VISIBLE);
                    headerHolder.tv_project_num.setText(item.houseCount + "个");
                    headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            EventLog.onEvent(getActivity(),"跨城导客_城市");
                            CrossCityProjectsActivity.toHere(getActivity(), item.cityId, item.cityName);
                        }
                    });
                } else {
                    headerHolder.tv_project_num.setVisibility(View.GONE);
                    headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            EventLog.onEvent(getActivity(),"跨城导客_全部");
                            // Points the grid at the full, uncut headerDatas list. It stays
                            // expanded until a first-page result runs cutHeaderDatas again.
                            headerAdapter.datas = mPresenter.headerDatas;
                            headerAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_city_name,tv_project_num;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tv_city_name = (TextView) itemView.findViewById(R.id.tv_city_name);
            tv_project_num = (TextView) itemView.findViewById(R.id.tv_project_num);
        }
    }
}
