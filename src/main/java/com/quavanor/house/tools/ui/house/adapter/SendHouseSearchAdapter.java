/*
 * Shows house search results. Each row shows the village name, with every case-insensitive match
 * of the current search key wrapped in an HTML font tag and rendered through Html.fromHtml, and
 * the address below it. The key starts as an empty string and is changed only through
 * setSearchKey. setSearchKey does not rebind rows, so only rows bound after the call use the new
 * key.
 */
package com.quavanor.house.tools.ui.house.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.HouseInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择房源搜索结果
 */
public class SendHouseSearchAdapter extends BaseQuickAdapter<HouseInfo, BaseViewHolder>{
    private String searchKey = "";
    private int searchType = 0;

    public SendHouseSearchAdapter(Context mContext, int layoutResId, @Nullable List<HouseInfo> data, int searchType) {
        super(layoutResId, data);
        this.searchType = searchType;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseInfo item) {
        holder.setText(R.id.tv_property_name, Html.fromHtml(matcherSearchTitle(item.getVillageName())));
        holder.setText(R.id.tv_property_info, item.getAddress());
    }

    /**
     * Only stores the key; rows already on screen keep their old highlighting until they are bound
     * again.
     */
    public void setSearchKey(String searchKey){
        this.searchKey = searchKey;
    }

    /**
     * 字符串匹配 不区分大小写
     * @param sourceStr   源字符串
     * @return
     */
    public String matcherSearchTitle(String sourceStr){
        // Pattern.quote makes characters such as "." or "(" in the key match literally, and "(?i)"
        // makes the match ignore case. For example, key "ab" on "xABy" gives "x<font
        // color=\"#FF6340\">AB</font>y".
        String key = "(?i)" + Pattern.quote(searchKey);
        StringBuffer sb = new StringBuffer();

        Pattern pattern = Pattern.compile(key);
        Matcher matcher = pattern.matcher(sourceStr);

        while(matcher.find()){
            // matcher.group() keeps the source's own casing. quoteReplacement stops any "$" or "\"
            // in the wrapped text from being read as a group reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement("<font color=\"#FF6340\">" + matcher.group() + "</font>"));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Zero counts and empty strings are skipped. For example, 3 rooms, 2 halls, 1 toilet and area
     * "89" give "3室2厅1卫89㎡  " followed by the district and section names. The two-space gap is
     * added only when something comes before it.
     */
    private String getHouseProperty(HouseInfo info){
        StringBuilder sb = new StringBuilder();
        if(info.getHouseRooms() > 0){
            sb.append(info.getHouseRooms());
            sb.append("室");
        }
        if(info.getHouseHalls() > 0){
            sb.append(info.getHouseHalls());
            sb.append("厅");
        }
        if(info.getHouseToilets() > 0){
            sb.append(info.getHouseToilets());
            sb.append("卫");
        }
        if(!TextUtils.isEmpty(info.getLivingArea())){
            sb.append(info.getLivingArea());
            sb.append("㎡");
        }
        if(!TextUtils.isEmpty(sb.toString())){
            sb.append("  ");
        }
        if(!TextUtils.isEmpty(info.getDistrictName())){
            sb.append(info.getDistrictName());
        }
        if(!TextUtils.isEmpty(info.getSectionName())){
            sb.append(info.getSectionName());
        }
        return sb.toString();
    }
}
