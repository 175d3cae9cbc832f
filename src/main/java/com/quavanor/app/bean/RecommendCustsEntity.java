package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a customer's name, mobile, gender, intent text and linked projects, plus an isToggle
 * switch flag.
 */
public class RecommendCustsEntity implements Serializable {

    public String custName;// 姓名
    public String custMobile; // 号码
    /**
     * Starts at -1 rather than 0 until a value is assigned.
     */
    public int custGender = -1 ;//男-1 ; 女-0 需求
    public List<ProjectEntity> projectList;

    /**
     * 意向
     */
    public String purchaseIntent;


    public boolean isToggle ;//开关

}
