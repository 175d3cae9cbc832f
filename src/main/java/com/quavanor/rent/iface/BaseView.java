/*
 * Screen-side contract that presenters drive: context, waiting dialog, toast, keyboard, and
 * completion and failure callbacks; BasePresenter casts its view to it.
 */
package com.quavanor.rent.iface;

import android.content.Context;

/**
 * @Description:$ 定义界面应该实现的基本功能，供Presenter操作界面
 */
public interface BaseView {


    Context getMyContext();//获取相应的Activity 对应的context

    //关闭弹窗--提示等待
    void closeProgressMsg();

    //弹出窗口--提示等待
    void showProgressMsg(String showMsg);


    //显示toast提示
    void showToast(String showMsg);

    //隐藏键盘
    void hideKeyboard();

    //显示键盘
    void showKeyboard();

    void onComplete();
    void onFail(int code, String msg);
}
