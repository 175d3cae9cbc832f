/*
 * Activity that supplies activity_cell_property to FddBaseActivity's layout hook and reports no
 * page URL, returning null from getCurrentPageURL.
 */
package com.quavanor.fdd_renting.ui.cell;

import com.quavanor.fdd_renting.R;
import com.quavanor.fdd_renting.base.activity.FddBaseActivity;

public class CellPropertyActivity extends FddBaseActivity {
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_cell_property;
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
