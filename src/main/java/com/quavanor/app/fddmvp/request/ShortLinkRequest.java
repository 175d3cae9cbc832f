/*
 * Its single field holds the URL to send; the class is not Serializable.
 */
package com.quavanor.app.fddmvp.request;

/**
 * Description:获取短链接
 */

public class ShortLinkRequest {
    public String longUrl;
}
