/*
 * View model for the address step of the publish flow. parseEsfHouseVo copies a house draft into
 * an edit record and into bindable properties, with building and both floors kept as separate
 * strings. Each bindable setter also notifies canPost, so the confirm state follows every field
 * change. When locked, the building and room pickers open; when unlocked those handlers return and
 * the values are typed into five inputs sharing one set of input rules. onConfirmClick checks the
 * floors, copies the typed building and floors into the record when unlocked, and hands the record
 * to the registered listener.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.FragmentPublishHouseFirstStepFragmentBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseAddressActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseRoomActivity;
import com.prinonia.mobile.esfagent.utils.Toolkit;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 配置房源信息页ViewModel
 */
public class PublishHouseFirstStepFragmentVM extends BaseObservable {

    /**
     * Page types decide which house type the pickers receive: 1 for ESF, 2 for ZF.
     */
    private static final int PAGE_TYPE_ESF = 1;
    private static final int PAGE_TYPE_ZF = 2;

    private FragmentPublishHouseFirstStepFragmentBinding binding;

    public EsfAddHouseVo mAddHouseVo;
    /**
     * Stays 0 until parseEsfHouseVo runs; the picker handlers then treat it as ESF, and the
     * address picker opens nothing.
     */
    private int pageType; // 二手房、租房

    /**
     * True when lockStatus is 1. It makes canPost true and turns the building and room pickers on.
     */
    public boolean locked = false;

