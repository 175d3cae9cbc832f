/*
 * Page view model for a home fragment that only forwards its pull-to-refresh layout to
 * BaseVLayoutPageVm.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.mobile.esfagent.base.BaseVLayoutPageVm;

public class ZfHomeFragmentVm extends BaseVLayoutPageVm {

    public ZfHomeFragmentVm(FddRecyclerRefreshLayout pullRefreshLayout) {
        super(pullRefreshLayout);
    }
}
