/*
 * One page of advance commission entries plus credit figures held as strings, all in public fields
 * with no logic.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;
import java.util.List;

public class AdvanceCommisionPageEntity implements Serializable {

	public List<AdvanceCommissionEntity> commissions;
	/**可用额度*/
	public String availableCredit;
	/**报单量*/
	public int rank;
	/**总额度*/
	public String totalCredit;
}
