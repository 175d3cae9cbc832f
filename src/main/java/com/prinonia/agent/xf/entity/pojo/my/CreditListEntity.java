/*
 * A score with its list of ScoreDetailEntity items, both public and unchecked.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;
import java.util.List;

public class CreditListEntity implements Serializable {

	public int	score;
	public List<ScoreDetailEntity> scoreDetails;


}
