/*
 * Callbacks that deliver a List of T, report a coded error and hide loading.
 */
package com.quavanor.app.fddmvp.view;

import java.util.List;

public interface HouseTypeLoadListView<T> {
    void showHouseTypeList(List<T> list);
    void onError(int code, String message);
    void hideLoading();
}
