/*
 * Serializable title and content text pair.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class PropertySaleSupportAndPointEntity implements Serializable{
    public String title;
    public String content;
}
