/*
 * Hosts the new-store screen: it supplies its layout resource to FddBaseActivity and offers a
 * static toHere launcher that builds an explicit Intent for this activity and starts it through
 * the context passed in.
 */
package com.prinonia.agent.xf.ui.store;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.mobile.xf.iface.BasePresenter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 新增门店 页面
 */
public class NewStoreActivity extends FddBaseActivity<BasePresenter,BaseModel> {


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_new_store;
    }


    @Override
    public String getCurrentPageURL() {
        return null;
    }

    /**
     * Callers use this instead of building the Intent themselves; no extras are attached.
     */
    public static final void toHere(Context context){
        Intent intent = new Intent(context,NewStoreActivity.class);
        if(!(context instanceof Context)){
            context.startActivity(intent);
        }else{
            VdsAgent.startActivity(context,intent);
        }
    }
}
