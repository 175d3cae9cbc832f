/*
 * Commission summary with string amounts, an opened flag and a CommissionItem list; the list is
 * public and its only getter returns it uncopied.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;
import java.util.List;

public class CommissionEntity implements Serializable {


	public	boolean opened;

	/**已提佣金*/
	public String paidBalance;

	/**常规可提佣金*/
	public String canPayBalance;

	/**可用额度*/
	public String availableCredit;
	public List<CommissionItem> commissions;

	public List<CommissionItem> getCommissions() {
		return commissions;
	}


}
