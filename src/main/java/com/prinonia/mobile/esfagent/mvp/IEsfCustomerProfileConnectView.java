/*
 * View contract for the connected profile, where head and history arrive together in one update,
 * plus loading, toast and failure feedback.
 */
package com.prinonia.mobile.esfagent.mvp;

import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;

import java.util.List;

public interface IEsfCustomerProfileConnectView {
    void closeLoading();

    void loadDataFail(String errorMsg);

    void updateView(EsfUserProfileHeadVo basicInfoVo, List<EsfUserProfileHistoryVo> historyEvents);

    void showLoading(String loadingMsg);

    void showToast(String msg);
}
