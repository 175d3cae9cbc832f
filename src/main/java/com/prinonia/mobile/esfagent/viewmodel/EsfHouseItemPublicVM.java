/*
 * Holds the display state of one card in a list of houses that can be claimed for points, for use
 * with data binding. parseFromEntity fills every field from one HouseDetailVo and returns the
 * model, so it can be chained after the constructor. The two click handlers each attach that house
 * to the clicked view before calling their listener. Two models are equal when they wrap equal
 * houses.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EsfHouseItemPublicVM extends BaseObservable {
    private CharSequence houseName;
    private CharSequence houseDescribe;
    private CharSequence houseLocale;
    private CharSequence needPoints;
    private HouseDetailVo houseDetailVo;
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener onClaimClickListener;
    private Object refObj = null;

    @Bindable
    public CharSequence getHouseName() {
        return houseName;
    }

    public void setHouseName(CharSequence houseName) {
        // Notification is skipped only when the stored value is a String with the same text. A
        // stored Spanned, such as the parsed description, never matches.
        if (!String.valueOf(houseName).equals(this.houseName)) {
            this.houseName = houseName;
            notifyPropertyChanged(BR.houseName);
        }
    }

    @Bindable
    public CharSequence getHouseDescribe() {
        return houseDescribe;
    }

    public void setHouseDescribe(CharSequence houseDescribe) {
        if (!String.valueOf(houseDescribe).equals(this.houseDescribe)) {
            this.houseDescribe = houseDescribe;
            notifyPropertyChanged(BR.houseDescribe);
        }
    }

    @Bindable
    public CharSequence getHouseLocale() {
        return houseLocale;
    }

    public void setHouseLocale(CharSequence houseLocale) {
        if (!String.valueOf(houseLocale).equals(this.houseLocale)) {
            this.houseLocale = houseLocale;
            notifyPropertyChanged(BR.houseLocale);
        }
    }

    @Bindable
    public CharSequence getNeedPoints() {
        return needPoints;
    }

    public void setNeedPoints(CharSequence needPoints) {
        if (!String.valueOf(needPoints).equals(this.needPoints)) {
            this.needPoints = needPoints;
            notifyPropertyChanged(BR.needPoints);
        }
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnClaimClickListener(View.OnClickListener onClaimClickListener) {
        this.onClaimClickListener = onClaimClickListener;
    }

    public void onItemClick(View v) {
        if (onItemClickListener != null) {
            v.setTag(R.raw.tag_0, refObj);
            onItemClickListener.onClick(v);
        }
    }

    public void onClaimClick(View v) {
        if (onClaimClickListener != null) {
            // The same house object is attached as for the item click, so a claim listener can
            // tell which house to claim.
            v.setTag(R.raw.tag_0, refObj);
            onClaimClickListener.onClick(v);
        }
    }

    /**
     * house must not be null, because its getters are called without a check.
     */
    public EsfHouseItemPublicVM parseFromEntity(HouseDetailVo house) {
        this.houseDetailVo = house;

        // 将数据写入到UI
        setHouseName(house.getCellName());

        StringBuilder builder = new StringBuilder();

        // Price and area go through formatDoubleRoundToString instead of the int cast the other
        // card model uses. The price is shown in an orange font tag.
        builder.append(String.format(Locale.getDefault(), "<font color=\"#FF6340\">%s万</font>&nbsp;",
                StringUtils.formatDoubleRoundToString(house.getPrice())));
        builder.append(house.getHuxing());
        builder.append(String.format(Locale.getDefault(), "%s㎡&nbsp;",
                StringUtils.formatDoubleRoundToString(house.getArea())));
        builder.append(String.format(Locale.getDefault(), "%s&nbsp;", StringUtils.toStringReplaceNULL(house.getLouceng(), "")));

        // Codes 1 to 4 pick one of four decoration labels. Other codes add nothing.
        switch (house.getDecoration()) {
            case 1: builder.append("毛坯"); break;
            case 2: builder.append("简装"); break;
            case 3: builder.append("精装"); break;
            case 4: builder.append("豪装"); break;
            default: builder.append(""); break;
        }

        setHouseDescribe(Html.fromHtml(builder.toString()));

        // If createTime cannot be parsed, the label is followed by nothing, because getFormatTime
        // returns an empty string.
        setHouseLocale(new StringBuilder(StringUtils.toStringReplaceNULL(house.getDistrictName(), ""))
                .append(StringUtils.toStringReplaceNULL(house.getSectionName(), "")) // 板块
                .append(" ")
                .append("发布时间")
                .append(getFormatTime(house.getCreateTime(), "MM-dd"))
                .toString());

        // The %d conversion needs getClaimScore to return an integral type. Otherwise
        // String.format throws.
        setNeedPoints(String.format(Locale.getDefault(), "需%d积分", house.getClaimScore()));

        refObj = house;

        return this;
    }

    public static String getFormatTime(String timeStamp, String format) {

        String res = "";
        try {
            long lt = Long.valueOf(timeStamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            res = simpleDateFormat.format(new Date(lt));
        } catch (Exception e) {
        }
        return res;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EsfHouseItemPublicVM that = (EsfHouseItemPublicVM) o;

        // Equality and hashCode both use only the wrapped house, and both need parseFromEntity to
        // have run first, because houseDetailVo starts out null.
        return houseDetailVo.equals(that.houseDetailVo);
    }

    @Override
    public int hashCode() {
        return houseDetailVo.hashCode();
    }
}
