package com.prinonia.mobile.esfagent.im;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EsfImMember implements Serializable {

    /**
     * Kept fixed so that serialized members stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Role values are read from the "role" key of the conversation attributes. The type values
     * below are assigned on the client by EsfConversationData, so a role must not be compared with
     * a type.
     */
    public static final int MEMBER_ROLE_NEWHOUSE_CUSTOMER_SERVICE = 80; //新房客服
    public static final int MEMBER_ROLE_AGENT = 40;                     //经纪人   AGENT
    public static final int MEMBER_ROLE_ROBOT = 70;                     //机器人

    public static final int MEMBER_TYPE_CUSTOMER = 2;                   //二手房买家
    public static final int MEMBER_TYPE_OWNER = 1;                      //二手房卖家
    public static final int MEMBER_TYPE_CUSTOMER_SERVICE = 3;           //客管家/买家服务管家
    public static final int MEMBER_TYPE_OWNER_SERVICE = 4;              //卖家服务管家
    public static final int MEMBER_TYPE_ADVISOR = 7;                    //置业顾问/经纪人
    public static final int MEMBER_TYPE_CALL_SERVICE = 5;               //400号码
    public static final int MEMBER_TYPE_ROBOT = 6;                      //机器人/ROBOT
    public static final int MEMBER_TYPE_NEWHOUSE_CUSTOMER_SERVICE = 8;  //新房客服
    public static final int MEMBER_TYPE_UNKNOWN = -1;                   //未知
    /**
     * For removed members these values are looked up in the role, not stored as the type. Removed
     * buyers and buyer services end up with types 2 and 3.
     */
    public static final int MEMBER_TYPE_REMOVED_BUYER = 11;             //离开的顾客
    public static final int MEMBER_TYPE_REMOVED_OWNER = 12;
    public static final int MEMBER_TYPE_REMOVED_BUYER_SERVICE = 20;     //离开的客管
    public static final int MEMBER_TYPE_REMOVED_OWNER_SERVICE = 30;
    public static final int MEMBER_TYPE_AGENT = 9;

    /**
     * Each field names the same key for Gson and fastjson, so both libraries read and write the
     * same JSON.
     */
    @SerializedName("id")
    @JSONField(name = "id")
    private long id;

    @SerializedName("im_client_id")
    @JSONField(name = "im_client_id")
    private String im_client_id;

    /**
     * Defaults to the empty string, so an absent key does not leave the field null; avatar and
     * mobile follow the same rule.
     */
    @SerializedName("name")
    @JSONField(name = "name")
    private String name = "";

    @SerializedName("gender")
    @JSONField(name = "gender")
    private int gender;

    @SerializedName("avatar")
    @JSONField(name = "avatar")
    private String avatar = "";

    @SerializedName("role")
    @JSONField(name = "role")
    private int role;

    /**
     * For members parsed from the fixed attribute slots, and for most roles in the others and
     * removed lists, EsfConversationData overwrites this. The parsed value survives only for other
     * members whose role is not mapped.
     */
    @SerializedName("type")
    @JSONField(name = "type")
    private int type;

    @SerializedName("mobile")
    @JSONField(name = "mobile")
    private String mobile = ""; // empty string if not available


    public int getHasMobile() {
        return hasMobile;
    }

    public void setHasMobile(int hasMobile) {
        this.hasMobile = hasMobile;
    }

    /**
     * Defaults to 0 when has_mobile is absent.
     */
    @SerializedName("has_mobile")
    @JSONField(name = "has_mobile")
    private int hasMobile = 0;

    /**
     * This field has no annotation, so Gson maps it under the field name customerId.
     */
    private long customerId;

    @Override
    public String toString() {
        String s = "customerId=" + customerId + ","
                + "name=" + name + ","
                + "avatar=" + avatar + ","
                + "im_client_id=" + im_client_id + ","
                + "type=" + type;
        return super.toString();
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Gets mobile.
     *
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * Sets mobile.
     *
     * @param mobile the mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Get im im client id.
     *
     * @return the im client id
     */
    public String getIm_client_id() {
        return im_client_id;
    }

    /**
     * Sets im .
     *
     * @param im_client_id the im client id
     */
    public void setIm_client_id(String im_client_id) {
        this.im_client_id = im_client_id;
    }

    /**
     * Gets name name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets name name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets gender gender.
     *
     * @return the gender
     */
    public int getGender() {
        return gender;
    }

    /**
     * Sets gender gender.
     *
     * @param gender the gender
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Gets avatar avatar.
     *
     * @return the avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Sets avatar avatar.
     *
     * @param avatar the avatar
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Gets role role.
     *
     * @return the role
     */
    public int getRole() {
        return role;
    }

    /**
     * Sets role role.
     *
     * @param role the role
     */
    public void setRole(int role) {
        this.role = role;
    }
}
