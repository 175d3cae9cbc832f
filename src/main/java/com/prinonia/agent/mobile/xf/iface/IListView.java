/*
 * Interface for list views, declaring finishLoading and showEmpty without arguments.
 */
package com.prinonia.agent.mobile.xf.iface;

public interface IListView {

    public void finishLoading();

    public void showEmpty();

}
