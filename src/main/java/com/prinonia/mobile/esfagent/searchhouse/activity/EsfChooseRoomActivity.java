/*
 * Lets the user pick a floor and then a room inside one building, and hands the full choice (cell,
 * address, building, unit, floor, room) to the second-hand or rental publish helper, depending on
 * the page mode. Callers start it through startChooseRoomActivity. afterViews checks the intent
 * extras, fills mSearchVo, builds the breadcrumb and calls requestData. requestData fetches the
 * building's floors and rooms with Retrofit. On success a floor list fills the first RecyclerView;
 * clicking a floor loads its rooms into the second list, and clicking a room starts the publish
 * check. The activity listens on EventBus between initViews and onDestroy, and closes itself when
 * any of three events arrives.
 */
package com.prinonia.mobile.esfagent.searchhouse.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.event.RecommendHouseEvent;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.event.JumpToHouseListEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.publishhouse.EsfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.searchhouse.adapter.EsfChooseBuildingRoomAdapter;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EsfChooseRoomActivity extends BaseActivityWithTitle {

    /**
     * Intent keys that startChooseRoomActivity writes and afterViews reads. The launcher does not
     * set "extra_search_vo" or "extra_choose_status", so those are read as null and false when the
     * page is opened through it.
     */
    public static final String EXTRA_SEARCH_TYPE = "extra_search_type";
    public static final String EXTRA_CELL_VO = "extra_cell_vo";
    public static final String EXTRA_ADDR_VO = "extra_addr_vo";
    public static final String EXTRA_BUILDING_VO = "extra_building_vo";
    public static final String EXTRA_UNIT_VO = "extra_unit_vo";

    /**
     * Page mode from EXTRA_SEARCH_TYPE: 1 sends the chosen room to second-hand publishing and 2 to
     * rental publishing. The default -1, used when the extra is missing, falls to the default
     * branch and closes the page.
     */
    int searchType;
    CellVo mCellVo;
    CellVo.CellAddress mAddressVo;
    HouseBuildingVo mBuildingVo;
    HouseBuildingVo.UnitDTO mUnitVo;
    /**
     * Floor from the most recent floor click. It stays null until the first click and is passed
     * with the room to the publish helpers.
     */
    HouseFloorAndDoorInfoVo mFloorVo;
    /**
     * Search filter that afterViews fills with exactly one cell id, address id and building id.
     */
    EsfHouseListSearchVo mSearchVo;
    boolean isChosen = false;
    TextView tvSteps;
    String stepsString;
    RecyclerView rvFirstMenu, rvSecondMenu;
    EsfChooseBuildingRoomAdapter<HouseFloorAndDoorInfoVo> firstMenuFloorAdapter;
    EsfChooseBuildingRoomAdapter<HouseFloorAndDoorInfoVo.Room> secondMenuRoomAdapter;
    private TextView reportError;
    LoadingHelper loadingHelper;

    /**
     * Retry action given to LoadingHelper, so the error view can run the room request again.
     */
    Runnable reload = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_search_house_choose_building_room;
    }

    @Override
    public void initViews() {
        super.initViews();
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_ChooseAddr_Obvious");

        // Paired with the unregister in onDestroy, so the @Subscribe handlers below only run while
        // the activity exists.
        EventBus.getDefault().register(this);
        tvSteps = (TextView) findViewById(R.id.tv_following_steps);
        rvFirstMenu = (RecyclerView) findViewById(R.id.rv_first_menu);
        rvSecondMenu = (RecyclerView) findViewById(R.id.rv_second_menu);
        reportError = (TextView) findViewById(R.id.report_error);
        rvFirstMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSecondMenu.setLayoutManager(new LinearLayoutManager(getActivity()));

        reportError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String webViewUrl = "https://jiandaoyun.com/f/YOUR_FORM_ID";
                NewHouseAPIImpl.gotoWebviewPage(getActivity(), webViewUrl, "", true);
            }
        });

        // Loading and error states are shown inside fl_container; reload is the retry hook.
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

        // A missing cell or a non-positive cell id closes the page. The return stops setup,
        // because later steps read mCellVo for the search filter and the breadcrumb.
        if (mCellVo == null || mCellVo.getCellId() <= 0) {
            showToast("小区信息有误");
            finish();
            return;
        }
        if (mSearchVo == null) {
            mSearchVo = new EsfHouseListSearchVo();
        }
        mSearchVo.setCellIds(Collections.singletonList(mCellVo.getCellId()));
        if (mAddressVo != null) {
            mSearchVo.setAddressIds(Collections.singletonList(mAddressVo.getAddressId()));
        }
        // If no address was passed but the cell has addresses, the first one becomes the default.
        // For example, a cell with addresses [A, B] and no address extra uses A for both the
        // filter and the breadcrumb.
        if (mAddressVo == null && mCellVo.getAddressList() != null && !mCellVo.getAddressList().isEmpty()) {
            mAddressVo = mCellVo.getAddressList().get(0);
            mSearchVo.setAddressIds(Collections.singletonList(mAddressVo.getAddressId()));
        }

        // 1: second-hand house publishing, 2: rental house publishing
        switch (searchType){
            case 1:
            case 2:{

                mBuildingVo = (HouseBuildingVo) getIntent().getSerializableExtra(EXTRA_BUILDING_VO);
                mUnitVo = (HouseBuildingVo.UnitDTO) getIntent().getSerializableExtra(EXTRA_UNIT_VO);
                // The building id is required for the room request, so a missing or non-positive
                // id closes the page just as a bad cell does.
                if (mBuildingVo == null || mBuildingVo.getBuildingId() <= 0) {
                    showToast("楼栋信息有误");
                    finish();
                    return;
                }
                mSearchVo.setBuildingIds(Collections.singletonList(mBuildingVo.getBuildingId()));
                // When a unit was chosen, its id replaces the address id that was set earlier in
                // the filter.
                if (mUnitVo != null) {
                    mSearchVo.setAddressIds(Collections.singletonList(mUnitVo.getUnitId()));
                }

                setTitleText("选择房间号");
                setRightVisible(View.GONE);

                // Runs only after mBuildingVo is checked, because the breadcrumb reads the
                // building name.
                setPublishSearchStepsString();
                requestData();
                break;
            }
            default:{
                showToast("页面类型有误");
                finish();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setPublishSearchStepsString(){
        // Each chosen level is rendered dark with a trailing slash, then the room-number label is
        // added in grey. For example, cell, address and building give three dark segments followed
        // by the grey label; with no address, only two dark segments.
        stepsString = "<font color=\"#212121\">" + mCellVo.getCellName() + "/</font>";
        if (mAddressVo != null) {
            stepsString += "<font color=\"#212121\">" + mAddressVo.getAddressName() + "/</font>";
        }
        stepsString += "<font color=\"#212121\">" + mBuildingVo.getBuildingName() + "/</font>";
        TextView tv_following_steps = (TextView) findViewById(R.id.tv_following_steps);
        tv_following_steps.setText(Html.fromHtml(stepsString + "<font color=\"#666666\">房间号</font>"));
    }

    /**
     * pageType becomes searchType. The address and unit may be null; the cell and building must be
     * valid, or afterViews closes the page.
     */
    public static void startChooseRoomActivity(FragmentActivity context,
                                               int pageType, @NonNull CellVo cellVo,
                                               @Nullable CellVo.CellAddress addressVo,
                                               @NonNull HouseBuildingVo buildingVo,
                                               @Nullable HouseBuildingVo.UnitDTO unitVo){
        Intent intent = new Intent(context, EsfChooseRoomActivity.class)
                .putExtra(EXTRA_SEARCH_TYPE, pageType)
                .putExtra(EXTRA_CELL_VO, cellVo)
                .putExtra(EXTRA_ADDR_VO, addressVo)
                .putExtra(EXTRA_BUILDING_VO, buildingVo)
                .putExtra(EXTRA_UNIT_VO, unitVo);
        context.startActivity(intent);
    }

    @Override
    public void requestData(Object... params) {
        // Runs the base request first, then fetches the rooms; the reload runnable also comes
        // through here.
        super.requestData(params);
        getRoomList();
    }

    private void getRoomList(){

        // Null-checked because loadingHelper is only created in initViews.
        if (loadingHelper != null) {
            loadingHelper.showLoading();
        }

        // The unit id is passed only when a unit was chosen; otherwise null is sent for it.
        RetrofitApiManager.getCellRoomList(
                mBuildingVo.getBuildingId(),
                mUnitVo != null ? mUnitVo.getUnitId() : null,
                new EsfNetworkResponseListener<List<HouseFloorAndDoorInfoVo>>() {
                    @Override
                    protected void onSucceeded(List<HouseFloorAndDoorInfoVo> response, int state, String message) {
                        // Only modes 1 and 2 render lists, but the loading view is hidden in every
                        // mode.
                        switch (searchType){
                            case 1:
                            case 2:{
                                updateFloorRoomInPublishSearch(response);
                                break;
                            }
                        }

                        if (loadingHelper != null) {
                            loadingHelper.hide();
                        }
                    }

                    @Override
                    protected void onFinished() {

                    }

                    @Override
                    protected void onFailed(int state, String message) {
                        // Shows the server message and switches to the error view, whose retry
                        // runs reload.
                        showToast(message);
                        if (loadingHelper != null) {
                            loadingHelper.showLaderr();
                        }
                    }
                });
    }

    private void updateFloorRoomInPublishSearch(final List<HouseFloorAndDoorInfoVo> floorList) {
        // With no floor data, a CellSelectedEvent is posted with no floor or room and the
        // building's total floor count, so subscribers can carry on at building level, and then
        // this page closes.
        if (floorList == null || floorList.isEmpty()) {
            showToast("房间号信息缺失");
            EventBus.getDefault().post(new CellSelectedEvent(mCellVo, mAddressVo, mBuildingVo, mUnitVo, null, mBuildingVo.getAllFloor(), null));
            finish();
            return;
        }

        // Only the first floor is checked, and that decides for every floor whether the room
        // column is shown.
        boolean hasRoomList = floorList.get(0).getRoomList() != null && !floorList.get(0).getRoomList().isEmpty();

        firstMenuFloorAdapter = new EsfChooseBuildingRoomAdapter<HouseFloorAndDoorInfoVo>(hasRoomList, false, false);
        firstMenuFloorAdapter.setDataList(floorList);
        rvFirstMenu.setAdapter(firstMenuFloorAdapter);

        firstMenuFloorAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the bound floor item; clicks without one are ignored.
                if(v.getTag() == null || !(v.getTag() instanceof HouseFloorAndDoorInfoVo)){
                    return;
                }
                HouseFloorAndDoorInfoVo item = (HouseFloorAndDoorInfoVo) v.getTag();
                mFloorVo = item;
                // indexOf relies on the item's equals. If it returns -1, the selection is left as
                // it was, but the list still refreshes.
                int index = floorList.indexOf(item);
                if (index >= 0) {
                    firstMenuFloorAdapter.setSelectedPosition(index);
                }
                firstMenuFloorAdapter.notifyDataSetChanged();
                // secondMenuRoomAdapter is null when there are no rooms; a floor click then only
                // records mFloorVo.
                if (secondMenuRoomAdapter != null) {
                    secondMenuRoomAdapter.setDataList(item.getRoomList());
                    secondMenuRoomAdapter.notifyDataSetChanged();
                }
            }
        });

        if (hasRoomList) {
            rvSecondMenu.setVisibility(View.VISIBLE);
            // The room list starts empty and fills when a floor is clicked, so a room can only be
            // picked after a floor, and mFloorVo is then already set.
            secondMenuRoomAdapter = new EsfChooseBuildingRoomAdapter<HouseFloorAndDoorInfoVo.Room>(false, true, false);
            secondMenuRoomAdapter.setDataList(null);
            rvSecondMenu.setAdapter(secondMenuRoomAdapter);
            secondMenuRoomAdapter.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.getTag() == null || !(v.getTag() instanceof HouseFloorAndDoorInfoVo.Room)){
                        return;
                    }

                    HouseFloorAndDoorInfoVo.Room roomItem = (HouseFloorAndDoorInfoVo.Room) v.getTag();
                    // The page mode picks the helper. Both helpers get the same six choices and
                    // the same last argument, 1.
                    switch (searchType){
                        case 1:{
                            EsfPublishHouseHelper.checkExistHouseAndGoToPublish(getActivity(),
                                    EsfPublishHouseHelper.convertDictionaryDataToAddHouseVo(mCellVo, mAddressVo,
                                            mBuildingVo, mUnitVo, mFloorVo, roomItem), 1);
                            break;
                        }
                        case 2:{
                            ZfPublishHouseHelper.checkExistHouseAndGoToPublish(getActivity(),
                                    ZfPublishHouseHelper.convertDictionaryDataToZfHouseVo(mCellVo, mAddressVo,
                                            mBuildingVo, mUnitVo, mFloorVo, roomItem), 1);
                            break;
                        }
                    }
                }
            });
        } else {
            rvSecondMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three events closes this page. The isFinishing check skips finish when the page
     * is already closing.
     */
    @Subscribe
    public void onCellSelected(CellSelectedEvent event) {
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

    @Override
    public void onBackPressed() {
        // The return event is logged after the base back handling has run.
        super.onBackPressed();
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_SearchBuildNO_Return");
    }
}
