package com.prinonia.mobile.esfagent.event;

import java.io.Serializable;

/**
 * How many customers (TYPE_CUSTOMER) or houses (TYPE_HOUSE) wait to be dealt with, posted by the
 * list pages after the red-dot count comes in.
 */
public class UntreatedCountEvent implements Serializable {
    public static final int TYPE_CUSTOMER = 0;
    public static final int TYPE_HOUSE = 1;

    private final int type;
    private final int count;

    public UntreatedCountEvent(int type, Integer count) {
        this.type = type;
        this.count = count == null ? 0 : count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
