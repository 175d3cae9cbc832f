/*
 * Callback that receives the position of a long-clicked content item.
 */
package com.prinonia.agent.xf.ui.base.recyclerview;

public interface OnContentItemLongClickListener {
    public void onContentItemLongClick(int pos);
}
