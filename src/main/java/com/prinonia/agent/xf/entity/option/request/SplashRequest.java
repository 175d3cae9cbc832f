/*
 * Non-Serializable request pairing an agentId with a PageInfo page, both private with getters and
 * setters; the fields are declared after their accessors.
 */
package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.PageInfo;

public class SplashRequest {

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    private long agentId;
    private PageInfo page;
}
