/*
 * Wraps a single MyHoldStaticInfoEntity under the field data.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class MyHoldStaticInfoResponseEntity implements Serializable{
    public MyHoldStaticInfoEntity data;
}
