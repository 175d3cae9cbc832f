package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * Response wrapper carrying a string code and the user info payload.
 */
public class JsBridgeUserResponse implements Serializable {
    public String code;
    public JsBridgeUserInfoEntity data;

}
