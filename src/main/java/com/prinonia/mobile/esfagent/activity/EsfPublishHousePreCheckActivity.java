/*
 * Runs the first step of publishing a second-hand house listing: the agent picks a residential
 * cell and address, fills in building, unit, floor, room, house source and owner details, and
 * attaches authorization photos. On start it asks the server whether this agent may publish. The
 * answer or error code is turned into a delayed dialog through a weak-reference handler. Every
 * input writes into one shared EsfAddHouseVo, either through text watchers or through the
 * CellSelectedEvent posted by the picker screens. Pressing next runs local validation, then a
 * server pre-check that either reports a duplicate house or routes the filled model to the edit
 * page. Photos are uploaded one at a time, each upload's callback starting the next.
 */
package com.prinonia.mobile.esfagent.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.mobile.router.RouterTask;
import com.quavanor.oceanstack.sdkandroid.UploadResult;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfUploadOwnerProxyAdapterNew;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfPreCheckHouseResponseVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseAddressActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseRoomActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfSearchHouseActivity;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.upload.EsfFileUploadManager;
import com.prinonia.mobile.esfagent.utils.upload.UploadCallBack;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.prinonia.mobile.esfagent.widget.LimitEditText;
import com.growingio.android.sdk.agent.VdsAgent;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布房源准备页面
 */
@Deprecated
@Route(path = "/esf/page/esf_publish_house")
public class EsfPublishHousePreCheckActivity extends BaseActivityWithTitle {

