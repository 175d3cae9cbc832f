/*
 * Maps one question record from JSON through Gson and exposes each field through a getter and
 * setter. Several fields take Java names that differ from their JSON keys. The static getTestData
 * builds a filled instance from random numbers and fixed text without any JSON.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfQuestionVo extends BaseVo {
    /**
     * The fields are package-private, so code in this package can read and write them directly as
     * well as through the accessors.
     */
    @SerializedName("cityId")
    long cityId;

    @SerializedName("cityName")
    String cityName;

    @SerializedName("questionId")
    long questionId;

    @SerializedName("cpCustomerId")
    long cpCustId;

    @SerializedName("cpCustName")
    String cpCustName;

    /**
     * expertOrNot and answerable arrive as ints rather than booleans; getTestData sets both to 1.
     */
    @SerializedName("expertOrNot")
    int iAmExpert;

    @SerializedName("answerable")
    int answerable;

    /**
     * cpCustomerUrl feeds avatarUrl and question feeds content, so trace server data by the JSON
     * key, not the field name.
     */
    @SerializedName("cpCustomerUrl")
    String avatarUrl;

    @SerializedName("question")
    String content;

    @SerializedName("views")
    int viewCount;

    @SerializedName("answerCount")
    int answerCount;

    /**
     * createTime is kept as the raw string from the response; no date parsing happens in this
     * class.
     */
    @SerializedName("createTime")
    String createTimeStr;

    /**
     * agentHasReplied is stored as an int status beside the designated agent's id and name;
     * getTestData sets the status to 0.
     */
    @SerializedName("agentHasReplied")
    int designatedReplyStatus;

    @SerializedName("agentId")
    long designatedAgentId;

    @SerializedName("agentName")
    String designatedAgentName;

    @SerializedName("bizName")
    String bizName;

    @SerializedName("redirectUrl")
    String redirectUrl;

    /**
     * totalRecord is stored as replyCount, a long kept apart from the int answerCount, which comes
     * from its own key.
     */
    @SerializedName("totalRecord")
    long replyCount;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCpCustId() {
        return cpCustId;
    }

    public void setCpCustId(long cpCustId) {
        this.cpCustId = cpCustId;
    }

    public String getCpCustName() {
        return cpCustName;
    }

    public void setCpCustName(String cpCustName) {
        this.cpCustName = cpCustName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public long getDesignatedAgentId() {
        return designatedAgentId;
    }

    public void setDesignatedAgentId(long designatedAgentId) {
        this.designatedAgentId = designatedAgentId;
    }

    public String getDesignatedAgentName() {
        return designatedAgentName;
    }

    public void setDesignatedAgentName(String designatedAgentName) {
        this.designatedAgentName = designatedAgentName;
    }

    public int getDesignatedReplyStatus() {
        return designatedReplyStatus;
    }

    public void setDesignatedReplyStatus(int designatedReplyStatus) {
        this.designatedReplyStatus = designatedReplyStatus;
    }

    /**
     * The accessor pair is spelled getIAmExpert/setIAmExpert around the field iAmExpert, whose
     * JSON key is expertOrNot.
     */
    public int getIAmExpert() {
        return iAmExpert;
    }

    public void setIAmExpert(int iAmExpert) {
        this.iAmExpert = iAmExpert;
    }

    public int getAnswerable() {
        return answerable;
    }

    public void setAnswerable(int answerable) {
        this.answerable = answerable;
    }

    /**
     * Each random value comes from a new Random, so cpCustId can be any long, negatives included.
     * The name suffix runs 0 to 99, so a draw of 42 gives a name ending in 42. answerCount runs 0
     * to 99 and viewCount 0 to 9998, because nextInt excludes its bound. Avatar, time and content
     * are fixed strings.
     */
    public static EsfQuestionVo getTestData(){
        EsfQuestionVo vo = new EsfQuestionVo();
        vo.setCpCustId(new java.util.Random().nextLong());
        vo.setCpCustName("客户"+(new java.util.Random().nextInt(100)));
        vo.setAvatarUrl("http://img2.imgtn.bdimg.com/it/u=2400894010,2361872336&fm=27&gp=0.jpg");
        vo.setCreateTimeStr("五百年前");
        vo.setContent("I am the bone of my sword\n" +
                "  体は剣で出来ている\n" +
                "  此身为剑之骨\n" +
                "  Steel is my body&Fire is my blood\n" +
                "  血潮は鉄で 心は硝子。\n" +
                "  血流如玄铁，心脆似玻璃\n" +
                "  I have created over a thousand blades\n" +
                "  几たびの戦场を越えて不败。\n" +
                "  历经战场无数次而不败\n" +
                "  Unknown to Death,Nor known to Life\n" +
                "  ただの一度も败走はなく、 \n" +
                "  ただの一度も理解されない。\n" +
                "  未曾一次败退，未曾被人理解\n" +
                "  Have with stood pain to create many weapons\n" +
                "  彼の者は常に独り 剣の丘で胜利に酔う。\n" +
                "  其常立于剑丘之巅，自醉于胜利之中\n" +
                "  Yet,those hands will never hold anything\n" +
                "  故に、生涯に意味はなく。\n" +
                "  因此，此生已无任何意义\n" +
                "  So as I pray,Unlimited Blade Works\n" +
                "  その体は、きっと剣で出来ていた。\n" +
                "  则其身，注定为剑而生");
        vo.setAnswerCount(new java.util.Random().nextInt(100));
        vo.setViewCount(new java.util.Random().nextInt(9999));
        // The flag values are fixed, so every test item shows the same flags, while questionId,
        // cityId, redirectUrl and the other unset fields keep their defaults of 0 or null.
        vo.setIAmExpert(1);
        vo.setAnswerable(1);
        vo.setDesignatedReplyStatus(0);
        return vo;
    }
}
