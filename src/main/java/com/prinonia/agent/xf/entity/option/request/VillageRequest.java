/*
 * Non-Serializable request with an int type and a villageName.
 */
package com.prinonia.agent.xf.entity.option.request;

public class VillageRequest {

    /**
     *
     * type : 0 成交:1、驻留:2
     */

   public int type;
   public String villageName;

}
