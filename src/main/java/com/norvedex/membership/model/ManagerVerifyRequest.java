package com.norvedex.membership.model;

import com.norvedex.core.model.BaseRequest;

/** A manager's check before a void or refund: user and password. */
public class ManagerVerifyRequest extends BaseRequest {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
