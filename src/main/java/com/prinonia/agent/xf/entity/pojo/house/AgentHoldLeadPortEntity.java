/*
 * Serializable record of a lead port held by an agent, whose identity is its leadportId alone, so
 * two objects with equal ids compare equal and hash alike even when isSelect or other fields
 * differ.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class AgentHoldLeadPortEntity implements Serializable {

    public long leadportId;
    public long agentId;
    public String leadportSn;
    public String effectStartTime;
    public String effectEndTime;
    public long storeId;
    public long regionId;
    public long companyId;

    public boolean isSelect;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof AgentHoldLeadPortEntity)) {
            return false;
        }

        AgentHoldLeadPortEntity holdLeadPortEntity = (AgentHoldLeadPortEntity) obj;

        return holdLeadPortEntity.leadportId == this.leadportId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, which keeps it
        // consistent with equals; for example, id 5 gives 5 and id 4294967296 gives 1.
        return (int) (leadportId ^ (leadportId >>> 32));
    }
}
