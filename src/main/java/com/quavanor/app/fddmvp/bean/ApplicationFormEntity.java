/*
 * Holds one guide application: ids, status and type codes, customer and manager contacts, project,
 * and guide times. It also holds the QR code, certificate image URLs with their upload time and
 * rule text, and a remark. All fields are private and each is read and written only through its
 * own getter and setter pair, with no validation or conversion. Times are kept as plain strings
 * exactly as set.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a member changes it and makes previously serialized instances unreadable.
 */
public class ApplicationFormEntity implements Serializable {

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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
     * The field keeps a lowercase q followed by uppercase R, so the accessors are getqRCode and
     * setqRCode; renaming one without the other breaks the pairing.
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
     * Returns the stored list itself, so changes a caller makes to it show up in this entity.
     */
    public List<String> getCertUrlList() {
        return certUrlList;
    }

    /**
     * Stores the caller's list reference as is; a null argument leaves the getter returning null.
     */
    public void setCertUrlList(List<String> certUrlList) {
        this.certUrlList = certUrlList;
    }

    /**
     * guideId is a long here, while CertificateEntity keeps its guideId as an int, so moving the
     * value there needs a narrowing cast.
     */
    private long guideId;

    private String guideNo;

    private int status;

    private int type;

    private String applyGuideTime;

    private String custName;

    private int custGender;

    private int projectId;

    private String projectName;

    private String custMobile;

    private String custManagerName;

    private String custManagerMobile;

    private String notice;

    private int guideType;

    private String guideSmsTime;

    private String qRCode;

    private String guideTime;

    private List<String> certUrlList;

    /**
     * Certificate upload time and rule description sit with their accessors below the main field
     * block but behave like every other property.
     */
    public String getCertUploadTime() {
        return certUploadTime;
    }

    public void setCertUploadTime(String certUploadTime) {
        this.certUploadTime = certUploadTime;
    }

    public String getCertRuleDesc() {
        return certRuleDesc;
    }

    public void setCertRuleDesc(String certRuleDesc) {
        this.certRuleDesc = certRuleDesc;
    }

    private String certUploadTime;

    private String certRuleDesc;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;
}
