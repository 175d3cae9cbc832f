/*
 * Contract for a connected-customer profile presenter: head and history loading by id, lock and
 * unlock with a reason, and seeding from an existing head.
 */
package com.prinonia.mobile.esfagent.mvp;

import com.prinonia.agent.xf.entity.pojo.EsfUserProfileHeadVo;

public interface IEsfCustomerProfileConnectPresenter {

    void requestCustomerData(long customerId, boolean requestAfterData);

    void requestHistoryEvent(long customerId);

    void lockCustomer(long customerId);

    void unlockCustomer(long customerId, String abandonReason);

    void initPresenterWithBaseInfo(EsfUserProfileHeadVo baseInfoVo);

}
