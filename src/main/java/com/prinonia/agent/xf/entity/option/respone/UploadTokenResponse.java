/*
 * Holds two public strings: an upload token and a result value.
 */
package com.prinonia.agent.xf.entity.option.respone;

import java.io.Serializable;

public class UploadTokenResponse implements Serializable {

    public String uptoken;
    public String result;

}
