/*
 * Callbacks for a header list: deliver a List of T, report a coded error, hide loading.
 */
package com.quavanor.app.fddmvp.view;

import java.util.List;

public interface ListLoadHeaderView<T> {
    void showHeaderList(List<T> list);
    void onError(int code, String message);
    void hideHeaderLoading();
}
