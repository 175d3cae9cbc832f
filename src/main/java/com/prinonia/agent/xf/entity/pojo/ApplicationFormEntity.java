/*
 * Plain serializable record of one guide's detail: ids and number, status and type codes, customer
 * and manager contacts, project, visit and SMS times, certificate file URLs with upload time and
 * rule text, notice and remark. Every field is private with a plain getter and setter, so nothing
 * here is derived or validated. The numeric codes are primitives and read 0 when never set, a
 * value outside the documented status and gender codes. All times are kept as strings, so any
 * parsing or formatting happens outside this class.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 我的报备的详情的数据
 */
public class ApplicationFormEntity implements Serializable {
    /**
     * 报备ID
     */
    private long guideId;
    /**
     * 报备单号
     */
    private String guideNo;
    /**
     * 状态:3待处理,5有效报备
     */
    private int status;
    /**
     * 申请的类型
     */
    private int type;
    /**
     * 申请报备时间
     */
    private String applyGuideTime;
    /**
     * 客户名称
     */
    private String custName;
    /**
     * 1:男;2:女
     */
    private int custGender;
    /**
     * 楼盘ID
     */
    private int projectId;
    /**
     * 楼盘名称
     */
    private String projectName;
    /**
     * 客户电话
     */
    private String custMobile;
    /**
     * 客户经理姓名
     */
    private String custManagerName;
    /**
     * 客户经理手机号
     */
    private String custManagerMobile;
    /**
     * 温馨提示
     */
    private String notice;
    /**
     * 报备类型
     */
    private int guideType;
    /**
     * 报备短信发送时间
     */
    private String guideSmsTime;
    /**
     * 楼盘二维码
     */
    private String qRCode;
    /**
     * 来访时间
     */
    private String guideTime;
    /**
     * 认证文件Url列表
     */
    private List<String> certUrlList;
    /**
     * 认证文件上传时间
     */
    private String certUploadTime;
    /**
     * 认证文件说明
     */
    private String certRuleDesc;
    /**
     * 备注
     */
    private String remark;

    /**
     * guideId is a long while projectId is an int, so code moving ids between them must mind the
     * differing ranges.
     */
    public long getGuideId() {
        return guideId;
    }

    public void setGuideId(long guideId) {
        this.guideId = guideId;
    }

    public String getGuideNo() {
        return guideNo;
    }

    public void setGuideNo(String guideNo) {
        this.guideNo = guideNo;
    }

    /**
     * Returns 0 when no status was set, which matches neither documented state.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * type and guideType are two separate int codes; this class neither relates nor checks them.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getApplyGuideTime() {
        return applyGuideTime;
    }

    public void setApplyGuideTime(String applyGuideTime) {
        this.applyGuideTime = applyGuideTime;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * 0 here means the gender was never set, since only 1 and 2 are documented.
     */
    public int getCustGender() {
        return custGender;
    }

    public void setCustGender(int custGender) {
        this.custGender = custGender;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustManagerName() {
        return custManagerName;
    }

    public void setCustManagerName(String custManagerName) {
        this.custManagerName = custManagerName;
    }

    public String getCustManagerMobile() {
        return custManagerMobile;
    }

    public void setCustManagerMobile(String custManagerMobile) {
        this.custManagerMobile = custManagerMobile;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getGuideType() {
        return guideType;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public String getGuideSmsTime() {
        return guideSmsTime;
    }

    public void setGuideSmsTime(String guideSmsTime) {
        this.guideSmsTime = guideSmsTime;
    }

    /**
     * The accessor names keep the field's lowercase q, giving getqRCode and setqRCode rather than
     * getQRCode.
     */
    public String getqRCode() {
        return qRCode;
    }

    public void setqRCode(String qRCode) {
        this.qRCode = qRCode;
    }

    public String getGuideTime() {
        return guideTime;
    }

    public void setGuideTime(String guideTime) {
        this.guideTime = guideTime;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object; it can
     * be null.
     */
    public List<String> getCertUrlList() {
        return certUrlList;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setCertUrlList(List<String> certUrlList) {
        this.certUrlList = certUrlList;
    }

    public String getCertUploadTime() {
        return certUploadTime;
    }

    public void setCertUploadTime(String certUploadTime) {
        this.certUploadTime = certUploadTime;
    }

    /**
     * Holds the text describing the certificate file rules, kept apart from the files' URL list
     * and upload time.
     */
    public String getCertRuleDesc() {
        return certRuleDesc;
    }

    public void setCertRuleDesc(String certRuleDesc) {
        this.certRuleDesc = certRuleDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
