/*
 * Builds a serializable summary of one chat conversation from an AVIMConversation and answers
 * member lookups on it. getConversationData reads the conversation's id and name, then its custom
 * attributes: block mask, type, house info and each participant, with each participant parsed from
 * JSON by Gson and given a member type code. Members from the six single slots and the others and
 * removed lists are collected once into allMemberList, which getMember searches by IM client id.
 * getMemeber instead builds a fresh list on every call and searches it by type code. The unread
 * count, callable flag and checked flag are held only locally and are never read from the
 * conversation.
 */
package com.prinonia.mobile.esfagent.im;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通房源聊天数据结构
 *
 */

public class EsfConversationData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Attribute keys that getConversationData reads from the AVIMConversation; an attribute that
     * is absent leaves the matching field at its default, or null for object fields.
     */
    public static final String CONV_ATTR_NEW_HOUSE = "loupan";
    public static final String CONV_ATTR_HOUSE = "house";
    public static final String CONV_ATTR_BUYER = "buyer";
    public static final String CONV_ATTR_OWNER = "owner";
    public static final String CONV_ATTR_BUYER_SERVICE = "bs";
    public static final String CONV_ATTR_OWNER_SERVICE = "os";
    public static final String CONV_ATTR_TYPE = "type";
    public static final String CONV_ATTR_ADVISOR = "advisor";
    public static final String CONV_ATTR_CALL_SERVICE = "cs";
    public static final String CONV_ATTR_OTHERS = "others";
    public static final String CONV_ATTR_REMOVED = "removed_members";
    public static final String CONV_BLOCK_MASK = "block_mask";

    private String name;                    //群名
    private String lastText;                //最后一条信息
    /**
     * Stored as given by setLastMessageTime, but the getter hides values at or below its
     * threshold.
     */
    private long lastMessageTime = 0;    //最后一条信息的时间
    private String conversationId;            //会话ID属性(服务器)
    private int unreadCount = 0;            //消息数量属性(本地)
    private EsfConversationType type;        //会话类型属性(服务器)
    private int blockStatus;                //会话屏蔽(服务器)
    private boolean mCustomerCallable = false;//是否能拨号属性(本地)

    /**
     * Members listed under the "removed_members" and "others" attributes; either list may be null
     * when its attribute is absent.
     */
    private List<EsfImMember> removed;
    private List<EsfImMember> others;

    /**
     * Flat snapshot of every non-null member, built by initMemberList; later setter calls do not
     * change it once it is non-empty.
     */
    private List<EsfImMember> allMemberList;//所有成员列表

    private EsfChatHouseVo chatHouseVoInfo;//房源信息
    private EsfChatNewHouseVo chatNewHouseVoInfo;//新房信息

    private EsfImMember buyer;
    private EsfImMember owner;
    private EsfImMember buyerService;//买家服务管家
    private EsfImMember ownerService;//卖家服务管家
    private EsfImMember advisor;    //置业顾问
    private EsfImMember callService;//400号码

    private boolean isChecked;

    public int getBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(int blockStatus) {
        this.blockStatus = blockStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        // Prints the type as its int value, or null when no type is set; the name, block status,
        // new-house info and member lists are left out.
        return "lastText=" + lastText + ",lastMessageTime=" + lastMessageTime + ",conversationId=" + conversationId + ",unreadCount=" + unreadCount
                + ",type=" + (type == null ? null : type.getValue()) + ",chatHouseVoInfo=" + chatHouseVoInfo + ",buyer=" + buyer + ",owner=" + owner + ",buyerService=" + buyerService
                + ",ownerService=" + ownerService + ",advisor=" + advisor
                + ",callService=" + callService;
    }

    public String getLastText() {
        return lastText;
    }

    public void setLastText(String lastText) {
        this.lastText = lastText;
    }


    public long getLastMessageTime() {
        // Any stored time at or below this constant is reported as 0, so callers get 0 both for
        // "never set" and for small values.
        if (lastMessageTime > 1420041601) {
            return lastMessageTime;
        }
        return 0;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Only a local counter; nothing here syncs it with the server.
     */
    public void increaseUnreadCount() {
        this.unreadCount++;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EsfConversationType getType() {
        return type;
    }

    public void setType(EsfConversationType type) {
        this.type = type;
    }

    public EsfChatHouseVo getChatHouseVoInfo() {
        return chatHouseVoInfo;
    }

    public void setChatHouseVoInfo(EsfChatHouseVo chatHouseVoInfo) {
        this.chatHouseVoInfo = chatHouseVoInfo;
    }

    public EsfImMember getBuyer() {
        return buyer;
    }

    public void setBuyer(EsfImMember buyer) {
        this.buyer = buyer;
    }

    public EsfImMember getOwner() {
        return owner;
    }

    public void setOwner(EsfImMember owner) {
        this.owner = owner;
    }


    public EsfImMember getBuyerService() {
        return buyerService;
    }

    public void setBuyerService(EsfImMember buyerService) {
        this.buyerService = buyerService;
    }

    public EsfImMember getOwnerService() {
        return ownerService;
    }

    public void setOwnerService(EsfImMember ownerService) {
        this.ownerService = ownerService;
    }

    public EsfImMember getAdvisor() {
        return advisor;
    }

    public void setAdvisor(EsfImMember advisor) {
        this.advisor = advisor;
    }

    public EsfImMember getCallService() {
        return callService;
    }

    public void setCallService(EsfImMember callService) {
        this.callService = callService;
    }

    public List<EsfImMember> getOthers() {
        return others;
    }

    public void setOthers(List<EsfImMember> others) {
        this.others = others;
    }

    public List<EsfImMember> getRemoved() {
        return removed;
    }

    public void setRemoved(List<EsfImMember> removed) {
        this.removed = removed;
    }

    public EsfChatNewHouseVo getChatNewHouseVoInfo() {
        return chatNewHouseVoInfo;
    }

    public void setChatNewHouseVoInfo(EsfChatNewHouseVo chatNewHouseVoInfo) {
        this.chatNewHouseVoInfo = chatNewHouseVoInfo;
    }

    /**
     * Gets memeber.
     *
     * @param type the type
     * @return the memeber
     */
    public EsfImMember getMemeber(int type) {
        // The search order is buyer, buyerService, owner, ownerService, advisor, callService, then
        // others and removed, so the first member with a matching type code wins.
        List<EsfImMember> currentList = new ArrayList<>();
        if (this.getBuyer() != null) {
            currentList.add(this.getBuyer());
        }
        if (this.getBuyerService() != null) {
            currentList.add(this.getBuyerService());
        }
        if (this.getOwner() != null) {
            currentList.add(this.getOwner());
        }
        if (this.getOwnerService() != null) {
            currentList.add(this.getOwnerService());
        }
        if (this.getAdvisor() != null) {
            currentList.add(this.getAdvisor());
        }
        if (this.getCallService() != null) {
            currentList.add(this.getCallService());
        }
        if (this.getOthers() != null) {
            currentList.addAll(this.getOthers());
        }
        if (this.getRemoved() != null) {
            currentList.addAll(this.getRemoved());
        }

        // A removed member can share a type code with a current one (removed role 11 becomes type
        // 2, like the buyer), and the buyer is returned because it comes first.
        for (EsfImMember m : currentList) {
            if (m.getType() == type) {
                return m;
            }
        }

        return null;
    }

    /**
     * 根据imClientId来获取成员
     *
     * @param imClientId
     * @return
     */
    public EsfImMember getMember(String imClientId) {
        // The list is built lazily on the first lookup; if every member is null it stays empty and
        // is rebuilt on each call.
        if (allMemberList == null || allMemberList.isEmpty()) {
            // 如果所有成员列表为空
            initMemberList();
        }

        for (EsfImMember m : allMemberList) {
            // Members with an empty or null client id are skipped, the match ignores case, and a
            // null imClientId matches nothing, so the method returns null.
            if (!TextUtils.isEmpty(m.getIm_client_id()) && m.getIm_client_id().equalsIgnoreCase(imClientId)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Same order as getMemeber, so getMember also returns the earliest slot when two members share
     * a client id.
     */
    private void initMemberList() {
        List<EsfImMember> currentList = new ArrayList<>();
        if (this.getBuyer() != null) {
            currentList.add(this.getBuyer());
        }
        if (this.getBuyerService() != null) {
            currentList.add(this.getBuyerService());
        }
        if (this.getOwner() != null) {
            currentList.add(this.getOwner());
        }
        if (this.getOwnerService() != null) {
            currentList.add(this.getOwnerService());
        }
        if (this.getAdvisor() != null) {
            currentList.add(this.getAdvisor());
        }
        if (this.getCallService() != null) {
            currentList.add(this.getCallService());
        }
        if (this.getOthers() != null) {
            currentList.addAll(this.getOthers());
        }
        if (this.getRemoved() != null) {
            currentList.addAll(this.getRemoved());
        }

        // Replaces the list rather than appending to it, so calling this method again does not
        // create duplicates.
        allMemberList = new ArrayList<>();
        allMemberList.addAll(currentList);
    }

    /**
     * 是否能拨号
     *
     * @return the boolean
     */
    public boolean isCustomerCallable() {
        return mCustomerCallable;
    }

    /**
     * Sets customer callable.
     *
     * @param mCustomerCallable the customer callable
     */
    public void setCustomerCallable(boolean mCustomerCallable) {
        this.mCustomerCallable = mCustomerCallable;
    }

    /**
     * Get conversation data conversation data.
     *
     * @param conv the conv
     * @return the conversation data
     */
    @Nullable
    public static EsfConversationData getConversationData(AVIMConversation conv) {
        // A null conversation yields null instead of an empty object, which is why the method is
        // marked @Nullable.
        if (conv == null) {
            return null;
        }
        EsfConversationData conversationData = new EsfConversationData();
        conversationData.setConversationId(conv.getConversationId());
        conversationData.setName(conv.getName());
        Gson gson = new Gson();
        if (conv.getAttribute(CONV_BLOCK_MASK) != null) {
            // The attribute's string form must be a decimal integer; anything else makes
            // Integer.valueOf throw NumberFormatException, and no result is returned.
            conversationData.setBlockStatus(Integer.valueOf(conv.getAttribute(CONV_BLOCK_MASK).toString()));
        }

        if (conv.getAttribute(CONV_ATTR_TYPE) != null) {
            // Codes that fromInt does not know, for example 6, become EsfConversationType.UNKNOWN
            // instead of failing.
            conversationData.setType(EsfConversationType.fromInt(Integer.valueOf(conv.getAttribute(CONV_ATTR_TYPE).toString())));
        }
        if (conv.getLastMessageAt() != null) {
            // Date.getTime gives epoch milliseconds.
            conversationData.setLastMessageTime(conv.getLastMessageAt().getTime());
        }

        if (conv.getAttribute(CONV_ATTR_HOUSE) != null) {

            // Each attribute is parsed from its toString form as JSON, so it must serialize to
            // JSON that matches the target class.
            Type t = new TypeToken<EsfChatHouseVo>() {
            }.getType();
            EsfChatHouseVo chatHouseVo = gson.fromJson(conv.getAttribute(CONV_ATTR_HOUSE).toString(), t);
            conversationData.setChatHouseVoInfo(chatHouseVo);
        }

        if (conv.getAttribute(CONV_ATTR_NEW_HOUSE) != null) {
            Type t = new TypeToken<EsfChatNewHouseVo>() {
            }.getType();
            EsfChatNewHouseVo chatNewHouseVo = gson.fromJson(conv.getAttribute(CONV_ATTR_NEW_HOUSE).toString(), t);
            conversationData.setChatNewHouseVoInfo(chatNewHouseVo);
        }


        if (conv.getAttribute(CONV_ATTR_BUYER) != null) {

            Type t = new TypeToken<EsfImMember>() {
            }.getType();
            EsfImMember member = gson.fromJson(conv.getAttribute(CONV_ATTR_BUYER).toString(), t);
            // The type code is set from the attribute slot and replaces any "type" value the JSON
            // carried; the same holds for the five slots below.
            member.setType(EsfImMember.MEMBER_TYPE_CUSTOMER);
            conversationData.setBuyer(member);
        }
        if (conv.getAttribute(CONV_ATTR_OWNER) != null) {
            Type t = new TypeToken<EsfImMember>() {
            }.getType();
            EsfImMember member = gson.fromJson(conv.getAttribute(CONV_ATTR_OWNER).toString(), t);
            member.setType(EsfImMember.MEMBER_TYPE_OWNER);
            conversationData.setOwner(member);
        }
        if (conv.getAttribute(CONV_ATTR_BUYER_SERVICE) != null) {
            Type t = new TypeToken<EsfImMember>() {
            }.getType();
            EsfImMember member = gson.fromJson(conv.getAttribute(CONV_ATTR_BUYER_SERVICE).toString(), t);
            member.setType(EsfImMember.MEMBER_TYPE_CUSTOMER_SERVICE);
            conversationData.setBuyerService(member);
        }
        if (conv.getAttribute(CONV_ATTR_OWNER_SERVICE) != null) {
            Type t = new TypeToken<EsfImMember>() {
            }.getType();
            EsfImMember member = gson.fromJson(conv.getAttribute(CONV_ATTR_OWNER_SERVICE).toString(), t);
            member.setType(EsfImMember.MEMBER_TYPE_OWNER_SERVICE);
            conversationData.setOwnerService(member);
        }

        if (conv.getAttribute(CONV_ATTR_ADVISOR) != null) {
            Type t = new TypeToken<EsfImMember>() {
            }.getType();
            EsfImMember member = gson.fromJson(conv.getAttribute(CONV_ATTR_ADVISOR).toString(), t);
            member.setType(EsfImMember.MEMBER_TYPE_ADVISOR);
            conversationData.setAdvisor(member);
        }
        if (conv.getAttribute(CONV_ATTR_CALL_SERVICE) != null) {
            Type t = new TypeToken<EsfImMember>() {
            }.getType();
            EsfImMember member = gson.fromJson(conv.getAttribute(CONV_ATTR_CALL_SERVICE).toString(), t);
            member.setType(EsfImMember.MEMBER_TYPE_CALL_SERVICE);
            conversationData.setCallService(member);
        }
        // Members in "others" get a type only from their role: 70 gives robot (6), 80 gives
        // new-house service (8), 40 gives agent (9); any other role keeps the type Gson parsed.
        if ((conv.getAttribute(CONV_ATTR_OTHERS)) != null) {
            Type t = new TypeToken<List<EsfImMember>>() {
            }.getType();
            List<EsfImMember> others = gson.fromJson(conv.getAttribute(CONV_ATTR_OTHERS).toString(), t);
            // The null check covers JSON that Gson parses to null, and the loop then leaves others
            // as null.
            for (int i = 0; others != null && i < others.size(); i++) {
                EsfImMember imMember = others.get(i);
                if (imMember.getRole() == EsfImMember.MEMBER_ROLE_ROBOT) {
                    imMember.setType(EsfImMember.MEMBER_TYPE_ROBOT);
                } else if (imMember.getRole() == EsfImMember.MEMBER_ROLE_NEWHOUSE_CUSTOMER_SERVICE) {
                    imMember.setType(EsfImMember.MEMBER_TYPE_NEWHOUSE_CUSTOMER_SERVICE);
                } else if (imMember.getRole() == EsfImMember.MEMBER_ROLE_AGENT) {
                    imMember.setType(EsfImMember.MEMBER_TYPE_AGENT);
                }
            }
            conversationData.setOthers(others);
        }

        if ((conv.getAttribute(CONV_ATTR_REMOVED)) != null) {
            Type t = new TypeToken<List<EsfImMember>>() {
            }.getType();
            List<EsfImMember> removed = gson.fromJson(conv.getAttribute(CONV_ATTR_REMOVED).toString(), t);
            for (int i = 0; removed != null && i < removed.size(); i++) {
                EsfImMember imMember = removed.get(i);
                int role = imMember.getRole();
                // Unlike "others", every removed member gets a type here; an unmatched role
                // becomes MEMBER_TYPE_UNKNOWN (-1). For example, role 20 maps to type 3 and role
                // 11 maps to type 2.
                switch (role) {
                    case EsfImMember.MEMBER_ROLE_ROBOT:
                        imMember.setType(EsfImMember.MEMBER_TYPE_ROBOT);
                        break;
                    // The cases on MEMBER_TYPE_OWNER (1) and MEMBER_TYPE_OWNER_SERVICE (4) match
                    // those role values and keep the same number as the type.
                    case EsfImMember.MEMBER_TYPE_OWNER:
                        imMember.setType(EsfImMember.MEMBER_TYPE_OWNER);
                        break;
                    case EsfImMember.MEMBER_TYPE_REMOVED_BUYER:
                        imMember.setType(EsfImMember.MEMBER_TYPE_CUSTOMER);
                        break;
                    case EsfImMember.MEMBER_TYPE_REMOVED_BUYER_SERVICE:
                        imMember.setType(EsfImMember.MEMBER_TYPE_CUSTOMER_SERVICE);
                        break;
                    case EsfImMember.MEMBER_TYPE_OWNER_SERVICE:
                        imMember.setType(EsfImMember.MEMBER_TYPE_OWNER_SERVICE);
                        break;
                    case EsfImMember.MEMBER_ROLE_AGENT:
                        imMember.setType(EsfImMember.MEMBER_TYPE_AGENT);
                        break;
                    case EsfImMember.MEMBER_ROLE_NEWHOUSE_CUSTOMER_SERVICE:
                        imMember.setType(EsfImMember.MEMBER_TYPE_NEWHOUSE_CUSTOMER_SERVICE);
                        break;
                    default:
                        imMember.setType(EsfImMember.MEMBER_TYPE_UNKNOWN);
                        break;
                }
            }
            conversationData.setRemoved(removed);
        }

        // 准备成员列表
        conversationData.initMemberList();

        // The member snapshot is already filled here, so setters applied to the returned object
        // afterwards are not seen by getMember.
        return conversationData;
    }

    /**
     * 获取所有对话的回调
     */
    public abstract static class MultiRoomsCallback {

        /**
         * Room done list.
         *
         * @param dataList           the room list
         * @param authenticException the error msg
         */
        public abstract void done(List<EsfConversationWrapper> dataList, AVException authenticException);

    }
}
