/*
 * Wraps a single PropertyHoldInfoEntity under the field data.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class PropertyHoldResponseEntity implements Serializable{
    public PropertyHoldInfoEntity data;
}
