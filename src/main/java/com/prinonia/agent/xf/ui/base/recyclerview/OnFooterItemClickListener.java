/*
 * Callback that receives the position of a clicked footer item.
 */
package com.prinonia.agent.xf.ui.base.recyclerview;

public interface OnFooterItemClickListener {
    public void onFooterItemClick(int pos);
}
