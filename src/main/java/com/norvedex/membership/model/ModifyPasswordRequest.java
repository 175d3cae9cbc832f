package com.norvedex.membership.model;

import com.norvedex.core.model.BaseRequest;

/** A change of the reader user's password. */
public class ModifyPasswordRequest extends BaseRequest {
    private String username;
    private String password;
    private String newPassword;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
