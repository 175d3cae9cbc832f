package com.prinonia.agent.xf.ui.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.im.ImMessage;
import com.prinonia.agent.xf.entity.pojo.im.MessageTabListEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecylerViewAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 消息list
 */
public class MessageCenterAdapter extends BaseRecylerViewAdapter<MessageTabListEntity> {
    /**
     * These type codes are matched against entity.type. Only ITEM_CHAT_CIRCLE and
     * ITEM_CUSTOMER_RESERVE change how a row binds; TotalMessageAdapter declares the same values.
     */
    public static final int ITEM_PROPERTY_DYNAMIC = 1;
    public static final int ITEM_CHAT_CIRCLE = 2;
    public static final int ITEM_SYS_NOTIFICATION = 3;
    public static final int ITEM_CUSTOMER_RESERVE = 4;
    public static final int ITEM_CUSTOMER_PROGRESS = 5;
    public static final int ITEM_RESERVE_OWNER = 6;

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MessageTabListEntity entity = getList().get(position);
        viewHolder.setText(R.id.tv_group_name, entity.name);
        // A lastTime of zero or less sets a blank space, so the time field is always written for
        // every row.
        if (entity.lastTime > 0) {
            viewHolder.setText(R.id.tv_time, DateUtils.getRelativeDateTimeString(entity.lastTime));
        } else {
            viewHolder.setText(R.id.tv_time, " ");
        }
        if (!TextUtils.isEmpty(entity.lastMessage)) {
            // Chat-circle rows keep lastMessage in a form the IM API parses into an ImMessage. If
            // parsing returns null, tv_last_msg is not set for this row.
            if (entity.type == ITEM_CHAT_CIRCLE) {
                ImMessage imMessage = EsfHouseImpi.getInstance().getIEsfHouseAPI().getImMessage(entity.lastMessage);
                if (imMessage != null) {
                    viewHolder.setText(R.id.tv_last_msg, imMessage.content);
                }
            } else {
                viewHolder.setText(R.id.tv_last_msg, entity.lastMessage);
            }
        } else if (entity.imMessage == null) {
            viewHolder.setText(R.id.tv_last_msg, "暂无新消息");
        } else {
            viewHolder.setText(R.id.tv_last_msg, entity.imMessage.content);
        }

        // This runs after the last-message text above and overrides it. hasUnread is written back
        // into the entity from the global IM unread total, not from this row's unreadMsgCnt.
        if (entity.type == ITEM_CUSTOMER_RESERVE) {
            int totalUnreadCount = EsfHouseImpi.getInstance().getIEsfHouseAPI().getImTotalUnreadCount();
            if (totalUnreadCount == 0) {
                entity.hasUnread = false;
                viewHolder.setText(R.id.tv_last_msg, "暂无新消息");
            } else {
                entity.hasUnread = true;
                viewHolder.setText(R.id.tv_last_msg, "您有未读消息");
            }
        }

        // Chat-circle rows show the dot without a number. Other rows show the count capped, so 42
        // shows "42" and 100 shows "99+".
        if (entity.type == ITEM_CHAT_CIRCLE) {
            if (entity.unreadMsgCnt > 0) {
                viewHolder.setText(R.id.red_dot, "");
                viewHolder.setVisible(R.id.red_dot, true);
            } else {
                viewHolder.setText(R.id.red_dot, "");
                viewHolder.setVisible(R.id.red_dot, false);
            }
        } else {
            if (entity.unreadMsgCnt > 0) {
                if (entity.unreadMsgCnt > 99) {
                    viewHolder.setText(R.id.red_dot, "99+");
                } else {
                    viewHolder.setText(R.id.red_dot, "" + entity.unreadMsgCnt);
                }
                viewHolder.setVisible(R.id.red_dot, true);
            } else {
                viewHolder.setText(R.id.red_dot, "");
                viewHolder.setVisible(R.id.red_dot, false);
            }
        }
        // The icon is made circular even when entity.icon is empty. The image is loaded only for a
        // non-empty URL.
        RoundedImageView icon = (RoundedImageView) viewHolder.getView(R.id.iv_group_icon);
        if (icon != null) {
            icon.setImageAsCircle(true);
            if (!TextUtils.isEmpty(entity.icon)) {
                FddImageLoader.loadeImage(icon, entity.icon)
                        .failImage(EsfHouseImpi.getInstance().getIEsfHouseAPI().getEsfHouseNoimageHolder1())
                        .execute();
            }
        }
    }

    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            // The listener reports the position captured when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onContentItemClickListener != null) {
                        onContentItemClickListener.onContentItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_message_tab_list_new;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        return MyViewHolder.createViewHolder(context, parent, viewType);
    }


}
