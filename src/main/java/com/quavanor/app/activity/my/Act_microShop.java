/*
 * Hosts MicroShopFragment as the screen's content. During initView the fragment is added over
 * android.R.id.content under the tag main_fragment, and the drawer is reported as disabled.
 */
package com.quavanor.app.activity.my;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;

import java.io.Serializable;

/**
 * 微店
 *
 */
public class Act_microShop extends BaseActivity2 {
    public static void start(Activity from, int requestCode, Serializable... extras) {
        Intent intent = new Intent(from, Act_microShop.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and closes the
        // activities above it. requestCode lets the caller receive a result.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_frame;
    }

    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // An exception while building or committing the transaction is caught, which leaves the
        // screen without its fragment.
        try {
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            android.support.v4.app.Fragment fragment = createMainFragment();
            ft.add(android.R.id.content, fragment, "main_fragment");
            ft.commit();
        } catch (Exception e) {
        }
    }

    private android.support.v4.app.Fragment createMainFragment() {
        return new MicroShopFragment(this);
    }
}
