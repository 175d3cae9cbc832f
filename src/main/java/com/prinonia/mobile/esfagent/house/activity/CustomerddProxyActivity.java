package com.prinonia.mobile.esfagent.house.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.ui.kdd.KddPageListActivity;
import com.prinonia.agent.xf.ui.kdd.fragment.KDDTabPageListFragment;

/**
 * 客多多 entry of the second-hand part ("/esf/page/keduoduo", type): type 2 opens the rent
 * houses' 客多多 list, any other type the 客多多 page at its second-hand tab; then it closes itself.
 */
@Route(path = "/esf/page/keduoduo")
public class CustomerddProxyActivity extends Activity {

    public static final int TYPE_RENT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0);
        ARouter.getInstance().build(type == TYPE_RENT ? "/esf/page/esf_rent_keduoduo" : "/xf/page/xf_keduoduo")
                .withInt(KddPageListActivity.NAME_SELETE_TAB, KDDTabPageListFragment.TYPE_SECOND_HOUSE)
                .navigation(this);
        finish();
    }
}
