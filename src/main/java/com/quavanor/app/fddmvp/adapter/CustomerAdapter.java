/*
 * Lists customers in a display mode fixed at construction. The mode decides which summary text the
 * action line shows and whether the lock icon and locked-status label appear. getView reuses
 * holders through the row tag, binds each entity, and forwards row clicks to an optional listener
 * set through setOnMyItemClickListener. The intention line is built from district, room and price
 * with length limits.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.fddmvp.bean.CustomerEntity;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.quavanor.app.utils.BitmapUtils;
import com.quavanor.mobile.agent.R;

public class CustomerAdapter extends FddBaseAdapter<CustomerEntity> {
    /**
     * Values viewMode is compared against. Only 2 and 3 change the behavior, so any other value,
     * including 1, binds like the default mode.
     */
    int modeDefault = 1;
    int modeLocked = 2; //锁定客户样式
    int modeFollowUp = 3;
    private int viewMode;
    /**
     * Stays null until setOnMyItemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    private OnMyItemClickListener itemClickListener;

    public interface OnMyItemClickListener {
        void onItemClick(int position, CustomerEntity customerEntity);
    }

    public CustomerAdapter(Context context, int viewMode) {
        super(context);
        this.viewMode = viewMode;
    }

    /**
     * The click listener is set on every bind, even when the item is null, and it captures the
     * final position and entity of this bind. A null item is therefore passed to the callback as
     * null.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_customer_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CustomerEntity entity = getItem(position);
        if (entity != null) {
            bindView(viewHolder, entity, position);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, entity);
                }
            }
        });
        return convertView;
    }


    /**
     * The four status views are hidden first so a recycled row starts clean. Of these, only
     * lockedStatusText is shown again, and only in locked mode.
     */
    public void bindView(ViewHolder viewHolder, CustomerEntity customer, int position) {
        viewHolder.fromFddIconView.setVisibility(View.GONE);
        viewHolder.unlockStatusText.setVisibility(View.GONE);
        viewHolder.giveUpLockStatusText.setVisibility(View.GONE);
        viewHolder.lockedStatusText.setVisibility(View.GONE);

        viewHolder.nameText.setText(customer.truename);

        if(TextUtils.isEmpty(customer.mobile)){
            viewHolder.phoneText.setVisibility(View.GONE);
        }else{
            viewHolder.phoneText.setVisibility(View.VISIBLE);
        }

        viewHolder.phoneText.setPhoneText(customer.mobile);
        viewHolder.intentionText.setText(buildIntentionText(customer));

        if (viewMode == modeFollowUp || viewMode == modeLocked) {
            // In follow-up and locked modes the action line shows desc unless it is empty or
            // equals that literal. guideTime is added after a space when present, so desc "X" with
            // guideTime "T" gives "X T".
            if(!TextUtils.isEmpty(customer.desc) && !customer.desc.equals("未填写看房时间")){
                viewHolder.actionText.setText(customer.desc + (TextUtils.isEmpty(customer.guideTime) ? "" : " " + customer.guideTime));
                viewHolder.actionText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.actionText.setVisibility(View.GONE);
            }

            viewHolder.fromFddIconView.setVisibility(View.GONE);
        } else {
            // Other modes always show the action line, using buildActionText's fallback text when
            // there is no data.
            String text = buildActionText(customer);
            viewHolder.actionText.setText(text);
            viewHolder.actionText.setVisibility(View.VISIBLE);
        }

        // Lock state 0, 1 and 2 each decode their own drawable through BitmapUtils, and -1 hides
        // the icon. Any other value leaves the icon visible without changing its image.
        if(viewMode == modeLocked){
            viewHolder.lockIconView.setVisibility(View.VISIBLE);
            if(customer.locked == 0){
                Bitmap bitmap = BitmapUtils.decodeBitmap(context, R.drawable.icon_daisuoding, 1);
                viewHolder.lockIconView.setImageBitmap(bitmap);
            }else if(customer.locked == 2){
                Bitmap bitmap = BitmapUtils.decodeBitmap(context, R.drawable.icon_fangqisuoding, 1);
                viewHolder.lockIconView.setImageBitmap(bitmap);
            }else if(customer.locked == 1){
                Bitmap bitmap = BitmapUtils.decodeBitmap(context, R.drawable.icon_yisuoding, 1);
                viewHolder.lockIconView.setImageBitmap(bitmap);
            }else if(customer.locked == -1){
                viewHolder.lockIconView.setVisibility(View.GONE);
            }
            // A connectFlag of exactly 1 shows the locked-status label. Any other value hides it.
            if(customer.connectFlag == 1){
                viewHolder.lockedStatusText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.lockedStatusText.setVisibility(View.GONE);
            }
        }else{
            viewHolder.lockIconView.setVisibility(View.GONE);
        }
    }

    /**
     * All three fields empty gives fixed text. Otherwise district is cut to 7 chars and room to 5,
     * each followed by " | ", with "..." added when cut, and price comes last. For example
     * "ABCDEFGHI", "3室", "300万" gives "ABCDEFG... | 3室 | 300万". With an empty price the string
     * ends in " | ".
     */
    private String buildIntentionText(CustomerEntity customer) {
        String text = null;
        String district = customer.district;
        String price = customer.price;
        String room = customer.room;
        if (TextUtils.isEmpty(district) && TextUtils.isEmpty(price) && TextUtils.isEmpty(room)) {
            text = "暂无意向";
        } else {
            StringBuilder builder = new StringBuilder();
            if(!TextUtils.isEmpty(district)) {
                if(district.length() > 7){
                    String shortDistrict = district.substring(0, 7);
                    builder.append(shortDistrict +"... | ");
                }else{
                    builder.append(district + " | ");
                }
            }
            if(!TextUtils.isEmpty(room)) {
                if(room.length() > 5){
                    String shortRoom = room.substring(0, 5);
                    builder.append(shortRoom + "... | ");
                }else{
                    builder.append(room + " | ");
                }
            }
            if(!TextUtils.isEmpty(price)){ builder.append(price); }
            text = builder.toString();
        }
        return text;
    }

    /**
     * Both fields empty gives fixed text. Otherwise desc and updateTime are joined by a space, and
     * desc alone keeps a trailing space.
     */
    private String buildActionText(CustomerEntity customer) {
        String text = null;
        String desc = customer.desc;
        String updateTime = customer.updateTime;
        if (TextUtils.isEmpty(desc) && TextUtils.isEmpty(updateTime)) {
            text = "无动态";
        } else {
            StringBuilder builder = new StringBuilder();
            if(!TextUtils.isEmpty(desc)) { builder.append(desc + " "); }
            if(!TextUtils.isEmpty(updateTime)) {builder.append(updateTime);}
            text = builder.toString();
        }
        return text;
    }

    /**
     * An empty guideTime gives the label plus a fixed not-filled suffix. Otherwise the label, a
     * space and the time are joined. guideStr is a non-empty literal, so its check always passes.
     */
    private String buildGuideTimeText(CustomerEntity entity) {
        String text = null;
        String guideStr = "带看时间：";
        String guideTime = entity.guideTime;
        if (TextUtils.isEmpty(guideTime)) {
            text = guideStr + " 未填写";
        } else {
            StringBuilder builder = new StringBuilder();
            if(!TextUtils.isEmpty(guideStr)) { builder.append(guideStr + " "); }
            if(!TextUtils.isEmpty(guideTime)) { builder.append(guideTime); }
            text = builder.toString();
        }
        return text;
    }

    /**
     * Replaces any earlier listener, and passing null makes row clicks do nothing.
     */
    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener){
        this.itemClickListener = onMyItemClickListener;
    }

    /**
     * Looks up the row's views once per inflated row. phoneText is the custom PhoneTextView and is
     * filled through setPhoneText.
     */
    class ViewHolder {
        TextView nameText;
        PhoneTextView phoneText;
        TextView intentionText;
        TextView actionText;
        TextView unlockStatusText;
        TextView giveUpLockStatusText;
        TextView lockedStatusText;
        ImageView lockIconView;
        ImageView fromFddIconView;

        public ViewHolder(View convertView) {
            nameText = (TextView) convertView.findViewById(R.id.tv_customer_name);
            phoneText = (PhoneTextView) convertView.findViewById(R.id.tv_customer_phone);
            intentionText = (TextView) convertView.findViewById(R.id.tv_customer_intention);
            actionText = (TextView) convertView.findViewById(R.id.tv_customer_action);
            unlockStatusText = (TextView) convertView.findViewById(R.id.tv_unlock_status);
            giveUpLockStatusText = (TextView) convertView.findViewById(R.id.tv_give_up_lock_status);
            lockedStatusText = (TextView) convertView.findViewById(R.id.tv_locked_status);
            lockIconView = (ImageView)convertView.findViewById(R.id.iv_icon);
            fromFddIconView = (ImageView)convertView.findViewById(R.id.iv_from_fdd);
        }
    }
}
