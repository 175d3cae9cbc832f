/*
 * Holds a total score plus its list of score detail entries.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.List;

//积分流水实体
public class CreditListEntity implements Serializable {
    public int score;
    public List<ScoreDetailEntity> scoreDetails;
}
