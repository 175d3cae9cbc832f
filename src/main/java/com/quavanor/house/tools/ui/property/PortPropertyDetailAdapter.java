/*
 * Binds port-list property entries to card rows in a RecyclerView, building the summary line,
 * price, update date, cover image and feature tags from each PortPropertyDetailEntity. The item
 * list mList and context come from BaseRecylerViewAdapter. Tapping a card opens the house detail
 * screen, while tapping its bottom strip toggles the entity's isSelect flag and reports it through
 * ItemAddListener, so selection lives on the data items rather than in the views.
 */
package com.quavanor.house.tools.ui.property;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.fragment.BaseRecylerViewAdapter;
import com.quavanor.house.tools.base.util.DateUtil;
import com.quavanor.house.tools.bean.PortPropertyDetailEntity;
import com.quavanor.house.tools.ui.house.HmHouseDetailActivity;
import com.quavanor.house.tools.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 房源方案列表
 */

public class PortPropertyDetailAdapter extends BaseRecylerViewAdapter<PortPropertyDetailEntity> {
     /**
      * May stay null; selection toggles then still update the row but nothing else is told.
      */
     ItemAddListener itemAddListener;
    public PortPropertyDetailAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_port_property_detail, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every view touched here is overwritten or cleared on each bind because holders are recycled;
     * leaving one unset would show an earlier entry's text, image or tags.
     */
    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindBasicViewHolder(viewHolder, position);
        final ViewHolder holder = (ViewHolder) viewHolder;
        final PortPropertyDetailEntity item = mList.get(position);
        if (item != null) {
            // Subheading wins over houseTitle when it is non-empty.
            if (!TextUtils.isEmpty(item.subheading))
            {
                holder.tv_property_name.setText(item.subheading);
            }else
            {
                holder.tv_property_name.setText(item.houseTitle);
            }

            StringBuilder infoBuilder = new StringBuilder();
            // Counts of 0 are still shown (e.g. 0卫); only negative values are skipped. With rooms
            // 3, halls 2, toilets 1, area "89" and floor 5 of 18, the line reads "3室2厅1卫89㎡  5/18F
            // " followed by the district and section names run together.
            if (item.houseRooms>=0)
            {
                infoBuilder.append(item.houseRooms);
                infoBuilder.append("室");
            }
            if (item.houseHalls>=0)
            {
                infoBuilder.append(item.houseHalls);
                infoBuilder.append("厅");
            }

            if (item.houseToilets>=0)
            {
                infoBuilder.append(item.houseToilets);
                infoBuilder.append("卫");
            }
            if (!TextUtils.isEmpty(item.livingArea))
            {
                infoBuilder.append(item.livingArea);
                infoBuilder.append("㎡");
            }
            // Two spaces separate the layout part from the floor and location part, added only
            // when the layout part is non-empty.
            if (!TextUtils.isEmpty(infoBuilder.toString()))
            {
                infoBuilder.append("  ");
            }
            // Floor text needs both values positive; a missing total drops the whole floor
            // segment.
            if (item.floors>0&&item.totolFloors>0)
            {
                infoBuilder.append(item.floors);
                infoBuilder.append("/");
                infoBuilder.append(item.totolFloors);
                infoBuilder.append("F  ");
            }

            if (!TextUtils.isEmpty(item.districtName)) {
                infoBuilder.append(item.districtName);
            }
            if (!TextUtils.isEmpty(item.sectionName)) {
                infoBuilder.append(item.sectionName);
            }


            holder.tv_property_info.setText(infoBuilder.toString());

            // The price is shown with a 万元 suffix; when StringUtils.isNull reports it empty, the
            // no-price text is shown instead.
            if (!StringUtils.isNull(item.totalPrice)) {
                holder.tv_property_price.setText(item.totalPrice + "万元");
            } else {
                holder.tv_property_price.setText("暂无售价");
            }
            StringBuilder builder = new StringBuilder();
            // The text is set even when empty so a recycled row does not keep an earlier date.
            if (!TextUtils.isEmpty(item.updateTime)) {
                builder.append("更新：");
                builder.append(DateUtil.convertToYYYY_mm_DD(item.updateTime));
                builder.append(" ");
            }
            holder.tv_enter_time.setText(builder.toString());
            // Selection state comes from the entity, so it survives scrolling and rebinding.
            holder.iv_select.setSelected(item.isSelect);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The whole card opens the house detail page for this entry's houseId.
                    HmHouseDetailActivity.toHere(context,1,item.houseId);
                }
            });

            // iv_new_icon is hidden for every row.
            holder.iv_new_icon.setVisibility(View.GONE);
            // The bottom strip handles its own clicks, so a tap there toggles selection instead of
            // opening the detail page.
            holder.rl_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                        // The flag is flipped on the entity before the listener runs, so
                        // onItemClick sees the new state.
                        item.isSelect=!item.isSelect;
                    holder.iv_select.setSelected(item.isSelect);
                    if (itemAddListener!=null)
                    {
                        itemAddListener.onItemClick(item);
                    }
                }
            });

            // tv_reason is shown only for entries not marked completed.
            if (item.completed)
            {
                holder.tv_reason.setVisibility(View.GONE);
            }else
            {
                holder.tv_reason.setVisibility(View.VISIBLE);
            }

            // The first photo is used only when the list, its first element and that element's URL
            // are all present; any gap falls back to the no-image icon.
            if (item.photoList!=null&&item.photoList.size()>0&&item.photoList.get(0)!=null&&!TextUtils.isEmpty(item.photoList.get(0).getUrl())) {
                Glide.with(context)
                        .load(item.photoList.get(0).getUrl()).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.iv_property);
            }else
            {
                // Setting the drawable directly also shows the placeholder immediately.
                Glide.with(context).load(R.mipmap.icon_no_image).into(holder.iv_property);
                holder.iv_property.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_no_image));
            }

            // Tags left by the previous entry bound to this holder are removed before this entry's
            // are added.
            holder.ll_property_tag.removeAllViews();
             if (item.houseCharacteristicList!=null&&item.houseCharacteristicList.size()>0)
             {
                 for (String name:item.houseCharacteristicList)
                 {
                     // Text size is in sp, while the 8 right margin and 6/1 padding are raw
                     // pixels, so tag spacing looks smaller on denser screens.
                     TextView textView = new TextView(context);
                     textView.setTextSize(10);
                     textView.setText(name);
                     textView.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
                     textView.setBackground(ContextCompat.getDrawable(context,R.drawable.rect_f6f6f6_3rad));
                     holder.ll_property_tag.addView(textView);
                     LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                     layoutParams.rightMargin=8;
                     textView.setLayoutParams(layoutParams);
                     textView.setPadding(6,1,6,1);
                 }
             }


        }
    }

    public void setItemAddListener(ItemAddListener itemAddListener) {
        this.itemAddListener = itemAddListener;
    }

    /**
     * Caches the row's child views once per inflated row so binding avoids repeated findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_property_name;
        TextView tv_property_info;
        TextView tv_property_price;
        TextView tv_enter_time;
        TextView tv_reason;
        ImageView iv_select;
        View line;
        ImageView iv_property;
        LinearLayout ll_property_tag;
        RelativeLayout rl_bottom;
        ImageView iv_new_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_property_name = itemView.findViewById(R.id.tv_property_name);
            tv_property_info = itemView.findViewById(R.id.tv_property_info);
            tv_property_price = itemView.findViewById(R.id.tv_property_price);
            tv_enter_time = itemView.findViewById(R.id.tv_enter_time);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            iv_select = itemView.findViewById(R.id.iv_select);
            line = itemView.findViewById(R.id.line);
            iv_property = itemView.findViewById(R.id.iv_property);
            ll_property_tag = itemView.findViewById(R.id.ll_property_tag);
            rl_bottom=itemView.findViewById(R.id.rl_bottom);
            iv_new_icon=itemView.findViewById(R.id.iv_new_icon);
        }
    }

    /**
     * Fires on every toggle from the bottom strip, both selecting and deselecting, with
     * item.isSelect already updated.
     */
    public interface ItemAddListener
    {
        void onItemClick(PortPropertyDetailEntity item);
    }
}
