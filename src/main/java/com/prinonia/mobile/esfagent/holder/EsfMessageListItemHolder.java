package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.fddim.IMClientManager;
import com.quavanor.mobile.fddim.cache.LCIMConversationItem;
import com.prinonia.mobile.esfagent.R;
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

/**
 * 消息主页面，listItem holder
 */

public class EsfMessageListItemHolder extends RecyclerView.ViewHolder {

    private RoundedImageView mRoundImageView;

    private TextView tvCallable;

    private TextView mPortraitTv, tvMessageDesc, tvMessageTime, tvMessageUnreadFlag, tvMessageDetail;

    private View mRootView;

    public static int getHolderLayoutId() {
        return R.layout.esf_message_list_item;
    }

    public EsfMessageListItemHolder(View itemView) {
        super(itemView);
        mRootView = itemView;
        initView(mRootView);
    }

    private void initView(View root) {
        mRoundImageView = (RoundedImageView) root.findViewById(R.id.iv_message_avatar_square);
        mPortraitTv = (TextView) root.findViewById(R.id.tv_message_avatar);
        tvMessageUnreadFlag = (TextView) root.findViewById(R.id.tv_message_unread_flag);
        tvMessageDesc = (TextView) root.findViewById(R.id.tv_message_desc);
        tvMessageTime = (TextView) root.findViewById(R.id.tv_message_time);
        tvMessageDetail = (TextView) root.findViewById(R.id.tv_message_detail);
        tvCallable = (TextView) root.findViewById(R.id.esf_message_list_item_callable);

    }


    /**
     * Binding runs under the holder's monitor, so two binds on the same holder cannot interleave
     * their view updates.
     */
    public synchronized void bindData(EsfConversationData data) {
        if (data == null) {
            unSupport();
            return;
        }
        bindNativeIMData(data);

    }

    private void support() {
        mRootView.setVisibility(View.VISIBLE);
    }

    private void unSupport() {
    }

    /**
     * Makes the row visible first. An empty conversation id returns before any view is touched, so
     * the row keeps its earlier content.
     */
    private void bindNativeIMData(EsfConversationData data) {
        support();
        if (data.getConversationId() == null || TextUtils.isEmpty(data.getConversationId())) {
            unSupport();
            return;
        }

        // 对话头像
        if (data.getType() == EsfConversationType.BUYER_AGENT) {
            mRoundImageView.setImageAsCircle(true);
            EsfImUtil.setHead(data.getBuyer(), mRoundImageView, mPortraitTv);
        } else {
            mPortraitTv.setVisibility(View.GONE);
            mRoundImageView.setImageAsCircle(false);
            if (data.getChatHouseVoInfo() != null && !TextUtils.isEmpty(data.getChatHouseVoInfo().getHouseImage())) {
                FddImageLoader.loadeImage(mRoundImageView, data.getChatHouseVoInfo().getHouseImage())
                        .failImage(R.mipmap.esf_house_noimage_holder_1)
                        .execute();
            }
        }
        // 对话名称
        tvMessageDesc.setText(getTitle(data));

        setLastMessage(data);

        setTimeView(data.getLastMessageTime());

        // Overwrites the stored unread count with the IM client's live count for this conversation
        // before the badge is drawn.
        data.setUnreadCount(IMClientManager.getInstance().getUnreadCount(data.getConversationId()));
        setUnreadBubble(data.getUnreadCount());

        tvCallable.setVisibility(data.isCustomerCallable() ? View.VISIBLE : View.GONE);
    }

