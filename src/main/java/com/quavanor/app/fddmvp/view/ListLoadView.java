/*
 * Callbacks that deliver a List of T, report errors through onError5 and dismiss loading.
 */
package com.quavanor.app.fddmvp.view;

import java.util.List;

public interface ListLoadView<T> {
    //可加载更多
    void showList(List<T> list);
    void onError5(int code, String message);

    void dismissLoading2();

}
