/*
 * Binds HouseListView items into post_item rows for a BaseQuickAdapter, which calls convert once
 * per displayed row with a recycled holder. Each call writes the name, photo, price, address,
 * distance, commission and up to four tags. Most fields get a value or a fallback in every branch,
 * so recycled rows do not keep older text. The context is cast to Activity inside convert, so
 * passing any other Context type throws ClassCastException there.
 */
package com.prinonia.agent.xf.ui.house.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.util.List;

public class DisussDynamicAdapter extends BaseQuickAdapter<HouseListView, BaseViewHolder> {


    public DisussDynamicAdapter(Context context, @Nullable List<HouseListView> data) {
        super(R.layout.post_item, data);
        // Stores the caller's context in the base adapter's mContext field. Glide calls and the
        // Activity cast in convert both use it.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListView item) {

        // When the host activity is finishing, AppUtils.reStartApp is called, and binding of this
        // row still continues below.
        if (((Activity) mContext).isFinishing()) {
            AppUtils.reStartApp();
        }

        // An empty or null name is written as "" so a recycled row never shows an older project
        // name.
        if (!TextUtils.isEmpty(item.getProjectName())) {
            helper.setText(R.id.tv_project_name, item.getProjectName());
        } else {
            helper.setText(R.id.tv_project_name, "");
        }
        if (!TextUtils.isEmpty(item.getPhoto())) {
            ImageView image = helper.getView(R.id.iv_project_image);

            Glide.with(mContext).load(item.getPhoto())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.home_bg_pic)
                    .into(image);
        } else {
            // With no photo, the placeholder drawable is loaded into the view directly. This
            // replaces a recycled row's previous image instead of leaving it.
            ImageView image = helper.getView(R.id.iv_project_image);
            Glide.with(mContext).load(R.drawable.home_bg_pic).into(image);
        }
        String price = item.getPrice();

        // A price of "0" counts as no price, like an empty one, and shows "售价待定". For example,
        // "15000" becomes "15000元/㎡". Both outcomes go into tv_project_price_unit.
        if (!TextUtils.isEmpty(price) && !"0".equals(price)) {
            helper.setText(R.id.tv_project_price_unit, price + "元/㎡");
        } else {
            helper.setText(R.id.tv_project_price_unit, "售价待定");
        }
        // Joins city, district and section without separators and skips empty parts. The view is
        // hidden only when all three are empty. District is read as a field, while the other parts
        // use getters.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getCity())) {
            stringBuilder.append(item.getCity());
        }
        if (!TextUtils.isEmpty(item.district)) {
            stringBuilder.append(item.district);
        }
        if (!TextUtils.isEmpty(item.getSection())) {
            stringBuilder.append("");
            stringBuilder.append(item.getSection());

        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            helper.getView(R.id.tv_project_address).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_project_address, stringBuilder.toString());
        } else {
            helper.getView(R.id.tv_project_address).setVisibility(View.GONE);
        }

        // The distance is a string parsed as a float. Values above 200 are capped; for example,
        // "350.2" shows ">200km", while "12.5" shows "12.5km". A non-numeric string makes
        // parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.getView(R.id.tv_project_distance).setVisibility(View.VISIBLE);
            if (Float.parseFloat(item.getDistance()) > 200) {
                helper.setText(R.id.tv_project_distance, ">200km");
            } else {
                helper.setText(R.id.tv_project_distance, item.getDistance() + "km");
            }
        } else {
            helper.getView(R.id.tv_project_distance).setVisibility(View.GONE);
        }

        // Spaces are removed, then "/套" is added, and the plan count is added only when there is
        // more than one plan. For example, "2 万" with commissionCnt 3 gives "2万/套(3个方案)". An empty
        // commission shows "暂无佣金方案".
        if (!TextUtils.isEmpty(item.getCommission())) {
            StringBuilder sb1 = new StringBuilder();
            sb1.append(item.getCommission().replace(" ", ""));
            sb1.append("/套");
            if (item.getCommissionCnt() > 1) {
                sb1.append("(");
                sb1.append(item.getCommissionCnt());
                sb1.append("个方案)");
            }
            helper.setText(R.id.tv_project_award_info, sb1.toString());
        } else {
            helper.setText(R.id.tv_project_award_info, "暂无佣金方案");
        }

        List<HouseListView.TagDto> houseTagList = item.getHouseTagList();
        // INVISIBLE rather than GONE keeps the tag row's height when there are no tags.
        if (houseTagList == null || houseTagList.size() == 0) {
            helper.getView(R.id.ll_tip_info).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ll_tip_info).setVisibility(View.VISIBLE);

            TextView[] tv_tags = {
                    (TextView) helper.getView(R.id.tv_tip_1),
                    (TextView) helper.getView(R.id.tv_tip_2),
                    (TextView) helper.getView(R.id.tv_tip_3),
                    (TextView) helper.getView(R.id.tv_tip_4)
            };

            // Caps the loop at the four tag slots. Any tags beyond the fourth are not shown.
            int size = houseTagList.size() > 4 ? 4 : houseTagList.size();
            for (TextView tv_tag: tv_tags) {
                tv_tag.setVisibility(View.GONE);
            }

            // A tag with an empty name leaves its slot hidden, and later tags still use their own
            // index. For example, names "a", "" and "c" show only slots 1 and 3.
            for (int i = 0; i < size; i++) {
                if (!TextUtils.isEmpty(houseTagList.get(i).name)) {
                    tv_tags[i].setVisibility(View.VISIBLE);
                    String text = houseTagList.get(i).name;
                    if (!TextUtils.isEmpty(text)) {
                        tv_tags[i].setText(text);
                    } else{
                        tv_tags[i].setVisibility(View.GONE);
                    }
                }
            }

        }
    }
}
