/*
 * Serializable request carrying a customer's two mobile number fields, a customer id, one project
 * id and a list of project ids.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;
import java.util.List;

public class AddSelfCustRequest implements Serializable {
    public String custMobile;
    public String fullCustMobile;
    public int saasCustId;
    public int projectId;
    public List<Integer> projectIds;
}
