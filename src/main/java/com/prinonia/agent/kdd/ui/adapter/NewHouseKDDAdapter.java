/*
 * Binds HoldPropertyEntity records to item_hold_property_kdd rows for a quick adapter list. Each
 * row gets a project name, an address made from city, district and section, and a Glide photo. It
 * also gets a remaining-days label derived from watchEndTime, a start to end date range, a ranking
 * line, the total holder count and three counts. The detail panel of each row is hidden.
 */
package com.prinonia.agent.kdd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.FontUtils;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;

import java.util.List;

public class NewHouseKDDAdapter extends BaseQuickAdapter<HoldPropertyEntity, BaseViewHolder> {

    /**
     * Sets the inherited mContext, which convert later passes to Glide.with.
     */
    public NewHouseKDDAdapter(Context mContext, List<HoldPropertyEntity> datas) {
        super(R.layout.item_hold_property_kdd, datas);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, HoldPropertyEntity item) {
        // When houseBaseInfo is null, the name is cleared, the address hidden and the photo reset.
        if (null != item.houseBaseInfo) {
            //楼盘名称
            helper.setText(R.id.tv_property_name, item.houseBaseInfo.projectName);

            //楼盘地址
            StringBuilder builder = new StringBuilder();
            // The parts are joined with no separator. For example, city "A", district "B" and
            // section "C" give "ABC"; any empty part is skipped.
            if (!TextUtils.isEmpty(item.houseBaseInfo.city)) {
                builder.append(item.houseBaseInfo.city);
            }
            if (!TextUtils.isEmpty(item.houseBaseInfo.district)) {
                builder.append(item.houseBaseInfo.district);
            }
            if (!TextUtils.isEmpty(item.houseBaseInfo.section)) {
                builder.append("");
                builder.append(item.houseBaseInfo.section);
            }
            // The address view is hidden only when all three parts are empty.
            if (!TextUtils.isEmpty(builder.toString())) {
                helper.setText(R.id.tv_property_address, builder.toString());
                helper.setVisible(R.id.tv_property_address, true);
            } else {
                helper.setVisible(R.id.tv_property_address, false);
            }

            // Caches both source and resized images on disk. The placeholder shows while the photo
            // loads.
            Glide.with(mContext).load(item.houseBaseInfo.photo).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.home_bg_pic).into((ImageView) helper.getView(R.id.iv_property_photo));

        } else {
            helper.setText(R.id.tv_property_name, "");
            helper.setVisible(R.id.tv_property_address, false);
            // Loading null still goes through Glide, so the placeholder replaces the photo a
            // recycled row showed before.
            Glide.with(mContext).load((String) null).dontAnimate()
                    .placeholder(R.drawable.home_bg_pic).into((ImageView) helper.getView(R.id.iv_property_photo));
        }

        // 剩余天数
        int remainDays = DateUtils.remainDays(item.watchEndTime);
        // Works from DateUtils.remainDays(watchEndTime). 3 shows "驻守剩余4天", because the branch adds
        // one. 0 falls to the second branch, since 0 > -1. -1 and -2 show expired. Anything below
        // -2 clears the text, so a recycled row never keeps an old label.
        if (remainDays > 0) {
            helper.setText(R.id.tv_hold_day_num, "驻守剩余" + +(remainDays + 1) + "天");
        } else if (remainDays > -1) {
            helper.setText(R.id.tv_hold_day_num, "驻守天数不足1天");
        } else if (remainDays >= -2) {
            helper.setText(R.id.tv_hold_day_num, "驻守已过期");
        } else {
            helper.setText(R.id.tv_hold_day_num, "");
        }

        String start = DateUtils.formatTimeYMD2(item.watchStartTime);
        String end = DateUtils.formatTimeYMD2(item.watchEndTime);

        // An empty formatted date is replaced by "未知时间", so a row with both dates missing shows
        // that text on each side of the dash.
        start = TextUtils.isEmpty(start) ? "未知时间" : start;
        end = TextUtils.isEmpty(end) ? "未知时间" : end;

        //驻守时间
        String timeStr = start + "-" + end;
        // The full label and its value part timeStr are both passed to FontUtils.getDiffColorText
        // along with the colour "#212121"; the same pattern is used for the ranking and
        // holder-count lines.
        String timeTotal = "驻守时间: " + timeStr;
        ((TextView) helper.getView(R.id.tv_property_hold_time)).setText(FontUtils.getDiffColorText(timeTotal, timeStr, "#212121"));

        //驻守排位
        String sort = "第" + item.sequence + "位";
        String sortTotal = "驻守排位: " + sort;
        //全部驻守人
        String holdNum = item.leadPortTotal + "人";
        String holdNumTotal = "全部驻守人: " + holdNum;

        ((TextView) helper.getView(R.id.tv_hold_sort)).setText(FontUtils.getDiffColorText(sortTotal, sort, "#212121"));
        ((TextView) helper.getView(R.id.tv_hold_num)).setText(FontUtils.getDiffColorText(holdNumTotal, holdNum, "#212121"));
        //展示量
        helper.setText(R.id.tv_exposure_time, item.displayNum + "");
        //本周获客
        helper.setText(R.id.tv_obtain_time, item.custNumLastWeek + "");
        //历史获客
        helper.setText(R.id.tv_history_obtain_time, item.custNumTotal + "");

        // Runs for every row, so the detail panel is never visible from this adapter.
        helper.getView(R.id.ll_detail_data).setVisibility(View.GONE);

    }
}