    /**
     * 会话的标题
     */
    private String getTitle(final EsfConversationData item) {
        String mConversationTitle = "";
        EsfChatHouseVo houseVo = item.getChatHouseVoInfo();
        if (houseVo == null) {
            houseVo = new EsfChatHouseVo();
        }

        if (EsfConversationType.BUYER_AGENT_SELLER == item.getType()) {
            EsfImMember buyer = item.getBuyer();
            if (buyer == null) {
                unSupport();
                return "买家信息异常";
            }
            // 买家和经纪人的对话，以 买家 + 先生/女士 显示
            String buyerSex = "";
            switch (buyer.getGender()) {
                case 1:// 先生
                    buyerSex = "先生";
                    break;
                case 2:// 女士
                    buyerSex = "女士";
                    break;
                default:
                    break;
            }
            String name = buyer.getName();
            if (TextUtils.isEmpty(name)) {
                mConversationTitle = "买家";
            } else if (name.length() == 1 || AndroidUtils.isChinese(name.substring(0, 1))) {
                String name1 = name;
                if (!TextUtils.isEmpty(buyerSex)) {
                    name1 = name.substring(0, 1) + buyerSex;
                }
                mConversationTitle = "买家" + " " + name1;
            } else {
                String name1 = name;
                if (!TextUtils.isEmpty(buyerSex)) {
                    name1 = name.substring(0, 2) + buyerSex;
                }
                mConversationTitle = "买家" + " " + name1;
            }
            // Appends the house name with a trailing space, for example "买家 张先生 阳光小区 ". Without a
            // house name, only a single space is appended.
            mConversationTitle += " " + (TextUtils.isEmpty(houseVo.getName()) ? "" : (houseVo.getName() + " "));
        } else if (EsfConversationType.SELLER_AGENT == item.getType()) {
            EsfImMember owner = item.getOwner();
            if (owner == null) {
                unSupport();
                return "业主信息异常";
            }
            // 业主和经纪人的对话，以 业主 + 先生/女士 显示
            String buyerSex = "";
            switch (owner.getGender()) {
                case 1:// 先生
                    buyerSex = "先生";
                    break;
                case 2:// 女士
                    buyerSex = "女士";
                    break;
                default:
                    break;
            }
            String name = owner.getName();
            if (TextUtils.isEmpty(name)) {
                mConversationTitle = "业主";
            } else if (name.length() == 1 || AndroidUtils.isChinese(name.substring(0, 1))) {
                String name1 = name;
                if (!TextUtils.isEmpty(buyerSex)) {
                    name1 = name.substring(0, 1) + buyerSex;
                }
                mConversationTitle = "业主" + " " + name1;
            } else {
                String name1 = name;
                if (!TextUtils.isEmpty(buyerSex)) {
                    name1 = name.substring(0, 2) + buyerSex;
                }
                mConversationTitle = "业主" + " " + name1;
            }
            mConversationTitle += " " + (TextUtils.isEmpty(houseVo.getName()) ? "" : (houseVo.getName() + " "));
        } else if (EsfConversationType.BUYER_AGENT == item.getType()) {
            // 买家和经纪人的单聊，显示买家名称
            EsfImMember buyer = item.getBuyer();
            if (buyer == null) {
                unSupport();
                return "买家信息异常";
            }
            if (!TextUtils.isEmpty(buyer.getName())) {
                mConversationTitle = buyer.getName();
            } else {
                mConversationTitle = "买家";
            }
        } else {
            unSupport();
            mConversationTitle = "--";
        }
        // Falls back to 无名氏 only if every branch above produced an empty title.
        if (TextUtils.isEmpty(mConversationTitle)) {
            mConversationTitle = "无名氏";
        }
        return mConversationTitle;
    }

    /**
     * Counts above 99 show "99+". Zero or negative counts hide the badge.
     */
    private void setUnreadBubble(int unreadcount) {
        AgentLog.d("unreadcount", "notify adapter count = " + unreadcount);
        if (unreadcount > 0) {
            tvMessageUnreadFlag.setVisibility(View.VISIBLE);
            if (unreadcount > 99) {
                tvMessageUnreadFlag.setText("99+");
            } else {
                tvMessageUnreadFlag.setText(Integer.toString(unreadcount));
            }
        } else {
            tvMessageUnreadFlag.setVisibility(View.GONE);
        }
    }

    /**
     * 设置消息内容
     *
     * @param data
     */
    private void setLastMessage(EsfConversationData data) {
        if (data == null) {
            return;
        }

        // The preview text is looked up from the IM client each bind. A conversation with no last
        // message shows an empty line.
        LCIMConversationItem lastMessage = IMClientManager.getInstance().requestLastMessage(data.getConversationId());
        if (lastMessage !=null) {
            data.setLastText(ImUtil.getNotificationContent(data, lastMessage.from, lastMessage.content));
        } else {
            data.setLastText("");
        }
        if (tvMessageDetail != null) {
            tvMessageDetail.setText(data.getLastText());
        }
    }


    /**
     * A time of 0 means there is no last message, so the label is cleared. Messages from today in
     * the device's time zone show HH:mm. Anything else, including the same day in an earlier year,
     * shows MM-dd.
     */
    private void setTimeView(long time) {
        if (time == 0) {
            tvMessageTime.setText("");
            return;
        }

        Date date = new Date(time);
        Calendar nowCalendar = Calendar.getInstance();
        int messageDayOfYear = 0;
        int dayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR);

        int currentYear = nowCalendar.get(Calendar.YEAR);

        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTime(date);

        messageDayOfYear = messageCalendar.get(Calendar.DAY_OF_YEAR);

        // 当天的消息只显示时间，否则显示日期
        SimpleDateFormat formatter = null;
        int year = messageCalendar.get(Calendar.YEAR);
        if (year == currentYear && messageDayOfYear == dayOfYear) {
            formatter = new SimpleDateFormat("HH:mm");
        } else {
            formatter = new SimpleDateFormat("MM-dd");
        }
        tvMessageTime.setText(formatter.format(messageCalendar.getTime()));

    }

}
