/*
 * Binds cross-city project entries into rows of the floor_item_new_house_item layout for a list
 * view. getView reuses each row's ViewHolder through the view tag. updateViewItem then fills the
 * image, price, unit line, name, city, address, distance, commission and tags. Clicking a row logs
 * an event and opens the project detail for the item's projectId. Rows are recycled, so most bound
 * views get their visibility set in both branches of each check. That keeps the previous item's
 * content from showing through.
 */
package com.prinonia.agent.xf.ui.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectHouseEntity;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 跨城导客楼盘
 */
public class CrossCityProjectAdapter extends FddBaseAdapter<CrossCityProjectHouseEntity> {

    /**
     * Caches every view lookup for one row, so findViewById runs once per inflated row rather than
     * on each bind.
     */
    class ViewHolder {
        public FrameLayout fl_content;
        public ImageView iv_project_image;
        public TextView tv_property_city;
        public TextView tv_price;
        public TextView tv_project_price_unit;
        public TextView tv_project_name;
        public TextView tv_project_address;
        public TextView tv_project_distance;
        public TextView tv_project_award_info;
        public TextView tv_project_advance_commission;
        public TextView tv_advance_commission_title;
        public TextView tv_area;
        public TextView tv_flat;
        public TextView tv_project_dynamic;
        public TextView tv_new_house_list_report;
        public LinearLayout fl_aaa;
        private LinearLayout ll_tip_info;
        private TextView tv_tip_1;
        private TextView tv_tip_2;
        private TextView tv_tip_3;
        private TextView tv_tip_4;
        /**
         * Groups the four tip views in display order, so updateTags can show tag i in slot i.
         */
        private TextView[] tv_tags = new TextView[4];
        private TextView tv_hold_action;
        private LinearLayout ll_property_manager_content, ll_advance_commission_title, ll_commission_info;
        private TextView tv_property_manager_name;                                                                     //    置业顾问姓名
        private TextView tv_cell_point;
        private ImageView iv_property_img, iv_super_import_customer, iv_advance_commission_title;                      //    置业顾问图片
        private View view_bottom_for_small_space;                                                                      //    列表最底部的view
        private View view_bottom_for_space;

        /**
         * Lookups run against the inflated row. Any id missing from the layout leaves its field
         * null, and binding that field later would throw.
         */
        public ViewHolder(View view) {
            ll_tip_info = view.findViewById(R.id.ll_tip_info);
            tv_tip_1 = view.findViewById(R.id.tv_tip_1);
            tv_tip_2 = view.findViewById(R.id.tv_tip_2);
            tv_tip_3 = view.findViewById(R.id.tv_tip_3);
            tv_tip_4 = view.findViewById(R.id.tv_tip_4);
            tv_tags[0] = tv_tip_1;
            tv_tags[1] = tv_tip_2;
            tv_tags[2] = tv_tip_3;
            tv_tags[3] = tv_tip_4;
            tv_hold_action = view.findViewById(R.id.tv_hold_action);
            ll_property_manager_content = view.findViewById(R.id.ll_property_manager_content);
            iv_property_img = view.findViewById(R.id.iv_property_img);
            tv_property_manager_name = view.findViewById(R.id.tv_property_manager_name);
            tv_cell_point = view.findViewById(R.id.tv_cell_point);
            fl_aaa = view.findViewById(R.id.fl_aaa);
            fl_content = view.findViewById(R.id.fl_content);
            iv_project_image = view.findViewById(R.id.iv_project_image);
            tv_property_city = view.findViewById(R.id.tv_property_city);
            tv_price = view.findViewById(R.id.tv_price);
            tv_project_price_unit = view.findViewById(R.id.tv_project_price_unit);
            tv_project_name = view.findViewById(R.id.tv_project_name);
            tv_project_address = view.findViewById(R.id.tv_project_address);
            tv_project_distance = view.findViewById(R.id.tv_project_distance);
            tv_project_award_info = view.findViewById(R.id.tv_project_award_info);
            tv_project_advance_commission = view.findViewById(R.id.tv_project_advance_commission);
            tv_advance_commission_title = view.findViewById(R.id.tv_advance_commission_title);
            ll_advance_commission_title = view.findViewById(R.id.ll_advance_commission_title);
            tv_area = view.findViewById(R.id.tv_area);
            tv_flat = view.findViewById(R.id.tv_flat);
            tv_project_dynamic = view.findViewById(R.id.tv_project_dynamic);
            ll_commission_info = view.findViewById(R.id.ll_commission_info);
            view_bottom_for_small_space = view.findViewById(R.id.view_bottom_for_small_space);
            view_bottom_for_space = view.findViewById(R.id.view_bottom_for_space);
            tv_new_house_list_report = view.findViewById(R.id.tv_new_house_list_report);
            iv_super_import_customer = view.findViewById(R.id.iv_super_import_customer);
            iv_advance_commission_title = view.findViewById(R.id.iv_advance_commission_title);
        }
    }

