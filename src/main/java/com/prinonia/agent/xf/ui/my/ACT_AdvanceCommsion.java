/*
 * Screen with a fixed layout under a transparent status bar, reporting a fixed page URL.
 */
package com.prinonia.agent.xf.ui.my;

import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;

public class ACT_AdvanceCommsion extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.xf_act_advance_commsion;
    }

    @Override
    protected void initViews() {
        super.initViews();
        SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
    }

    @Override
    public void finish() {
        // checkFinish runs before super.finish, so it sees the activity before finishing starts.
        checkFinish();
        super.finish();
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/commissionAhead";
    }
}
