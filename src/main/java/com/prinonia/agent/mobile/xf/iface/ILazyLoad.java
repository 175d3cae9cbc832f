/*
 * Single-method callback interface whose onLazyLoad takes no arguments and returns nothing.
 */
package com.prinonia.agent.mobile.xf.iface;

public interface ILazyLoad {
    public void onLazyLoad();
}
