/*
 * Lets the user enter an owner's contact details through a data-bound layout backed by
 * EsfAddOwnerContractVM. initViews binds the content view. afterViews injects the view model from
 * the route extras, falls back to the raw Intent extra or a new empty model, and hands the model
 * and the click listener to the binding. The click listener posts the model on EventBus and closes
 * the screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityAddOwnerContractBinding;
import com.prinonia.mobile.esfagent.event.AddOwnerContractEvent;
import com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加业主联系方式页面
 */
@Route(path = "/esf/page/esf_add_owner_contract")
public class EsfAddOwnerContractActivity extends BaseActivity {

    public static final String EXTRA_HOUSE_LINK_MAN_VM = "extra_house_link_man_vm";

    @Autowired(name = "esf_add_owner_contract_house_detail")
    EsfAddOwnerContractVM mVM;

    private View.OnClickListener mListner = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The event carries mVM, the same model object that was given to the layout binding.
            EventBus.getDefault().post(new AddOwnerContractEvent(mVM));
            finish();
        }
    };

    private EsfActivityAddOwnerContractBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_add_owner_contract;
    }

    @Override
    public void initViews() {
        mBinding = DataBindingUtil.bind(getContentView());

    }

    @Override
    public void afterViews() {
        // Injection happens here, after initViews has bound the view, and mVM is only read below
        // this call.
        ARouter.getInstance().inject(this);
        mBinding.esfAddOwnerContractTitlebar.setTitle("添加联系方式");

        if(mVM == null) {
            EsfAddOwnerContractVM vm = getIntent().getParcelableExtra("esf_add_owner_contract_house_detail");
            // A missing extra yields a blank model, so neither the binding nor the posted event
            // ever receives null.
            mVM = vm == null ? new EsfAddOwnerContractVM() : vm;
        }
        mBinding.setAddOwnerContractVM(mVM);
        mBinding.setAddOwnerContractListener(mListner);
    }
}
