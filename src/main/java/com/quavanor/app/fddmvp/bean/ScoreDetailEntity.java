/*
 * Holds one score entry: points, remark, creation time, score type and a colour tag code.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

//积分流水列表实体
public class ScoreDetailEntity implements Serializable {
    public int score;
    public String remark;
    public String createTime;
    public String scoreType;
    public int tag;// 0黑 1红 3绿
}
