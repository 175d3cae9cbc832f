/*
 * Callback contract for a combined load: start, general failure, loaded text and share content,
 * plus a separate failure and result hook for the property list.
 */
package com.quavanor.app.fddmvp.model.listener;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.bean.ShareContentEntity;

import java.util.List;

public interface MyStoreNetLoadListener {
    void onStart();
    void onFailure(int error, String message);
    void onTextLoaded(String content);
    void onShareContentLoaded(List<ShareContentEntity> shareContentEntities);
    void onPropertyListFailure(int error, String message);
    void onPropertyListLoaded(List<HouseListView> houseListViews);
}
