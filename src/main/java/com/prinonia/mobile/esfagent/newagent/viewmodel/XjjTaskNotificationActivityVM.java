/*
 * Paging view model for the task notification screen. It only passes its refresh layout to
 * BaseVLayoutPageVm.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.mobile.esfagent.base.BaseVLayoutPageVm;

public class XjjTaskNotificationActivityVM extends BaseVLayoutPageVm {
    public XjjTaskNotificationActivityVM(FddRecyclerRefreshLayout fddRecyclerRefreshLayout) {
        super(fddRecyclerRefreshLayout);
    }
}
