/*
 * String constants for push actions, kept in one place so code compares against the same values.
 */
package com.quavanor.app.receiver;

public class PushAction {

    public static final String mainAction = "to_esf_main";
    public static final String houseListAction = "to_esf_house_list";
    public static final String customerListAction = "to_esf_customer_list";
    public static final String publishHouseAction = "to_esf_publish_house";
}
