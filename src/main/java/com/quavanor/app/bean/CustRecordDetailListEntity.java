/*
 * Holds two separate lists of RecordProjectDtoEntity, projects and projectList, each null until
 * set.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户详情list
 */
public class CustRecordDetailListEntity implements Serializable {

    public List<RecordProjectDtoEntity> projects;
    public List<RecordProjectDtoEntity> projectList;
}
