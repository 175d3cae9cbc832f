/*
 * Pairs an action name with its coin score, copied from a gallery response entry; the score is
 * kept as text.
 */
package com.quavanor.app.vo;

import com.quavanor.api.protocol.GalleryPageListener;

public class CoinRuleVo extends BaseVo {

	private static final long serialVersionUID = 1L;

	public CoinRuleVo(GalleryPageListener.Result.CoinRule coinRule) {
		super();
		this.actionName = coinRule.getActionName();
		this.score = coinRule.getScore();
	}

	public String actionName;

	public String score;

}
