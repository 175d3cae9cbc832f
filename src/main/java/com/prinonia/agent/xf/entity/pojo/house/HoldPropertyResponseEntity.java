/*
 * Wraps a list of HoldPropertyEntity items under the field data.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

public class HoldPropertyResponseEntity implements Serializable{
    public List<HoldPropertyEntity> data;
}
