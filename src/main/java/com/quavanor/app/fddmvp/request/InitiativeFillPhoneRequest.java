/*
 * Serializable request with two mobile numbers, a customer id and a list of project ids.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;
import java.util.List;

public class InitiativeFillPhoneRequest implements Serializable {
    public String custMobile;
    public int saasCustId;
    public List<Integer> projectIds;
    public String sourceCustMobile;
}
