package com.prinonia.mobile.esfagent.widget;

/**
 *
 * 客源详情额外功能弹窗的行为接口
 */

public interface IEsfUserProfileDialogAction {

    /**
     * Passed to both callbacks, so one implementer can tell which of the two dialogs finished.
     */
    enum DialogType {
        /**
         * 推荐房源给客户弹窗
         */
        TYPE_RECOMMEND_HOUSE_TO_USER,
        /**
         * 先去聊聊弹窗
         */
        TYPE_CHAT_USER
    }

    /**
     * 操作完成
     * @param type DialogType
     */
    void onDialogSuccess(DialogType type);

    /**
     * 弹窗被关闭
     * @param type DialogType
     * @param didSuccess true-成功完成,false-无操作取消
     */
    void onDialogDissmiss(DialogType type, boolean didSuccess);

}
