/*
 * Holds permission name constants; the first is joined at compile time from three string parts.
 */
package com.quavanor.mobile.agent;

public final class Manifest {

    public static final class permission {

        public static final String agent = "getui.permission.GetuiService" + "." + "com.quavanor.mobile.agent";

        public static final String MIPUSH_RECEIVE = "com.quavanor.mobile.agent.permission.MIPUSH_RECEIVE";
    }


}
