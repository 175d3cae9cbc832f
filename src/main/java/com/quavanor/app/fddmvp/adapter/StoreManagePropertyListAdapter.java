/*
 * Builds the rows of a list of property projects from the HouseListView items held by the
 * FddBaseAdapter base class. getView reuses a recycled row through the ViewHolder kept in its tag.
 * It then sets the photo, the tag badge, the price, the name, the district and the separator line.
 * A tap logs an analytics event and opens the project's detail screen. A long press hands the
 * row's position and item to the listener set through setOnItemLongClickListener.
 */
package com.quavanor.app.fddmvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;

public class StoreManagePropertyListAdapter extends FddBaseAdapter<HouseListView> {

    private static final String logTag = StoreManagePropertyListAdapter.class.getSimpleName();
    private OnItemLongClickListener longClickListener;

    public StoreManagePropertyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is passed in; otherwise the holder stored
        // in its tag is reused, so each bound view is set again below.
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.list_item_store_manage_property, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item returns the row unchanged, keeping any views and listeners left from its
        // earlier use.
        if (getItem(position) != null) {

            HouseListView item = getItem(position);

            String picUrl = item.projectImage;
            // The photo loads only when projectImage is non-empty; otherwise the row shows the
            // no-image drawable.
            if (!TextUtils.isEmpty(picUrl)) {
                ImageUtils.getThumbImageUrl(picUrl, DensityUtil.dip2px(context, 100.0F), DensityUtil.dip2px(context, 75.0F), false);
                Glide.with(context).load(item.projectImage).placeholder(R.drawable.noimages).into(holder.photo);
            } else {
                Glide.with(context).load(R.drawable.noimages).into(holder.photo);
            }
            // Every row gets the same badge background, whatever its item.
            holder.tagView.setBackgroundResource(R.drawable.icon_xinshang);

            // 价格
            if (TextUtils.isEmpty(item.projectPrice) || "0".equals(item.projectPrice)) {
                // An empty price or the string "0" counts as no price and shows the pending-price
                // text; any other value gets the per-square-metre unit appended, so "12000" shows
                // as "12000元/㎡".
                holder.priceUnitView.setText("售价待定");
            } else {
                holder.priceUnitView.setText(item.projectPrice + "元/㎡");
            }
            // 标题
            holder.nameView.setText(item.getProjectName());

            holder.addressView.setText(item.district);

            // The last row hides its separator, and INVISIBLE keeps the line's space, so the last
            // row's height matches the others.
            if (position == getCount() - 1) {
                holder.lineView.setVisibility(View.INVISIBLE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }

            final HouseListView finalItem = item;
            // Expects a listener to have been set through setOnItemLongClickListener before the
            // first long press.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    longClickListener.onItemLongClick(view, position, finalItem);
                    // Returning true consumes the long press.
                    return true;
                }
            });
            // The tap is handled in onClickEvent, and any exception while opening the detail is
            // caught and logged at debug level, so a failed launch leaves the list as it is.
            convertView.setOnClickListener(new OnClickEventCompat() {

                @Override
                public void onClickEvent(View view) {
                    try {
                        if (finalItem == null)
                            return;
                        EventLog.onEvent(context, "消息_今日最新楼盘_楼盘详情");
                        // The context is cast to Activity, so the adapter must be built with an
                        // Activity; with any other context the cast throws and the catch below
                        // logs it.
                        Act_property.startDetailFromWhere((Activity) context, finalItem.getProjectId(),
                                0, 3, 256);


                    } catch (Exception e) {
                        LogUtils.d(logTag, Log.getStackTraceString(e));
                    }

                }

            });
        }
        return convertView;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, HouseListView houseListView);
    }

    class ViewHolder {

        LinearLayout llContent;

        ImageView photo;
        TextView tagView;

        TextView priceUnitView;

        TextView nameView, distanceView, addressView;

        View lineView;

        public ViewHolder(View rootView) {
            this.llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            this.photo = (ImageView) rootView.findViewById(R.id.img_house_photo);
            this.tagView = (TextView) rootView.findViewById(R.id.tv_house_tag);
            this.priceUnitView = (TextView) rootView.findViewById(R.id.tv_house_price_unit);
            this.nameView = (TextView) rootView.findViewById(R.id.tv_house_name);
            this.distanceView = (TextView) rootView.findViewById(R.id.tv_house_distance);
            this.addressView = (TextView) rootView.findViewById(R.id.tv_house_address);

            this.lineView = rootView.findViewById(R.id.view_line);
        }
    }

}
