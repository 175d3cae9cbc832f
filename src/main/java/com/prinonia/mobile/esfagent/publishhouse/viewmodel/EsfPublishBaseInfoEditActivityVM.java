/*
 * A view model behind a data-bound form holding a house listing's base info: cell, address,
 * building, unit, room and floors. parseEsfHouseVo or parseZfHouseVo resets the form and loads it
 * from an incoming record through the setters. Each setter notifies its bound property and
 * canPost, so the views and the submit state stay in step. When locked, taps on building/unit and
 * room/floor open chooser screens; otherwise the typed inputs are used. onConfirmClick checks the
 * floors, copies typed values into the shared HouseEditInfoVo when unlocked, and hands it to the
 * listener.
 */
package com.prinonia.mobile.esfagent.publishhouse.viewmodel;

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
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishBaseInfoEditBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseAddressActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseRoomActivity;
import com.prinonia.mobile.esfagent.utils.Toolkit;

import java.util.Objects;

public class EsfPublishBaseInfoEditActivityVM extends BaseObservable {

    /**
     * The page type picks the chooser routes and the type value (1 or 2) sent to them; it stays 0
     * until a parse method runs.
     */
    private static final int PAGE_TYPE_ESF = 1;
    private static final int PAGE_TYPE_ZF = 2;
    private OnConfirmClickListener listener;
    private EsfActivityPublishBaseInfoEditBinding binding;
    /**
     * Set only when pageSource is 1. It forces canPost true, enables the building and room
     * choosers, and hides an empty unit input.
     */
    private boolean locked = false;
    /**
     * Replaced on every parseData, so references taken earlier point to a stale object. This same
     * instance is passed to the listener.
     */
    private HouseEditInfoVo houseEditInfoVo = new HouseEditInfoVo();
    /**
     * The display strings for floors and building live outside houseEditInfoVo. Its numeric floors
     * and buildingNo are refreshed from them only by onConfirmClick when unlocked.
     */
    private String totalFloorStr;
    private String onFloorStr;
    private int pageType;
    private String buildingNo;

