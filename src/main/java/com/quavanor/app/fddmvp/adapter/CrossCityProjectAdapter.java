/*
 * Shows cross-city project cards inflated from floor_item_new_house_item, each bound from a
 * CrossCityProjectHouseEntity. getView takes the holder from the row's tag and calls bindView. It
 * then sets a click listener that logs an analytics event and opens the detail screen for the
 * project id. bindView loads the photo with Glide and fills the price, name, region, distance and
 * commission texts and an optional project-manager block. It ends with bindHouseTags, which shows
 * up to four tag labels.
 */
package com.quavanor.app.fddmvp.adapter;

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
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CrossCityProjectHouseEntity;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class CrossCityProjectAdapter extends FddBaseAdapter<CrossCityProjectHouseEntity> {

    public CrossCityProjectAdapter(Context context) {
        super(context);
    }

    /**
     * The holder is created once per inflated row and taken back from the tag on reuse. The
     * listener is set only for a non-null item and replaced on every bind, so the final entity it
     * captures matches the row's current position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.floor_item_new_house_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CrossCityProjectHouseEntity projectHouseEntity = getItem(position);
        if (projectHouseEntity != null) {
            bindView(viewHolder, projectHouseEntity, position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged before the detail screen starts, and the screen is
                    // opened with the adapter's context and the captured projectId.
                    EventLog.trackEvent(context, "跨城导客_楼盘");
                    Act_property.startDetail(context, projectHouseEntity.projectId);
                }
            });
        }
        return convertView;
    }

    /**
     * Each branch below sets both states of its views, visible and gone or text and fallback text,
     * because a recycled row may still show values from another project.
     */
    public void bindView(ViewHolder viewHolder, CrossCityProjectHouseEntity projectHouseEntity, int position) {
        // Glide ties the request to the ImageView, so a new load on a recycled row replaces the
        // earlier one. The view shows the placeholder until the photo arrives, and
        // DiskCacheStrategy.ALL caches both the source and the cropped result.
        Glide.with(context)
                .load(projectHouseEntity.photo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.home_bg_pic)
                .into(viewHolder.projectImage);

        // A null or empty price shows fixed pending-price text. Otherwise the unit is appended, so
        // "25000" becomes "25000元/m²". Both branches set the size to 14, which setTextSize reads
        // as sp.
        if(TextUtils.isEmpty(projectHouseEntity.price)){
            viewHolder.priceUnitText.setText("售价待定");
            viewHolder.priceUnitText.setTextSize(14);
        }else{
            viewHolder.priceUnitText.setVisibility(View.VISIBLE);
            viewHolder.priceUnitText.setTextSize(14);
            viewHolder.priceUnitText.setText(projectHouseEntity.price + "元/m²");
        }

        viewHolder.projectNameText.setText(projectHouseEntity.projectName);

        // District and section are joined with no separator, so district "A" and section "B" give
        // "AB", and either part may be missing. When both are empty the view is GONE, so it takes
        // no space.
        StringBuilder regionBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(projectHouseEntity.district)) {
            regionBuilder.append(projectHouseEntity.district);
        }
        if (!TextUtils.isEmpty(projectHouseEntity.section)) {
            regionBuilder.append(projectHouseEntity.section);
        }
        if(!TextUtils.isEmpty(regionBuilder.toString())){
            viewHolder.addressText.setVisibility(View.VISIBLE);
            viewHolder.addressText.setText(regionBuilder);
        }else{
            viewHolder.addressText.setVisibility(View.GONE);
        }

        // Double.compare returns 0 only when the distance equals 0.0, and that hides the view. Any
        // other value is shown with a unit, so 3.5 becomes "3.5km".
        if(Double.compare(projectHouseEntity.distance, 0) == 0){
            viewHolder.distanceText.setVisibility(View.GONE);
        }else{
            viewHolder.distanceText.setVisibility(View.VISIBLE);
            viewHolder.distanceText.setText(projectHouseEntity.distance + "km");
        }

        // Spaces are stripped from the commission and "/套" is appended. The plan count is added
        // only when it is above one, so "1 万" with a count of 3 gives "1万/套(3个方案)", and with a
        // count of 1 gives "1万/套".
        if(!TextUtils.isEmpty(projectHouseEntity.commission)){
            StringBuffer builder = new StringBuffer();
            builder.append(projectHouseEntity.commission.replace(" ", "") + "/套");
            if(projectHouseEntity.commissionCnt > 1){
                builder.append("(" + projectHouseEntity.commissionCnt + "个方案)");
            }
            viewHolder.awardInfoText.setText(builder);
        }else{
            viewHolder.awardInfoText.setText("暂无佣金方案");
        }

        // The presence of corePoint alone decides whether the whole manager block shows. The
        // manager's name and image are bound only when it is non-empty.
        if(TextUtils.isEmpty(projectHouseEntity.corePoint)){
            viewHolder.propertyManagerLayout.setVisibility(View.GONE);
        }else{
            viewHolder.propertyManagerLayout.setVisibility(View.VISIBLE);
            viewHolder.propertyManagerNameText.setText(projectHouseEntity.projectManagerName);
            if(!TextUtils.isEmpty(projectHouseEntity.projectManagerImg)){
                Glide.with(context)
                        .load(projectHouseEntity.projectManagerImg)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.icon_xiangmujinglitouxiang)
                        .into(viewHolder.propertyImage);
            }else{
                // Clearing cancels any Glide request still pending on this recycled ImageView, so
                // it can't later overwrite the default avatar set on the next line.
                Glide.clear(viewHolder.propertyImage);
                viewHolder.propertyImage.setImageResource(R.drawable.icon_xiangmujinglitouxiang);
            }
            viewHolder.corePointText.setText("“" + projectHouseEntity.corePoint + "”");
        }

        bindHouseTags(viewHolder, projectHouseEntity);
    }

    // 绑定楼盘标签
    private void bindHouseTags(ViewHolder viewHolder, CrossCityProjectHouseEntity projectHouseEntity) {
        // A null or empty list makes the container INVISIBLE, which keeps its space unlike GONE.
        // It returns before touching the individual tag views.
        List<CrossCityProjectHouseEntity.TagDto> tagDtoList = projectHouseEntity.houseTagList;

        if(tagDtoList == null || tagDtoList.size() == 0){
            viewHolder.tipInfoLayout.setVisibility(View.INVISIBLE);
            return;
        }

        viewHolder.tipInfoLayout.setVisibility(View.VISIBLE);

        // Every slot is hidden first, so a recycled row that showed four tags and is now bound to
        // two doesn't keep the last two.
        for(TextView textView : viewHolder.tagViews){
            textView.setVisibility(View.GONE);
        }

        // 最多显示四个
        int count = tagDtoList.size() > 4 ? 4 : tagDtoList.size();
        // The count is capped at 4 to match the tagViews array. Six tags show only the first four.
        // Two tags fill slots 0 and 1, and slots 2 and 3 stay hidden.
        for(int i = 0; i < count; i++){
            viewHolder.tagViews[i].setVisibility(View.VISIBLE);
            viewHolder.tagViews[i].setText(tagDtoList.get(i).name);
        }
    }

    /**
     * Holds the card's views, looked up once per inflated row. Many are looked up here but written
     * only where bindView uses them.
     */
    class ViewHolder {
        public LinearLayout aaaLayout;
        public FrameLayout contentLayout;
        public ImageView projectImage;
        public TextView priceUnitText;
        public TextView projectNameText;
        public TextView addressText;
        public TextView distanceText;
        public TextView awardInfoText;
        public TextView advanceCommissionText;
        public TextView rewardText;
        public TextView advanceCommissionTitleText;
        public TextView areaText;
        public TextView flatText;
        public TextView dynamicText;
        public TextView reportText;

        private ImageView superImportCustomerImage;
        private ImageView advanceCommissionTitleImage;

        private LinearLayout advanceCommissionTitleLayout;
        private LinearLayout commissionInfoLayout;

        private View bottomSmallSpaceView;
        private View bottomSpaceView;

        private LinearLayout tipInfoLayout;
        private TextView[] tagViews = new TextView[4];
        private TextView tip1Text;
        private TextView tip2Text;
        private TextView tip3Text;
        private TextView tip4Text;

        private LinearLayout propertyManagerLayout;
        private ImageView propertyImage;
        private TextView propertyManagerNameText;
        private TextView corePointText;

        public ViewHolder(View itemView) {
            tipInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_tip_info);
            tip1Text = (TextView) itemView.findViewById(R.id.tv_tip_1);
            tip2Text = (TextView) itemView.findViewById(R.id.tv_tip_2);
            tip3Text = (TextView) itemView.findViewById(R.id.tv_tip_3);
            tip4Text = (TextView) itemView.findViewById(R.id.tv_tip_4);

            // Array order follows tv_tip_1 to tv_tip_4, so index i of the tag list lands in the
            // i-th tip view.
            tagViews[0] = tip1Text;
            tagViews[1] = tip2Text;
            tagViews[2] = tip3Text;
            tagViews[3] = tip4Text;

            propertyManagerLayout = (LinearLayout) itemView.findViewById(R.id.ll_property_manager_content);
            propertyImage = (ImageView) itemView.findViewById(R.id.iv_property_img);
            propertyManagerNameText = (TextView) itemView.findViewById(R.id.tv_property_manager_name);
            corePointText = (TextView) itemView.findViewById(R.id.tv_cell_point);

            aaaLayout = (LinearLayout) itemView.findViewById(R.id.fl_aaa);
            contentLayout = (FrameLayout) itemView.findViewById(R.id.fl_content);
            projectImage = (ImageView) itemView.findViewById(R.id.iv_project_image);
            priceUnitText = (TextView) itemView.findViewById(R.id.tv_project_price_unit);
            projectNameText = (TextView) itemView.findViewById(R.id.tv_project_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_project_address);
            distanceText = (TextView) itemView.findViewById(R.id.tv_project_distance);
            awardInfoText = (TextView) itemView.findViewById(R.id.tv_project_award_info);
            advanceCommissionText = (TextView) itemView.findViewById(R.id.tv_project_advance_commission);
            rewardText = (TextView) itemView.findViewById(R.id.tv_project_reward);
            advanceCommissionTitleText = (TextView) itemView.findViewById(R.id.tv_advance_commission_title);
            advanceCommissionTitleLayout = (LinearLayout) itemView.findViewById(R.id.ll_advance_commission_title);
            areaText = (TextView) itemView.findViewById(R.id.tv_area);
            flatText = (TextView) itemView.findViewById(R.id.tv_flat);
            dynamicText = (TextView) itemView.findViewById(R.id.tv_project_dynamic);
            commissionInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_commission_info);

            bottomSmallSpaceView = itemView.findViewById(R.id.view_bottom_for_small_space);
            bottomSpaceView = itemView.findViewById(R.id.view_bottom_for_space);

            reportText = (TextView) itemView.findViewById(R.id.tv_new_house_list_report);
            superImportCustomerImage = (ImageView) itemView.findViewById(R.id.iv_super_import_customer);
            advanceCommissionTitleImage = (ImageView) itemView.findViewById(R.id.iv_advance_commission_title);
        }
    }
}
