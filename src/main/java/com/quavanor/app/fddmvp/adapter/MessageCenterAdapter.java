package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.chat.mutiuserchat.ImSingleton;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.app.fddmvp.base.recyclerview.MyViewHolder;
import com.quavanor.app.fddmvp.bean.MessageTabListEntity;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.sdk.EsfAPI;

public class MessageCenterAdapter extends BaseRecylerViewAdapter<MessageTabListEntity> {

    /**
     * Values of bean.type. Only TYPE_2 and TYPE_4 change how a row is shown here.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder h = (MyViewHolder) holder;
        MessageTabListEntity bean = getDataList().get(position);
        h.setText(R.id.tv_group_name, bean.name);
        // A time of zero or less shows a single space instead of a formatted time.
        if (bean.lastTime > 0) {
            h.setText(R.id.tv_time, DateUtils.formatTime(bean.lastTime));
        } else {
            h.setText(R.id.tv_time, " ");
        }

        if (!TextUtils.isEmpty(bean.lastMessage)) {
            // TYPE_2 keeps its last message as raw IM data. It is parsed, and its content is shown
            // only when parsing succeeds.
            if (bean.type == TYPE_2) {
                ImMessage msg = ImSingleton.getInstance().parseMessage(bean.lastMessage);
                if (msg != null) {
                    h.setText(R.id.tv_last_msg, msg.content);
                }
            } else {
                h.setText(R.id.tv_last_msg, bean.lastMessage);
            }
        } else {
            // With no last-message text, the attached imMessage content is used, or else a
            // placeholder.
            if (bean.imMessage == null) {
                h.setText(R.id.tv_last_msg, "暂无新消息");
            } else {
                h.setText(R.id.tv_last_msg, bean.imMessage.content);
            }
        }

        // TYPE_4 overrides the text above with the unread state from EsfAPI and also writes that
        // state into bean.hasUnread.
        if (bean.type == TYPE_4) {
            if (EsfAPI.getUnreadCount() == 0) {
                bean.hasUnread = false;
                h.setText(R.id.tv_last_msg, "暂无新消息");
            } else {
                bean.hasUnread = true;
                h.setText(R.id.tv_last_msg, "您有未读消息");
            }
        }
        // TYPE_2 shows a bare dot with no number. Other types show the count, shown as "99+" above
        // 99.
        if (bean.type == TYPE_2) {
            if (bean.unreadMsgCnt > 0) {
                h.setText(R.id.red_dot, "");
                h.setVisible(R.id.red_dot, true);
            } else {
                h.setText(R.id.red_dot, "");
                h.setVisible(R.id.red_dot, false);
            }
        } else {
            if (bean.unreadMsgCnt > 0) {
                if (bean.unreadMsgCnt > 99) {
                    h.setText(R.id.red_dot, "99+");
                } else {
                    h.setText(R.id.red_dot, bean.unreadMsgCnt+"");
                }
                h.setVisible(R.id.red_dot, true);
            } else {
                h.setText(R.id.red_dot, "");
                h.setVisible(R.id.red_dot, false);
            }
        }


        RoundedImageView view = (RoundedImageView) h.findView(R.id.iv_group_icon);
        if (null != view) {
            view.setImageAsCircle(false);
            if(!TextUtils.isEmpty(bean.icon)){
                FddImageLoader.loadeImage(view, bean.icon).placeHolder(R.mipmap.esf_house_noimage_holder_1).execute();
            }
        }

    }

    @Override
    public void bindItemClick(RecyclerView.ViewHolder holder, final int position) {
        if (null != holder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != itemClickListener){
                        itemClickListener.onContentItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemType(int pos) {
        // Every row uses one layout. Its id is the view type that createItemViewHolder passes to
        // MyViewHolder.create.
        return R.layout.item_message_tab_list_new;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return MyViewHolder.create(context, parent, viewType);
    }

}
