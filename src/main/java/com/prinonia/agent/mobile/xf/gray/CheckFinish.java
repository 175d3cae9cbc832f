/*
 * Callback interface with a single no-argument method, checkFinish.
 */
package com.prinonia.agent.mobile.xf.gray;

public interface CheckFinish {
    void checkFinish();
}
