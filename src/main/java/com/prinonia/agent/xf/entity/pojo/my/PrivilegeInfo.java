/*
 * Holds one privilege-center item as a mutable bean with a getter and setter for each of its nine
 * fields. It gets value semantics from equals and hashCode, which both use all nine fields. Two
 * items are equal only when they have the same runtime class and every field matches. Null strings
 * count as equal only to other nulls.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

/**
 * 特权中心item 对象
 */
public class PrivilegeInfo extends BaseVo {

    private long agentId;
    private String title;
    private String illustrate;
    /***默认文案显示*/
    private String defaultName;
    private int isOpen;
    private String typeName;
    private int type;
    private String cardUrl;

    /**
     * 过期时间
     */
    private String endTime;

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIllustrate() {
        return illustrate;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Checks the three primitive fields first, then each string field null-safely. A null field
     * matches only a null field, so a null title against an empty title gives false. Because the
     * check uses getClass() rather than instanceof, a subclass instance never equals a plain
     * PrivilegeInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PrivilegeInfo that = (PrivilegeInfo) o;

        if (agentId != that.agentId) return false;
        if (isOpen != that.isOpen) return false;
        if (type != that.type) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (illustrate != null ? !illustrate.equals(that.illustrate) : that.illustrate != null)
            return false;
        if (defaultName != null ? !defaultName.equals(that.defaultName) : that.defaultName != null)
            return false;
        if (typeName != null ? !typeName.equals(that.typeName) : that.typeName != null)
            return false;
        if (cardUrl != null ? !cardUrl.equals(that.cardUrl) : that.cardUrl != null)
            return false;
        // The double negation returns true exactly when endTime matches, with both null counting
        // as a match.
        return !(endTime != null ? !endTime.equals(that.endTime) : that.endTime != null);

    }

    /**
     * Uses the same nine fields as equals, so equal items always hash alike. The 64-bit agentId is
     * folded to 32 bits by XORing its high half into its low half: agentId (1L<<32)|5 gives 1 ^ 5
     * = 4. Each later field multiplies the running result by 31 and adds its own hash, with null
     * strings adding 0.
     */
    @Override
    public int hashCode() {
        int result = (int) (agentId ^ (agentId >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (illustrate != null ? illustrate.hashCode() : 0);
        result = 31 * result + (defaultName != null ? defaultName.hashCode() : 0);
        // The int fields isOpen and type are added directly as their own hash; the field order
        // here differs from equals, but that does not affect correctness.
        result = 31 * result + isOpen;
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (cardUrl != null ? cardUrl.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        return result;
    }
}
