/*
 * Handles a tap on one entry of a cell, house or building list, choosing a path by the type and
 * page origin fixed at construction. A cell tap records the cell through HouseSpUtils and posts a
 * ChooseHouseFinishBusEvent. A building tap records the building and posts the same event. A house
 * tap from page 1 posts at once with nothing recorded. A house tap from any other page records the
 * cell and opens a house list limited to that cell, in choose mode.
 */
package com.prinonia.agent.xf.video.event;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.video.eventbus.ChooseHouseFinishBusEvent;
import com.prinonia.agent.xf.video.utils.HouseSpUtils;
import com.prinonia.agent.xf.video.viewmodel.CellOrHouseSimpleItemVM;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class CellOrHouseSimpleItemEvent extends BaseEvent<CellOrHouseSimpleItemVM> {

    /**
     * The only constructor overwrites both defaults, so onClick never sees them.
     */
    private int type = 1;
    private int pageFrom = 2;

    /**
     * @param type 2 小区, 3 房源, otherwise 楼盘
     * @param pageFrom 1 posts the choice directly; otherwise a house is picked from the cell's house list
     */
    public CellOrHouseSimpleItemEvent(int type, int pageFrom) {
        this.type = type;
        this.pageFrom = pageFrom;
    }

    @Override
    public void onClick(View view, CellOrHouseSimpleItemVM viewModel) {
        switch (type) {
            case 2:
                HouseSpUtils.addCellCache(viewModel.getEntity().getCellVo());
                EventBus.getDefault().post(new ChooseHouseFinishBusEvent(type, viewModel.getEntity()));
                break;
            case 3:
                // Unlike the other posting branches, this one writes nothing to the HouseSpUtils
                // caches before posting.
                if(pageFrom == 1) {
                    EventBus.getDefault().post(new ChooseHouseFinishBusEvent(type, viewModel.getEntity()));
                    break;
                }
                CellVo cellVo = viewModel.getEntity().getCellVo();
                // Without a cell there is no id to filter the house list by, so a toast is shown
                // and nothing is posted or opened.
                if(cellVo == null) {
                    ToastUtil.showMsg("小区信息有误");
                    return;
                }
                EsfHouseSearchRequest houseSearchRequest = new EsfHouseSearchRequest();
                houseSearchRequest.setType(200);
                houseSearchRequest.setApSaleStatus(1); // 可选房源
                houseSearchRequest.setHouseSearchType(10);
                // A one-element list, so the search covers only the tapped entity's cell.
                houseSearchRequest.setCellIds(Arrays.asList(cellVo.getCellId()));
                // No ChooseHouseFinishBusEvent is posted on this path; only the routed list page
                // with choose_status true is opened, carrying the cell and the prepared request.
                HouseSpUtils.addEsfCellCache(viewModel.getEntity().getCellVo());
                ARouter.getInstance().build("/esf/page/esf_common_house_list")
                        .withInt("houseType", 200)
                        .withBoolean("choose_status", true)
                        .withBoolean("show_publish_house", true)
                        .withObject("cell", viewModel.getEntity().getCellVo())
                        .withObject("search_request", houseSearchRequest)
                        .navigation();
                break;
            default:
                HouseSpUtils.addXfCache(viewModel.getEntity().getXfHouseVo());
                EventBus.getDefault().post(new ChooseHouseFinishBusEvent(type, viewModel.getEntity()));
                break;
        }
    }
}
