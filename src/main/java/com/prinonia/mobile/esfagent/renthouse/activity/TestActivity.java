/*
 * Hosts a single XjjMainFragment in the layout's container view. The activity adds it in initViews
 * and does nothing in afterViews.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ActivityTestBinding;
import com.prinonia.mobile.esfagent.newagent.fragment.XjjMainFragment;
import com.prinonia.mobile.esfagent.utils.ChooseHousePropertyUtil;

public class TestActivity extends BaseActivity {
    private int shi = 0;
    private int ting = 0;
    private int wei = 0;
    private int orientation = 0;//朝向
    private ChooseHousePropertyUtil.OnHuxingSelectedListener listener1;
    private ChooseHousePropertyUtil.OnSingleSeletetedListener listener2;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initViews() {
        // The binding is created here but is not kept in a field.
        ActivityTestBinding binding = DataBindingUtil.bind(getContentView());

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container,new XjjMainFragment());
        // commit schedules the transaction rather than running it at once, so the fragment
        // attaches after initViews returns.
        transaction.commit();
    }

    @Override
    public void afterViews() {

    }



}
