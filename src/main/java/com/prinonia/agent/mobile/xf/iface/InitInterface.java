/*
 * Declares a layout id getter plus four no-argument initialization hooks for screens.
 */
package com.prinonia.agent.mobile.xf.iface;

public interface InitInterface {

    public int getViewById();

    public void initViews();

    public void initViewsValue();

    public void initEvent();

    public void initExtras();

}
