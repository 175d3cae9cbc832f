/*
 * Callback that receives the position of a clicked header item.
 */
package com.prinonia.agent.xf.ui.base.recyclerview;

public interface OnHeaderItemClickListener {
    public void onHeaderItemClick(int pos);
}
