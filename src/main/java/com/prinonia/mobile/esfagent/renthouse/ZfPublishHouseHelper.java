/*
 * Supports the rental-house publishing flow. Static helpers build the fixed tag lists offered as
 * choices and turn tag lists into id-keyed maps for selection widgets. Publishing starts in
 * enterPublishing, which routes to an address picker, a building chooser or the base-info editor
 * depending on the cell's address count and lock status. checkExistHouseAndGoToPublish can first
 * ask the server for duplicate listings before opening the publish screen, and hasExistRentalHouse
 * shows the dialog that leads to the existing listings. convertDictionaryDataToZfHouseVo packs the
 * picked cell, address, building, unit, floor and room into a new house object.
 */
package com.prinonia.mobile.esfagent.renthouse;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.entity.HouseBuildingVo;
import com.prinonia.mobile.esfagent.entity.HouseFloorAndDoorInfoVo;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.event.EsfPublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.publishhouse.activity.EsfPublishBaseInfoEditActivity;
import com.prinonia.mobile.esfagent.renthouse.activity.ZfPublishHouseActivity;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseBaseInfoVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseSearchRequest;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseAddressActivity;
import com.prinonia.mobile.esfagent.searchhouse.activity.EsfChooseBuildingActivity;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZfPublishHouseHelper {

    /***
     * 获取户型描述
     */
    public static String getHuxingStr(int shiNum, int tingNum, int weiNum) {
        // Counts are concatenated exactly as given, with no checks; for example (2, 1, 1) gives
        // "2室1厅1卫", and zero or negative counts pass through unchanged.
        return shiNum + "室" + tingNum + "厅" + weiNum + "卫";
    }

    public static LinkedHashMap<Integer, String> tagListConvertToTagMap(List<ZfHouseTagVo> tagList) {
        // Returns null, not an empty map, when the list is null or empty, so callers must
        // null-check. Null entries are skipped. A repeated tag id keeps the last name but its
        // first position, because re-putting a key in a LinkedHashMap keeps the original insertion
        // order.
        LinkedHashMap<Integer, String> tagMap = null;
        if (tagList != null && !tagList.isEmpty()) {
            tagMap = new LinkedHashMap<>();
            for (ZfHouseTagVo tagVo : tagList) {
                if (tagVo == null) {
                    continue;
                }
                tagMap.put(tagVo.getTagId(), tagVo.getName());
            }
        }
        return tagMap;
    }

    /**
     * Follows the same null-on-empty contract as tagListConvertToTagMap, but marks every non-null
     * tag as selected (true), keyed by tag id in list order.
     */
    public static LinkedHashMap<Integer, Boolean> tagListConvertToSelectionMap(List<ZfHouseTagVo> tagList) {
        LinkedHashMap<Integer, Boolean> tagMap = null;
        if (tagList != null && !tagList.isEmpty()) {
            tagMap = new LinkedHashMap<>();
            for (ZfHouseTagVo tagVo : tagList) {
                if (tagVo == null) {
                    continue;
                }
                tagMap.put(tagVo.getTagId(), true);
            }
        }
        return tagMap;
    }

    public static LinkedHashMap<Integer, Boolean> tagConvertToSelectionMap(ZfHouseTagVo tagVo) {
        // A null tag yields null; otherwise the map has exactly one entry, marked selected.
        LinkedHashMap<Integer, Boolean> tagMap = null;
        if (tagVo != null) {
            tagMap = new LinkedHashMap<>();
            tagMap.put(tagVo.getTagId(), true);
        }
        return tagMap;
    }

    public static List<ZfHouseTagVo> getRoomTypeTagList(int roomType) {
        List<ZfHouseTagVo> list = new ArrayList<>();
        // For roomType 1 the list comes back empty, so no room-kind choices are offered. Any other
        // value gets the three tags with ids 1 to 3.
        if (roomType == 1) {
            return list;
        }
        ZfHouseTagVo masterTagVo = new ZfHouseTagVo();
        masterTagVo.setName("主卧");
        masterTagVo.setTagId(1);
        list.add(masterTagVo);

        ZfHouseTagVo secondTagVo = new ZfHouseTagVo();
        secondTagVo.setName("次卧");
        secondTagVo.setTagId(2);
        list.add(secondTagVo);

        ZfHouseTagVo gapTagVo = new ZfHouseTagVo();
        gapTagVo.setName("隔断");
        gapTagVo.setTagId(3);
        list.add(gapTagVo);
        return list;
    }

    public static List<ZfHouseTagVo> getDecorationTagList() {
        // A new list is built on each call, so callers may change it freely. Ids run 1 to 4 in
        // list order.
        List<ZfHouseTagVo> list = new ArrayList<>();
        ZfHouseTagVo maoPoTagVo = new ZfHouseTagVo();
        maoPoTagVo.setName("毛坯");
        maoPoTagVo.setTagId(1);
        list.add(maoPoTagVo);

        ZfHouseTagVo simpleTagVo = new ZfHouseTagVo();
        simpleTagVo.setName("简单装修");
        simpleTagVo.setTagId(2);
        list.add(simpleTagVo);

        ZfHouseTagVo jingzhuangTagVo = new ZfHouseTagVo();
        jingzhuangTagVo.setName("精装修");
        jingzhuangTagVo.setTagId(3);
        list.add(jingzhuangTagVo);

        ZfHouseTagVo haoHuaTagVo = new ZfHouseTagVo();
        haoHuaTagVo.setName("豪华装修");
        haoHuaTagVo.setTagId(4);
        list.add(haoHuaTagVo);
        return list;
    }

    public static List<ZfHouseTagVo> getHouseTypeTagList() {
        // A new list is built on each call. Ids 1 to 4 follow list order, with "其他" last.
        List<ZfHouseTagVo> list = new ArrayList<>();
        ZfHouseTagVo putongTagVo = new ZfHouseTagVo();
        putongTagVo.setName("普通住宅");
        putongTagVo.setTagId(1);
        list.add(putongTagVo);

        ZfHouseTagVo bieshuTagVo = new ZfHouseTagVo();
        bieshuTagVo.setName("别墅");
        bieshuTagVo.setTagId(2);
        list.add(bieshuTagVo);

        ZfHouseTagVo gongyuTagVo = new ZfHouseTagVo();
        gongyuTagVo.setName("公寓");
        gongyuTagVo.setTagId(3);
        list.add(gongyuTagVo);

        ZfHouseTagVo qitaTagVo = new ZfHouseTagVo();
        qitaTagVo.setName("其他");
        qitaTagVo.setTagId(4);
        list.add(qitaTagVo);
        return list;
    }

    public static void enterPublishing(FragmentActivity fa, CellVo cellVo, EsfHouseSearchRequest searchRequest) {
        if (cellVo == null) {
            return;
        }
        // With more than one address, the user must pick one on the address screen first. With
        // exactly one, it is used directly. With none, a null address is passed on. Only this
        // direct path converts the search request to the list search type.
        if (cellVo.getAddressList() != null &&
                cellVo.getAddressList().size() > 1) {
            EsfChooseAddressActivity.startActivityInRentalHousePublish(fa, cellVo);
        } else {
            enterPublishingWithAddress(fa,
                    cellVo,
                    cellVo.getAddressList() == null || cellVo.getAddressList().isEmpty() ?
                            null : cellVo.getAddressList().get(0),
                    EsfHouseListSearchVo.convert(searchRequest));
        }
    }

    public static void enterPublishingWithAddress(FragmentActivity fa, CellVo cellVo, CellVo.CellAddress cellAddress, EsfHouseListSearchVo searchRequest) {
        if (cellVo == null) {
            return;
        }
        // Lock status 1 goes through the building chooser, in mode 2 with the address and search
        // request. Any other status goes straight to the base-info editor, which also receives the
        // status.
        if (cellVo.getCellLockStatus() == 1) {
            EsfChooseBuildingActivity.startChooseBuildingActivity(fa, 2, cellVo, cellAddress, searchRequest, false);
        } else {
            EsfPublishBaseInfoEditActivity.startPublishZfFromNew(fa, cellVo, cellAddress, cellVo.getCellLockStatus());
        }
    }

    public static void checkExistHouseAndGoToPublish(FragmentActivity context, ZfHouseVo zfHouseVo, final int cellLockStatus) {
        // The house and activity are wrapped in soft references, but fa is a strong local that the
        // listener captures, so the activity stays reachable until the callbacks finish.
        final SoftReference<FragmentActivity> activity = new SoftReference<>(context);
        final SoftReference<ZfHouseVo> houseVo = new SoftReference<>(zfHouseVo);
        final FragmentActivity fa = activity.get();
        if (fa != null && !fa.isFinishing()) {
            // The server duplicate check runs only when the stored publish type is 1. Otherwise
            // the publish screen opens at once, and the current activity is not finished.
            if (SharedPref.getInstance().getZfPublishType() == 1) {
                if (activity.get() != null &&
                        activity.get() instanceof BaseActivity) {
                    ((BaseActivity) activity.get()).toShowProgressMsg("正在验重");
                }
                // houseVo.get() is dereferenced right away, and its base info is what the server
                // checks. The leading 1 and the lock status are passed as given.
                RetrofitApiManager.checkExistRentalHouse(1, cellLockStatus, houseVo.get().getBaseInfo(), new EsfNetworkResponseListener<List<Long>>() {
                    @Override
                    protected void onFinished() {
                        // Hides the progress message that was shown just before the request.
                        if (fa != null &&
                                fa instanceof BaseActivity) {
                            ((BaseActivity) fa).toCloseProgressMsg();
                        }
                    }

                    @Override
                    protected void onSucceeded(List<Long> rentIds, int code, String msg) {
                        // The activity may have finished while the request ran, and in that case
                        // the result is ignored.
                        if (fa != null && !fa.isFinishing()) {
                            // Any returned id counts as a duplicate: the dialog opens with the
                            // publish event enabled and the whole-rental message. A null or empty
                            // list opens the publish screen instead and finishes this activity, so
                            // pressing back does not return here.
                            if (rentIds != null &&
                                    rentIds.size() > 0) {
                                ZfPublishHouseHelper.hasExistRentalHouse(fa, rentIds, true, true);
                            } else {
                                ZfPublishHouseActivity.startActivity(fa, houseVo.get(), cellLockStatus, 1);
                                fa.finish();
                            }
                        }
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        // On failure only the server message is toasted, through VdsAgent. No
                        // navigation happens, so the user stays on the current screen.
                        if (fa != null) {
                            Toast toast = Toast.makeText(fa, msg, Toast.LENGTH_SHORT);
                            if (!(toast instanceof Toast)) {
                                toast.show();
                            } else {
                                VdsAgent.showToast(toast);
                            }
                        }
                    }
                });
            } else {
                ZfPublishHouseActivity.startActivity(fa, houseVo.get(), cellLockStatus, 1);
            }
        }
    }

    /**
     * rentIds must be non-empty whenever the right button may be pressed, because get(0) is read
     * for the detail page and for the success event. isWhole picks the message: true says the
     * company already has the same listing, false says the room count already equals the bedroom
     * count, so no more shared rentals can be added.
     */
    public static void hasExistRentalHouse(FragmentActivity fa, List<Long> rentIds, boolean sendPublishEvent, boolean isWhole) {

        CommonDialog dialog = new CommonDialog(fa);
        dialog.hideTitle();

        if (isWhole) {
            dialog.setContentTxt("您公司已存在相同房源，无需发布");
        } else {
            dialog.setContentTxt("该房源房间总数已等于室数，不可再发合租房");
        }
        dialog.setLeftBtn("发其它房源", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The left button only closes the dialog, leaving the user on the current screen
                // to publish another listing.
                dialog.dismiss();
            }
        });
        dialog.setRightButtonColor(fa.getResources().getColor(R.color.esf_new_main));
        dialog.setRightBtn("点击查看", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                // Subscribers receive a CellSelectedEvent with every field null before this
                // activity finishes and the new page opens.
                EventBus.getDefault().post(new CellSelectedEvent(null, null, null, null, null, null, null));
                fa.finish();
                // A whole rental opens the detail page for the first id only. Otherwise, all ids
                // go into a rental search request, and the list page opens with pageType 3.
                if (isWhole) {
                    ARouter.getInstance().build("/esf/page/esf_rent_house_detail")
                            .withLong("rentId", rentIds.get(0))
                            .navigation();
                } else {
                    Bundle bd = new Bundle();
                    ZfHouseSearchRequest searchRequest = new ZfHouseSearchRequest();
                    searchRequest.setRentIds(rentIds);
                    ARouter.getInstance().build("/esf/page/esf_rent_house_list")
                            .withObject("searchVo", searchRequest)
                            .withInt("pageType", 3)
                            .navigation();
                }

                // The success event carries only the first id and is posted after navigation has
                // been requested.
                if (sendPublishEvent) {
                    EventBus.getDefault().post(new EsfPublishHouseSuccessEvent(rentIds.get(0)));
                }
            }
        });
        dialog.show();
    }

    /**
     * cellVo, addressVo, buildingVo and roomVo are dereferenced without checks, so they must not
     * be null. unitVo and floorVo are optional. The total floor count comes from the building but
     * is copied only when a floor is given.
     */
    public static ZfHouseVo convertDictionaryDataToZfHouseVo(CellVo cellVo, CellVo.CellAddress addressVo, HouseBuildingVo buildingVo, HouseBuildingVo.UnitDTO unitVo, HouseFloorAndDoorInfoVo floorVo, HouseFloorAndDoorInfoVo.Room roomVo) {
        ZfHouseBaseInfoVo baseInfoVo = new ZfHouseBaseInfoVo();
        baseInfoVo.setCellId(cellVo.getCellId());
        baseInfoVo.setCellName(cellVo.getCellName());
        baseInfoVo.setAddressId(addressVo.getAddressId());
        baseInfoVo.setAddressName(addressVo.getAddressName());
        baseInfoVo.setBuildingId(buildingVo.getBuildingId());
        baseInfoVo.setBuildingNo(buildingVo.getBuildingName());
        if (unitVo != null) {
            baseInfoVo.setUnitId(unitVo.getUnitId());
            baseInfoVo.setUnitNo(unitVo.getUnitName());
        }
        if (floorVo != null) {
            baseInfoVo.setOnFloor(floorVo.getFloor());
            baseInfoVo.setAllFloor(buildingVo.getAllFloor());
        }
        baseInfoVo.setRoomId(roomVo.getRoomId());
        baseInfoVo.setRoomNo(roomVo.getRoomName());
        ZfHouseVo houseVo = new ZfHouseVo();
        houseVo.setBaseInfo(baseInfoVo);
        return houseVo;
    }

    public static boolean varifyRentType(Integer rentType) {
        // True only for 1 or 2. A null value gives false instead of failing on unboxing.
        return rentType != null && (rentType.intValue() == 1 || rentType.intValue() == 2);
    }
}
