/*
 * Serializable request body of three plain fields: int type, String level and String remark.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class CustomerFllowerWriteRequest implements Serializable {


    /**
     * type : 0
     * level : H
     * remark : string
     */

    public int type;
    public String level;
    public String remark;
}
