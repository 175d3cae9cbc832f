// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library; the 2.x API is not served by any
// registry): only the members this project calls.
package com.chad.library.adapter.base.entity;

/** A list item that tells its view type. */
public interface MultiItemEntity {
    int getItemType();
}
