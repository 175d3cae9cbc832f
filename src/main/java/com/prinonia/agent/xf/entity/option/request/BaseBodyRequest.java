/*
 * Serializable request that carries a single string body field.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class BaseBodyRequest implements Serializable {
    public String body;
}
