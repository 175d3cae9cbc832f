/*
 * Serializable record of one score entry with its time, remark, amount, type and tag.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;

public class ScoreDetailEntity implements Serializable {
    public String createTime;
    public String remark;
    public int score;
    public String scoreType;
    public int tag;
}
