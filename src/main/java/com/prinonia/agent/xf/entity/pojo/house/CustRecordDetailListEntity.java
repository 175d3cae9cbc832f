/*
 * Serializable holder for two lists of RecordProjectDtoEntity, stored under the names projectList
 * and projects.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

public class CustRecordDetailListEntity implements Serializable {

    public List<RecordProjectDtoEntity> projectList;
    public List<RecordProjectDtoEntity> projects;

}
