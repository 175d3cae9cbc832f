/*
 * Hosts EsfMainFragment inside a bare FragmentActivity, attaching it to the esf_main_test_root
 * container.
 */
package com.prinonia.mobile.esfagent.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.fragment.EsfMainFragment;

public class EsfMainTestActivity extends FragmentActivity {

    private static final String ESF_FRAGMENT_TAG = "esf_main_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esf_main_test);

        addFragment();
    }

    /**
     * After recreation, reuses the fragment the FragmentManager restored under the tag, so it is
     * not added a second time. commitAllowingStateLoss lets the add go through even after state
     * has been saved.
     */
    private void addFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction =   fragmentManager.beginTransaction();
        Fragment lastFragment = fragmentManager.findFragmentByTag(ESF_FRAGMENT_TAG);
        EsfMainFragment esfMainFragment = null;
        if ( null == lastFragment) {
            //如果之前没有Fragment
            esfMainFragment = EsfMainFragment.newInstance();
        }else{
            esfMainFragment = (EsfMainFragment)lastFragment;
        }
        if (!esfMainFragment.isAdded()) {
            transaction.add(R.id.esf_main_test_root, esfMainFragment, ESF_FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }
}
