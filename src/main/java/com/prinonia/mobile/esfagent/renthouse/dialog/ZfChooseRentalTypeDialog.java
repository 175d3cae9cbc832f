/*
 * Shows a rental-type picker with a close button and two publish buttons. Choosing whole or shared
 * stores the choice as 1 or 2 in SharedPref, opens the publish-house route through ARouter, then
 * dismisses the dialog. Views are found and wired in onViewCreated, so the layout must define
 * btn_rental_all, btn_rental_shared and close.
 */
package com.prinonia.mobile.esfagent.renthouse.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ZfChooseRentalTypeDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to be called before the window's content is set, so it runs
        // here, before the inflated view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.zf_dialog_choose_rental_type, container);
    }

    View btnPublishWhole;
    View btnPublishShared;
    View btnClose;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView must run first because initListeners dereferences the three button fields it
        // fills; swapping the calls would throw a NullPointerException.
        initView(view);
        initListeners();
        super.onViewCreated(view, savedInstanceState);
    }

    protected void initView(View view) {
        setCancelable(true);
        btnPublishWhole = view.findViewById(R.id.btn_rental_all);
        btnPublishShared = view.findViewById(R.id.btn_rental_shared);
        btnClose = view.findViewById(R.id.close);
    }

    private void initListeners() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss lets a click that arrives after the host has saved its
                // state close the dialog instead of throwing.
                dismissAllowingStateLoss();

            }
        });
        btnPublishWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 1: whole rental
                gotoPublishRentalHouse(1);
                dismissAllowingStateLoss();

            }
        });
        btnPublishShared.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 2: shared rental
                gotoPublishRentalHouse(2);
                dismissAllowingStateLoss();
            }
        });
    }

    private void gotoPublishRentalHouse(int shareOrWhole) {
        // The chosen rental kind travels through SharedPref, not the route, whose own "type" extra
        // is 2 for both buttons, so this store has to happen before navigation.
        SharedPref.getInstance().setZfPublishType(shareOrWhole);
        ARouter.getInstance().build("/esf/page/esf_publish_house_new")
                .withInt("type", 2)
                .navigation();
    }

}
