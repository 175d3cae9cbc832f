/*
 * Mutable event carrying two counts, audit and audited. The constructor sets both together, and
 * setters can change them.
 */
package com.quavanor.rent.event;

/**
 * 更新套餐总数
 */
public class UpdatePackageTotalEvent {

    private int audit;
    private int audited;

    public UpdatePackageTotalEvent(int audit, int audited) {
        this.audit = audit;
        this.audited = audited;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getAudited() {
        return audited;
    }

    public void setAudited(int audited) {
        this.audited = audited;
    }
}