    /**
     * Public request-code constants for the building, floor and room pickers and for cell info.
     * They are not final, so any class can reassign them.
     */
    public static int RE_CHOOSE_BUILDING_INFO = 11001;
    public static int RE_CHOOSE_FLOOR_INFO = 11002;
    public static int RE_CHOOSE_ROOM_INFO = 11003;
    public static int GET_CELL_INFO = 20193;
    private Button btMale, btFemale;//选择性别
    private EditText etFloor, etTotalFloor;//楼层，总楼层
    private LimitEditText etBuilding, etUnit, etRoomNum;//楼栋，单元，门牌号
    private EditText etOwnerName, rtOwnerPhone;//业主信息
    private TextView tvCellName, tvAddress, tvHouseSource;//小区，地址，房屋来源
    private LinearLayout llSelectedCell, llAddress, llBuilding, llUnit, llFloor,
            llRoom, llChooseHouseSource;//小区选择，地址选择，楼栋，单元，楼层，门牌号
    private EsfWidgetRedPaddingButton btNext; //下一步
    /**
     * The single form model: the text watchers, the sex buttons, the house-source sheet and the
     * cell selection all write into it, check() validates it and preCheck() sends it to the
     * server.
     */
    private EsfAddHouseVo sellHouseVo = new EsfAddHouseVo();
    private HouseDetailVo houseDetailVo;//修改房源
    /**
     * The last cell selection, used as the source for every picker launch. While it is null the
     * address, building, unit, floor and room listeners return without doing anything.
     */
    private CellSelectedEvent cellEditEvent;// 已经选择的小区信息
    /**
     * Only filled in edit mode, from the house detail, and used to seed the address part of
     * cellEditEvent.
     */
    private long addressId;
    private String houseDetailCellAddress;
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/activity/EsfPublishHousePreCheckActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_house_pre_check;
    }

    /**
     * The launching intent is handed to the router manager before super.onCreate runs, with this
     * activity as the target.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        RouterManager.process(getIntent(), this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        // A HOUSEDETAIL_TYPE of 1 means the page was opened to edit an existing house; any other
        // value, including the default 0, is a fresh publish.
        fromType = getIntent().getIntExtra("HOUSEDETAIL_TYPE", 0);
        if (fromType == 1) {//房源详情页选择修改房源
            // In edit mode the HOUSEDETAIL extra is read without a null check, so callers passing
            // type 1 must also pass the detail object.
            houseDetailVo = (HouseDetailVo) getIntent().getSerializableExtra("HOUSEDETAIL");
            // Builds a CellSelectedEvent from the detail so the edit flow can reuse the same
            // onCellSelected path as a picker result.
            houseDetailCellName = houseDetailVo.getCellName();
            houseDetailCellId = houseDetailVo.getCellId();
            addressId = houseDetailVo.getAddressId();
            houseDetailCellAddress = houseDetailVo.getCellAddress();
            CellVo cellVo = new CellVo();
            cellVo.setCellId(houseDetailCellId);
            cellVo.setCellName(houseDetailCellName);
            cellVo.setCellAddress(houseDetailCellAddress);
            lockStatus = houseDetailVo.getCellLockStatus();
            // Lock status 0 unlocks the building fields and 1 locks them; any other value leaves
            // canEdit at its previous value, which is true by default.
            if (lockStatus == 0) {
                canEdit = true;
            } else if (lockStatus == 1) {
                canEdit = false;
            }
            cellVo.setCellLockStatus(lockStatus);
            CellVo.CellAddress cellAddress = new CellVo.CellAddress();
            cellAddress.setAddressId(addressId);
            cellAddress.setAddressName(houseDetailCellAddress);
            cellEditEvent = new CellSelectedEvent();
            cellEditEvent.setCellVo(cellVo);
            cellEditEvent.setAddressVo(cellAddress);
        }
        AnalysisUtil.onEvent("发布房源_第一步_页面进入");
        setTitleText("发布房源");
        // Sex starts at -1 so that check() rejects the form until one of the two sex buttons has
        // been pressed.
        sellHouseVo.setLinkmanSex(-1);

        btMale = (Button) findViewById(R.id.bt_male);
        btNext = (EsfWidgetRedPaddingButton) findViewById(R.id.esf_publish_precheck_bottom_btn);
        btNext.setText("下一步");
        // Next first validates the form locally and only sends the server pre-check when every
        // rule in check() passes.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V8_2_PUBLISH_HOUSE_FIRST_NEXT_STEP_CLICK");
                if (check()) {
                    preCheck();
                }
            }
        });
        btFemale = (Button) findViewById(R.id.bt_female);
        // The two sex buttons act as a pair: each selects itself, deselects the other, swaps the
        // white and dark text colors, and stores 1 for male or 2 for female.
        btMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btMale.setSelected(true);
                btFemale.setSelected(false);
                btMale.setTextColor(Color.parseColor("#FFFFFF"));
                btFemale.setTextColor(Color.parseColor("#212121"));
                sellHouseVo.setLinkmanSex(1);
                linkingManSex = 1;
            }
        });

        btFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btMale.setSelected(false);
                btFemale.setSelected(true);
                btFemale.setTextColor(Color.parseColor("#FFFFFF"));
                btMale.setTextColor(Color.parseColor("#212121"));
                sellHouseVo.setLinkmanSex(2);
                linkingManSex = 2;
            }
        });

        llSelectedCell = (LinearLayout) findViewById(R.id.ll_selected_cell);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        llBuilding = (LinearLayout) findViewById(R.id.ll_building);
        llUnit = (LinearLayout) findViewById(R.id.ll_unit);
        llFloor = (LinearLayout) findViewById(R.id.ll_floor);
        llRoom = (LinearLayout) findViewById(R.id.ll_room);
        llChooseHouseSource = (LinearLayout) findViewById(R.id.ll_selected_house_source);

        tvCellName = (TextView) findViewById(R.id.tv_choose_cell);
        tvAddress = (TextView) findViewById(R.id.tv_choose_address);
        tvHouseSource = (TextView) findViewById(R.id.tv_choose_house_source);

        etBuilding = (LimitEditText) findViewById(R.id.et_building);
        etUnit = (LimitEditText) findViewById(R.id.et_unit);
        etFloor = (EditText) findViewById(R.id.et_floor);
        etTotalFloor = (EditText) findViewById(R.id.et_tootal_floor);
        etRoomNum = (LimitEditText) findViewById(R.id.et_room);
        etOwnerName = (EditText) findViewById(R.id.et_owner_name);
        rtOwnerPhone = (EditText) findViewById(R.id.et_owner_tel);

        llSelectedCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the house search screen to choose a cell; the choice returns through the
                // CellSelectedEvent handled in onCellSelected.
                EsfSearchHouseActivity.startActivity(getActivity(), 3, null, false, null, true, null, null);
            }
        });

        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address picker needs a chosen cell, so it is skipped until cellEditEvent
                // exists.
                if(cellEditEvent==null){return;}
                EsfChooseAddressActivity.startActivityInHousePublish(getActivity(), cellEditEvent.cellVo);
            }
        });


        llBuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The building picker opens only when canEdit is false, which is the locked-cell
                // case; for unlocked cells the agent types the building instead. The same rule
                // guards the unit, floor and room rows and fields below.
                if (canEdit||cellEditEvent==null){return;}
                EsfChooseBuildingActivity.startChooseBuildingActivity(getActivity(), 1, cellEditEvent.cellVo,
                        cellEditEvent.addressVo, null, false);
            }
        });

        etBuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit||cellEditEvent==null){return;}
                EsfChooseBuildingActivity.startChooseBuildingActivity(getActivity(), 1, cellEditEvent.cellVo,
                        cellEditEvent.addressVo, null, false);
            }
        });

        llUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit||cellEditEvent==null){return;}
                EsfChooseBuildingActivity.startChooseBuildingActivity(getActivity(), 1, cellEditEvent.cellVo,
                        cellEditEvent.addressVo, null, false);
            }
        });

        etUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit||cellEditEvent==null){return;}
                EsfChooseBuildingActivity.startChooseBuildingActivity(getActivity(), 1, cellEditEvent.cellVo,
                        cellEditEvent.addressVo, null, false);
            }
        });

        llFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit||cellEditEvent==null){return;}
                // Floor and room pickers are also handed the building and unit already on the
                // event, so they narrow to the chosen building.
                EsfChooseRoomActivity.startChooseRoomActivity(getActivity(), 1, cellEditEvent.cellVo,
                        cellEditEvent.addressVo, cellEditEvent.buildingVo, cellEditEvent.unitVo);
            }
        });

        etFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit||cellEditEvent==null){return;}
                EsfChooseRoomActivity.startChooseRoomActivity(getActivity(), 1, cellEditEvent.cellVo,
                        cellEditEvent.addressVo, cellEditEvent.buildingVo, cellEditEvent.unitVo);
            }
        });

        llRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit||cellEditEvent==null){return;}
                EsfChooseRoomActivity.startChooseRoomActivity(getActivity(), 1, cellEditEvent.cellVo,
                        cellEditEvent.addressVo, cellEditEvent.buildingVo, cellEditEvent.unitVo);
            }
        });

        etRoomNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit||cellEditEvent==null){return;}
                EsfChooseRoomActivity.startChooseRoomActivity(getActivity(), 1, cellEditEvent.cellVo,
                        cellEditEvent.addressVo, cellEditEvent.buildingVo, cellEditEvent.unitVo);
            }
        });

        llChooseHouseSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseSourceClick();
            }
        });

        // Building, unit and floor also get the special-character filter; total floor, room, owner
        // name and phone only get watchers.
        etBuilding.addTextChangedListener(new BuildingTextWatcher());
        setEditTextForbidInput(etBuilding);
        etUnit.addTextChangedListener(new UnitTextWatcher());
        setEditTextForbidInput(etUnit);
        etFloor.addTextChangedListener(new FloorTextWatcher());
        setEditTextForbidInput(etFloor);
        etTotalFloor.addTextChangedListener(new TotalFloorTextWatcher());
        etRoomNum.addTextChangedListener(new RoomNumTextWatcher());
        etOwnerName.addTextChangedListener(new OwnerNameTextWatcher());
        rtOwnerPhone.addTextChangedListener(new OwnerPhoneTextWatcher());
        //以下是上传业主委托书图片
        mAdapter = new EsfUploadOwnerProxyAdapterNew(this);
        mAdapter.setCallback(new EsfUploadOwnerProxyAdapterNew.Callback() {
            @Override
            public void addClick() {
                pickPics();
            }

            @Override
            public void deleteClick() {

            }
        });
        // Photos are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        ((RecyclerView) findViewById(R.id.rv_pics)).setLayoutManager(gridLayoutManager);
        ((RecyclerView) findViewById(R.id.rv_pics)).setAdapter(mAdapter);
        // The adapter is given this activity's data list, which the upload callback later appends
        // to before notifying the adapter.
        mAdapter.update(data);
        // The server permission check runs every time the views are built, before any input is
        // possible.
        canPublish();
        // In edit mode the cell and address labels are prefilled and the synthetic event is
        // applied as if a picker had returned it.
        if (!TextUtils.isEmpty(houseDetailCellName)) {
            tvCellName.setText(houseDetailCellName);
            tvAddress.setText(houseDetailCellAddress);
            onCellSelected(cellEditEvent);
        }
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // Registration happens here, so posted CellSelectedEvent and UpdataHouseInfoEvent reach
        // this page only after afterViews has run.
        EventBus.getDefault().register(this);
    }

    /**
     * 是否能发房
     */
    private void canPublish() {
        // The answer arrives in CanPublishListener, which turns it into a delayed dialog or
        // finishes the page.
        RestfulNetworkManager.getInstance().isAgentCanPublishHouse(new CanPublishListener());
    }

    @Subscribe
    public void onCellSelected(CellSelectedEvent cellVo) {
        // Events without a cell are ignored so that a partial selection cannot wipe the current
        // form.
        if (cellVo == null || cellVo.cellVo == null) {
            return;
        }
        cellEditEvent = cellVo;
        // A fresh model collects only the fields present on the event, and then it is merged into
        // sellHouseVo.
        EsfAddHouseVo addHouseVo = new EsfAddHouseVo();
        addHouseVo.setCellId(cellVo.cellVo.getCellId());
        addHouseVo.setCellName(cellVo.cellVo.getCellName());
        if (cellVo.addressVo != null) {
            addHouseVo.setAddressId(cellVo.addressVo.getAddressId());
            addHouseVo.setAddressName(cellVo.addressVo.getAddressName());
        }
        // For a locked cell (status 1), building, unit, floors and room come from the event and
        // the fields become read-only. For any other status only cell and address are kept, and
        // updateEditPermission(true) clears the typed fields, which through the watchers also
        // clears the matching model values.
        if (cellVo.cellVo.getCellLockStatus() == 1) {
            if (cellVo.buildingVo != null) {
                addHouseVo.setBuildingId(cellVo.buildingVo.getBuildingId());
                addHouseVo.setBuildingNo(cellVo.buildingVo.getBuildingName());
            }
            if (cellVo.unitVo != null) {
                addHouseVo.setUnitId(cellVo.unitVo.getUnitId());
                addHouseVo.setUnitNo(cellVo.unitVo.getUnitName());
            }
            if (cellVo.onFloor != null) {
                addHouseVo.setOnFloor(cellVo.onFloor);
            }
            if (cellVo.floorCount != null) {
                addHouseVo.setAllFloor(cellVo.floorCount);
            }
            if (cellVo.roomVo != null) {
                addHouseVo.setRoomId(cellVo.roomVo.getRoomId());
                addHouseVo.setRoomNo(cellVo.roomVo.getRoomName());
            }
            updateHouseWithLockData(addHouseVo);
            updateEditPermission(false);
        } else {
            updateCellAddressInfo(addHouseVo);
            updateEditPermission(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // A picker result replaces the pending URI list and starts the sequential upload at
            // the current index.
            if (TO_GET_PICTURE_FOR_DATA_1 == requestCode && data != null) {
                List<Uri> paths = PicturePickerUtils.obtainResult(data);
                if (!CollectionUtils.isEmpty(paths)) {
                    uriTemp.clear();
                    uriTemp.addAll(paths);
                    upload();
                }
            }
        }
        // Finishes this page when the next step reports RESULT_CODE_FINISH for REQUEST_CODE_NEXT.
        if (requestCode == REQUEST_CODE_NEXT && resultCode == RESULT_CODE_FINISH) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed tip messages are dropped so that no dialog is built after the page is
        // gone.
        showTipsHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the trimmed text, or null when the field is empty. Whitespace-only input is not
     * empty, so "  " returns "" rather than null, which the watchers treat as a value.
     */
    private String getSearchText(EditText et) {
        String s = et.getText() == null ? null : et.getText().toString();
        if (s != null && s.length() > 0) {
            s = s.trim();
            return s;
        }
        return null;
    }


    // 发布房源前进行信息校验
    // 楼层，小区，楼栋，门牌号，房屋来源，业主姓名、性别、手机号，所在楼层不能高于总楼层
    private boolean check() {
        // Floors are checked first and both must be positive. For example, total 6 with floor 8
        // passes this test but fails the next one with the floor-too-high toast.
        if (sellHouseVo.getAllFloor() <= 0 || sellHouseVo.getOnFloor() <= 0) {
            showToast("请补全楼栋信息!");
            return false;
        }
        if (sellHouseVo.getAllFloor() < sellHouseVo.getOnFloor()) {
            showToast("所在楼层不能高于总楼层!");
            return false;
        }
        if (TextUtils.isEmpty(sellHouseVo.getCellName())) {
            showToast("请补全小区信息!");
            return false;
        }
        if (TextUtils.isEmpty(sellHouseVo.getAddressName())) {
            showToast("请补全小区信息!");
            return false;
        }
        if (TextUtils.isEmpty(sellHouseVo.getBuildingNo())) {
            showToast("请补全楼栋信息!");
            return false;
        }
        if (TextUtils.isEmpty(sellHouseVo.getRoomNo())) {
            showToast("请补全门牌号信息!");
            return false;
        }
        // Phone validation has two steps: empty fails first, then AndroidUtils.isMobileNO must
        // accept the value; both show the same 11-digit message.
        if (sellHouseVo.getInfoSource() < 0) {
            showToast("请补房屋来源!");
            return false;
        }
        if (TextUtils.isEmpty(sellHouseVo.getLinkman())) {
            showToast("请补全业主信息!");
            return false;
        }
        if (sellHouseVo.getLinkmanSex() < 0) {
            showToast("请补全业主性别信息!");
            return false;
        }
        if (TextUtils.isEmpty(sellHouseVo.getLinkmanPhone())) {
            showToast("请输入11位业主手机号!");
            return false;
        }
        if (!AndroidUtils.isMobileNO(sellHouseVo.getLinkmanPhone())) {
            showToast("请输入11位业主手机号!");
            return false;
        }
        return true;
    }

    /**
     * 校验成功跳转详情信息页
     **/
    private void preCheck() {
        // Sends the whole validated model; the outcome is handled in PublishPreListener.
        RestfulNetworkManager.getInstance().publishHousePre(new PublishPreListener(), sellHouseVo);
    }

    /**
     * Handles the pre-check reply. Its progress dialog opens in onPreExecute and closes in
     * onFinished.
     */
    private class PublishPreListener implements UIDataListener<EsfPreCheckHouseResponseVo> {


        @Override
        public void onPreExecute() {
            EsfPublishHousePreCheckActivity.this.toShowProgressMsg("数据获取中...");
        }

        @Override
        public void onResponse(EsfPreCheckHouseResponseVo data, String errno, String errmsg) {
            EsfPublishHousePreCheckActivity context = EsfPublishHousePreCheckActivity.this;
            // Uploaded photos are copied into the model here, just before routing, and only when
            // there is at least one.
            if(context.mAdapter!=null){
                List<ImageVo> imageVoList=new ArrayList<>();
                imageVoList.addAll(context.mAdapter.getData());
                if(!CollectionUtils.isEmpty(imageVoList))context.sellHouseVo.setEntrustVerifyPic(imageVoList);
            }
            // A positive repeat id means the company already has this house. The id is kept for
            // the view button and dialog 13017 is shown after 500 ms instead of moving on.
            if (data.getRepeatHouseId() > 0) {
                context.repeatHouseId = data.getRepeatHouseId();
                context.showTipsHandler.sendEmptyMessageDelayed(13017, 500);
            } else {
                Bundle mBundle = new Bundle();
                // In edit mode every attribute the first step does not ask for is copied from the
                // existing house detail, so the edit page opens prefilled.
                if (context.fromType == 1) {
                    context.sellHouseVo.setDecoration(context.houseDetailVo.getDecoration());
                    context.sellHouseVo.setHasElevator(context.houseDetailVo.getHasElevator());
                    context.sellHouseVo.setHasHeating(context.houseDetailVo.getHasHeating());
                    context.sellHouseVo.setHasParkingLot(context.houseDetailVo.getHasParkingLot());
                    context.sellHouseVo.setHasTenant(context.houseDetailVo.getHasTenant());
                    context.sellHouseVo.setHouseType(context.houseDetailVo.getHouseType());
                    // The detail's info source is used only when the agent has not picked one
                    // here, so a fresh choice on this page wins.
                    if (context.sellHouseVo.getInfoSource() <= 0) {
                        context.sellHouseVo.setInfoSource(context.houseDetailVo.getInfoSource());
                    }
                    context.sellHouseVo.setIsOnlyHouse(context.houseDetailVo.getOnly());//是否唯一住宅
                    context.sellHouseVo.setPropertyType(context.houseDetailVo.getPropertyType());
                    context.sellHouseVo.setDirection(context.houseDetailVo.getFaceValue());
                    context.sellHouseVo.setPropertyYear(context.houseDetailVo.getPropertyRightYear());
                    context.sellHouseVo.setNetworkEstateId(context.houseDetailVo.getNetworkEstateId());
                    // Maps the detail's years value to the model's code: 2 becomes 2, 5 becomes 3,
                    // and anything else, including 0, becomes 1.
                    if (context.houseDetailVo.getYears().intValue() == 2) {
                        context.sellHouseVo.setPropertyYears(2);
                    } else if (context.houseDetailVo.getYears().intValue() == 5) {
                        context.sellHouseVo.setPropertyYears(3);
                    } else {
                        context.sellHouseVo.setPropertyYears(1);
                    }
                    context.sellHouseVo.setShi(context.houseDetailVo.getShi());
                    context.sellHouseVo.setPrice(context.houseDetailVo.getPrice());
                    context.sellHouseVo.setArea(context.houseDetailVo.getArea());
                    context.sellHouseVo.setTing(context.houseDetailVo.getTing());
                    context.sellHouseVo.setWei(context.houseDetailVo.getWei());
                    if (!TextUtils.isEmpty(context.houseDetailVo.getBuildYearTime())) {
                        // Appends the year character to the stored build year, so "2008" becomes
                        // "2008年".
                        context.sellHouseVo.setBuildingYear(context.houseDetailVo.getBuildYearTime() + "年");
                    }
                    mBundle.putSerializable("sellVo", context.sellHouseVo);
                } else {
                    mBundle.putSerializable("sellVo", context.sellHouseVo);
                }
                // The model is passed to the edit route as an object under the key sellVo.
                ARouter.getInstance()
                        .build("/esf/page/esf_house_edit")
                        .withObject("sellVo", context.sellHouseVo)
                        .navigation();
            }
        }

        @Override
        public void onFinished(boolean isSucc) {
            EsfPublishHousePreCheckActivity.this.toCloseProgressMsg();
        }

        /**
         * Network errors return false here.
         */
        @Override
        public boolean onError(VolleyError error) {
            return false;
        }

        /**
         * Server failures return false here.
         */
        @Override
        public boolean onFail(EsfPreCheckHouseResponseVo data, String errno, String errmsg) {
            return false;
        }
    }

    // 跳到顺利合作说明页
    public void toHeZuoNew(View v) {
        // Opens a fixed cooperation-rules web page through the new-house API helper.
        NewHouseAPIImpl.gotoWebviewPage(getActivity(), "http://h5.agent-portal.example/page/actives/agent-rule/html/sechandHouse.html",
                "", false);
    }

    /**
     * Request code used when asking for camera and storage permissions.
     */
    private static final int REQUEST_CODE_ASK_CAMERA_PERMISSIONS = 2448;

    private void pickPics() {
        int permissionCheckCAMERA = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        // Starts at 0, which equals PERMISSION_GRANTED, so on API levels below 16 the read-storage
        // permission counts as granted without a check.
        int permissionCheckSTORAGEREAD = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissionCheckSTORAGEREAD = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        int permissionCheckSTORAGE = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The picker opens only when all three permissions are granted. Otherwise all of them are
        // requested together and this call returns without opening the picker.
        if (PackageManager.PERMISSION_GRANTED == permissionCheckCAMERA
                && PackageManager.PERMISSION_GRANTED == permissionCheckSTORAGE
                && PackageManager.PERMISSION_GRANTED == permissionCheckSTORAGEREAD) {
            selectImageFromCamera();
        } else {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(getActivity(),
                    permissions.toArray(new String[permissions.size()]),
                    REQUEST_CODE_ASK_CAMERA_PERMISSIONS);
        }
    }

    private void selectImageFromCamera() {
        // Limits the selection to the remaining slots: with a limit of 10 and 3 photos already
        // uploaded, up to 7 can be picked.
        Picker.from(getActivity())
                .count(FIL_LIMIT - mAdapter.getData().size())
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(TO_GET_PICTURE_FOR_DATA_1);
    }


    /**
     * Maximum number of authorization photos across all picks.
     */
    private static final int FIL_LIMIT = 10;
    private EsfUploadOwnerProxyAdapterNew mAdapter = null;
    private List<ImageVo> data = new ArrayList<>();

    private static final int TO_GET_PICTURE_FOR_DATA_1 = 10001;

    /**
     * URIs from the latest pick, uploaded one by one starting at position index.
     */
    private List<Uri> uriTemp = new ArrayList<>();

    // 逐张上传选中的图片，全部上传完后关闭进度框
    private void upload() {
        // Called again after each upload finishes, so the progress dialog is requested on every
        // step. Once index reaches the list size (for example 3 of 3) it closes the dialog and
        // resets index to 0 for the next pick.
        toShowProgressMsg("图片正在上传...");
        if (CollectionUtils.isEmpty(uriTemp) || index == uriTemp.size()) {
            toCloseProgressMsg();
            index = 0;
            return;
        }
        List<Uri> upload = new ArrayList<>();
        upload.add(uriTemp.get(index));
        // Only one URI is sent per call. The callback advances index and calls upload() again, so
        // the images go up strictly in order.
        EsfFileUploadManager.getInstance().testCaseWithoutShuiYing(upload, uploadingHandler1);
    }

    /**
     * True when the building, unit, floor and room fields are typed by hand, false when they come
     * from a locked cell's pickers. It gates both the special-character filter and the watchers'
     * model updates.
     */
    private boolean canEdit = true;//是否可以编辑楼栋信息
    private String linkingMan = ""; //录入的业主姓名
    private String linkingManNum = "";//录入的业主电话
    /**
     * Starts at 1 while the model's sex starts at -1; only the model value is validated.
     */
    private int linkingManSex = 1;//录入的业主性别
    /**
     * The cell lock status from the house detail: 0 unlocked, 1 locked.
     */
    private int lockStatus;//房源登记业主地址信息 0:未锁列表 1:锁定列表
    private int fromType;
    private long houseDetailCellId;
    private String houseDetailCellName;
    /**
     * The id of the duplicate found by the pre-check. It stays 0 until one is reported, so the
     * view button in dialog 13017 does nothing without it.
     */
    private long repeatHouseId = 0;
    private ShowTipsHandler showTipsHandler = new ShowTipsHandler(this);
    // 路由回调时关闭当前页面
    private RouterTask task = new RouterTask(RouterTask.Type.STRONG) {
        @Override
        public void exec(Intent intent) {
            Log.e("task", "cakkback");
            getActivity().finish();
        }
    };

    /**
     * Holds the activity only weakly, so pending delayed messages do not keep a destroyed page in
     * memory. Each message's what value selects the dialog in showTips.
     */
    private static class ShowTipsHandler extends Handler {

        private final WeakReference<EsfPublishHousePreCheckActivity> mActivity;

        public ShowTipsHandler(EsfPublishHousePreCheckActivity esfPublishHousePreCheckActivity) {
            mActivity = new WeakReference<>(esfPublishHousePreCheckActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mActivity.get().showTips(msg.what);
        }
    }

    private static final String EXTRA_USE_WEB_TITLE = "useWebTtitle";

    public static final int RESULT_CODE_FINISH = 0x40;
    private static final int REQUEST_CODE_NEXT = 10002;

    /**
     * Builds a new dialog on every call and picks its content by code: 0 is the publishing
     * commitment, 13017 a duplicate house, 13015 a non-cooperating agent, 13021 missing real-name
     * verification and 13024 insufficient points. Unknown codes build a dialog but never show it.
     */
    private void showTips(final int what) {

        final CommonDialog dialog = new CommonDialog(getActivity());

        switch (what) {
            case 0:
                AnalysisUtil.onEvent("ESF_V8_2_PUBLISH_HOUSE_PRE_ENTER");
                dialog.hideTitle();
                SpannableString spannableString = new SpannableString("我确认：我发布的房源已经获得业主书面委托，全权代理业主卖房；为业主提供找客、带看、签约、过户等经纪服务，由此产生的法律责任由我承担。");
                // The first span colors the whole text dark and the second colors offsets 14 to 19
                // orange. Both use exclusive start and inclusive end.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#212121")),
                        0, 66,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F24500")),
                        14, 20,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                dialog.setContentTxt(spannableString);
                dialog.setRightBtnText("确认");
                // Confirming only dismisses the dialog and keeps the page. Cancelling dismisses it
                // and finishes the page, so an agent who declines the commitment cannot continue.
                dialog.setRightBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setLeftBtnText("取消");
                dialog.setLeftBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
                dialog.show();
                break;
            case 13017:
                dialog.setContentTxt("您公司已经存在相同房源，无需发布");
                dialog.hideTitle();
                dialog.setLeftBtnText("发布其他房源");

                // The view button opens the existing house detail and dismisses the dialog only
                // when a repeat id was stored; otherwise the tap is ignored.
                dialog.setRightBtn("点击查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (repeatHouseId > 0) {
                            Intent intent = new Intent(getActivity(), EsfFinalHouseDetailActivity.class);
                            intent.putExtra("houseId", repeatHouseId);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
            case 13015:
                dialog.setTitle("非合作经纪人");
                dialog.setCenterView(R.layout.esf_dialog_not_cop);
                dialog.setLeftBtnText("取消");
                dialog.setLeftBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
                dialog.setRightBtn("申请合作", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cooperation screen is reached through an implicit intent action. If
                        // starting it throws, the error is logged and the dialog closes, but the
                        // page stays open.
                        try {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction("com.quavanor.app.Act_applyCooperate");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("error", "error", e);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
            case 13021:
                dialog.setTitle("实名认证");
                dialog.setCenterView(R.layout.esf_dialog_service_not_auth);
                dialog.setLeftBtnText("取消");
                dialog.setLeftBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
                dialog.setRightBtnText("去认证");
                dialog.setRightBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as the cooperation button: an implicit intent to the
                        // verification screen, and on failure only the dialog is dismissed.
                        try {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction("com.quavanor.app.Act_authentication");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("error", "error", e);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
            case 13024:
                dialog.setTitle("积分不足");
                dialog.setContentTxt("您当前的积分小于0,\n赶紧去赚取积分吧。");
                dialog.setLeftBtnText("取消");
                dialog.setLeftBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
                dialog.setRightBtnText("积分规则");
                // Opens the points rules web page and then finishes this page. Exceptions only
                // dismiss the dialog.
                dialog.setRightBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                            //点击积分规则跳转H5页面
                            NewHouseAPIImpl.gotoWebviewPage(getActivity(), "http://h5.agent-portal.example/page/actives/agent-rule/html/pointRule.html",
                                    "", false);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("error", "error", e);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    private void houseSourceClick() {
        // Labels are stored as their index plus 2. Choosing the fourth label (index 3) saves 5,
        // and reopening the sheet preselects index 5 − 2 = 3.
        final String[] mSourceGroup = {"兑盘", "到店", "老客户推荐", "微信", "其他"};

        LinkedHashMap<String, Boolean> groupItems = new LinkedHashMap<>();

        for (int i = 0; i < mSourceGroup.length; i++) {
            groupItems.put(mSourceGroup[i], false);
        }
        // Only a positive stored source is preselected; otherwise every entry starts unchecked.
        if (sellHouseVo.getInfoSource() > 0) {
            groupItems.put(mSourceGroup[sellHouseVo.getInfoSource() - 2], true);
        }

        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择房屋来源", groupItems)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> items) {
                        if (items == null || items.isEmpty()) {
                            return;
                        }
                        // Only the first key of the confirmed map is used, so a single choice is
                        // saved even if several are returned.
                        sellHouseVo.setInfoSource(items.keySet().iterator().next() + 2);
                        tvHouseSource.setTextColor(getResources().getColor(R.color.text_black_1));
                        tvHouseSource.setText(mSourceGroup[items.keySet().iterator().next()]);
                    }
                })
                .create();

        FragmentManager fm = getSupportFragmentManager();
        // A DialogFragment is shown through the wrapper call, and any other dialog type through
        // its own show with the same tag.
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "house_source");
        } else {
            dialog.show(fm, "house_source");
        }
    }

    /**
     * Copies only the cell and address into the form and their labels; building, unit, floor and
     * room are left untouched.
     */
    private void updateCellAddressInfo(EsfAddHouseVo addHouseVo) {
        sellHouseVo.setCellId(addHouseVo.getCellId());
        sellHouseVo.setCellName(addHouseVo.getCellName());
        sellHouseVo.setAddressId(addHouseVo.getAddressId());
        sellHouseVo.setAddressName(addHouseVo.getAddressName());
        tvCellName.setText(addHouseVo.getCellName());
        tvAddress.setText(addHouseVo.getAddressName());
    }

    /**
     * 更新房源的楼栋信息，如果存在楼栋信息，锁定楼栋信息，不可再编辑
     *
     * @param addHouseVo
     */
    private void updateHouseWithLockData(EsfAddHouseVo addHouseVo) {
        // canEdit is cleared before the fields are filled, so the watchers fired by setText below
        // skip their canEdit branch and keep the building, unit and room ids copied here instead
        // of resetting them to 0.
        canEdit = false;
        updateCellAddressInfo(addHouseVo);
        sellHouseVo.setBuildingId(addHouseVo.getBuildingId());
        sellHouseVo.setBuildingNo(addHouseVo.getBuildingNo());
        sellHouseVo.setUnitId(addHouseVo.getUnitId());
        sellHouseVo.setUnitNo(addHouseVo.getUnitNo());
        // The unit row and its divider are shown only when the locked data has a positive unit id;
        // a null or 0 id hides them.
        if (addHouseVo.getUnitId() != null && addHouseVo.getUnitId() > 0) {
            llUnit.setVisibility(View.VISIBLE);
            findViewById(R.id.divider_unit).setVisibility(View.VISIBLE);
        } else {
            llUnit.setVisibility(View.GONE);
            findViewById(R.id.divider_unit).setVisibility(View.GONE);
        }
        sellHouseVo.setOnFloor(addHouseVo.getOnFloor());
        sellHouseVo.setAllFloor(addHouseVo.getAllFloor());
        sellHouseVo.setRoomId(addHouseVo.getRoomId());
        sellHouseVo.setRoomNo(addHouseVo.getRoomNo());
        etBuilding.setText(addHouseVo.getBuildingNo());
        etUnit.setText(addHouseVo.getUnitNo());
        // Null or non-positive floors show as empty text, which makes the floor watchers store 0.
        etFloor.setText(addHouseVo.getOnFloor() != null && addHouseVo.getOnFloor() > 0 ?
                String.valueOf(addHouseVo.getOnFloor()) : "");
        etTotalFloor.setText(addHouseVo.getAllFloor() != null && addHouseVo.getAllFloor() > 0 ?
                String.valueOf(addHouseVo.getAllFloor()) : "");
        etRoomNum.setText(addHouseVo.getRoomNo());
        // Turning off focus in touch mode keeps the keyboard from opening, so a tap on these
        // fields reaches their click listeners, which open the pickers.
        etBuilding.setFocusableInTouchMode(false);
        etUnit.setFocusableInTouchMode(false);
        etFloor.setFocusableInTouchMode(false);
        etTotalFloor.setFocusableInTouchMode(false);
        etRoomNum.setFocusableInTouchMode(false);

    }

    /**
     * Unlocking hides the indicator views, makes the fields typeable again and empties them; the
     * emptied text then clears the matching model values through the watchers. Locking only shows
     * the indicators and leaves the text alone.
     */
    private void updateEditPermission(boolean canEdit) {
        this.canEdit = canEdit;
        if (canEdit) {
            findViewById(R.id.iv_building).setVisibility(View.GONE);
            findViewById(R.id.iv_unit).setVisibility(View.GONE);
            findViewById(R.id.iv_floor).setVisibility(View.GONE);
            findViewById(R.id.iv_room).setVisibility(View.GONE);
            etBuilding.setFocusableInTouchMode(true);
            etBuilding.setText("");
            etUnit.setFocusableInTouchMode(true);
            etUnit.setText("");
            etFloor.setFocusableInTouchMode(true);
            etFloor.setText("");
            etTotalFloor.setFocusableInTouchMode(true);
            etTotalFloor.setText("");
            etRoomNum.setFocusableInTouchMode(true);
            etRoomNum.setText("");
        } else {
            findViewById(R.id.iv_building).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_unit).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_floor).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_room).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 禁止编辑框输入特殊符号
     **/
    InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
            if (canEdit) {
                Pattern emoji = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]");
                Matcher emojiMatcher = emoji.matcher(source.toString());
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            } else {
                return null;
            }

        }
    };

    /**
     * 屏蔽Edittext特殊符号输入
     *
     * @param mEditText
     */
    public void setEditTextForbidInput(EditText mEditText) {
        // setFilters replaces any filters the field already had with just this one.
        mEditText.setFilters(new InputFilter[]{emojiFilter});
    }

    private class BuildingTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text always clears the building id and number, even when locked. Typed text is
            // stored only when editable, with the id reset to 0 because it no longer matches a
            // picker entry.
            if (getSearchText(etBuilding) != null) {
                if (canEdit) {
                    // A leading zero is rejected by emptying the field. That setText fires this
                    // watcher again with empty text, which clears the number, so "05" leaves the
                    // building blank.
                    if (getSearchText(etBuilding).startsWith("0")) {
                        sellHouseVo.setBuildingId(0L);
                        etBuilding.setText("");
                        return;
                    }

                    try {
                        sellHouseVo.setBuildingId(0L);
                        sellHouseVo.setBuildingNo(getSearchText(etBuilding));
                    } catch (Exception e) {
                        sellHouseVo.setBuildingId(0L);
                        sellHouseVo.setBuildingNo("");
                        Log.e("error", "error", e);
                    }
                }
            } else {
                sellHouseVo.setBuildingId(0L);
                sellHouseVo.setBuildingNo("");
            }
        }
    }

    private class UnitTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rules as the building watcher: empty clears, a leading zero empties the field,
            // and typed text is stored with id 0 only while editable.
            if (getSearchText(etUnit) != null) {
                if (canEdit) {
                    if (getSearchText(etUnit).startsWith("0")) {
                        sellHouseVo.setUnitId(0L);
                        etUnit.setText("");
                        return;
                    }

                    try {
                        sellHouseVo.setUnitId(0L);
                        sellHouseVo.setUnitNo(getSearchText(etUnit));
                    } catch (Exception e) {
                        sellHouseVo.setUnitId(0L);
                        sellHouseVo.setUnitNo("");
                        Log.e("error", "error", e);
                    }
                }
            } else {
                sellHouseVo.setUnitId(0L);
                sellHouseVo.setUnitNo("");
            }
        }
    }

    private class FloorTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Not gated by canEdit, so locked values set by code are parsed too. Text that
            // Integer.parseInt rejects, such as "3a", stores 0 and empties the field.
            if (!TextUtils.isEmpty(getSearchText(etFloor))) {
                try {
                    sellHouseVo.setOnFloor(Integer.parseInt(getSearchText(etFloor)));
                } catch (Exception e) {
                    sellHouseVo.setOnFloor(0);
                    etFloor.setText("");
                    Log.e("error", "error", e);
                }
            } else {
                sellHouseVo.setOnFloor(0);
            }

        }
    }

    private class TotalFloorTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Parses the total floor the same way as the floor; a failed parse stores 0 and
            // empties the field, which then fails the floor check in check().
            if (!TextUtils.isEmpty(getSearchText(etTotalFloor))) {
                try {
                    sellHouseVo.setAllFloor(Integer.parseInt(getSearchText(etTotalFloor)));
                } catch (Exception e) {
                    sellHouseVo.setAllFloor(0);
                    etTotalFloor.setText("");
                    Log.e("error", "error", e);
                }
            } else {
                sellHouseVo.setAllFloor(0);
            }
        }
    }

    private class RoomNumTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same leading-zero and canEdit rules as the building watcher, applied to the room
            // number and room id.
            if (getSearchText(etRoomNum) != null) {
                if (canEdit) {
                    if (getSearchText(etRoomNum).startsWith("0")) {
                        sellHouseVo.setRoomId(0L);
                        etRoomNum.setText("");
                        return;
                    }
                    try {
                        sellHouseVo.setRoomNo(getSearchText(etRoomNum));
                        sellHouseVo.setRoomId(0L);
                    } catch (Exception e) {
                        sellHouseVo.setRoomId(0L);
                        sellHouseVo.setRoomNo("");
                        Log.e("error", "error", e);
                    }
                }
            } else {
                sellHouseVo.setRoomId(0L);
                sellHouseVo.setRoomNo("");
            }
        }
    }

    private class OwnerNameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the trimmed owner name in both the model and linkingMan; empty text clears
            // both.
            if (getSearchText(etOwnerName) != null) {
                try {
                    sellHouseVo.setLinkman(getSearchText(etOwnerName));
                    linkingMan = getSearchText(etOwnerName);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error", "error", e);
                    sellHouseVo.setLinkman("");
                    linkingMan = "";
                }
            } else {
                sellHouseVo.setLinkman("");
                linkingMan = "";
            }
        }
    }

    private class OwnerPhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the trimmed phone in the model and linkingManNum. The format is only checked
            // later in check().
            if (getSearchText(rtOwnerPhone) != null) {
                try {
                    sellHouseVo.setLinkmanPhone(getSearchText(rtOwnerPhone));
                    linkingManNum = getSearchText(rtOwnerPhone);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error", "error", e);
                    sellHouseVo.setLinkmanPhone("");
                    linkingManNum = "";
                }
            } else {
                sellHouseVo.setLinkmanPhone("");
                linkingManNum = "";
            }
        }
    }

    /**
     * 修改房源信息成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHouseInfo(UpdataHouseInfoEvent event) {
        if (event.isSuccess()) {
            getActivity().finish();
        }
    }

    /**
     * 提示房源是否可发布
     */
    private class CanPublishListener implements UIDataListener<Boolean> {

        @Override
        public void onPreExecute() {
            toShowProgressMsg("数据获取中...");
        }

        @Override
        public void onResponse(Boolean data, String errno, String errmsg) {
            // A null result is ignored. A true result shows the commitment dialog after 500 ms,
            // and false shows nothing.
            if (data == null) {
                return;
            }
            if (data) {
                showTipsHandler.sendEmptyMessageDelayed(0, 500);
            }
        }

        @Override
        public boolean onFail(Boolean data, String errno, String errmsg) {
            // Codes 13015, 13021 and 13024 open their dialogs after 500 ms. Codes 13041 and 13040
            // toast the server message and finish the page. The method returns true for these five
            // codes and false for any other.
            if (errno.equals(String.valueOf(13015))) {
                showTipsHandler.sendEmptyMessageDelayed(13015, 500);
                return true;
            } else if (errno.equals(String.valueOf(13021))) {
                showTipsHandler.sendEmptyMessageDelayed(13021, 500);
                return true;
            } else if (errno.equals(String.valueOf(13024))) {
                showTipsHandler.sendEmptyMessageDelayed(13024, 500);
                return true;
            } else if (String.valueOf(13041).equals(errno)) {
                showToast(errmsg);
                getActivity().finish();
                return true;
            } else if (String.valueOf(13040).equals(errno)) {
                showToast(errmsg);
                getActivity().finish();
                return true;
            }
            return false;
        }

        @Override
        public void onFinished(boolean isSucc) {
            toCloseProgressMsg();
        }

        @Override
        public boolean onError(VolleyError error) {
            return false;
        }
    }

    /**
     * Position in uriTemp of the image being uploaded; reset to 0 by upload() once the whole list
     * is done.
     */
    private int index = 0;
    private UploadCallBack uploadingHandler1 = new UploadCallBack() {
        @Override
        public void uploading(String url, double percent) {

        }

        @Override
        public void complete(UploadResult uploadResult) {
            // A result without a key adds no image but still advances index, so one failed upload
            // does not stop the rest. Each success appends the domain plus key as the image URI.
            if (uploadResult != null && !TextUtils.isEmpty(uploadResult.getKey())) {
                ImageVo vo = new ImageVo();
                vo.setUri(uploadResult.getDomain() + uploadResult.getKey());
                data.add(vo);
                mAdapter.notifyDataSetChanged();
            }
            index++;
            upload();
        }
    };
}
