/*
 * Displays the promotion rules screen. Its title is set through its view model, and its link opens
 * the agreement screen with the agree button hidden.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPopularizationRulesBinding;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizationRulesActivityVM;

public class ZfPopularizationRulesActivity extends BaseActivity {


    private ZfActivityPopularizationRulesBinding dataBinding;
    private ZfPopularizationRulesActivityVM rulesActivityVM;

    @Override
    protected int getLayoutId () {
        return R.layout.zf_activity_popularization_rules;
    }

    @Override
    public void initViews () {
        // The binding and view model are created here because afterViews dereferences both.
        dataBinding = DataBindingUtil.bind(getContentView());
        rulesActivityVM = new ZfPopularizationRulesActivityVM();
        dataBinding.setRules(rulesActivityVM);
    }

    @Override
    public void afterViews () {
        rulesActivityVM.setTitle("房多多推广规则");
        // This passes false and null, so the agreement screen opens in read-only form and never
        // parses a house object.
        dataBinding.goToAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                ZfPopularizationAgreementActivity.launch(ZfPopularizationRulesActivity.this,false,null);
            }
        });
    }

    /**
     * Like the agreement launcher, this adds FLAG_ACTIVITY_NEW_TASK only when the caller's context
     * is not an Activity.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context,ZfPopularizationRulesActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


}
