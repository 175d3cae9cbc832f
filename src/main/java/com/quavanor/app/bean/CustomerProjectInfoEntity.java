/*
 * Serializable state of one customer on one project: progress bar steps, the action trace, report
 * status, validity, developer confirmation and protection days, and flags for opening details and
 * for QR scanning. getBarStatus finds a step by its own index field rather than by its list
 * position.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class CustomerProjectInfoEntity implements Serializable {

    public String projectName;

    public int projectId;

    public String lastModifyTime;

    /**
     * 导购是否可获取
     */
    public boolean guideAgain;
    /**
     * 进度条样式
     */
    public List<BarStatus> barStatusList;

    /**
     * 客户行为轨迹列表
     */
    public List<CustomerActionTraceEntity> custActionTraceDtoList;

    /**
     * 客户报备状态
     */
    public String subStatus;

    /**
     * 是否有效
     */
    public boolean projectIsValid;

    /**
     * 开发商确认状态
     */
    public int developerConfirmStatus;

    /**
     * 开发商确认保护期
     */
    public int protectDays;

    /**
     * 是否可点击查看进度详情
     */
    public boolean click;

    /**
     * 是否显示二维码扫描
     */
    public boolean isSupportScan;


    /**
     * Linear scan for the step whose index field equals statusIndex, returning null when none
     * matches. The size check returns null at once when the list has fewer entries than
     * statusIndex, e.g. size 3 with statusIndex 4. barStatusList must not be null.
     */
    public BarStatus getBarStatus(int statusIndex) {
        if (barStatusList.size() >= statusIndex) {
            Iterator<BarStatus> iterator = barStatusList.iterator();
            while (iterator.hasNext()) {
                BarStatus barStatusEntity = iterator.next();
                if (barStatusEntity.index == statusIndex) {
                    return barStatusEntity;
                }
            }
        }
        return null;
    }
}
