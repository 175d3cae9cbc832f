/*
 * Non-generic callbacks that deliver a List of ShareContentEntity, report a coded error and hide
 * loading. These share names with the generic list views.
 */
package com.quavanor.app.fddmvp.view.store;

import com.quavanor.app.bean.ShareContentEntity;

import java.util.List;

public interface MyStoreShareContentListLoadView {
    void showShareContentList(List<ShareContentEntity> list);
    void onError(int code, String message);

    void hideLoading();

}
