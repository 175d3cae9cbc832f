/*
 * States what the dialog needs from each filter row: bind data, report clicks, and reset without
 * notifying.
 */
package com.prinonia.mobile.esfagent.widget.filterbar;

import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;

public interface EsfMixFilterItem {

	EsfSearchFilterVo getFilterData();

	void updateData(EsfSearchFilterVo filterVo, boolean isNeedShowDivider);

	void resetWithoutTrigger();

	void setOnItemClickListener(OnFilterItemClickListener listener);
}
