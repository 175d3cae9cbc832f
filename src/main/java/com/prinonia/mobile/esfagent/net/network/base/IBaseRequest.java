/*
 * Lets callers set a request's headers, params or body and read back its parsed response code and
 * message.
 */
package com.prinonia.mobile.esfagent.net.network.base;

import java.util.Map;

public interface IBaseRequest {
    void setHeaders(Map<String, String> headers);

    void setParams(Map<String, String> params);

    void setBody(byte[] values);

    String getResMsg();

    String getResCode();
}
