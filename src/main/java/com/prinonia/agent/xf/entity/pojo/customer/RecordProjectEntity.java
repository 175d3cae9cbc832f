/*
 * Serializable per-project report record: project id and name, report status, cooperation type,
 * scan support, developer confirmation status and an int guide-now flag.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class RecordProjectEntity implements Serializable {
    public int projectId;
    public String projectName;
    public int fullNumberReport;
    public int projectCooepationType;
    public boolean isSupportScan;
    public int develoConfirmStatus;
    public int isSupporGuideNow;
}
