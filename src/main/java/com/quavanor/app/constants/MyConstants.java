/*
 * Holds app-wide flags; CHANGE_ENVIRONMENT being false makes AppContext set
 * PushHouseTool.isDebugDemo to false.
 */
package com.quavanor.app.constants;

public class MyConstants {

    public static boolean IS_RUN_MAIN_ACT = false;

    /**
     * 环境，正式/测试
     */
    public static final boolean CHANGE_ENVIRONMENT = false;
}
