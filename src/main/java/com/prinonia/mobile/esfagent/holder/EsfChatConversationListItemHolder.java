/*
 * Inflates and fills one row of the chat conversation list from an EsfConversationData: avatar,
 * title, last message, time label, unread badge and callable flag. The constructor inflates the
 * row and caches its views once. bindData routes each item to renderConversation, which calls
 * buildTitle, updateLastMessage, updateTime and updateUnreadCount in turn. The message preview and
 * the live conversation are pulled from the IMClientManager singleton and written back into the
 * item, so binding also updates the data object.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class EsfChatConversationListItemHolder {

    public final View itemView;
    private TextView unreadFlag;
    private TextView descText;
    private RoundedImageView avatarImage;
    private TextView avatarText;
    private TextView timeText;
    private TextView detailText;
    private TextView callableFlag;

    public EsfChatConversationListItemHolder(Context ctx, ViewGroup parent) {
        itemView = LayoutInflater.from(ctx).inflate(R.layout.esf_message_list_item, parent, false);
        bindViews(itemView);
    }

    private void bindViews(View view) {
        avatarImage = (RoundedImageView) view.findViewById(R.id.iv_message_avatar_square);
        avatarText = (TextView) view.findViewById(R.id.tv_message_avatar);
        unreadFlag = (TextView) view.findViewById(R.id.tv_message_unread_flag);
        descText = (TextView) view.findViewById(R.id.tv_message_desc);
        timeText = (TextView) view.findViewById(R.id.tv_message_time);
        detailText = (TextView) view.findViewById(R.id.tv_message_detail);
        callableFlag = (TextView) view.findViewById(R.id.esf_message_list_item_callable);
    }

    /**
     * Synchronized on the holder, so two binds on the same row cannot interleave; a null item goes
     * to reset instead of being rendered.
     */
    public synchronized void bindData(EsfConversationData itemData) {
        if (null == itemData) {
            reset();
        } else {
            renderConversation(itemData);
        }
    }

    private void show() {
        itemView.setVisibility(View.VISIBLE);
    }

    private void reset() {
    }

    private void renderConversation(EsfConversationData itemData) {
        show();

        // A null or empty conversation id stops rendering here, after the row is made visible. The
        // avatar, title, time and badge then keep whatever they showed before.
        if (null == itemData.getConversationId() || TextUtils.isEmpty(itemData.getConversationId())) {
            reset();
            return;
        }

        // Buyer-agent chats show the buyer avatar clipped to a circle. Every other type shows the
        // house image square, loaded only when a house with a non-empty image URL exists.
        if (itemData.getConversationType() == EsfConversationType.BUYER_AGENT) {
            avatarImage.setImageAsCircle(true);
            EsfImUtil.showAvatar(itemData.getBuyer(), avatarImage, avatarText);
        } else {
            avatarText.setVisibility(View.GONE);
            avatarImage.setImageAsCircle(false);
            if (itemData.getHouse() != null && !TextUtils.isEmpty(itemData.getHouse().getHouseImage())) {
                FddImageLoader.load(avatarImage, itemData.getHouse().getHouseImage()).placeholder(R.mipmap.esf_house_noimage_holder_1).show();
            }
        }

        descText.setText(buildTitle(itemData));
        updateLastMessage(itemData);
        updateTime(itemData.getLastMessageTime());
        // The live conversation is looked up by id and stored on the item before the item's unread
        // count is read.
        itemData.setConversation(IMClientManager.getInstance().getConversation(itemData.getConversationId()));
        int unreadCount = itemData.getUnreadCount();
        updateUnreadCount(unreadCount);
        callableFlag.setVisibility(itemData.isCallable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the row title according to conversation type. The two seller-related types give a
     * role label, a shortened name with an honorific and the house name. Buyer-agent gives the
     * nickname, cut to 10 characters. Any other type gives a placeholder, and a missing
     * participant yields an error label instead.
     */
    private String buildTitle(EsfConversationData itemData) {
        String clientName = "";
        EsfChatHouseVo houseVo = itemData.getHouse();

        if ( null == houseVo) {
            houseVo = new EsfChatHouseVo();
        }

        EsfConversationType conversationType = itemData.getConversationType();
        if (EsfConversationType.BUYER_AGENT_SELLER == conversationType) {
            EsfImMember imMember = itemData.getBuyer();

            if (null == imMember) {
                reset();
                clientName = "买家信息异常";
            } else {
                String imMemberName = "买家";

                String clientSex = "";
                // Gender 1 or 2 selects an honorific. Gender 0 or any other value leaves it empty,
                // and the nickname below is then appended whole.
                switch (imMember.getGender()) {
                    case 0:
                        break;
                    case 1:
                        clientSex = "先生";
                        break;
                    case 2:
                        clientSex = "女士";
                        break;
                    default:
                        break;
                }

                String imMemberNickname = imMember.getNickName();
                // An empty nickname adds nothing to the role label, so the title is the label, a
                // space and the house name.
                if (TextUtils.isEmpty(imMemberNickname)) {
                    imMemberNickname = imMemberName;
                } else {
                    // 单字或首字符满足条件时只保留一个字，否则保留两个字
                    if (1 == imMemberNickname.length() || AndroidUtils.isChinese(imMemberNickname.substring(0, 1))) {
                        // A one-character nickname, or one that starts with a Chinese character,
                        // is cut to its first character plus the honorific; with no honorific it
                        // is appended whole.
                        if (!TextUtils.isEmpty(clientSex)) {
                            imMemberNickname = imMemberNickname.substring(0, 1) + clientSex;
                        }
                        imMemberName += (" " + imMemberNickname);
                    } else {
                        // Only nicknames of two or more characters reach this branch, so
                        // substring(0, 2) stays in range. For example, "Alex" with gender 2 keeps
                        // "Al" plus the honorific, giving the buyer label, a space, that name, a
                        // space and the house name.
                        if (!TextUtils.isEmpty(clientSex)) {
                            imMemberNickname = imMemberNickname.substring(0, 2) + clientSex;
                        }
                        imMemberName += (" " + imMemberNickname);
                    }
                }

                String houseName = houseVo.getHouseName();
                // The result always ends with a space: after the name when there is no house name,
                // or after the house name otherwise.
                clientName = imMemberName + " " + (TextUtils.isEmpty(houseName) ? "" : houseName + " ");
            }
        } else if (EsfConversationType.SELLER_AGENT == conversationType) {
            EsfImMember imMember = itemData.getSeller();

            if (null == imMember) {
                reset();
                clientName = "业主信息异常";
            } else {
                String imMemberName = "业主";

                String clientSex = "";
                // Applies the same honorific and shortening rules as the buyer branch, using the
                // seller and the owner label.
                switch (imMember.getGender()) {
                    case 0:
                        break;
                    case 1:
                        clientSex = "先生";
                        break;
                    case 2:
                        clientSex = "女士";
                        break;
                    default:
                        break;
                }

                String imMemberNickname = imMember.getNickName();
                if (TextUtils.isEmpty(imMemberNickname)) {
                    imMemberNickname = imMemberName;
                } else {
                    if (1 == imMemberNickname.length() || AndroidUtils.isChinese(imMemberNickname.substring(0, 1))) {
                        if (!TextUtils.isEmpty(clientSex)) {
                            imMemberNickname = imMemberNickname.substring(0, 1) + clientSex;
                        }
                        imMemberName += (" " + imMemberNickname);
                    } else {
                        if (!TextUtils.isEmpty(clientSex)) {
                            imMemberNickname = imMemberNickname.substring(0, 2) + clientSex;
                        }
                        imMemberName += (" " + imMemberNickname);
                    }
                }

                String houseName = houseVo.getHouseName();
                clientName = imMemberName + " " + (TextUtils.isEmpty(houseName) ? "" : houseName + " ");
            }
        } else if (EsfConversationType.BUYER_AGENT == conversationType) {
            EsfImMember imMember = itemData.getBuyer();

            if (null == imMember) {
                reset();
                clientName = "买家信息异常";
            } else {
                // 昵称过长时截断显示
                if (!TextUtils.isEmpty(imMember.getNickName())) {
                    String nickName = imMember.getNickName();
                    // Example: a 12-character nickname becomes its first 10 characters followed by
                    // three dots, while one of exactly 10 characters is kept whole.
                    if (!TextUtils.isEmpty(nickName) && nickName.length() > 10) {
                        nickName = nickName.substring(0, 10) + "...";
                    }
                    clientName = nickName;
                } else {
                    clientName = "买家";
                }
            }

        }
        else {
            clientName = "--";
            reset();
        }

        if (TextUtils.isEmpty(clientName)) {
            clientName = "无名氏";
        }

        return clientName;
    }

    /**
     * Counts above 99 are capped as 99+, so 100 and 5000 look the same, and zero or a negative
     * count hides the badge.
     */
    private void updateUnreadCount(int count) {
        AgentLog.debug("unreadcount", "notify adapter count = " + count);
        if (count > 0) {
            unreadFlag.setVisibility(View.VISIBLE);
            if (count > 99) {
                unreadFlag.setText("99+");
            } else {
                unreadFlag.setText(Integer.toString(count));
            }
        } else {
            unreadFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the cached conversation item for the id and stores the built preview on the data
     * object, or an empty string when nothing is cached. getLastMessage then reflects the latest
     * bind.
     */
    private void updateLastMessage(EsfConversationData convData) {
        if (convData != null) {
            LCIMConversationItem convItem = IMClientManager.getInstance().getConversationItem(convData.getConversationId());
            if (convItem == null) {
                convData.setLastMessage("");
            } else {
                convData.setLastMessage(ImUtil.buildLastMessageText(convData, convItem.lastMessage, convItem.updateTime));
            }
            if (detailText != null) {
                detailText.setText(convData.getLastMessage());
            }
        }
    }

    private void updateTime(long timestamp) {
        if (timestamp == 0L) {
            timeText.setText("");
        } else {
            Date messageTime = new Date(timestamp);
            // One Calendar is reused: today's day and year are read first, and then it is moved to
            // the message time, so the later format call prints the message time rather than now.
            Calendar calendar = Calendar.getInstance();
            int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
            int nowYear = calendar.get(Calendar.YEAR);

            calendar.setTime(messageTime);
            int msgDay = calendar.get(Calendar.DAY_OF_YEAR);
            int msgYear = calendar.get(Calendar.YEAR);

            // 当天的消息显示24小时制时间，其他显示日期
            SimpleDateFormat sdf;
            // The year is compared as well as the day of the year, so a message from the same
            // calendar day one year earlier shows MM-dd instead of a clock time.
            if (msgYear != nowYear || msgDay != nowDay) {
                sdf = new SimpleDateFormat("MM-dd");
            } else {
                sdf = new SimpleDateFormat("HH:mm");
            }
            timeText.setText(sdf.format(calendar.getTime()));
        }
    }
}
