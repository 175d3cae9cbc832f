/*
 * Wraps a list of system message items.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class SystemMessageEntity implements Serializable{

    public List<SystemMessageItemEntity> data;
}
