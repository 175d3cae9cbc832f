/*
 * List screen callbacks: stop loading indicators, or show the empty state.
 */
package com.quavanor.rent.iface;

/**
 * @Description:$ 列表接键
 */
public interface IListView {
    void finishLoading();
    void showEmpty();
}
