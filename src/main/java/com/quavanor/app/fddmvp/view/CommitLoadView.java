/*
 * View callbacks that receive a T, report a coded error and set up system UI.
 */
package com.quavanor.app.fddmvp.view;

public interface CommitLoadView<T>{
    void showData2(T data);
    void onError2(int code, String message);
    void setupSystemUi();
}