    public PublishHouseFirstStepFragmentVM(FragmentPublishHouseFirstStepFragmentBinding binding) {
        this.binding = binding;

        // All five inputs get the same single-line, no-leading-zero and forbidden-character rules.
        setInputRules(binding.buildingInputView.getEditText());
        setInputRules(binding.unitInputView.getEditText());
        setInputRules(binding.roomInputView.getEditText());
        setInputRules(binding.onFloorInputView.getEditText());
        setInputRules(binding.allFloorInputView.getEditText());

        // Only the floor fields are restricted to numbers; building, unit and room stay free text
        // apart from the forbidden characters.
        binding.onFloorInputView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.allFloorInputView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void parseData(boolean buildingByAddress) {

        FragmentPublishHouseFirstStepFragmentBinding binding = this.binding;
        houseEditInfoVo = new HouseEditInfoVo();

    }

    /**
     * A null draft leaves every field as it was, including pageType, so a skipped parse keeps
     * pageType 0.
     */
    public void parseEsfHouseVo(EsfAddHouseVo esfAddHouseVo, int lockStatus, boolean buildingByAddress) {
        if (esfAddHouseVo == null) {
            return;
        }

        pageType = PAGE_TYPE_ESF;

        locked = lockStatus == 1;

        setLocked(lockStatus == 1); // 先设置locked状态

        // Ids go straight into the record, while names go through setters so the bound views and
        // canPost refresh.
        houseEditInfoVo.cellId = esfAddHouseVo.getCellId();
        setCellName(esfAddHouseVo.getCellName());
        houseEditInfoVo.addressId = esfAddHouseVo.getAddressId();
        setAddress(esfAddHouseVo.getAddressName());
        houseEditInfoVo.buildingId = esfAddHouseVo.getBuildingId();
        houseEditInfoVo.buildingNo = esfAddHouseVo.getBuildingNo();
        setBuilding(esfAddHouseVo.getBuildingNo());
        houseEditInfoVo.unitId = esfAddHouseVo.getUnitId();
        setUnit(esfAddHouseVo.getUnitNo());
        houseEditInfoVo.roomId = esfAddHouseVo.getRoomId();
        setRoomNo(esfAddHouseVo.getRoomNo());
        houseEditInfoVo.onFloor = esfAddHouseVo.getOnFloor();
        // Missing or non-positive floors show as empty text: 0 gives "", 7 gives "7".
        setOnFloor((esfAddHouseVo.getOnFloor() == null || esfAddHouseVo.getOnFloor() <= 0) ? "" : String.valueOf(esfAddHouseVo.getOnFloor()));
        houseEditInfoVo.allFloor = esfAddHouseVo.getAllFloor();
        setTotalFloor((esfAddHouseVo.getAllFloor() == null || esfAddHouseVo.getAllFloor() <= 0) ? "" : String.valueOf(esfAddHouseVo.getAllFloor()));
    }

    /**
     * The record read by the getters and passed to the listener on confirm; parseEsfHouseVo and
     * the setters write into it.
     */
    private HouseEditInfoVo houseEditInfoVo = new HouseEditInfoVo();

    /**
     * Plain holder of the address choices; ids come only from the draft, and names are updated by
     * the setters.
     */
    public static class HouseEditInfoVo {
        public Long cellId;
        public String cellName;
        public Long addressId;
        public String addressName;
        public Long buildingId;
        public String buildingNo;
        public Long unitId;
        public String unitNo;
        public Long roomId;
        public String roomNo;
        public Integer onFloor;
        public Integer allFloor;
    }

    @Bindable
    public String getCellName() {
        return houseEditInfoVo.cellName;
    }

    public void setCellName(String cellName) {
        houseEditInfoVo.cellName = cellName;
        notifyPropertyChanged(BR.cellName);
        notifyPropertyChanged(BR.canPost);
    }

    @Bindable
    public String getAddress() {
        return houseEditInfoVo.addressName;
    }

    public void setAddress(String address) {
        houseEditInfoVo.addressName = address;
        notifyPropertyChanged(BR.address);
        notifyPropertyChanged(BR.canPost);
    }

    /**
     * The building text is kept apart from houseEditInfoVo.buildingNo and is copied into the
     * record only on an unlocked confirm.
     */
    @Bindable
    public String getBuilding() {
        return buildingNo;
    }

    /**
     * When locked, the record keeps the draft's building number even if this field changes.
     */
    private String buildingNo;

    public void setBuilding(String building) {
        buildingNo = building;
        notifyPropertyChanged(BR.building);
        notifyPropertyChanged(BR.canPost);
    }

    @Bindable
    public String getUnit() {
        return houseEditInfoVo.unitNo;
    }

    /**
     * Also notifies showUnitInput, because a locked page shows the unit input only when a unit is
     * set.
     */
    public void setUnit(String unit) {
        houseEditInfoVo.unitNo = unit;
        notifyPropertyChanged(BR.unit);
        notifyPropertyChanged(BR.canPost);
        notifyPropertyChanged(BR.showUnitInput);
    }

    @Bindable
    public String getRoomNo() {
        return houseEditInfoVo.roomNo;
    }

    public void setRoomNo(String roomNo) {
        houseEditInfoVo.roomNo = roomNo;
        notifyPropertyChanged(BR.roomNo);
        notifyPropertyChanged(BR.canPost);
    }

    @Bindable
    public String getOnFloor() {
        return onFloorStr;
    }

    /**
     * Floors are held as typed text and parsed to Integer only on confirm.
     */
    private String onFloorStr;

    public void setOnFloor(String onFloor) {
        onFloorStr = onFloor;
        notifyPropertyChanged(BR.onFloor);
        notifyPropertyChanged(BR.canPost);
    }

    @Bindable
    public String getTotalFloor() {
        return totalFloorStr;
    }

    private String totalFloorStr;

    public void setTotalFloor(String totalFloor) {
        totalFloorStr = totalFloor;
        notifyPropertyChanged(BR.totalFloor);
        notifyPropertyChanged(BR.canPost);
    }

    @Bindable
    public boolean isLocked() {
        return locked;
    }

    /**
     * Notifies canPost and showUnitInput as well, since both depend on the lock.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyPropertyChanged(BR.locked);
        notifyPropertyChanged(BR.canPost);
        notifyPropertyChanged(BR.showUnitInput);
    }

    /**
     * Locked is always postable. Unlocked needs cell, address, building, room and both floors
     * non-empty, while unit is optional: with onFloor "5" and totalFloor "" the result is false.
     */
    @Bindable
    public boolean isCanPost() {
        return locked || (!TextUtils.isEmpty(houseEditInfoVo.cellName) && !TextUtils.isEmpty(houseEditInfoVo.addressName) &&
                !TextUtils.isEmpty(buildingNo) && !TextUtils.isEmpty(houseEditInfoVo.roomNo) &&
                !TextUtils.isEmpty(onFloorStr) && !TextUtils.isEmpty(totalFloorStr));
    }

    /**
     * Unlocked always shows the unit input; locked shows it only when a unit is set.
     */
    @Bindable
    public boolean isShowUnitInput() {
        return !locked || !TextUtils.isEmpty(houseEditInfoVo.unitNo);
    }

    /**
     * pageType 2 sends type 2 and anything else sends type 1 to the routed page.
     */
    public void onChooseCellClick(View view) {
        String houseType;
        if (pageType == PAGE_TYPE_ZF) {
            houseType = String.valueOf(2);
        } else {
            houseType = String.valueOf(1);
        }

        ARouter.getInstance().build("/esf/page/esf_publish_house_new")
                .withInt("type", Integer.valueOf(houseType))
                .navigation();
    }

    /**
     * No cell id means no address can be chosen, so a toast asks for the cell first.
     */
    public void onChooseAddressClick(View view) {
        if (houseEditInfoVo.cellId == null) {
            ToastUtil.showMsg("请先选择小区");
            return;
        }

        CellVo cellVo = new CellVo();
        cellVo.setCellId(houseEditInfoVo.cellId);
        cellVo.setCellName(houseEditInfoVo.cellName);
        // The picker receives the lock state as 1 or 0 on the cell.
        cellVo.setCellLockStatus(locked ? 1 : 0);

        switch (pageType) {
            case PAGE_TYPE_ESF:
                EsfChooseAddressActivity.startActivityInHousePublish(Toolkit.getActivity(view.getContext()), cellVo);
                break;
            case PAGE_TYPE_ZF:
                EsfChooseAddressActivity.startActivityInRentalHousePublish(Toolkit.getActivity(view.getContext()), cellVo);
                break;
            default:
                break;
        }
    }

    /**
     * Only a locked page opens the building picker; unlocked pages type the building instead.
     */
    public void onChooseBuildingUnitClick(View view) {
        if (!locked) {
            return;
        }

        CellVo cell = new CellVo();
        cell.setCellId(houseEditInfoVo.cellId);
        cell.setCellName(houseEditInfoVo.cellName);

        CellVo.CellAddress cellAddress = new CellVo.CellAddress();
        cellAddress.setAddressId(houseEditInfoVo.addressId);
        cellAddress.setAddressName(houseEditInfoVo.addressName);

        int type;
        if (pageType == PAGE_TYPE_ZF) {
            type = 2;
        } else {
            type = 1;
        }

        EsfChooseBuildingActivity.startChooseBuildingActivity(Toolkit.getActivity(view.getContext()),
                type, cell, cellAddress, null, false);
    }

    /**
     * Only a locked page opens the room picker. It passes the cell, address and building, with the
     * building's total floor count.
     */
    public void onChooseRoomFloorClick(View view) {
        if (!locked) {
            return;
        }

        CellVo cell = new CellVo();
        cell.setCellId(houseEditInfoVo.cellId);
        cell.setCellName(houseEditInfoVo.cellName);

        CellVo.CellAddress cellAddress = new CellVo.CellAddress();
        cellAddress.setAddressId(houseEditInfoVo.addressId);
        cellAddress.setAddressName(houseEditInfoVo.addressName);

        HouseBuildingVo houseBuildingVo = new HouseBuildingVo();
        houseBuildingVo.setBuildingId(houseEditInfoVo.buildingId);
        houseBuildingVo.setBuildingName(houseEditInfoVo.buildingNo);
        houseBuildingVo.setAllFloor(houseEditInfoVo.allFloor);

        // A unit is passed only when its id is positive; otherwise the picker gets null.
        HouseBuildingVo.UnitDTO unit = null;
        if (houseEditInfoVo.unitId != null && houseEditInfoVo.unitId > 0) {
            unit = new HouseBuildingVo.UnitDTO();
            unit.setUnitId(houseEditInfoVo.unitId);
            unit.setUnitName(houseEditInfoVo.unitNo);
        }

        int param;
        if (pageType == PAGE_TYPE_ZF) {
            param = 2;
        } else {
            param = 1;
        }

        EsfChooseRoomActivity.startChooseRoomActivity(Toolkit.getActivity(view.getContext()),
                param, cell, cellAddress, houseBuildingVo, unit);
    }

    /**
     * Floors are compared as numbers, not text: "9" against "10" passes, while "12" against "10"
     * shows the toast and stops.
     */
    public void onConfirmClick(View view) {
        if (!TextUtils.isEmpty(getOnFloor()) && !TextUtils.isEmpty(getTotalFloor()) &&
                Integer.valueOf(getOnFloor()) > Integer.valueOf(getTotalFloor())) {
            Toast toast = Toast.makeText(view.getContext(), "所在楼层不能大于总楼层数", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            return;
        }

        // When locked, the record keeps the floors and building that came from the draft.
        if (!locked) {
            houseEditInfoVo.onFloor = Integer.valueOf(getOnFloor());
            houseEditInfoVo.allFloor = Integer.valueOf(getTotalFloor());
            houseEditInfoVo.buildingNo = getBuilding();
        }

        // With no listener set, confirm does nothing after the floor check.
        if (listener != null) {
            listener.onConfirmClick(houseEditInfoVo);
        }
    }

    /**
     * Shared rules for every input: one line, no leading "0" or "-", and a set of ASCII and
     * full-width punctuation passed to Toolkit to forbid.
     */
    private void setInputRules(EditText editText) {
        editText.setSingleLine();
        editText.addTextChangedListener(new NotStartWithZeroAndNegativeWatcher(editText));
        Toolkit.setEditTextForbidInput(editText,
                "`~!@#$%^&*+=|{}':;',\\[\\].<>/?~！@#￥%……&*——+|{}【】‘；：”“’。，、？ ");
    }

    private OnConfirmClickListener listener;

    public interface OnConfirmClickListener {
        void onConfirmClick(HouseEditInfoVo houseEditInfoVo);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the whole field as soon as its text starts with "0" or "-": typing "05" or "-3"
     * leaves it empty.
     */
    private class NotStartWithZeroAndNegativeWatcher implements TextWatcher {
        EditText editText;

        public NotStartWithZeroAndNegativeWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Clearing fires this callback again with empty text, which the length check ignores, so
         * the reset does not loop.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                String msg = s.toString();
                if (msg.startsWith("0") || msg.startsWith("-")) {
                    editText.setText("");
                }
            }
        }
    }
}
