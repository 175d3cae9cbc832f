/*
 * Shows the buildings of one residential cell (and its units on publish pages) so the user can
 * narrow a house search or pick a room. The starter method packs the cell, optional address and
 * search conditions into the intent; afterViews unpacks them, fills in the cell and address ids
 * and picks a mode from the search type. Mode 0 fetches buildings with on-sale counts and opens
 * the house list on a tap; modes 1 and 2 fetch buildings and units and open the room chooser. The
 * loading helper wraps each fetch, and EventBus events from later pages close this one.
 */
package com.prinonia.mobile.esfagent.searchhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.event.RecommendHouseEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.event.JumpToHouseListEvent;
import com.prinonia.mobile.esfagent.house.helper.JumpHouseListHelper;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.searchhouse.adapter.EsfChooseBuildingRoomAdapter;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EsfChooseBuildingActivity extends BaseActivityWithTitle {

    /**
     * Intent keys for the mode, the cell and the optional address; the search conditions and the
     * chosen flag travel under literal keys in the starter method.
     */
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";
    public static final String EXTRA_CELL_VO = "extra_cell_vo";
    public static final String EXTRA_ADDR_VO = "extra_addr_vo";

    /**
     * 0 means common search and 1 or 2 mean publish; afterViews overwrites this with the intent
     * value, which is -1 when absent and then closes the page.
     */
    int searchType = 0;
    /**
     * Shared search conditions; afterViews sets its cell and address ids and a building tap in
     * common search sets its building ids before converting it to a request.
     */
    EsfHouseListSearchVo mSearchVo;
    CellVo mCellVo;
    CellVo.CellAddress mAddressVo;
    HouseBuildingVo mBuildingVo;
    HouseBuildingVo.UnitDTO mUnitVo;

    TextView tvSteps;
    RecyclerView rvFirstMenu;
    RecyclerView rvSecondMenu;
    private TextView reportError;
    EsfChooseBuildingRoomAdapter<HouseBuildingVo> firstMenuBuildingAdapter;
    EsfChooseBuildingRoomAdapter<HouseBuildingVo.UnitDTO> secondMenuUnitAdapter;
    // 导航栏字符串
    String stepsString;
    // 是否选择楼栋状态
    boolean isChosen = false;
    // 加载帮助类
    LoadingHelper loadingHelper;

    /**
     * 跳转楼栋页面
     *
     * @param activity
     * @param searchType 搜索类型
     * @param cellVo     小区vo，非空
     * @param addressVo  楼栋号vo，可为空，跳转后再判断是否需要默认选中
     * @param searchVo   搜索条件vo
     */
    public static void startChooseBuildingActivity(FragmentActivity activity, int searchType, @NonNull CellVo cellVo, @Nullable CellVo.CellAddress addressVo, EsfHouseListSearchVo searchVo, boolean chooseStatus) {
        // The address extra may be null; afterViews then falls back to the cell's first address.
        Intent intent = new Intent(activity, EsfChooseBuildingActivity.class)
                .putExtra(EXTRA_SEARCH_TYPE, searchType)
                .putExtra(EXTRA_CELL_VO, cellVo)
                .putExtra(EXTRA_ADDR_VO, addressVo)
                .putExtra("extra_search_vo", searchVo)
                .putExtra("extra_choose_status", chooseStatus);
        if (activity instanceof Context) {
            VdsAgent.startActivity((Context) activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_search_house_choose_building_room;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Analytics event recorded each time the page opens.
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_Obvious");

        // Registered here and released in onDestroy, which still runs when afterViews finishes the
        // page early.
        EventBus.getDefault().register(this);

        tvSteps = (TextView) findViewById(R.id.tv_following_steps);
        rvFirstMenu = (RecyclerView) findViewById(R.id.rv_first_menu);
        rvSecondMenu = (RecyclerView) findViewById(R.id.rv_second_menu);
        reportError = (TextView) findViewById(R.id.report_error);
        setRightText("列表展示");
        // Context.getColor(int) exists only from API 23, so older devices read the colour through
        // Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRightTextView.setTextColor(getColor(R.color.esf_new_text_major));
        } else {
            mRightTextView.setTextColor(getResources().getColor(R.color.esf_new_text_major));
        }
        rvFirstMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSecondMenu.setLayoutManager(new LinearLayoutManager(getActivity()));

        reportError.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           @Instrumented
                                           public void onClick(View v) {
                                               VdsAgent.onClick(this, v);
                                               // Opens a web form page in which the user can report
                                               // wrong building data.
                                               NewHouseAPIImpl.gotoWebviewPage(EsfChooseBuildingActivity.this.getActivity(), "https://jiandaoyun.com/f/YOUR_FORM_ID", "", true);
                                           }
                                       }
        );
        // The reload runnable is a field initialised at construction, so it is already set here;
        // the helper runs it to retry after a failed load.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_container, reload);
    }

    @Override
    public void afterViews() {
        super.afterViews();

        searchType = getIntent().getIntExtra(EXTRA_SEARCH_TYPE, -1);
        mSearchVo = (EsfHouseListSearchVo) getIntent().getSerializableExtra("extra_search_vo");
        isChosen = getIntent().getBooleanExtra("extra_choose_status", false);
        mCellVo = (CellVo) getIntent().getSerializableExtra(EXTRA_CELL_VO);
        mAddressVo = (CellVo.CellAddress) getIntent().getSerializableExtra(EXTRA_ADDR_VO);
        // A missing cell or a non-positive id closes the page before any request, since both
        // fetches need a cell id.
        if (mCellVo == null || mCellVo.getCellId() <= 0) {
            showToast("小区信息有误");
            finish();
            return;
        }
        if (mSearchVo == null) {
            mSearchVo = new EsfHouseListSearchVo();
        }
        // Replaces any cell ids the caller's conditions held with just this cell.
        mSearchVo.setCellIds(Collections.singletonList(mCellVo.getCellId()));
        if (mAddressVo != null) {
            mSearchVo.setAddressIds(Collections.singletonList(mAddressVo.getAddressId()));
        }
        // 如果没有默认地址，则会把第一个地址设置为默认地址
        if (mAddressVo == null) {
            // With no caller address the first address of the cell becomes the default; if the
            // cell has no addresses, the caller's address ids are left as they were.
            if (mCellVo.getAddressList() != null && !mCellVo.getAddressList().isEmpty()) {
                mAddressVo = mCellVo.getAddressList().get(0);
                mSearchVo.setAddressIds(Collections.singletonList(mAddressVo.getAddressId()));
            }
        }

        // Only common search shows the right-hand list button and a single column; publish modes
        // keep the second column for units.
        if (searchType == 0) {
            rvSecondMenu.setVisibility(View.GONE);
            setTitleText(mCellVo.getCellName());
            setRightVisible(View.VISIBLE);
            setCommonSearchStepsString();
        } else if (searchType == 1 || searchType == 2) {
            setTitleText("选择楼栋单元号");
            setRightVisible(View.GONE);
            setPublishSearchStepsString();
        } else {
            showToast("页面类型有误");
            finish();
            return;
        }

        // Runs only once the mode is valid and the cell and address are set, since the request
        // reads both from mSearchVo.
        requestData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onTitleRightLayoutClick(View view) {
        // The list button is visible only in mode 0, so other modes ignore the click.
        if (searchType != 0) {
            return;
        }
        JumpHouseListHelper.jumpToCellListHouse(EsfHouseListSearchVo.convert(mSearchVo), mCellVo.getCellName(), mCellVo, isChosen);
        // Posted before finishing so subscribed pages close too; this page also receives it and
        // finishes through its own subscriber.
        EventBus.getDefault().post(new JumpToHouseListEvent());
        finish();
    }

    private void setCommonSearchStepsString() {
        // Builds an HTML breadcrumb: chosen parts in dark text, each ending in a slash. For cell A
        // and address B the view reads A/B/ followed by the grey hint. stepsString keeps only the
        // dark part so building taps can append the building name.
        stepsString = "<font color=\"#212121\">" + mCellVo.getCellName() + "/</font>";
        if (mAddressVo != null) {
            stepsString += "<font color=\"#212121\">" + mAddressVo.getAddressName() + "/</font>";
        }
        tvSteps.setText(Html.fromHtml(stepsString + "<font color=\"#666666\">楼栋号</font>"));
    }

    private void setPublishSearchStepsString() {
        // Same breadcrumb as common search, but the grey hint asks for a building unit or room.
        stepsString = "<font color=\"#212121\">" + mCellVo.getCellName() + "/</font>";
        if (mAddressVo != null) {
            stepsString += "<font color=\"#212121\">" + mAddressVo.getAddressName() + "/</font>";
        }
        tvSteps.setText(Html.fromHtml(stepsString + "<font color=\"#666666\">楼栋单元号/房间号</font>"));
    }

    @Override
    public void requestData(Object... params) {
        // Entry point for both the first load and the retry runnable.
        super.requestData(params);
        getBuildingList();
    }

    private void getBuildingList() {
        // 重新加载，要使加载帮助类显示加载框
        if (null != loadingHelper) {
            // Shows the spinner on every load, including retries after an error screen.
            loadingHelper.showLoading();
        }

        // Any other mode was already rejected in afterViews, so the default branch loads nothing.
        switch (searchType) {
            case 0:  //搜索
                getBuildingListForCommonSearch();
                break;
            case 1:
            case 2: //发布
                getBuildingListForPublish();
                break;
            default:
                break;
        }
    }

    private void getBuildingListForCommonSearch() {
        // Sends all of mSearchVo, so the building list reflects the current conditions.
        RetrofitApiManager.getCellBuildingListWithOnSaleNumber(mSearchVo, new EsfNetworkResponseListener<List<HouseBuildingVo>>() {
            @Override
            protected void onSucceeded(List<HouseBuildingVo> result, int status, String msg) {
                updateBuildingInCommonSearch(result);
                // 加载数据成功，要隐藏加载框
                if (null != loadingHelper) {
                    loadingHelper.hide();
                }
            }

            @Override
            protected void onFailed(int status, String message) {
                showToast(message);
                // 加载数据失败，显示加载失败
                if (null != loadingHelper) {
                    // Switches the helper to its error view, from which the reload runnable can
                    // retry.
                    loadingHelper.showLaderr();
                }
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    private void getBuildingListForPublish() {
        // Publish lookups send only the cell id and the first address id, or null when there is
        // none.
        RetrofitApiManager.getCellBuildingList(mSearchVo.getCellIds().get(0), mSearchVo.getAddressIds() != null && !mSearchVo.getAddressIds().isEmpty() ? mSearchVo.getAddressIds().get(0) : null, new EsfNetworkResponseListener<List<HouseBuildingVo>>() {
            @Override
            protected void onSucceeded(List<HouseBuildingVo> result, int status, String msg) {
                updateBuildingInPublishSearch(result);
                // 加载数据成功，要隐藏加载框
                if (null != loadingHelper) {
                    loadingHelper.hide();
                }
            }

            @Override
            protected void onFailed(int status, String message) {
                showToast(message);
                // 加载数据失败，显示加载失败
                if (null != loadingHelper) {
                    loadingHelper.showLaderr();
                }
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    private void updateBuildingInCommonSearch(final List<HouseBuildingVo> buildings) {
        // With no buildings the page opens the house list for the whole cell and address, using
        // the breadcrumb without a building name; this page is not finished here.
        if (buildings == null || buildings.isEmpty()) {
            showToast("楼栋号信息缺失");
            // 搜索房源
            EsfHouseSearchRequest request = EsfHouseListSearchVo.convert(mSearchVo);
            ARouter.getInstance().build("/esf/page/esf_common_house_list")
                    .with(JumpHouseListHelper.getToCellListHouseNumBundle(request, mCellVo.getCellName(), stepsString, mCellVo, isChosen))
                    .navigation();
            return;
        }
        // Common search uses only the first column.
        firstMenuBuildingAdapter = new EsfChooseBuildingRoomAdapter<>(false, false, true);
        firstMenuBuildingAdapter.setDataList(buildings);
        rvFirstMenu.setAdapter(firstMenuBuildingAdapter);
        firstMenuBuildingAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (v.getTag() != null && (v.getTag() instanceof HouseBuildingVo)) {
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickBuildNO");
                    HouseBuildingVo tempBuilding = (HouseBuildingVo) v.getTag();
                    mBuildingVo = tempBuilding;
                    // 搜索房源
                    mSearchVo.setBuildingIds(Collections.singletonList(tempBuilding.getBuildingId()));
                    EsfHouseSearchRequest request = EsfHouseListSearchVo.convert(mSearchVo);
                    // Example: breadcrumb A/B/ plus building 3 gives A/B/3, all dark, for the next
                    // page.
                    String steps = stepsString + "<font color=\"#212121\">" + tempBuilding.getBuildingName() + "</font>";
                    ARouter.getInstance().build("/esf/page/esf_common_house_list")
                            .with(JumpHouseListHelper.getToCellListHouseNumBundle(request, mCellVo.getCellName(), steps, mCellVo, isChosen))
                            .navigation();
                }
            }
        });
    }

    private void updateBuildingInPublishSearch(final List<HouseBuildingVo> buildings) {
        // With no buildings the page posts a selection carrying only the cell and address, with no
        // building, unit or room, then closes.
        if (buildings == null || buildings.isEmpty()) {
            showToast("楼栋号信息缺失");
            EventBus.getDefault().post(new CellSelectedEvent(mCellVo, mAddressVo, null, null, null, null, null));
            finish();
            return;
        }
        // 查看楼栋是否有单元号
        boolean isUnitFound = false;
        // Stops at the first building with a non-empty unit list; null entries and buildings
        // without units are skipped.
        for (HouseBuildingVo building : buildings) {
            if (building == null || building.getUnitList() == null || building.getUnitList().isEmpty()) {
                continue;
            }
            isUnitFound = true;
            break;
        }
        // The first flag is true when at least one building has units.
        firstMenuBuildingAdapter = new EsfChooseBuildingRoomAdapter<>(isUnitFound, false, false);
        firstMenuBuildingAdapter.setDataList(buildings);
        rvFirstMenu.setAdapter(firstMenuBuildingAdapter);
        // 为楼栋列表添加item点击事件
        firstMenuBuildingAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (v.getTag() != null && (v.getTag() instanceof HouseBuildingVo)) {
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickBuildNO");
                    HouseBuildingVo tempBuilding = (HouseBuildingVo) v.getTag();
                    mBuildingVo = tempBuilding;
                    // Finds the row by list equality; -1 leaves the highlight unchanged, but the
                    // list still redraws.
                    int position = buildings.indexOf(tempBuilding);
                    if (position >= 0) {
                        firstMenuBuildingAdapter.setSelectedPosition(position);
                    }
                    firstMenuBuildingAdapter.notifyDataSetChanged();
                    // 楼栋有有单元号时，二级列表显示单元号列表
                    if (tempBuilding.getUnitList() != null && !tempBuilding.getUnitList().isEmpty()) {
                        secondMenuUnitAdapter.setDataList(tempBuilding.getUnitList());
                        secondMenuUnitAdapter.notifyDataSetChanged();
                        // 楼栋无单元号时，直接跳转选择房间
                    } else {
                        // Cleared so the room page gets no unit left over from an earlier unit
                        // tap.
                        mUnitVo = null;
                        EsfChooseRoomActivity.startChooseRoomActivity(getActivity(), searchType, mCellVo, mAddressVo, mBuildingVo, mUnitVo);
                    }
                }
            }
        });

        // 楼栋列表有单元号，二级列表显示
        if (isUnitFound) {
            rvSecondMenu.setVisibility(View.VISIBLE);
            secondMenuUnitAdapter = new EsfChooseBuildingRoomAdapter<>(false, true, false);
            // The unit column stays empty until a building with units is tapped.
            secondMenuUnitAdapter.setDataList(null);
            rvSecondMenu.setAdapter(secondMenuUnitAdapter);
            // 为单元号列表添加item点击事件
            secondMenuUnitAdapter.setOnItemClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (v.getTag() != null && (v.getTag() instanceof HouseBuildingVo.UnitDTO)) {
                        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_ClickUnitNO");
                        // The building passed on is the last one tapped, kept in mBuildingVo by
                        // the building listener.
                        mUnitVo = (HouseBuildingVo.UnitDTO) v.getTag();
                        EsfChooseRoomActivity.startChooseRoomActivity(getActivity(), searchType, mCellVo, mAddressVo, mBuildingVo, mUnitVo);
                    }
                }
            });
        } else {
            rvSecondMenu.setVisibility(View.GONE);
        }
    }

    // 添加加载失败重新加载事件
    Runnable reload = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the default back handling closes the page.
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_Return");
    }

    @Subscribe
    public void onCellSelected(CellSelectedEvent event) {
        // Each of the three event types closes this page; the isFinishing check skips the call
        // when the page is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe
    public void onCellSelected(JumpToHouseListEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe
    public void onCellSelected(RecommendHouseEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }

}
