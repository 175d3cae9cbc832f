package com.quavanor.app.fddmvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.fddim.IMClientManager;
import com.quavanor.mobile.fddim.cache.LCIMConversationItem;
import com.prinonia.mobile.esfagent.im.EsfChatHouseVo;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.im.EsfConversationType;
import com.prinonia.mobile.esfagent.im.EsfImMember;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.prinonia.mobile.esfagent.im.ImUtil;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EsfHolder extends RecyclerView.ViewHolder {

    private TextView timeView;
    private TextView descView;
    private TextView detailView;
    private RoundedImageView avatarView;
    private TextView callableView;
    private TextView avatarTextView;
    private TextView unreadView;


    public EsfHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        avatarView = (RoundedImageView) itemView.findViewById(R.id.iv_message_avatar_square);
        avatarTextView = (TextView) itemView.findViewById(R.id.tv_message_avatar);
        unreadView = (TextView) itemView.findViewById(R.id.tv_message_unread_flag);
        descView = (TextView) itemView.findViewById(R.id.tv_message_desc);
        timeView = (TextView) itemView.findViewById(R.id.tv_message_time);
        detailView = (TextView) itemView.findViewById(R.id.tv_message_detail);
        callableView = (TextView) itemView.findViewById(R.id.esf_message_list_item_callable);
    }

    /**
     * Synchronized on this holder. Null data goes to clear() instead of binding.
     */
    public synchronized void bind(EsfConversationData conversationData) {
        if (conversationData == null) {
            clear();
        } else {
            bindConversation(conversationData);
        }
    }

    private void showItemView() {
        itemView.setVisibility(View.VISIBLE);
    }

    private void clear() {
    }

    private void bindConversation(EsfConversationData conversationData) {
        showItemView();
        // Without a conversation id nothing else is bound. The id is the key for the last message
        // and the update time lookups.
        if (conversationData.getConversationId() == null
                || TextUtils.isEmpty(conversationData.getConversationId())) {
            clear();
            return;
        }

        // Buyer-agent chats show the buyer avatar in a circle. Other types show the house image
        // square, and the avatar is left unchanged when there is no image URL.
        if (conversationData.getConversationType() == EsfConversationType.BUYER_AGENT) {
            avatarView.setImageAsCircle(true);
            EsfImUtil.showAvatar(conversationData.getBuyer(), avatarView, avatarTextView);
        } else {
            avatarTextView.setVisibility(View.GONE);
            avatarView.setImageAsCircle(false);

            if (conversationData.getHouse() != null
                    && !TextUtils.isEmpty(conversationData.getHouse().getImageUrl())) {
                FddImageLoader.load(avatarView, conversationData.getHouse().getImageUrl())
                        .placeholder(R.mipmap.esf_house_noimage_holder_1)
                        .show();
            }
        }

        descView.setText(buildTitle(conversationData));

        refreshLastMessage(conversationData);

        setUnreadCount(conversationData.getUnreadCount());

        // The update time comes from IMClientManager and is written back into the passed data
        // before it is shown. refreshLastMessage writes into the same object as well.
        conversationData.setUpdateTime(IMClientManager.getInstance().getConversationUpdateTime(conversationData.getConversationId()));

        setTime(conversationData.getUpdateTime());


        callableView.setVisibility(!conversationData.isCallable() ? View.GONE : View.VISIBLE);

    }

    /**
     * 生成会话对象标题
     */
    private String buildTitle(EsfConversationData conversationData) {

        // A missing house is replaced by an empty object, so the getHouseTitle calls below need no
        // null check.
        EsfChatHouseVo houseChatVo = conversationData.getHouse();
        if (houseChatVo == null) {
            houseChatVo = new EsfChatHouseVo();
        }

        String title = "";
        EsfConversationType conversationType = conversationData.getConversationType();
        if (EsfConversationType.BUYER_AGENT_SELLER == conversationType) {
            EsfImMember buyer = conversationData.getBuyer();
            if (buyer == null) {
                clear();
                return "买家信息异常";
            }
            String sex = "";
            switch (buyer.getGender()) {
                case 1:
                    sex = "先生";
                    break;
                case 2:
                    sex = "女士";
                    break;
                default:
                    sex = "";
                    break;
            }
            String buyerName = buyer.getName();
            // With an empty name the title is "买家". If the name is one character or starts with a
            // Chinese character, its first character is kept; otherwise the first two are kept.
            // The gender word is appended to what is kept, and with no gender the full name is
            // used. For example, "Abc" with gender 1 gives "买家 Ab先生".
            title = TextUtils.isEmpty(buyerName) ? "买家" : (buyerName.length() == 1 || AndroidUtils.isChinese(buyerName.substring(0, 1)) ? ("买家 " + (TextUtils.isEmpty(sex) ? buyerName : (buyerName.substring(0, 1) + sex))) : ("买家 " + (TextUtils.isEmpty(sex) ? buyerName : (buyerName.substring(0, 2) + sex))));

            // A space and then the house title plus a trailing space are appended. Without a title
            // only the single space is added.
            title += " " + (TextUtils.isEmpty(houseChatVo.getHouseTitle()) ? "" : houseChatVo.getHouseTitle() + " ");
        } else if ((EsfConversationType.SELLER_AGENT) == conversationType) {
            //业主和经纪人的会话，显示为业主姓名+业主性别+房源标题
            EsfImMember seller = conversationData.getSeller();
            if (seller == null) {
                clear();
                return "业主信息异常";
            }
            String sex = "";
            switch (seller.getGender()) {
                case 1:
                    sex = "先生";
                    break;
                case 2:
                    sex = "女士";
                    break;
                default:
                    sex = "";
                    break;
            }
            String sellerName = seller.getName();
            title = TextUtils.isEmpty(sellerName) ? "业主" : (sellerName.length() == 1 || AndroidUtils.isChinese(sellerName.substring(0, 1)) ? ("业主 " + (TextUtils.isEmpty(sex) ? sellerName : (sellerName.substring(0, 1) + sex))) : ("业主 " + (TextUtils.isEmpty(sex) ? sellerName : (sellerName.substring(0, 2) + sex))));

            title += " " + (TextUtils.isEmpty(houseChatVo.getHouseTitle()) ? "" : houseChatVo.getHouseTitle() + " ");
        } else if (EsfConversationType.BUYER_AGENT == conversationType) {
            // Buyer-agent chats use the buyer's full name, with no gender word or house title.
            EsfImMember buyer = conversationData.getBuyer();
            if (buyer == null) {
                clear();
                return "买家信息异常";
            }
            if (!TextUtils.isEmpty(buyer.getName())) {
                title = buyer.getName();
            } else {
                title = "买家";
            }
        } else {
            // Any other conversation type shows "--".
            title = "--";
            clear();
        }

        if (TextUtils.isEmpty(title)) {
            title = "无名氏";
        }

        return title;


    }

    private void setUnreadCount(int count) {


        AgentLog.d("unreadcount", "notify adapter count = " + count);
        // Counts above 99 show "99+". Zero or negative counts hide the badge.
        if (count > 0) {
            unreadView.setVisibility(View.VISIBLE);

            if (count > 99) {
                unreadView.setText("99+");
            } else {
                unreadView.setText(Integer.toString(count));
            }
        } else {
            unreadView.setVisibility(View.GONE);
        }
    }

    private void refreshLastMessage(EsfConversationData conversation) {
        if (conversation == null) {
            return;
        }
        LCIMConversationItem item = IMClientManager.getInstance().getConversationItem(conversation.getConversationId());

        // With no cached item the last message is set to "", so text from a previous conversation
        // does not remain.
        if (item != null) {
            conversation.setLastMessage(ImUtil.buildLastMessageText(conversation, item.messageContent, item.messageType));
        } else {
            conversation.setLastMessage("");
        }

        if (detailView != null) {
            detailView.setText(conversation.getLastMessage());
        }
    }

    /**
     * 设置会话对象的更新时间
     *
     * @param updateTime 这里的时间是时间戳，不是Date类
     */
    private void setTime(long updateTime) {
        // A timestamp of 0 shows no time. Any other value is epoch milliseconds, shown as HH:mm if
        // it falls on today's date and as MM-dd otherwise, in the default time zone.
        if (updateTime == 0) {
            timeView.setText("");
        } else {
            Date updateDate = new Date(updateTime);
            Calendar nowCalendar = Calendar.getInstance();
            int nowDayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR);
            int nowYear = nowCalendar.get(Calendar.YEAR);
            Calendar updateCalendar = Calendar.getInstance();
            updateCalendar.setTime(updateDate);
            int updateDayOfYear = updateCalendar.get(Calendar.DAY_OF_YEAR);
            int updateYear = updateCalendar.get(Calendar.YEAR);

            SimpleDateFormat updateCalendarFormat;
            // Both year and day of year must match. The same day one year earlier falls to MM-dd.
            if (updateYear == nowYear && updateDayOfYear == nowDayOfYear) {
                // 同一天
                updateCalendarFormat = new SimpleDateFormat("HH:mm");
            } else {
                // 不同天
                updateCalendarFormat = new SimpleDateFormat("MM-dd");
            }
            String updateTimeStr = updateCalendarFormat.format(updateCalendar.getTime());
            timeView.setText(updateTimeStr);
        }
    }

}
