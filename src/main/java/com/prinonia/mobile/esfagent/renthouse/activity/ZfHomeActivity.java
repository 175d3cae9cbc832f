/*
 * Shows the rental home screen: a title bar whose search icon opens house search with argument 5
 * and whose add icon shows ZfChooseRentalTypeDialog, above a container that holds ZfHomeFragment.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDataBindingActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityHomeBinding;
import com.prinonia.mobile.esfagent.helper.EsfCommonTitleBarHelper;
import com.prinonia.mobile.esfagent.renthouse.dialog.ZfChooseRentalTypeDialog;
import com.prinonia.mobile.esfagent.renthouse.fragment.ZfHomeFragment;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 租房首页
 */
@Route(path = "/esf/page/zf_home")
public class ZfHomeActivity extends BaseDataBindingActivity{

    ZfActivityHomeBinding binding;

    EsfCommonTitleBarHelper titleBarHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_home;
    }

    /**
     * Keeps the typed binding for later use and supplies no view model. init reads
     * binding.titleBar, so it depends on this method having run first.
     */
    @Override
    protected BaseObservable getActivityViewModel(ViewDataBinding binding) {
        this.binding = (ZfActivityHomeBinding) binding;
        return null;
    }


    @Override
    protected void init() {
        titleBarHelper = new EsfCommonTitleBarHelper(binding.titleBar);
        titleBarHelper.setTitle("租房");

        titleBarHelper.setRightImage2(R.mipmap.esf_icon_titlebar_search, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NewHouseAPIImpl.gotoHouseSearch(getActivity(), 5);
            }
        });
        titleBarHelper.setRightImage1(R.mipmap.esf_icon_titlebar_add, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The tag identifies the dialog in the support fragment manager.
                ZfChooseRentalTypeDialog dialog = new ZfChooseRentalTypeDialog();
                VdsAgent.showDialogFragment(dialog, getSupportFragmentManager(), "show_choose_rental_house_type_dialog");
            }
        });

        // commitAllowingStateLoss lets the fragment be placed even after the activity state was
        // saved; in that case the transaction can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ZfHomeFragment()).commitAllowingStateLoss();
    }

    @Override
    protected int getBRId() {
        return 0;
    }

}
