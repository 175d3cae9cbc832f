/*
 * Two callbacks: one receives a request's failure, the other its result.
 */
package com.quavanor.net.fddnetwork.base;

/**
 * <pre>
 *     基本回调
 * </pre>
 */

public interface BaseResponseListener {
    void onFailure(Throwable t);
    void onResponse(Object response);
}