    public CrossCityProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated without a parent and its holder is stored as the tag. A recycled
        // row gets the holder back from its tag, so each row reaching the else branch must first
        // have passed through this branch.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.floor_item_new_house_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CrossCityProjectHouseEntity item = getItem(position);
        // A null item skips binding. The recycled row then keeps its previous content and click
        // listener.
        if (null != item) {
            updateViewItem(holder, item, position);
            // A new listener is attached on each bind and captures the current final item. A
            // recycled row therefore opens the project it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EventLog.onEvent(mContext, "跨城导客_楼盘");
                    NewPropertyDetailActivity.toHere(mContext, item.projectId);
                }
            });
        }
        return convertView;
    }

    public void updateViewItem(ViewHolder holder, CrossCityProjectHouseEntity item, int position) {

        // Caches both the source and the resized image on disk and skips the fade. The home_bg_pic
        // placeholder shows while the photo loads.
        Glide.with(mContext).load(item.photo)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.home_bg_pic)
                .into(holder.iv_project_image);

        holder.tv_price.setVisibility(View.VISIBLE);

        holder.tv_hold_action.setVisibility(View.GONE);
        // The unit slot has three outcomes. A houseOpenScope of 2 labels the project "全网楼盘".
        // Otherwise a positive agentGuideNum shows the count; for example, 3 gives "带看经纪人: 3". A
        // count of 0 or less hides the slot.
        if (item.houseOpenScope == 2) {
            holder.tv_project_price_unit.setVisibility(View.VISIBLE);
            holder.tv_project_price_unit.setText("全网楼盘");
        } else {
            if(item.agentGuideNum > 0){
                holder.tv_project_price_unit.setVisibility(View.VISIBLE);
                holder.tv_project_price_unit.setText("带看经纪人: " + item.agentGuideNum);
            }else {
                holder.tv_project_price_unit.setVisibility(View.GONE);
            }
        }

        // A null or empty price shows "售价待定". Otherwise the unit is appended; for example, "12000"
        // becomes "12000元/m²". The text size is reset in both branches because the row may be
        // recycled.
        if (TextUtils.isEmpty(item.price)) {
            holder.tv_price.setText("售价待定");
            holder.tv_price.setTextSize(14);
        } else {
            holder.tv_price.setTextSize(14);
            holder.tv_price.setText(item.price + "元/m²");
        }
        holder.tv_project_name.setText(item.projectName);
        // Hidden first so a recycled row does not keep a previous item's city; it is shown again
        // only when city is non-empty.
        holder.tv_property_city.setVisibility(View.GONE);
        // Joins city, district and section with no separator and skips any empty part. For
        // example, "杭州", "西湖区" and "文三路" give "杭州西湖区文三路". If all three are empty, the address view
        // is hidden.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.city)) {
            sb.append(item.city);
            holder.tv_property_city.setVisibility(View.VISIBLE);
            holder.tv_property_city.setText(item.city);
        }
        if (!TextUtils.isEmpty(item.district)) {
            sb.append(item.district);
        }
        if (!TextUtils.isEmpty(item.section)) {
            sb.append(item.section);
        }

        if (!TextUtils.isEmpty(sb.toString())) {
            holder.tv_project_address.setVisibility(View.VISIBLE);
            holder.tv_project_address.setText(sb);
        } else {
            holder.tv_project_address.setVisibility(View.GONE);
        }
        // Only a distance of exactly 0.0 hides the view. Any other value is shown as a plain
        // double; for example, 3.5 gives "3.5km".
        if (Double.compare(item.distance, 0) == 0) {
            holder.tv_project_distance.setVisibility(View.GONE);
        } else {
            holder.tv_project_distance.setVisibility(View.VISIBLE);
            holder.tv_project_distance.setText(item.distance + "km");
        }

        // Spaces are stripped from the commission text before "/套" is added. The plan count is
        // appended only when there is more than one plan. For example, "3 000元" with commissionCnt
        // 2 gives "3000元/套(2个方案)".
        if (!TextUtils.isEmpty(item.commission)) {
            StringBuffer sb1 = new StringBuffer();
            sb1.append(item.commission.replace(" ", "") + "/套");
            if (item.commissionCnt > 1) {
                sb1.append("(" + item.commissionCnt + "个方案)");
            }
            holder.tv_project_award_info.setVisibility(View.VISIBLE);
            holder.tv_project_award_info.setText(sb1);
        } else {
            holder.tv_project_award_info.setVisibility(View.GONE);
        }


        // The manager name, avatar and quoted core point are bound only when corePoint is
        // non-empty. The avatar is requested only when projectManagerImg is non-empty. The core
        // point is wrapped in curly quotes.
        if (TextUtils.isEmpty(item.corePoint)) {
            holder.ll_property_manager_content.setVisibility(View.GONE);
        } else {
            holder.ll_property_manager_content.setVisibility(View.GONE);
            holder.tv_property_manager_name.setText(item.projectManagerName);
            if (!TextUtils.isEmpty(item.projectManagerImg)) {
                Glide.with(mContext).load(item.projectManagerImg)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.icon_xiangmujinglitouxiang)
                        .into(holder.iv_property_img);
            }
            holder.tv_cell_point.setText("“" + item.corePoint + "”");
        }

        updateTags(holder, item);
    }

    /**
     * Fills up to four tag slots from houseTagList. A null or empty list makes the container
     * INVISIBLE, which keeps its space so row heights stay aligned.
     */
    private void updateTags(ViewHolder holder, CrossCityProjectHouseEntity item) {
        List<CrossCityProjectHouseEntity.TagDto> houseTagList = item.houseTagList;
        if (houseTagList == null || houseTagList.size() == 0) {
            holder.ll_tip_info.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_tip_info.setVisibility(View.VISIBLE);
            // 先隐藏，然后显示正常的
            for (TextView tv_tag: holder.tv_tags) {
                tv_tag.setVisibility(View.GONE);
            }

            // Caps the count at the four available slots. Six tags show the first four. Two tags
            // show slots 1 and 2 and leave slots 3 and 4 hidden.
            int size = houseTagList.size() <= 4 ? houseTagList.size() : 4;
            for (int i = 0; i < size; i++) {
                holder.tv_tags[i].setVisibility(View.VISIBLE);
                holder.tv_tags[i].setText(houseTagList.get(i).name);
            }
        }
    }
}
