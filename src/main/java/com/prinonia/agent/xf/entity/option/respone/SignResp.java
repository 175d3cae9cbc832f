/*
 * Serializable holder for a single public string field named sign.
 */
package com.prinonia.agent.xf.entity.option.respone;

import java.io.Serializable;

public class SignResp implements Serializable {
    public String sign;
}
