package com.prinonia.mobile.esfagent.im.presenter;

/**
 * 二手房 IM Presenter，可以根据需要增加多个接口
 */
public interface IEsfChatPresenter {
}
