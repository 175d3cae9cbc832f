/*
 * Maps pages to fixed integer indexes read through getIndex. Each two-digit index starts with the
 * digit of the entry declared just before it.
 */
package com.quavanor.rent.entities;

/**
 * 页面的index
 *
 */
public enum  PageEnum {

    DEFAULT(0),
    HOME(1),
    HOME_HOUSE_DATA(11),
    CUSTOMER(2),
    CUSTOMER_PENDING(21),
    ORDER(3),
    ORDER_ENTRY(31);

    private int page;

    PageEnum(int page) {
        this.page = page;
    }

    public int getIndex() {
        return page;
    }
}
