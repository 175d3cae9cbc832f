/*
 * Callback contract for loading HouseListView items: start, success with the list, and failure
 * with a code and message.
 */
package com.quavanor.app.fddmvp.model.listener;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.util.List;

public interface MyStorePropertyRecommendListListener {
    void onStart();
    void onSuccess(List<HouseListView> entities);
    void onFailure(int error, String message);
}
