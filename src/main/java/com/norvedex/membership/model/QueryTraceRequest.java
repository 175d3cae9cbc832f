package com.norvedex.membership.model;

import com.norvedex.core.model.BaseRequest;

/** A query of the trades of a user between two dates. */
public class QueryTraceRequest extends BaseRequest {
    private String username;
    private String startDate;
    private String endDate;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
