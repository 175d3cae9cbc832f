/*
 * Binds MyStorePropertyEntity items into rows of a selectable project list. onBindBasicViewHolder
 * fills each row: the selection icon from the shared selectHouseIds list, new-house or second-hand
 * price fields chosen by action_type, the cover image via Glide, an address line, a combined
 * layout/area/floor summary and up to four tags. Row clicks are forwarded to
 * onContentItemClickListener, after which notifyDataSetChanged redraws every row so the icons
 * reflect the current selectHouseIds.
 */
package com.prinonia.agent.xf.ui.store.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecylerViewAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class NewStoreAddOrDeleteAdapter  extends BaseRecylerViewAdapter<MyStorePropertyEntity> {


    /**
     * Values passed to setAction_type; any value other than NEW_HOUSE_TYPE is rendered with the
     * second-hand price fields.
     */
    public static int NEW_HOUSE_TYPE = 0;//新房的类型
    public static int SECOND_HOUSE_TYPE = 1; //二手房类型

    private int action_type = NEW_HOUSE_TYPE;
    /**
     * Ids of the currently selected projects; setSelectHouseIds replaces this reference with the
     * caller's list, so later changes the caller makes to that list show up on the next bind.
     */
    private List<Integer> selectHouseIds = new ArrayList<>();//已经选择了的楼盘id

    public NewStoreAddOrDeleteAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder)holder;
        MyStorePropertyEntity entity = getList().get(position);
        // Rows with isAdd equal to 1 show the tip text and hide the checkbox, with INVISIBLE
        // keeping its space; every other row shows a checkbox.
        if(entity.isAdd != 1){
            myHolder.getView(R.id.tv_hold_tip).setVisibility(View.GONE);
            ((ImageView)myHolder.getView(R.id.iv_select)).setVisibility(View.VISIBLE);
            // The icon is reset to unchecked first because a recycled holder keeps the previous
            // row's image; it switches to pressed only if this id is in selectHouseIds, e.g.
            // houseId 7 with selections [3, 7] is drawn checked. The long houseId is cast to int
            // for the comparison.
            int houseId = (int) entity.houseId;
            ((ImageView)myHolder.getView(R.id.iv_select)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_duoxuan_normal2));
            for(Integer i:selectHouseIds){
                if(houseId == i){
                    ((ImageView)myHolder.getView(R.id.iv_select)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_duoxuan_press));
                    break;
                }
            }
        }else{
            ((ImageView)myHolder.getView(R.id.iv_select)).setVisibility(View.INVISIBLE);
            myHolder.getView(R.id.tv_hold_tip).setVisibility(View.VISIBLE);
        }

        // Either the single new-house price or the second-hand total and average prices are
        // visible, never both.
        if(action_type == NEW_HOUSE_TYPE){
            myHolder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
            myHolder.getView(R.id.tv_second_total_price).setVisibility(View.GONE);
            myHolder.getView(R.id.tv_second_average_price).setVisibility(View.GONE);
        }else{
            myHolder.getView(R.id.tv_price).setVisibility(View.GONE);
            myHolder.getView(R.id.tv_second_total_price).setVisibility(View.VISIBLE);
            myHolder.getView(R.id.tv_second_average_price).setVisibility(View.VISIBLE);
        }

        Glide.with(context)
                .load(entity.houseImage)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.home_bg_pic)
                .into(((ImageView)myHolder.getView(R.id.iv_project_image)));


        // The DIN font is loaded from assets on each bind and applied to all three price views.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.ttf");
        ((TextView) myHolder.getView(R.id.tv_price)).setTypeface(typeface);
        ((TextView) myHolder.getView(R.id.tv_second_total_price)).setTypeface(typeface);
        ((TextView) myHolder.getView(R.id.tv_second_average_price)).setTypeface(typeface);

        // An empty or "0" unit price shows a pending-price label at 14sp; otherwise e.g. "12000"
        // becomes "12000元/m²" and is passed to getDiffSizeText with sizes 16 and 12 and index 5,
        // the position of 元. The same string fills the average-price view without that sizing.
        if(!TextUtils.isEmpty(entity.unitPrice) && !entity.unitPrice.equals("0")){
            String priceStr = entity.unitPrice +"元/m²";
            int index = priceStr.indexOf("元");
            ((TextView)myHolder.getView(R.id.tv_price)).setText(ToolUtil.getDiffSizeText(priceStr,16,12,index));
            ((TextView)myHolder.getView(R.id.tv_second_average_price)).setText(priceStr);
        }else{
            ((TextView)myHolder.getView(R.id.tv_price)).setText("售价待定");
            ((TextView)myHolder.getView(R.id.tv_price)).setTextSize(14);
            ((TextView)myHolder.getView(R.id.tv_second_average_price)).setText("售价待定");
        }

        // Total price follows the same rule: "350" becomes "350万" with index 3 passed to
        // getDiffSizeText, and an empty or "0" value shows the pending label.
        if(!TextUtils.isEmpty(entity.housePrice) && !entity.housePrice.equals("0")){
            String totalPriceStr = entity.housePrice+"万";
            int index = totalPriceStr.indexOf("万");
            ((TextView)myHolder.getView(R.id.tv_second_total_price)).setText(ToolUtil.getDiffSizeText(totalPriceStr,16,12,index));
        }else{
            ((TextView)myHolder.getView(R.id.tv_second_total_price)).setText("售价待定");
            ((TextView)myHolder.getView(R.id.tv_second_total_price)).setTextSize(14);
        }

        //设置楼盘的地址
        StringBuilder builder = new StringBuilder("");
        // City, district and section are concatenated with no separators, skipping empty parts.
        if(!TextUtils.isEmpty(entity.cityName)){
            builder.append(entity.cityName);
        }
        if(!TextUtils.isEmpty(entity.districtName)){
            builder.append(entity.districtName);
        }
        if(!TextUtils.isEmpty(entity.sectionName)){
            builder.append("");
            builder.append(entity.sectionName);
        }
        ((TextView)myHolder.getView(R.id.tv_project_address)).setText(builder.toString());
        ((TextView)myHolder.getView(R.id.tv_project_name)).setText(entity.houseName);

        StringBuilder builder1 = new StringBuilder("");

        // Layout range: min and max are joined by "-" only when both exist, e.g. "2" and "4" give
        // "2-4", and the 室 suffix is added only in new-house mode.
        if(!TextUtils.isEmpty(entity.minHouseType)){
            builder1.append(entity.minHouseType);
        }
        if(!TextUtils.isEmpty(entity.maxHouseType)){
            if(!TextUtils.isEmpty(builder1.toString())){
                builder1.append("-");
            }
            builder1.append(entity.maxHouseType);
        }
        if(!TextUtils.isEmpty(builder1.toString()) && action_type == NEW_HOUSE_TYPE){
            builder1.append("室");
        }



        // Area range is built the same way with a ㎡ suffix, e.g. "89-120㎡"; a lone max value shows
        // without a dash.
        StringBuilder totalAreaStr = new StringBuilder("");
        if(!TextUtils.isEmpty(entity.minArea)){
            totalAreaStr.append(entity.minArea);
        }
        if(!TextUtils.isEmpty(entity.maxArea)){
            if(!TextUtils.isEmpty(totalAreaStr.toString())){
                totalAreaStr.append("-");
            }
            totalAreaStr.append(entity.maxArea);
        }
        if( !TextUtils.isEmpty(totalAreaStr.toString()) ){
            totalAreaStr.append("㎡");
        }

        // Floor text joins floor and total floor with "/" and appends F, e.g. "5" and "18" give
        // "5/18F".
        StringBuilder totalfloorStr = new StringBuilder("");
        if(!TextUtils.isEmpty(entity.floor)){
            totalfloorStr.append(entity.floor);
        }

        if(!TextUtils.isEmpty(entity.totalFloor)){
            if(!TextUtils.isEmpty(totalfloorStr.toString())){
                totalfloorStr.append("/");
            }
            totalfloorStr.append(entity.totalFloor);
        }
        if(!TextUtils.isEmpty(totalfloorStr.toString())){
            totalfloorStr.append("F");
        }

        // Non-empty parts are joined with " | ", so missing parts leave no stray separators, e.g.
        // "2-4室 | 89-120㎡".
        StringBuilder detailBuilder = new StringBuilder("");
        if(!TextUtils.isEmpty(builder1.toString())){
            detailBuilder.append(builder1.toString());
        }
        if(!TextUtils.isEmpty(totalAreaStr.toString())){
            if(!TextUtils.isEmpty(detailBuilder.toString())){
                detailBuilder.append(" | ");
            }
            detailBuilder.append(totalAreaStr.toString());
        }
        if(!TextUtils.isEmpty(totalfloorStr.toString())){
            if(!TextUtils.isEmpty(detailBuilder.toString())){
                detailBuilder.append(" | ");
            }
            detailBuilder.append(totalfloorStr.toString());
        }
        ((TextView)myHolder.getView(R.id.tv_project_award_info)).setText(detailBuilder.toString());

        updateTags(myHolder,entity);

    }

    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder holder, final int position) {


        if(holder != null){
            // A new listener is attached on each call, capturing this position; the click reaches
            // onContentItemClickListener, then notifyDataSetChanged rebinds every row so the
            // selection icons follow selectHouseIds. Without a listener set, the click does
            // nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Reports the click to the GrowingIO SDK before it is handled.
                    VdsAgent.onClick(this, view);
                    if(onContentItemClickListener != null){
                        onContentItemClickListener.onContentItemClick(position);
                        NewStoreAddOrDeleteAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.new_store_add_item_layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int layoutId) {
        // Inflated without attaching to the parent; the parent is supplied only for its layout
        // params.
        View view = LayoutInflater.from(context).inflate(layoutId,parent,false);
        return new MyViewHolder(context,view);
    }

    public void setSelectHouseIds(List<Integer> selectHouseIds) {
        this.selectHouseIds = selectHouseIds;
    }

    /**
     * 设置adapter的类型
     * @param action_type
     */
    public void setAction_type(int action_type) {
        // Takes effect when rows are bound; rows already drawn keep the old mode until they are
        // rebound.
        this.action_type = action_type;
    }

    /**
     * @desc 刷新标签
     * @param myHolder
     * @param entity
     */
    private void updateTags(MyViewHolder myHolder, MyStorePropertyEntity entity) {
        // With no tags the whole tag row is INVISIBLE, keeping its height; otherwise all four
        // slots are hidden first so a recycled row never keeps tags from a previous item.
        List<String> tags = entity.tags;
        final List<TextView> tagViews = new ArrayList<>();
        if(tags == null || tags.size() == 0){
            myHolder.getView(R.id.ll_tip_info).setVisibility(View.INVISIBLE);
        }else{
            myHolder.getView(R.id.ll_tip_info).setVisibility(View.VISIBLE);
            tagViews.add((TextView)myHolder.getView(R.id.tv_tip_1));
            tagViews.add((TextView)myHolder.getView(R.id.tv_tip_2));
            tagViews.add((TextView)myHolder.getView(R.id.tv_tip_3));
            tagViews.add((TextView)myHolder.getView(R.id.tv_tip_4));

            for(TextView textView:tagViews){
                textView.setVisibility(View.GONE);
            }

            // Only the first four tags are shown; e.g. six tags fill slots 1-4, while two tags
            // fill slots 1-2 and leave 3-4 hidden.
            int maxcount = 4;
            if(tags.size() <= maxcount){
                maxcount = tags.size();
            }
            for(int i = 0;i < maxcount;i++){
                tagViews.get(i).setVisibility(View.VISIBLE);
                tagViews.get(i).setText(tags.get(i));
            }
        }


    }
}
