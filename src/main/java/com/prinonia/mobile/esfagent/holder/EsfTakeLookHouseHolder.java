/*
 * Shows one house in the take-look dialog by handing a HouseDetailVo to an
 * EsfCommonHouseItemView2.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.widget.EsfCommonHouseItemView2;

/**
 * Description: 创建带看弹窗item
 */
public class EsfTakeLookHouseHolder extends RecyclerView.ViewHolder {

    private EsfCommonHouseItemView2 house;
    public EsfTakeLookHouseHolder(View itemView) {
        super(itemView);

        house = (EsfCommonHouseItemView2)itemView.findViewById(R.id.house);
        // The checkbox is hidden once here, because updateData only passes data and never changes
        // it again.
        house.setCheckBoxInVisiable();
    }

    public void updateData(HouseDetailVo vo) {
        house.setHouseData(vo);
    }
}
