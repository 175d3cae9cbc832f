/*
 * Sentinel values: CENTER as an offset centers a view; INVILID_VALUE as a text size means the
 * default.
 */
package com.prinonia.agent.mobile.xf.widget.guidetip;

public class GuideConstants {

    public static final int CENTER = Integer.MAX_VALUE;

    public static final int INVILID_VALUE = -1;

}
