package com.prinonia.mobile.esfagent.entity;

import com.prinonia.mobile.esfagent.entity.EsfBuyerRequirementVo;
import java.io.Serializable;

/**
 * EsfCustomerRequirementAndGuide: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfCustomerRequirementAndGuide implements Serializable {

    public String name;
    public int systemBlackStatus;
    public int blackStatus;
    public int type;
    public String guide;
    public int browseConut;
    public int followCount;
    public EsfBuyerRequirementVo mCustomerRequirementVo;
    public long apCustId;
    public String phone;

}
