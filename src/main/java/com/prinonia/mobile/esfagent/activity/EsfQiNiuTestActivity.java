/*
 * Plain screen that shows the esf_activity_qiniu_test layout under the base title bar, with
 * nothing added after views.
 */
package com.prinonia.mobile.esfagent.activity;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;

public class EsfQiNiuTestActivity extends BaseActivityWithTitle {

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_qiniu_test;
    }

    @Override
    public void afterViews() {
    }

}
