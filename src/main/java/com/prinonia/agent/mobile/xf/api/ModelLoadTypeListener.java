/*
 * Callbacks for a load's success, failure and completion, each carrying the caller's request code.
 */
package com.prinonia.agent.mobile.xf.api;

public interface ModelLoadTypeListener<T> {
    public void loadSuccess(T result, int requestCode);

    public void loadFailure(int errorCode, String message, int requestCode);

    public void loadFinish(int requestCode);
}
