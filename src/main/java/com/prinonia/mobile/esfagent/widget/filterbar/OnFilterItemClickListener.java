package com.prinonia.mobile.esfagent.widget.filterbar;

import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;

/**
 * Callback that receives the filter item the user tapped.
 */
public interface OnFilterItemClickListener {
    void onItemClick(EsfSearchFilterVo clickedItem);
}
