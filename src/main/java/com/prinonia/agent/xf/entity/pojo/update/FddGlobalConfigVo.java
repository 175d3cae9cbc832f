/*
 * Groups a list of address entries with one app update record.
 */
package com.prinonia.agent.xf.entity.pojo.update;

import java.io.Serializable;
import java.util.List;

public class FddGlobalConfigVo implements Serializable {

    public List<FddIpVo> fddIpVo;
    public FddUpdateVo fddUpdateVo;

}
