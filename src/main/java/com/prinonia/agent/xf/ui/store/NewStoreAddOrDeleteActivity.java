/*
 * Hosts the screen for adding or removing property projects from a store. The static toHere
 * overloads build an explicit Intent carrying an integer action type and, in the second form, a
 * city-switch flag, then start it from the given context. The layout is supplied to
 * FddBaseActivity through getActivityLayoutId.
 */
package com.prinonia.agent.xf.ui.store;

import android.content.Context;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 新增删除 楼盘选择的页面
 */
public class NewStoreAddOrDeleteActivity extends FddBaseActivity {

    /**
     * Extra keys shared between toHere and whatever reads the launched intent; both sides must use
     * the same string.
     */
    public static String ACTION_TYPE = "action_type";
    public static String CAN_CHECK_CITY = "can_check_city";//是否可以返回切换城市的按钮

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_new_store_add_or_delete;
    }


    @Override
    public String getCurrentPageURL() {
        return null;
    }


    public static final void toHere(Context context,int actionType){
        Intent intent = new Intent(context,NewStoreAddOrDeleteActivity.class);
        intent.putExtra(ACTION_TYPE,actionType);
        if(!(context instanceof Context)){
            context.startActivity(intent);
        }else{
            VdsAgent.startActivity(context,intent);
        }
    }

    /**
     * Same as the two-argument form but also stores canChangeCity under CAN_CHECK_CITY; the
     * shorter form leaves that extra absent, so a reader falls back to its own default.
     */
    public static final void toHere(Context context,int actionType,boolean canChangeCity){
        Intent intent = new Intent(context,NewStoreAddOrDeleteActivity.class);
        intent.putExtra(ACTION_TYPE,actionType);
        intent.putExtra(CAN_CHECK_CITY,canChangeCity);
        if(!(context instanceof Context)){
            context.startActivity(intent);
        }else{
            VdsAgent.startActivity(context,intent);
        }
    }
}
