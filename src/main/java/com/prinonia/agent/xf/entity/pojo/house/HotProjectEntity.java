/*
 * Serializable pair of content text and the project id it belongs to.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class HotProjectEntity implements Serializable{
    public String content;
    public int projectId;
}
