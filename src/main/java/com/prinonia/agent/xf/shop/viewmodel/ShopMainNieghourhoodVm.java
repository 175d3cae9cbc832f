/*
 * Builds the village acquisition leaderboard for the shop page: setData wraps up to the first
 * three rank entries in row view models and records the district id and name. The plain fields are
 * not observable, so the layout sees them only when it rebinds after setData.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.BR;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.shop.NieghourhoodSortEntity;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;

import java.util.ArrayList;
import java.util.List;

public class ShopMainNieghourhoodVm extends BaseAdapterViewModel<MyStoreAgentVo> {
    public List<NieghourthoodViewModel> items;//小区排行榜
    public boolean isEmpty;//小区排行榜是否为空
    public long districtId;//当前代理人的小区
    public String myCellDistrictName;//当前小区排行榜名称

    /**
     * getBrId and getLayoutId give the binding variable and row layout used for each leaderboard
     * row.
     */
    public int getBrId() {
        return BR.item;
    }

    public int getLayoutId() {
        return R.layout.item_view_nieghourhood;
    }

    public void setData(int pos, MyStoreAgentVo item) {
        //获客排行榜,只取前3条
        List<NieghourthoodViewModel> list = new ArrayList<>();
        int index = 0;
        // The rank list must be non-null; entries after the third are still iterated but skipped,
        // so a list of five yields rows for indexes 0, 1 and 2.
        for (NieghourhoodSortEntity entity : item.getMyCellRankDistrict()) {
            if (index < 3) {
                NieghourthoodViewModel vm = new NieghourthoodViewModel();
                vm.setData(index, entity);
                list.add(vm);
                index++;
            }
        }
        items = list;
        setDistrictId(item.getMyCellDistrictId());
        setMyCellDistrictName(item.getMyCellDistrictName());

        if (list != null && list.size() > 0) {
            setEmpty(false);
        } else {
            setEmpty(true);
        }
    }

    public String getMyCellDistrictName() {
        return myCellDistrictName + "获客小区排行榜";
    }

    public void setMyCellDistrictName(String myCellDistrictName) {
        this.myCellDistrictName = myCellDistrictName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
