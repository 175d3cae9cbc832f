/*
 * Serializable request naming the clientId and the bucket for which an upload token is requested.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class UploadTokenRequest implements Serializable {

    /**
     * clientId : agent_android
     * bucket : <File>
     */

    public String clientId;
    public String bucket;
}
