/*
 * View contract that receives a loaded item list, a failure message or a toast.
 */
package com.prinonia.mobile.esfagent.mvp;

import java.util.List;

public interface IEsfCustomerProfileUnconnectedView {
    void loadDataSuccess(List data);

    void loadDataFail(String errorMsg);

    void showToast(String msg);
}
