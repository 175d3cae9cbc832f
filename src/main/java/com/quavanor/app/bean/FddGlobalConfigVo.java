/*
 * Serializable config bundle pairing update information with a list of IP entries.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class FddGlobalConfigVo implements Serializable {
    public FddUpdateVo fddUpdateVo;
    public List<FddIpVo> fddIpVo;

}
