/*
 * Ordered setup steps for a screen: layout id, extras, views, values, events.
 */
package com.quavanor.rent.iface;

/**
 * @Description:$ 初始化接口定义
 */
public interface InitInterface {

    int getViewById();

    void initExtras();

    void initViews();

    void initViewsValue();

    void initEvent();

}
