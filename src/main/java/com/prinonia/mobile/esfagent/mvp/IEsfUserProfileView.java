/*
 * View contract that EsfUserProfilePresenter drives: the built item list or a failure message, the
 * head for header views, loading and toasts.
 */
package com.prinonia.mobile.esfagent.mvp;

import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;

import java.util.List;

public interface IEsfUserProfileView {
    void loadDataSuccess(List data);

    void loadDataFail(String errorMsg);

    void setUserDifViews(EsfUserProfileHeadVo basicInfoVo);

    void showLoading(String loadingMsg);

    void showToast(String msg);

    void closeLoading();
}
