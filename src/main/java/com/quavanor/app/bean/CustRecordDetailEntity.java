/*
 * Report detail of one customer in one project: contact, project and status fields, the stage
 * list, an action trace, the exclusive manager, intention and level, and a stage lookup that works
 * like the one in CustProjectInfoListEntity.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * 报备详情
 */
public class CustRecordDetailEntity implements Serializable {
    /**
     * A fixed serialVersionUID lets data serialized earlier still be read after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    public String custName;
    /**
     * 客户手机
     */
    public String custMobile;
    /**
     * 0.女 1.男
     */
    public int custGender = -1;
    /**
     * 来源
     */
    public int custFrom;
    /**
     * 服务端id
     */
    public int saasCustId;
    /**
     * 项目名字
     */
    public String projectName;

    /**
     * 项目id
     */
    public int projectId;
    /**
     * 客户状态
     */
    public int custStatus;
    /**
     * 是否支持扫描
     */
    public boolean isSupportScan;
    /**
     * 是否是平台客户
     */
    public int isPlatformCust;
    /**
     * 是否隐藏号码
     */
    public int isHideNumber;
    /**
     * 项目合作方式
     * 0 佣金制(默认); 1 买断
     */
    public int projectCooepationType;

    /**
     * 项目是否在有效期
     */
    public boolean projectIsValid;
    /**
     * 阶段集合
     */
    public List<BarStatus> barStatusList;
    /**
     * 行走路程
     */
    public List<CustomerActionTraceEntity> custActionTraceList;

    /**
     * 专属客户经理
     */
    public String custManagerName;

    /**
     * 专属客户经理电话
     */
    public String custManagerMobile;

    /**
     * 客户意向
     */
    public String customerBuyIntention;

    /**
     * 客户级别
     */
    public String customerLevel;

    public int devlopConfirmStatus;  //客户成片拓展状态 0-未认定通过  1-认定通过

    /**
     * A missing list, or an index larger than the list size, gives null at once; with two entries,
     * index 2 passes the size test and is scanned for, while index 5 returns null.
     */
    public BarStatus getBarStatus(int index) {
        if (barStatusList == null) return null;
        if (barStatusList.size() < index) {
            return null;
        }
        // Returns the first entry whose index field equals the argument; if no entry matches, the
        // loop ends and null is returned.
        Iterator<BarStatus> iterator = barStatusList.iterator();
        while (iterator.hasNext()) {
            BarStatus barStatus = iterator.next();
            if (barStatus.index == index) {
                return barStatus;
            }
        }
        return null;
    }
}
