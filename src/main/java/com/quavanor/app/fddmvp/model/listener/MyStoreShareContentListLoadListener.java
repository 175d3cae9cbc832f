/*
 * Callback contract for loading ShareContentEntity items: start, success with the list, and
 * failure with a code and message.
 */
package com.quavanor.app.fddmvp.model.listener;

import com.quavanor.app.bean.ShareContentEntity;

import java.util.List;

public interface MyStoreShareContentListLoadListener {
    void onStart();
    void onSuccess(List<ShareContentEntity> shareContentEntities);
    void onFailure(int error, String message);
}
