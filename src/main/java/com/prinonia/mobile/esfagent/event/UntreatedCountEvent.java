package com.prinonia.mobile.esfagent.event;

import java.io.Serializable;

/**
 * UntreatedCountEvent: the fields that the screens read and write (JSON names as the fields).
 */
public class UntreatedCountEvent implements Serializable {

    public static final int TYPE_CUSTOMER = 0;
    public static final int TYPE_HOUSE = 1;

}
