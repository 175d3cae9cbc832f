/*
 * One hot project item: display text and the project it refers to.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class HotProjectEntity implements Serializable {

    public String content;
    public int projectId;
}
