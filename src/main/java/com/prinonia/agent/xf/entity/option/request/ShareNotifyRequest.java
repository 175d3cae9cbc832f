/*
 * Serializable request carrying a single shareUrl string for a share notification.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class ShareNotifyRequest implements Serializable {
    public String shareUrl;  //shorturl后的短码
}
