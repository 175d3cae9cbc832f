/*
 * Customer detail with contact and profile codes, remarks, district and preference lists, area and
 * price ranges, recommend progress and per-project report progress. custProjectInfoList starts as
 * an empty ArrayList, while the other lists stay null until assigned.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailEntity implements Serializable{


    /**
     * A fixed serialVersionUID lets data serialized earlier still be read after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    //客户联系方式是否隐藏 1不隐藏 0隐藏
    public int isHideNumber;

    public int cityId;

    public String districtName; //区域

    public boolean wholeCity;
    public List<RecommendProgressEntity> recommendProgress;

    public String custName;
    public String custMobile;
    /**
     * Starts at -1, which is neither gender code, until set.
     */
    public int custGender = -1;   //0: 女; 1: 男
    public int custAge;

    public String custRemark;  //顾问对客户的备注;
    public String custLevel;  //星级
    public  String customerBuyIntention;  //购房意向

    public int custType;
    public int custMarriageStatus;
    public int custFamilyStructure;

    // 报备进展
    public List<CustProjectInfoListEntity> custProjectInfoList
            = new ArrayList<CustProjectInfoListEntity>();

    public List<Integer> districtIds;
    // 户型
    public List<Integer> types;
    // 居室
    public List<Integer> rooms;
    // 面积 (平)
    public int areaMax;
    public int areaMin;
    public int custPriceMax;
    public int custPriceMin;
    public String followRemark; // 带看记录

}
