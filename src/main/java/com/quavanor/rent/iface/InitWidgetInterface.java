package com.quavanor.rent.iface;

import android.content.Context;

/**
 * @Description:$ "公共部分初始化接口文件"
 */
public interface InitWidgetInterface {

    /**
     * 获取程序上下文
     */
    Context getMyContext();

    /**
     * 关闭弹窗--提示等待
     */
    void toCloseProgressMsg();

    /**
     * 显示弹出窗口--提示等待
     */
    void toShowProgressMsg(String message);

    /**
     * 显示toast提示
     */
    void toShowToast(String message);

    /**
     * 隐藏键盘
     */
    void toHideKeyboard();

    /**
     * 显示键盘
     */
    void toShowKeyboard();
}
