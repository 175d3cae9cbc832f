/*
 * Starts the house-publishing flow from a chosen cell. enterPublishing either sends the user to
 * pick an address or takes the only one. enterPublishingWithAddress then routes by the cell's lock
 * status to building selection or to base-info editing. The two convert methods fill an
 * EsfAddHouseVo from the chosen cell, address and, in the longer form, building, unit, floor and
 * room. Both start from a house stored in SharedPref when one exists.
 * checkExistHouseAndGoToPublish submits that object to a duplicate check and then either opens the
 * publish screen or offers to show the existing house.
 */
package com.prinonia.mobile.esfagent.publishhouse;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfPreCheckHouseResponseVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.publishhouse.activity.EsfPublishBaseInfoEditActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseAddressActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class EsfPublishHouseHelper {

    /**
     * 点击楼盘进入发房流程
     *
     * @param activity
     * @param selectedCell
     * @param houseSearchRequest
     */
    public static void enterPublishing(FragmentActivity activity, CellVo selectedCell,
                                       EsfHouseSearchRequest houseSearchRequest) {
        // A null cell ends the flow quietly, with no navigation and no message.
        if (selectedCell == null) {
            return;
        }
        //有多条地址，进入选择地址页面
        if (selectedCell.getAddressList() != null && selectedCell.getAddressList().size() > 1) {

            // Only lists with two or more addresses need a choice. For example, 3 addresses open
            // the chooser, 1 address continues with that address, and a null or empty list
            // continues with a null address.
            EsfChooseAddressActivity.startActivityInHousePublish(activity, selectedCell);
        } else {
            //取第一条地址（无地址时为空）继续发房
            CellVo.CellAddress address = null;
            // This guard keeps get(0) from failing. When the list is null or empty, address stays
            // null.
            if (selectedCell.getAddressList() != null && !selectedCell.getAddressList().isEmpty()) {
                address = selectedCell.getAddressList().get(0);
            }
            // The converted search object is passed on, but only the locked-cell branch in
            // enterPublishingWithAddress uses it.
            EsfHouseListSearchVo houseListSearchVo = EsfHouseListSearchVo.convert(houseSearchRequest);
            enterPublishingWithAddress(activity, selectedCell, address, houseListSearchVo);
        }
    }

    /**
     * 地址选中后进入发房逻辑
     * 锁盘跳转到选街栋户页面，否则进入基础信息编辑页面
     *
     * @param activity
     * @param selectedCell
     * @param selectedAddress
     * @param houseListSearchVo
     */
    public static void enterPublishingWithAddress(FragmentActivity activity, CellVo selectedCell,
                                                  CellVo.CellAddress selectedAddress, EsfHouseListSearchVo houseListSearchVo) {
        if (selectedCell == null) {
            return;
        }
        // Only a lock status of exactly 1 goes to building selection. Every other value, such as
        // 0, goes to base-info editing, which receives the status unchanged.
        if (selectedCell.getCellLockStatus() == 1) {
            EsfChooseBuildingActivity.startChooseBuildingActivity(activity, 1, selectedCell, selectedAddress,
                    houseListSearchVo, false);
        } else {
            EsfPublishBaseInfoEditActivity.startPublishEsfFromNew(activity, selectedCell, selectedAddress,
                    selectedCell.getCellLockStatus());
        }
    }

    /**
     * 把字典表数据转换为发房实体类
     *
     * @param selectedCell
     * @param selectedAddress
     */
    public static EsfAddHouseVo convertDictiaddonaryDataToAddHouseVo(CellVo selectedCell,
                                                                     CellVo.CellAddress selectedAddress) {
        // A stored house is reused, so fields set earlier are kept and only the cell and address
        // fields are overwritten. Both arguments are dereferenced without a check, so a null cell
        // or address throws a NullPointerException.
        EsfAddHouseVo houseVo = SharedPref.getInstance().getEsfPublishAttachedHouse();
        if (houseVo == null) {
            houseVo = new EsfAddHouseVo();
        }
        houseVo.setCellId(selectedCell.getCellId());
        houseVo.setCellName(selectedCell.getCellName());

        houseVo.setAddressId(selectedAddress.getAddressId());
        houseVo.setAddressName(selectedAddress.getAddressName());
        return houseVo;
    }

    /**
     * 把字典表数据转换为发房实体类
     *
     * @param selectedCell
     * @param selectedAddress
     * @param selectedBuilding
     * @param selectedUnit
     * @param selectedFloor
     * @param selectedRoom
     */
    public static EsfAddHouseVo convertDictionaryDataToAddHouseVo(CellVo selectedCell,
                                                                  CellVo.CellAddress selectedAddress,
                                                                  HouseBuildingVo selectedBuilding,
                                                                  HouseBuildingVo.UnitDTO selectedUnit,
                                                                  HouseFloorAndDoorInfoVo selectedFloor,
                                                                  HouseFloorAndDoorInfoVo.Room selectedRoom) {
        // Starts the same way as the two-argument form: a stored house is reused, otherwise a new
        // one is created.
        EsfAddHouseVo houseVo = SharedPref.getInstance().getEsfPublishAttachedHouse();
        if (houseVo == null) {
            houseVo = new EsfAddHouseVo();
        }
        houseVo.setCellId(selectedCell.getCellId());
        houseVo.setCellName(selectedCell.getCellName());

        houseVo.setAddressId(selectedAddress.getAddressId());
        houseVo.setAddressName(selectedAddress.getAddressName());

        // The building and the room are required because they are dereferenced without a check.
        // The unit and the floor are optional.
        houseVo.setBuildingId(selectedBuilding.getBuildingId());
        houseVo.setBuildingNo(selectedBuilding.getBuildingName());


        // With a null unit, unitId and unitNo keep whatever the stored object already had.
        if (selectedUnit != null) {
            houseVo.setUnitId(selectedUnit.getUnitId());
            houseVo.setUnitNo(selectedUnit.getUnitName());
        }


        // The total floor count comes from the building, but it is written only when a floor was
        // chosen. With a null floor, both onFloor and allFloor keep their earlier values.
        if (selectedFloor != null) {
            houseVo.setOnFloor(selectedFloor.getFloor());
            houseVo.setAllFloor(selectedBuilding.getAllFloor());
        }

        houseVo.setRoomId(selectedRoom.getRoomId());
        houseVo.setRoomNo(selectedRoom.getRoomName());
        return houseVo;
    }


    /**
     * 房源验重，无重复房源时进入发房页面
     *
     * @param activity
     * @param houseVo
     */
    public static void checkExistHouseAndGoToPublish(FragmentActivity activity, EsfAddHouseVo houseVo,
                                                     int cellLockStatus) {
        FragmentActivity activityT = activity;

        // The network callback reaches the activity only through this weak reference. Each handler
        // reads it again and skips UI work if the activity has been collected.
        WeakReference<FragmentActivity> activityWeakRef = new WeakReference<FragmentActivity>(activityT);


        // The progress message is shown only when the activity is a BaseActivity. Any other
        // FragmentActivity gets no indicator.
        if (activityWeakRef.get() != null && activityWeakRef.get() instanceof BaseActivity) {
            ((BaseActivity) activityWeakRef.get()).toShowProgressMsg("正在验重");
        }
        RetrofitApiManager.checkExistHouse(houseVo, new EsfNetworkResponseListener<EsfPreCheckHouseResponseVo>() {

            // Set from the weak reference at the start of each handler before it is used.
            FragmentActivity activity;

            @Override
            protected void onFinished() {
                activity = activityWeakRef.get();
                if (activity != null && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).toCloseProgressMsg();
                }
            }

            @Override
            protected void onSucceeded(EsfPreCheckHouseResponseVo esfPreCheckHouseResponseVo, int code,
                                       String msg) {

                activity = activityWeakRef.get();
                // Stops if the activity is gone or already finishing, so nothing launches from a
                // page that is closing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A repeat id of zero or less means no duplicate. For example, 0 opens
                // PublishHouseActivity with the house and lock status and then finishes this page,
                // while 1234 shows the duplicate dialog instead.
                if (esfPreCheckHouseResponseVo.getRepeatHouseId() <= 0) {
                    //不存在
                    PublishHouseActivity.launch(activity, houseVo, cellLockStatus);
                    activity.finish();
                } else {
                    //存在
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.hideTitle();
                    dialog.setContentTxt("您公司已存在相同房源，无需发布");
                    // The left button only closes the dialog, which leaves the user on the current
                    // page to choose another house.
                    dialog.setLeftBtn("发其它房源", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();

                        }
                    });
                    dialog.setRightButtonColor(activity.getResources().getColor(R.color.esf_new_main));
                    dialog.setRightBtn("点击查看", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();

                            // The event carries all seven arguments as null. It is posted before
                            // this activity finishes and before the house page opens.
                            EventBus.getDefault().post(new CellSelectedEvent(null, null, null, null,
                                    null, null, null));
                            activity.finish();
                            // Opens the existing house's page with its id as the houseId extra;
                            // for example, houseId is 1234 when the repeat id was 1234.
                            ARouter.getInstance()
                                    .build("/esf/page/esf_house")
                                    .withLong("houseId", esfPreCheckHouseResponseVo.getRepeatHouseId())
                                    .navigation();
                        }
                    });

                    dialog.show();
                }
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                // On failure, the server's message is shown as a short toast, but only while the
                // activity is still reachable. There is no retry, and onFinished closes the
                // progress message.
                activity = activityWeakRef.get();
                if (activity != null) {
                    Toast toast = Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
            }
        });
    }
}
