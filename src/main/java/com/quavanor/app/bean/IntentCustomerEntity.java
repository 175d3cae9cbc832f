package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * Fields read null, 0 or false when absent. An unset custGender is therefore 0, which the field
 * comment gives as female.
 */
public class IntentCustomerEntity implements Serializable {

    public static final int FROM_POER = 1;
    private static final long serialVersionUID = 1L;

    public String imId;
    public String tag;
    public String time;
    public String lastTrace;  // 上次小记
    public String latestAction;    //最新小记
    public String latestActionTime;
    public String custName;  // 客户姓名
    public int custGender; // 0女 1男
    public String purchaseIntent; //购房意向 如首次购房
    public String strength;//楼盘 购买力
    public String matchingRate; //楼盘 匹配度 如75%
    public String intentionRate; // 楼盘 购买力 如 倾向购买
    public String description; // 客户意向描述
    /**
     * An int flag (1 or 0), unlike valid below, which is a boolean.
     */
    public int potential; // 1是 0 否
    public boolean valid; // true 无效客户-黄色礼包 false 有效客户-紫色礼包
    public String custMobile;
    /**
     * Both start false.
     */
    public boolean isSelect = false;
    public boolean isLast = false;
    public String sexDesc;
    public String projectStatus;
    public String projectName;
    public int projectId;
    public int isHideNumber;
    public int from;
    public boolean isAllArea;

    /**view TAG*/
    public boolean showRecordBtn;
    /**END*/


}
