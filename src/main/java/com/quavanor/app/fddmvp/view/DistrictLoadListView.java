/*
 * List callbacks that deliver a List of T, report a coded error through onError6 and hide loading.
 */
package com.quavanor.app.fddmvp.view;

import java.util.List;

/**
 * 联动列表控件，如需更新使用
 */
public interface DistrictLoadListView<T> {


    void showDistrictList(List<T> list);
    void onError6(int code, String message);
    void hideLoading5();
}