    /**
     * Applies the shared input rules to all five text inputs; the two floor inputs also get a
     * numeric keyboard.
     */
    public EsfPublishBaseInfoEditActivityVM(EsfActivityPublishBaseInfoEditBinding binding) {
        this.binding = binding;
        setInputRules(binding.buildingInputView.getEditText());
        setInputRules(binding.unitInputView.getEditText());
        setInputRules(binding.roomInputView.getEditText());
        setInputRules(binding.onFloorInputView.getEditText());
        setInputRules(binding.allFloorInputView.getEditText());

        binding.onFloorInputView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.allFloorInputView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Sets the title and button text for edit or create mode, then discards earlier data by
     * swapping in a fresh value object. onFloorStr, totalFloorStr and buildingNo are not cleared
     * here.
     */
    private void parseData(boolean isEdit) {
        if (binding != null) {
            if (isEdit) {
                binding.titleBar.setTitle("修改房源信息");
                binding.btnNext.setText("确定");
            } else {
                binding.titleBar.setTitle("房源信息");
                binding.btnNext.setText("下一步");
            }
        }
        houseEditInfoVo = new HouseEditInfoVo();
    }

    /**
     * parseData runs before the null check, so a null record still sets the titles and the page
     * type but leaves the other fields untouched.
     */
    public void parseEsfHouseVo(EsfAddHouseVo esfAddHouseVo, int pageSource, boolean isEdit) {
        parseData(isEdit);
        pageType = PAGE_TYPE_ESF;
        if (esfAddHouseVo == null) {
            return;
        }
        // Locking must come before the setters. Each setter then recomputes canPost and
        // showUnitInput against the final locked value.
        setLocked(pageSource == 1);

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
        // A null or non-positive floor shows as empty; for example, an onFloor of 0 gives "",
        // which keeps canPost false unless locked.
        setOnFloor((esfAddHouseVo.getOnFloor() != null && esfAddHouseVo.getOnFloor() > 0) ? String.valueOf(esfAddHouseVo.getOnFloor()) : "");
        houseEditInfoVo.allFloor = esfAddHouseVo.getAllFloor();
        setTotalFloor((esfAddHouseVo.getAllFloor() != null && esfAddHouseVo.getAllFloor() > 0) ? String.valueOf(esfAddHouseVo.getAllFloor()) : "");
    }


    /**
     * Mirrors parseEsfHouseVo but reads everything from getBaseInfo(). A null record or null base
     * info returns after the title and page type are set.
     */
    public void parseZfHouseVo(ZfHouseVo zfHouseVo, int pageSource, boolean isEdit) {
        parseData(isEdit);
        pageType = PAGE_TYPE_ZF;
        if (zfHouseVo == null || zfHouseVo.getBaseInfo() == null) {
            return;
        }

        setLocked(pageSource == 1);

        houseEditInfoVo.cellId = zfHouseVo.getBaseInfo().getCellId();
        setCellName(zfHouseVo.getBaseInfo().getCellName());
        houseEditInfoVo.addressId = zfHouseVo.getBaseInfo().getAddressId();
        setAddress(zfHouseVo.getBaseInfo().getAddressName());
        houseEditInfoVo.buildingId = zfHouseVo.getBaseInfo().getBuildingId();
        houseEditInfoVo.buildingNo = zfHouseVo.getBaseInfo().getBuildingNo();
        setBuilding(zfHouseVo.getBaseInfo().getBuildingNo());
        houseEditInfoVo.unitId = zfHouseVo.getBaseInfo().getUnitId();
        setUnit(zfHouseVo.getBaseInfo().getUnitNo());
        houseEditInfoVo.roomId = zfHouseVo.getBaseInfo().getRoomId();
        setRoomNo(zfHouseVo.getBaseInfo().getRoomNo());
        houseEditInfoVo.onFloor = zfHouseVo.getBaseInfo().getOnFloor();
        setOnFloor((zfHouseVo.getBaseInfo().getOnFloor() != null && zfHouseVo.getBaseInfo().getOnFloor() > 0) ? String.valueOf(zfHouseVo.getBaseInfo().getOnFloor()) : "");
        houseEditInfoVo.allFloor = zfHouseVo.getBaseInfo().getAllFloor();
        setTotalFloor((zfHouseVo.getBaseInfo().getAllFloor() != null && zfHouseVo.getBaseInfo().getAllFloor() > 0) ? String.valueOf(zfHouseVo.getBaseInfo().getAllFloor()) : "");
    }

    /**
     * Makes the field single-line and attaches a watcher that empties text starting with "0" or
     * "-". It also passes a set of punctuation and symbol characters to
     * Toolkit.setEditTextForbidInput.
     */
    private void setInputRules(EditText editText) {
        editText.setSingleLine();
        editText.addTextChangedListener(new NotStartWithZeroAndNegativeWatcher(editText));
        Toolkit.setEditTextForbidInput(editText, "`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ");
    }

    @Bindable
    public String getCellName() {
        return houseEditInfoVo.cellName;
    }

    /**
     * canPost depends on this value, so it is notified alongside the property itself; the other
     * setters follow the same pattern.
     */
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
     * Reads the separate buildingNo field, not houseEditInfoVo.buildingNo, so typed edits show
     * here before confirm copies them.
     */
    @Bindable
    public String getBuilding() {
        return buildingNo;
    }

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
     * Also notifies showUnitInput, since whether the unit input is shown depends on unitNo.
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

    public void setOnFloor(String onFloorStr) {
        this.onFloorStr = onFloorStr;
        notifyPropertyChanged(BR.onFloor);
        notifyPropertyChanged(BR.canPost);
    }

    @Bindable
    public String getTotalFloor() {
        return totalFloorStr;
    }

    public void setTotalFloor(String allFloorStr) {
        this.totalFloorStr = allFloorStr;
        notifyPropertyChanged(BR.totalFloor);
        notifyPropertyChanged(BR.canPost);
    }

    @Bindable
    public boolean isLocked() {
        return locked;
    }

    /**
     * Both canPost and showUnitInput read locked, so both are re-notified.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyPropertyChanged(BR.locked);
        notifyPropertyChanged(BR.canPost);
        notifyPropertyChanged(BR.showUnitInput);
    }

    /**
     * When locked, this is always true. Otherwise it needs cell, address, building, room and both
     * floor strings non-empty; the unit is optional. For example, everything filled but the total
     * floor "" gives false.
     */
    @Bindable
    public boolean isCanPost() {
        return locked
                || (!TextUtils.isEmpty(houseEditInfoVo.cellName)
                && !TextUtils.isEmpty(houseEditInfoVo.addressName)
                && !TextUtils.isEmpty(buildingNo)
                && !TextUtils.isEmpty(houseEditInfoVo.roomNo)
                && !TextUtils.isEmpty(onFloorStr)
                && !TextUtils.isEmpty(totalFloorStr)
        );
    }

    /**
     * Hidden only when locked and no unit name exists; unlocked forms always show the unit input.
     */
    @Bindable
    public boolean isShowUnitInput() {
        return !locked || !TextUtils.isEmpty(houseEditInfoVo.unitNo);
    }

    /**
     * Routes to the publish page with type 2 for rental pages and 1 otherwise. The string is built
     * and then parsed back to an int, so the extra is 1 or 2.
     */
    public void onChooseCellClick(final View view) {
        String type;
        if (Objects.equals(pageType, PAGE_TYPE_ZF)) {
            type = String.valueOf(2);
        } else {
            type = String.valueOf(1);
        }
        ARouter.getInstance().build("/esf/page/esf_publish_house_new").withInt("type", Integer.valueOf(type)).navigation();
    }

    /**
     * Passes the current cell id and name to the address picker. With pageType still 0, no case
     * matches and nothing opens.
     */
    public void onChooseAddressClick(final View view) {
        CellVo cellVo = new CellVo();
        cellVo.setCellId(houseEditInfoVo.cellId);
        cellVo.setCellName(houseEditInfoVo.cellName);
        switch (pageType) {
            case PAGE_TYPE_ESF:
                EsfChooseAddressActivity.startActivityInHousePublish(Toolkit.getActivity(view.getContext()), cellVo);
                break;
            case PAGE_TYPE_ZF:
                EsfChooseAddressActivity.startActivityInRentalHousePublish(Toolkit.getActivity(view.getContext()), cellVo);
                break;
        }
    }

    /**
     * Ignored when unlocked, since the building and unit are typed instead. Sends the current cell
     * and address, with null and false as the remaining arguments.
     */
    public void onChooseBuildingUnitClick(final View view) {
        if (!locked) {
            return;
        }

        CellVo cell = new CellVo();
        cell.setCellId(houseEditInfoVo.cellId);
        cell.setCellName(houseEditInfoVo.cellName);

        CellVo.CellAddress cellAddress = new CellVo.CellAddress();
        cellAddress.setAddressId(houseEditInfoVo.addressId);
        cellAddress.setAddressName(houseEditInfoVo.addressName);

        int type = Objects.equals(pageType, PAGE_TYPE_ZF) ? 2 : 1;
        EsfChooseBuildingActivity.startChooseBuildingActivity(Toolkit.getActivity(view.getContext()),
                type, cell, cellAddress,
                null,
                false);
    }

    /**
     * Also ignored when unlocked. The building carries its id, name and total floors, while a unit
     * is sent only for a positive unitId; otherwise null goes.
     */
    public void onChooseRoomFloorClick(final View view) {
        if (!locked) {
            return;
        }

        CellVo cell = new CellVo();
        cell.setCellId(houseEditInfoVo.cellId);
        cell.setCellName(houseEditInfoVo.cellName);

        CellVo.CellAddress cellAddress = new CellVo.CellAddress();
        cellAddress.setAddressId(houseEditInfoVo.addressId);
        cellAddress.setAddressName(houseEditInfoVo.addressName);

        HouseBuildingVo building = new HouseBuildingVo();
        building.setBuildingId(houseEditInfoVo.buildingId);
        building.setBuildingName(houseEditInfoVo.buildingNo);
        building.setAllFloor(houseEditInfoVo.allFloor);

        HouseBuildingVo.UnitDTO unit = null;
        // A null or non-positive unitId means no unit was chosen.
        if (houseEditInfoVo.unitId != null && houseEditInfoVo.unitId > 0) {
            unit = new HouseBuildingVo.UnitDTO();
            unit.setUnitId(houseEditInfoVo.unitId);
            unit.setUnitName(houseEditInfoVo.unitNo);
        }

        int type = Objects.equals(pageType, PAGE_TYPE_ZF) ? 2 : 1;
        EsfChooseRoomActivity.startChooseRoomActivity(Toolkit.getActivity(view.getContext()),
                type, cell, cellAddress,
                building, unit);
    }

    /**
     * Floors are compared only when both strings are non-empty. For example, onFloor "12" with
     * total "10" shows the toast and returns without calling the listener.
     */
    public void onConfirmClick(final View view) {
        if (!TextUtils.isEmpty(getOnFloor()) && !TextUtils.isEmpty(getTotalFloor())) { //所在楼层和总楼层都不为空才做判断
            // The input rules allow only digits with no leading zero or minus sign, so both parse
            // as positive whole numbers.
            if (Integer.valueOf(getOnFloor()) > Integer.valueOf(getTotalFloor())) {
                Toast.makeText(view.getContext(), "所在楼层不能大于总楼层数", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Integer.valueOf throws NumberFormatException on an empty string, so this unlocked path
        // needs both floor fields filled. When locked, the values set during parsing are kept.
        if (!locked) {
            houseEditInfoVo.onFloor = Integer.valueOf(getOnFloor());
            houseEditInfoVo.allFloor = Integer.valueOf(getTotalFloor());
            houseEditInfoVo.buildingNo = getBuilding();
        }
        // With no listener set, confirm only updates the value object.
        if (listener != null) {
            listener.onConfirmClick(houseEditInfoVo);
        }
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the whole field rather than stripping characters: typing "0" or "-" first empties it,
     * while "10" is kept. The setText("") re-enters afterTextChanged with empty text, which the
     * length check stops.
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

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                String str = s.toString();
                if (str.startsWith("0") || str.startsWith("-")) {
                    editText.setText("");
                }
            }
        }
    }

    /**
     * Receives the live houseEditInfoVo instance held by the view model, so later parse calls do
     * not alter the object already handed over.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(HouseEditInfoVo houseEditInfoVo);
    }

    /**
     * All fields use boxed, nullable types; a null floor or id means no value. Its buildingNo is
     * separate from the view model's displayed building string.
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
}
