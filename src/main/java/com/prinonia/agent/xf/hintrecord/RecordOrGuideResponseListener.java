/*
 * Callbacks around a report or guided-visit request: start, failure, success and finish.
 */
package com.prinonia.agent.xf.hintrecord;

public interface RecordOrGuideResponseListener {

    // 任务执行前
    void onPreExecute();

    boolean onFail(int statusCode, String result);

    void onSuccess(String result);

    void onFinish(boolean isSuccess);
}
