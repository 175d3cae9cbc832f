package com.prinonia.agent.xf.entity.pojo.agent;

import java.io.Serializable;

/**
 * Holds two per-village int counters; both default to zero.
 */
public class AgetnVillageCalEntity implements Serializable {

    /**30日经纪人带看量*/
    public int thirtyNavCustNum;
    /**授权数量*/
    public int shopAuthAgentNum;

}
