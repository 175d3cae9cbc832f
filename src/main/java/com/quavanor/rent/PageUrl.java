/*
 * Holds the route path strings for the main activity screen and the main fragment screen.
 */
package com.quavanor.rent;

public class PageUrl {

    public static final String APP_MAIN = "/app/renting_main_act";

    public static final String APP_FRAGMENT_MAIN = "/app/renting_main_fragment";

}
