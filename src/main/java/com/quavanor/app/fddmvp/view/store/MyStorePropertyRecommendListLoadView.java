/*
 * Non-generic callbacks that deliver a List of HouseListView, report a coded error through
 * onError7 and hide loading through hideLoading6.
 */
package com.quavanor.app.fddmvp.view.store;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.util.List;

public interface MyStorePropertyRecommendListLoadView{
    void showRecommendList(List<HouseListView> list);
    void onError7(int code, String message);

    void hideLoading6();

}
