/*
 * Turns a CellVo into the name, address and on-sale count texts of a list row and forwards row
 * clicks. parseEntity keeps the entity and sets each text through notifying setters, blanking the
 * count when hide is true. onItemClick attaches the kept CellVo to the clicked view as a tag
 * before calling the registered View.OnClickListener, so the listener reads the entity from the
 * view.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

import java.util.List;

/**
 * 楼盘列表item ViewModel
 */
public class EsfCellItemVm extends BaseObservable {

    private String cellName;
    private String cellAddress;
    private String cellOnSellHouseNum;

    private CellVo cellVo;
    /**
     * Empty names and missing addresses become null rather than "".
     */
    public EsfCellItemVm parseEntity(CellVo vo, boolean hide) {
        cellVo = vo;
        setCellName(getCellNameString(vo.getCellName()));
        setCellAddress(getCellAddressString(vo.getAddressList()));
        if(hide) {
            setCellOnSellHouseNum(null);
        } else {
            setCellOnSellHouseNum(getCellOnSellHouseNumString(vo.getHouseCount()));
        }
        return this;
    }

    private String getCellNameString(String cellName) {
        if(!TextUtils.isEmpty(cellName)) return cellName;
        return null;
    }

    /**
     * Addresses A and B give "A、 B", with the separator only between entries. A null or empty list
     * gives null.
     */
    private String getCellAddressString(List<CellVo.CellAddress> cellAddresses) {
        String result = "";
        if(cellAddresses != null && cellAddresses.size() > 0) {
            for(int i = 0; i < cellAddresses.size(); i++) {
                result += cellAddresses.get(i).getAddressName();
                if(i < cellAddresses.size() - 1) result += "、 ";
            }
        } else {
            return null;
        }
        return result;
    }

    /**
     * For example, 12 gives "12套房源".
     */
    private String getCellOnSellHouseNumString(int cellOnSellHouseNum) {
        return cellOnSellHouseNum + "套房源";
    }

    View.OnClickListener onItemClickListener;
    public void onItemClick(View view) {
        if (onItemClickListener != null) {
            // The tag is set before the callback so the listener can read it with
            // view.getTag(R.raw.tag_0). With no listener set, nothing is tagged.
            view.setTag(R.raw.tag_0, cellVo);
            onItemClickListener.onClick(view);
        }
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 楼盘名称
     */
    @Bindable
    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
        notifyPropertyChanged(BR.cellName);
    }

    /**
     * 楼盘地址
     */
    @Bindable
    public String getCellAddress() {
        return cellAddress;
    }

    public void setCellAddress(String cellAddress) {
        this.cellAddress = cellAddress;
        notifyPropertyChanged(BR.cellAddress);
    }

    /**
     * 楼盘在售房源数量
     */
    @Bindable
    public String getCellOnSellHouseNum() {
        return cellOnSellHouseNum;
    }

    public void setCellOnSellHouseNum(String cellOnSellHouseNum) {
        this.cellOnSellHouseNum = cellOnSellHouseNum;
        notifyPropertyChanged(BR.cellOnSellHouseNum);
    }
}
