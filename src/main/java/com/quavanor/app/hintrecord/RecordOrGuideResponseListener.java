package com.quavanor.app.hintrecord;

/**
 * onComplete fires at request start; onResult reports loading visibility.
 */
public interface RecordOrGuideResponseListener {

    /**
     * 加载状态回调
     *
     * @param visible 是否显示加载
     */
    void onResult(boolean visible);

    /**
     * 请求开始时回调
     */
    void onComplete();

    /**
     * 报备或招待成功
     *
     * @param body 返回内容
     */
    void onSuccess(String body);

    /**
     * 提交报备失败
     */
    boolean onError(int errCode, String errMsg);

}
