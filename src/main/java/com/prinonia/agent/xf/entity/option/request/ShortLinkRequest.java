/*
 * Holds the longUrl to shorten; it does not implement Serializable.
 */
package com.prinonia.agent.xf.entity.option.request;

public class ShortLinkRequest {

    public String longUrl;
}
