package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * CustomerSearchRequest: the fields that the screens read and write (JSON names as the fields).
 */
public class CustomerSearchRequest implements Serializable {

    private int type;
    private String filter;
    private int pageNo;
    private long agentId;
    private int pageSize;
    private Integer countOnly;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getCountOnly() {
        return countOnly;
    }

    public void setCountOnly(Integer countOnly) {
        this.countOnly = countOnly;
    }

    /**
     * A new request for the same list (type and agent) without paging, filter or countOnly, as the
     * house search's removeUselessParam; a null request gives a blank one.
     */
    public static CustomerSearchRequest removeUselessParam(CustomerSearchRequest request) {
        CustomerSearchRequest requestNew = new CustomerSearchRequest();
        if (request != null) {
            requestNew.setType(request.getType());
            requestNew.setAgentId(request.getAgentId());
        }
        return requestNew;
    }
}
