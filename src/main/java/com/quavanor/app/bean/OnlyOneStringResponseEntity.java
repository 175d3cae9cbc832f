/*
 * Response wrapper whose only payload is one string data field.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class OnlyOneStringResponseEntity implements Serializable {
    public String data;
}
