/*
 * Callback that receives the position of a clicked content item.
 */
package com.prinonia.agent.xf.ui.base.recyclerview;

public interface OnContentItemClickListener {
    public void onContentItemClick(int pos);
}
