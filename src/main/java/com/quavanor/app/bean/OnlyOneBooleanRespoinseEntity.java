/*
 * Response wrapper whose only payload is one boolean data field.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class OnlyOneBooleanRespoinseEntity implements Serializable{
    public boolean data;
}
