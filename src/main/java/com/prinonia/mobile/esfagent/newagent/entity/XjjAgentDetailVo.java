/*
 * Carries an agent's personal statistics as a plain bean with four nested parts. These are action
 * counts paired with targets, resource counts, trade figures paired with targets, and text for the
 * latest action of each kind. Every field is private behind a getter and setter with no logic. A
 * part left unset stays null, and a numeric field left unset reads as zero. Paired values follow
 * an X / XTarget naming pattern, and nothing here relates an actual value to its target.
 */
package com.prinonia.mobile.esfagent.newagent.entity;

/**
 * 类说明：个人信息
 */

public class XjjAgentDetailVo {

    /**
     * Null until setAgentCalActionTargetEsfDto runs, so callers reading its counts should check it
     * first.
     */
    private AgentCalActionTargetEsfDtoBean agentCalActionTargetEsfDto;
    /**
     * Plain counts with no targets, unlike the action and trade parts.
     */
    private AgentCalResourceDtoBean agentCalResourceDto;
    /**
     * Trade figures held as doubles; see the nested class for how its setters take values.
     */
    private AgentCalTradeAchivevementDtoBean agentCalTradeAchivevementDto;
    /**
     * Text per action kind; each string inside may be null independently of the bean itself.
     */
    private LastActionBean lastAction;

    /**
     * Returns the stored reference directly, so changes made to the returned bean show up in this
     * object.
     */
    public AgentCalActionTargetEsfDtoBean getAgentCalActionTargetEsfDto() {
        return agentCalActionTargetEsfDto;
    }

    public void setAgentCalActionTargetEsfDto(AgentCalActionTargetEsfDtoBean agentCalActionTargetEsfDto) {
        this.agentCalActionTargetEsfDto = agentCalActionTargetEsfDto;
    }

    public AgentCalResourceDtoBean getAgentCalResourceDto() {
        return agentCalResourceDto;
    }

    public void setAgentCalResourceDto(AgentCalResourceDtoBean agentCalResourceDto) {
        this.agentCalResourceDto = agentCalResourceDto;
    }

    public AgentCalTradeAchivevementDtoBean getAgentCalTradeAchivevementDto() {
        return agentCalTradeAchivevementDto;
    }

    public void setAgentCalTradeAchivevementDto(AgentCalTradeAchivevementDtoBean agentCalTradeAchivevementDto) {
        this.agentCalTradeAchivevementDto = agentCalTradeAchivevementDto;
    }

    public LastActionBean getLastAction() {
        return lastAction;
    }

