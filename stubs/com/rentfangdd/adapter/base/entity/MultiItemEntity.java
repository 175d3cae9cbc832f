// Stand-in for the maker's BaseQuickAdapter library (com.rentfangdd.adapter, not served): an item that names its row type.
package com.rentfangdd.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
