/*
 * Serializable holder of one entry's text, with an action string and its parameter.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class AboutUsItemEntity implements Serializable {

    public String text;
    public String action;
    public String param;
}
