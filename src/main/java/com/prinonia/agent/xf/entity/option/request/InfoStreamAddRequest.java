/*
 * Serializable request body for adding an info-stream entry; boxed types let any id or type stay
 * null when unset, and media goes in videoUrl and imageUrls.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;
import java.util.List;

public class InfoStreamAddRequest implements Serializable {
    public Integer type;
    public Integer bizType;
    public Long loupanId;
    public Long apHouseId;
    public Long agentId;
    public Long cityId;
    public Long cellId;
    public String content;
    public String videoUrl;
    public List<String> imageUrls;
}
