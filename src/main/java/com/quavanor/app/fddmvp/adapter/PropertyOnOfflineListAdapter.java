/*
 * Turns property entities into list rows whose corner badge is picked by the list type passed at
 * construction. getView reuses rows through the ViewHolder stored in the tag. It fills the cover
 * image, badge, price, name, distance, address, size and commission from the entity, hides the
 * divider under the last row, and makes the whole row open the property detail. The context and
 * getItem come from FddBaseAdapter.
 */
package com.quavanor.app.fddmvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.bean.PropertyOnOfflineEntity;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

public class PropertyOnOfflineListAdapter extends FddBaseAdapter<PropertyOnOfflineEntity> {

    private static final String TAG = PropertyOnOfflineListAdapter.class.getSimpleName();

    /**
     * Selects the badge drawable: 0 uses one drawable and any other value uses the other.
     */
    private int listType;

    public PropertyOnOfflineListAdapter(Context context, int type) {
        super(context);
        this.listType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_property_on_offline, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (getItem(position) != null) {
            final PropertyOnOfflineEntity entity = getItem(position);
            Glide.with(context).load(entity.cover)
                 .placeholder(R.drawable.noimages).into(holder.photoView);
            if (listType == 0) {
                holder.tagText.setBackgroundResource(R.drawable.icon_zuixinshangxian);
            } else {
                holder.tagText.setBackgroundResource(R.drawable.icon_xiaxian);
            }
            // A price of "0" is treated as missing, so the placeholder text appears instead of a
            // zero price.
            if (!TextUtils.isEmpty(entity.price) && !"0".equals(entity.price)) {
                holder.priceText.setText(entity.price + "元/㎡");
            } else {
                holder.priceText.setText("售价待定");
            }
            holder.nameText.setText(entity.name);
            holder.distanceText.setText(entity.distance + "km");
            holder.addressText.setText(entity.address);
            // Both scopes are written as given; for example, areaScope "80-120" and flatScope
            // "2-3" give "80-120㎡ | 2-3室".
            holder.sizeText.setText(entity.areaScope + "㎡ | " + entity.flatScope + "室");

            if (!TextUtils.isEmpty(entity.commission)) {
                holder.commissionText.setText(entity.commission + "/套");
                // The scheme count follows the commission only when commissionCnt is positive.
                if (entity.commissionCnt > 0) {
                    holder.commissionText.append(" (" + entity.commissionCnt + "个方案)");
                }
            } else {
                holder.commissionText.setText("暂无佣金方案");
            }

            // Only the last row hides its divider. INVISIBLE rather than GONE keeps that row the
            // same height as the others.
            if (position == getCount() - 1) {
                holder.lineView.setVisibility(View.INVISIBLE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind so a recycled row opens its current entity.
            // An exception from the Activity cast or the launch is caught and only logged.
            convertView.setOnClickListener(new OnClickEventCompat() {

                @Override
                public void onClickEvent(View v) {
                    try {
                        if (entity != null) {
                            EventLog.trackEvent(context, "消息_今日最新楼盘_楼盘详情");
                            Act_property.startDetailFromWhere((Activity) context,
                                entity.projectId, 0, 3, 256);
                        }
                    } catch (Exception e) {
                        LogUtils.d(TAG, Log.getStackTraceString(e));
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView photoView;
        TextView tagText;
        TextView priceText;
        TextView nameText;
        TextView addressText;
        TextView sizeText;
        View lineView;
        TextView commissionText;
        TextView distanceText;

        public ViewHolder(View v) {
            photoView = (ImageView) v.findViewById(R.id.img_house_photo);
            tagText = (TextView) v.findViewById(R.id.tv_house_tag);
            priceText = (TextView) v.findViewById(R.id.tv_house_price_unit);
            nameText = (TextView) v.findViewById(R.id.tv_house_name);
            distanceText = (TextView) v.findViewById(R.id.tv_house_distance);
            addressText = (TextView) v.findViewById(R.id.tv_house_address);
            sizeText = (TextView) v.findViewById(R.id.tv_house_size);
            commissionText = (TextView) v.findViewById(R.id.tv_comission_info);
            lineView = v.findViewById(R.id.view_line);
        }
    }
}
