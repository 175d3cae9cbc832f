/*
 * Binds a list of customer records into reusable list rows, each showing name, phone, an intention
 * summary, an activity line and, for one list kind, a lock-state icon. getView either reuses a
 * recycled row or inflates a new one, keeping a ViewHolder in the row's tag. It then passes the
 * holder and record to toUpdateViewItem, which resets the status views and fills in text built by
 * the private string helpers. The adapterType given at construction decides which activity text is
 * used and whether the icon shows. Row taps go to the listener registered through
 * setOnItemClickListener, if there is one.
 */
package com.prinonia.agent.xf.ui.customer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.BitmapUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomerAdapter extends FddBaseAdapter<CustomerEntity> {

    /**
     * Callback for row taps; it is null until setOnItemClickListener is called, and taps are
     * ignored while it is null.
     */
    private OnMyItemClickListener onItemClickListener;

    /**
     * List kinds compared against adapterType; toUpdateViewItem checks only the ESF and UNLOCK
     * values, so any other value, including 1, gets the default activity text and a hidden icon.
     */
    int NEW_HOUSE_CUSTOMER_LIST_TYPE = 1;
    int ESF_CUSTOMER_LIST_TYPE = 2;
    int UNLOCK_CUSTOMER_LIST_TYPE = 3;     //非新房解锁页面

    /**
     * Fixed at construction; it selects between the list-kind branches in toUpdateViewItem.
     */
    private int adapterType;
    public CustomerAdapter(Context context,int adapterType) {
        super(context);
        this.adapterType = adapterType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means the list has no row to recycle, so one is inflated and its
        // ViewHolder cached in the tag; otherwise the cached holder is reused and the child
        // lookups are skipped.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_customer_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        //更新view的item
        final CustomerEntity item = this.getItem(position);
        // A null record leaves the row's views untouched.
        if (item != null) {
             toUpdateViewItem(holder, item, position);
        }
        // A new listener replaces the old one on every call, so a recycled row reports its current
        // position and record; item may be null here.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null){
                    onItemClickListener.onItemClickListener(position,item);
                }
            }
        });


        return convertView;
    }

    public void toUpdateViewItem(ViewHolder holder, CustomerEntity entity, int position) {

        // Recycled rows keep the visibility left by their previous record, so these status views
        // are hidden first; nothing below shows tv_unlock_status or tv_give_up_lock_status again.
        holder.iv_from_fdd.setVisibility(View.GONE);
        holder.tv_unlock_status.setVisibility(View.GONE);
        holder.tv_give_up_lock_status.setVisibility(View.GONE);
        holder.tv_locked_status.setVisibility(View.GONE);
        holder.tv_customer_name.setText(entity.truename);

        // A null or empty mobile hides the phone view, but setPhoneText still receives the value.
        if (TextUtils.isEmpty(entity.mobile)){
            holder.tv_customer_phone.setVisibility(View.GONE);
        }else {
            holder.tv_customer_phone.setVisibility(View.VISIBLE);
        }
        holder.tv_customer_phone.setPhoneText(entity.mobile);
        holder.tv_customer_intention.setText(buildCustomerIntention(entity));

        // For these two list kinds the activity line is desc followed by guideTime, so desc "A"
        // and guideTime "B" give "A B"; the line is hidden when desc is empty or equals one fixed
        // placeholder text.
        if (adapterType == UNLOCK_CUSTOMER_LIST_TYPE || adapterType == ESF_CUSTOMER_LIST_TYPE){
            if (!TextUtils.isEmpty(entity.desc) && !entity.desc.equals("未填写看房时间")){
                holder.tv_customer_action.setText(entity.desc + (TextUtils.isEmpty(entity.guideTime) ? "" : " " + entity.guideTime));
                holder.tv_customer_action.setVisibility(View.VISIBLE);
            }else {
                holder.tv_customer_action.setVisibility(View.GONE);
            }
            holder.iv_from_fdd.setVisibility(View.GONE);
        }else {
            // Other list kinds always show the line, and buildCustomerAction supplies a default
            // text when there is nothing to show.
            holder.tv_customer_action.setText(buildCustomerAction(entity));
            holder.tv_customer_action.setVisibility(View.VISIBLE);
        }
        // Only the ESF list shows the lock icon, and each bind decodes a fresh bitmap at display
        // density.
        if (adapterType == ESF_CUSTOMER_LIST_TYPE){
            holder.iv_icon.setVisibility(View.VISIBLE);
            // locked values 0, 2 and 1 each pick their own drawable and -1 hides the icon; any
            // other value leaves the icon visible with the bitmap it already held.
            if (entity.locked == 0) {
                Bitmap bitmap = BitmapUtils.decodeBitmapWithDisplayDensity(mContext,R.drawable.icon_daisuoding,1);
                holder.iv_icon.setImageBitmap(bitmap);
            } else if (entity.locked == 2) {   //放弃锁定状态
                Bitmap bitmap = BitmapUtils.decodeBitmapWithDisplayDensity(mContext,R.drawable.icon_fangqisuoding,1);
                holder.iv_icon.setImageBitmap(bitmap);
            } else if (entity.locked == 1) {
                Bitmap bitmap = BitmapUtils.decodeBitmapWithDisplayDensity(mContext,R.drawable.icon_yisuoding,1);
                holder.iv_icon.setImageBitmap(bitmap);
            } else if (entity.locked == -1) {
                holder.iv_icon.setVisibility(View.GONE);
            }
            // connectFlag 1 shows the locked-status label; any other value hides it.
            if (entity.connectFlag == 1){
                holder.tv_locked_status.setVisibility(View.VISIBLE);
            }else {
                holder.tv_locked_status.setVisibility(View.GONE);
            }
        }else {
            holder.iv_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Joins district, room and price with " | " separators, cutting district to 7 and room to 5
     * characters plus "...". For example, district "ABCDEFGHIJ", room "3R" and price "200" give
     * "ABCDEFG... | 3R | 200". When all three are empty a fixed placeholder text is returned
     * instead, and when only price is empty the result ends with " | ".
     */
    private String buildCustomerIntention(CustomerEntity entity){
        String district = entity.district;
        String price = entity.price;
        String room = entity.room;
        if (TextUtils.isEmpty(district) && TextUtils.isEmpty(price) && TextUtils.isEmpty(room)){
            return "暂无意向";
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(district)){
                if (district.length() > 7){
                    stringBuilder.append(district.substring(0,7)+"... | ");
                }else {
                    stringBuilder.append(district + " | ");
                }

            }

            if (!TextUtils.isEmpty(room)){
                if (room.length() >5){
                    stringBuilder.append(room.substring(0,5)+ "... | ");
                }else {
                    stringBuilder.append(room + " | ");
                }
            }
            if (!TextUtils.isEmpty(price)){
                stringBuilder.append(price);
            }
            return stringBuilder.toString();
        }

    }

    /**
     * Returns desc and updateTime separated by a space, as in "Called 10:00", or a fixed
     * placeholder text when both are empty; when only desc is present the result keeps a trailing
     * space.
     */
    private String buildCustomerAction(CustomerEntity entity){
        String desc = entity.desc;
        String updateTime = entity.updateTime;
        if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(updateTime)){
            return "无动态";
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(desc)){
                stringBuilder.append(desc + " ");
            }
            if (!TextUtils.isEmpty(updateTime)){
                stringBuilder.append(updateTime);
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Returns a fixed label, a space and then guideTime, or the label followed by a fixed
     * placeholder text when guideTime is empty.
     */
    private String buildCustomerGuideTime(CustomerEntity entity){
        String guideTime = entity.guideTime;
        if (TextUtils.isEmpty(guideTime)){
            return "带看时间：" + " 未填写";
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty("带看时间：")){
                stringBuilder.append("带看时间：" + " ");
            }
            if (!TextUtils.isEmpty(guideTime)){
                stringBuilder.append(guideTime);
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Holds the row's child views so that findViewById runs once per inflated row instead of on
     * every bind.
     */
    class ViewHolder{
        TextView tv_customer_name;
        PhoneTextView tv_customer_phone;
        TextView tv_customer_intention;
        TextView tv_customer_action;
        TextView tv_unlock_status;
        TextView tv_give_up_lock_status;
        TextView tv_locked_status;
        ImageView iv_icon,iv_from_fdd;

        public ViewHolder(View rootView) {
            tv_customer_name = (TextView) rootView.findViewById(R.id.tv_customer_name);
            tv_customer_phone = (PhoneTextView) rootView.findViewById(R.id.tv_customer_phone);
            tv_customer_intention = (TextView) rootView.findViewById(R.id.tv_customer_intention);
            tv_customer_action = (TextView) rootView.findViewById(R.id.tv_customer_action);
            tv_unlock_status = (TextView) rootView.findViewById(R.id.tv_unlock_status);
            tv_give_up_lock_status = (TextView) rootView.findViewById(R.id.tv_give_up_lock_status);
            tv_locked_status = (TextView) rootView.findViewById(R.id.tv_locked_status);
            iv_icon = (ImageView) rootView.findViewById(R.id.iv_icon);
            iv_from_fdd = (ImageView) rootView.findViewById(R.id.iv_from_fdd);
        }
    }

    /*********************************************************************
     *************************  Item条目点击事件监听  *************************
     **********************************************************************/
    public interface OnMyItemClickListener {
        /**
         * Receives the tapped position and the record from getItem, which may be null.
         */
        public void onItemClickListener(int position,CustomerEntity entity);
    }

    /**
     * Can be called before or after rows are bound, because the row listener reads this field only
     * when tapped.
     */
    public void setOnItemClickListener(OnMyItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
