/*
 * Turns one customer visit record into three display lines: when and what was viewed, where it is,
 * and its price. setData stores the record and then runs the setters, each of which reads it back
 * from item. sourceType 1 takes the listing branch, showing layout, area, total price and unit
 * price. Any other value shows the district, the distance from the current position and only a
 * unit price. Each setter returns early when the fields it needs are null, so its bound text keeps
 * whatever it held before.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.shop.entity.CustRecordInfoVo;
import com.prinonia.agent.xf.utils.NumberFormatUtil;

import java.text.SimpleDateFormat;

public class ShopCustomerFootPrintVM extends BaseAdapterViewModel<CustRecordInfoVo> {

    public final ObservableField<CustRecordInfoVo> item = new ObservableField<CustRecordInfoVo>();
    public final ObservableField<String> timeAndAction = new ObservableField<String>();
    public final ObservableField<String> district = new ObservableField<String>();
    public final ObservableField<String> firstPrice = new ObservableField<String>();
    public final ObservableField<String> secondPrice = new ObservableField<String>();


    @Override
    public void setData(int index, CustRecordInfoVo data) {
        item.set(data);
        setTimeAndAction();
        setDistrict();
        setPrice();
    }

    /**
     * * 设置时间 - 动作
     */
    private void setTimeAndAction() {
        CustRecordInfoVo data = item.get();
        if (data.getUpdateTime() == null || data.getSourceType() == null) {
            return;
        }
        // The difference is in milliseconds: 90,000 gives "1分钟前", 7,200,000 gives "2小时前", and
        // anything from 86,400,000 up shows the date. A negative difference falls into the first
        // branch and shows "刚刚".
        long timeDiff = data.getCurrUnix() - data.getUpdateTime();
        String timeDesc = "刚刚";
        if (timeDiff < (60 * 1000)) {
            timeDesc = "刚刚";
        } else if (timeDiff < (60 * 60 * 1000)) {
            timeDesc = String.format("%1s分钟前", timeDiff / 60 / 1000);
        }
        else if (timeDiff < (24 * 60 * 60 * 1000)) {
            timeDesc = String.format("%1s小时前", timeDiff / 60 / 60 / 1000);
        }
        else {
            // Formats the full timestamp, then keeps the text before the space, which is the date
            // part of the pattern.
            timeDesc = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(data.getUpdateTime()).split(" ")[0];
        }
        String action = "浏览房源";
        // sourceType 1 is labelled as viewing a listing, and every other value as viewing a
        // development.
        if (data.getSourceType().intValue() == 1) {
            action = "浏览房源";
        }else{
            action = "浏览楼盘";
        }
        timeAndAction.set(timeDesc + " " + action);
    }

    /**
     * 设置户型 - 面积  / 街区 - 距当前距离
     */
    private void setDistrict() {
        CustRecordInfoVo data = item.get();
        if (data.getSourceType() == null) {
            return;
        }
        StringBuilder string = new StringBuilder();
        if (data.getSourceType().intValue() == 1) {
            string.append(data.getFlatName());
            // The area goes through reserveDecimalNotEndWithZero before "㎡ " is appended, and the
            // layout name and location follow with no separator.
            string.append(NumberFormatUtil.reserveDecimalNotEndWithZero(Double.valueOf(data.getArea())));
            string.append("㎡ ");
            string.append(data.getDistrictName());
            string.append(data.getSectionName());
        } else {
            string.append(data.getDistrictName());
            string.append(data.getSectionName());
            string.append(" ");
            double startLatitude = Double.valueOf(data.getHouseMapLat());
            double startLongitude = Double.valueOf(data.getHouseMapLng());
            double endLatitude = Double.valueOf(data.getCurrLatitude());
            double endLongitude = Double.valueOf(data.getCurrLongitude());
            // DistanceUtil returns metres between the property and the current position. For
            // example, 850.7 shows "850m", 1,500 shows "1km" because int division drops the
            // fraction, 250,000 shows ">200km", and exactly 200,000 shows "200km".
            double distance = DistanceUtil.getDistance(new LatLng(startLatitude, startLongitude), new LatLng(endLatitude, endLongitude));
            if (distance > 200000) {
                string.append(">200km");
            }else if (distance < 1000) {
                string.append((int)distance + "m");
            }else {
                string.append((int)(distance / 1000) + "km");
            }
        }
        district.set(string.toString());
    }

    /**
     * 设置单价 - 总价
     */
    private void setPrice() {
        CustRecordInfoVo data = item.get();
        if (data.getSourceType() == null) {
            return;
        }
        if (data.getSourceType().intValue() == 1) {
            firstPrice.set(NumberFormatUtil.reserveDecimalNotEndWithZero(Double.valueOf(data.getTotalPrice())) + "万");
            // A unit price that parses to 0 shows "暂无均价" instead of "0元/㎡"; the value must be
            // numeric, because Double.valueOf throws otherwise.
            if (Double.valueOf(data.getUnitPrice()) == 0) {
                secondPrice.set("暂无均价");
            }else {
                secondPrice.set(NumberFormatUtil.reserveDecimalNotEndWithZero(Double.valueOf(data.getUnitPrice())) + "元/㎡");
            }
        } else {
            if (Double.valueOf(data.getUnitPrice()) == 0) {
                firstPrice.set("暂无均价");
            }else {
                firstPrice.set(NumberFormatUtil.reserveDecimalNotEndWithZero(Double.valueOf(data.getUnitPrice())) + "元/㎡");
            }
            // Non-listing rows clear the second price, so a recycled row doesn't keep a stale
            // total.
            secondPrice.set("");
        }
    }
}
