/*
 * Pairs an action name with a timestamp string, both kept as plain text.
 */
package com.quavanor.app.vo;

import java.io.Serializable;

public class ActionRecordVo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String action;
    public String timestamp;
}
