/*
 * Bundles a list of coin rules with their description text.
 */
package com.quavanor.app.vo;

import java.util.ArrayList;

public class CoinRuleWrapVo extends BaseVo {

	private static final long serialVersionUID = 1L;
	
	public ArrayList<CoinRuleVo> coinRuleList;
	
	public String coinRuleDes;

	/**
	 * Stores the list reference as passed, so later changes to the caller's list appear here.
	 */
	public CoinRuleWrapVo(ArrayList<CoinRuleVo> coinRuleList, String coinRuleDes) {
		super();
		this.coinRuleList = coinRuleList;
		this.coinRuleDes = coinRuleDes;
	}
}
