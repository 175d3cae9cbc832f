package com.quavanor.mobile.basecore.activity;

import com.quavanor.mobile.basecore.fragment.BaseFragment;

/**
 * A BaseActivity that shows one BaseFragment at a time in its container. currentFragmentTag holds
 * the tag of the fragment shown last (BaseFragment sets it when its activity is created).
 */
public class BaseFragmentActivity extends BaseActivity {

    public String currentFragmentTag;

    /** The view the fragments go in; the whole content unless a screen names its own. */
    public int getFragmentContainerId() {
        return android.R.id.content;
    }

    /** Shows fragment in the container in place of the one there, under its own tag. */
    public void replaceFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment, fragment.getFragmentTag())
                .commitAllowingStateLoss();
    }
}
