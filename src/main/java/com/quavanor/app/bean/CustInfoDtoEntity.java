/*
 * Customer record that extends BaseCustInfoDtoEntity with contact, project, status and report
 * fields, and overrides clone.
 */
package com.quavanor.app.bean;

import android.util.Log;

import com.quavanor.app.utils.LogUtils;

import java.io.Serializable;

/**
 * 客户获取Dto
 */
public class CustInfoDtoEntity extends BaseCustInfoDtoEntity implements Serializable,Cloneable {

    private static final String TAG = CustInfoDtoEntity.class.getSimpleName();

    public String custName;
    public String custMobile;
    /**
     * Starts at -1, outside the 0 and 1 gender codes used in CustRecordDetailEntity, until set.
     */
    public int custGender = -1;
    public int custFrom;
    public int fddCustId;
    public String projectName;
    public int projectId;
    public String expectGuideTime;
    public int custStatus;
    public int protectDays;
    public int isPlatformCust;
    public int isHideNumber;
    public boolean isSupportScan;
    public int saasCustId;
    public boolean projectIsValid;
    public int projectCooepationType;
    public int isPotential;
    public int sortValue;
    public int fullNumberReport; // 是否是成片报备额度是否用完 0.没未用完 1.已用完 2.额度出错

    /**
     * Object.clone makes a shallow copy, so the mobiles and projectIds lists stay shared with the
     * original; if the exception were raised, it is logged and null is returned.
     */
    @Override
    protected Object clone() {
        CustInfoDtoEntity mCustInfoDtoEntity = null;
        try {
            mCustInfoDtoEntity = (CustInfoDtoEntity)super.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return mCustInfoDtoEntity;
    }
}