    public void setLastAction(LastActionBean lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Five int pairs, each actual value next to its target, from custNum/custNumTarget to
     * realCheckNum/realCheckNumTarget. No ratio is computed here, so any caller that divides an
     * actual value by its target has to handle a target of 0.
     */
    public static class AgentCalActionTargetEsfDtoBean {

        private int custNum;
        private int custNumTarget;
        private int followNum;
        private int followNumTarget;
        private int guideNum;
        private int guideNumTarget;
        private int houseNum;
        private int houseNumTarget;
        private int realCheckNum;
        private int realCheckNumTarget;

        public int getCustNum() {
            return custNum;
        }

        public void setCustNum(int custNum) {
            this.custNum = custNum;
        }

        public int getCustNumTarget() {
            return custNumTarget;
        }

        public void setCustNumTarget(int custNumTarget) {
            this.custNumTarget = custNumTarget;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getFollowNumTarget() {
            return followNumTarget;
        }

        public void setFollowNumTarget(int followNumTarget) {
            this.followNumTarget = followNumTarget;
        }

        public int getGuideNum() {
            return guideNum;
        }

        public void setGuideNum(int guideNum) {
            this.guideNum = guideNum;
        }

        public int getGuideNumTarget() {
            return guideNumTarget;
        }

        public void setGuideNumTarget(int guideNumTarget) {
            this.guideNumTarget = guideNumTarget;
        }

        public int getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(int houseNum) {
            this.houseNum = houseNum;
        }

        public int getHouseNumTarget() {
            return houseNumTarget;
        }

        public void setHouseNumTarget(int houseNumTarget) {
            this.houseNumTarget = houseNumTarget;
        }

        public int getRealCheckNum() {
            return realCheckNum;
        }

        public void setRealCheckNum(int realCheckNum) {
            this.realCheckNum = realCheckNum;
        }

        public int getRealCheckNumTarget() {
            return realCheckNumTarget;
        }

        public void setRealCheckNumTarget(int realCheckNumTarget) {
            this.realCheckNumTarget = realCheckNumTarget;
        }
    }

    /**
     * houseNum here is a separate field from houseNum in AgentCalActionTargetEsfDtoBean; the two
     * beans are set independently and can disagree.
     */
    public static class AgentCalResourceDtoBean {

        private int houseNum;
        private int privateCustNum;

        public int getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(int houseNum) {
            this.houseNum = houseNum;
        }

        public int getPrivateCustNum() {
            return privateCustNum;
        }

        public void setPrivateCustNum(int privateCustNum) {
            this.privateCustNum = privateCustNum;
        }
    }

    /**
     * Fields are doubles, but every setter takes an int. A value set through these setters is
     * therefore always a whole number, and a fractional amount cannot be set this way.
     */
    public static class AgentCalTradeAchivevementDtoBean {

        private double orderNum;
        private double orderNumTarget;
        private double receipts;
        private double receiptsTarget;
        private double receivable;
        private double receivableTarget;

        public double getOrderNum() {
            return orderNum;
        }

        /**
         * The int argument widens to double without loss; for example, setOrderNum(3) makes
         * getOrderNum() return 3.0.
         */
        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getOrderNumTarget() {
            return orderNumTarget;
        }

        public void setOrderNumTarget(int orderNumTarget) {
            this.orderNumTarget = orderNumTarget;
        }

        public double getReceipts() {
            return receipts;
        }

        /**
         * receipts and receivable are separate figures, each with its own target; nothing here
         * keeps one below or above the other.
         */
        public void setReceipts(int receipts) {
            this.receipts = receipts;
        }

        public double getReceiptsTarget() {
            return receiptsTarget;
        }

        public void setReceiptsTarget(int receiptsTarget) {
            this.receiptsTarget = receiptsTarget;
        }

        public double getReceivable() {
            return receivable;
        }

        public void setReceivable(int receivable) {
            this.receivable = receivable;
        }

        public double getReceivableTarget() {
            return receivableTarget;
        }

        public void setReceivableTarget(int receivableTarget) {
            this.receivableTarget = receivableTarget;
        }
    }

    /**
     * Five description strings, one for each action kind that has a count pair in
     * AgentCalActionTargetEsfDtoBean. Each is null until set, and no formatting or trimming
     * happens here.
     */
    public static class LastActionBean {

        private String custEventDesc;
        private String followEventDesc;
        private String guideEventDesc;
        private String houseEventDesc;
        private String realCheckEventDesc;

        public String getCustEventDesc() {
            return custEventDesc;
        }

        public void setCustEventDesc(String custEventDesc) {
            this.custEventDesc = custEventDesc;
        }

        public String getFollowEventDesc() {
            return followEventDesc;
        }

        public void setFollowEventDesc(String followEventDesc) {
            this.followEventDesc = followEventDesc;
        }

        public String getGuideEventDesc() {
            return guideEventDesc;
        }

        public void setGuideEventDesc(String guideEventDesc) {
            this.guideEventDesc = guideEventDesc;
        }

        public String getHouseEventDesc() {
            return houseEventDesc;
        }

        public void setHouseEventDesc(String houseEventDesc) {
            this.houseEventDesc = houseEventDesc;
        }

        public String getRealCheckEventDesc() {
            return realCheckEventDesc;
        }

        /**
         * The last accessor of the bean; like the others, it stores the argument as given,
         * including null.
         */
        public void setRealCheckEventDesc(String realCheckEventDesc) {
            this.realCheckEventDesc = realCheckEventDesc;
        }
    }
}
