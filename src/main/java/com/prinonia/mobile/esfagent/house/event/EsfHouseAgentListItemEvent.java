/*
 * Handles a click on an agent list item by opening a report dialog with four fixed reasons and
 * sending the chosen one to the item's view model. One RadioGroupDialog is kept in a field and
 * reconfigured on each click with its title, reasons, hint and buttons. The item's context is used
 * as the lifecycle owner for the view model's loading and error observers and as the source of the
 * fragment manager. Submitting maps the chosen index to a report type and calls vm.report, and a
 * later loading state of false closes the dialog.
 */
package com.prinonia.mobile.esfagent.house.event;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseAgentListItemVm;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import com.growingio.android.sdk.agent.VdsAgent;

public class EsfHouseAgentListItemEvent extends BaseEvent<EsfHouseAgentListItemVm> {
    private RadioGroupDialog radioGroupDialog;

    @Override
    public void onClick(View view, final EsfHouseAgentListItemVm vm) {
        // Created on the first click only; later clicks reuse and reconfigure the same dialog.
        if (radioGroupDialog == null) {
                radioGroupDialog = new RadioGroupDialog();
        }
        radioGroupDialog.title("举报理由");
        radioGroupDialog.highlightOnRight(false);
           final String[] reasons = {"价格太旧，业主已涨价", "价格太旧，业主已降价", "报价虚假，此价格从不存在", "其他"};
           radioGroupDialog.setEditTextHint("请补充您了解的最新报价");
           radioGroupDialog.checkLitContentArray(reasons);
           radioGroupDialog.cancleBtn("取消", new RadioGroupDialog.ButtonClickCallBack() {
               @Override
               public void onClick(final RadioGroupDialog dg, final int which, final String str) {
                   radioGroupDialog.dismiss();
               }
           });

        // The item's context supplies both the lifecycle owner for the observers and the fragment
        // manager used to show the dialog.
        AppCompatActivity activity = null;
        if (vm.getContext() instanceof AppCompatActivity) {
            activity = (AppCompatActivity)vm.getContext();
        }
            // New observers are registered on every click; once the view model reports loading as
            // false, the dialog is dismissed.
            vm.getReportShowLoading().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean showLoading) {
                    if (!showLoading) {
                        radioGroupDialog.dismiss();
                    }
                }
            });

            vm.getLoadingErrorEvent().observe(activity, new Observer<ApiExceptrion>() {
                @Override
                public void onChanged(@Nullable ApiExceptrion exceptrion) {
                    // The message is shown with the application context, so it does not depend on
                    // the activity.
                    AndroidUtils.showMsg(AgentApplication.getAppContext(), exceptrion.getMessage());
                }
            });

            radioGroupDialog.sumbitBtn("确定", new RadioGroupDialog.ButtonClickCallBack() {
                @Override
                public void onClick(final RadioGroupDialog dg, final int which, final String str) {
                    // The index follows the reasons array: 0 sends 11, 1 sends 12, 2 sends 3, and
                    // any other index, including 3 for the last reason, sends 4. The typed text
                    // str goes along unchanged.
                    long reportType = 0 ;
                    if (which == 0) {
                        reportType = 11;
                    } else if (which == 1) {
                        reportType = 12;
                    } else if (which == 2) {
                        reportType = 3;
                    } else {
                        reportType = 4;
                    }
                   vm.report(reportType, str);
                }
            });
            RadioGroupDialog dialog = radioGroupDialog;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // DialogFragment instances are shown through the GrowingIO SDK's
            // VdsAgent.showDialogFragment; anything else uses its own show. Both paths use the
            // same tag.
            if (!(dialog instanceof DialogFragment)) {
                dialog.show(fragmentManager, "radioGroupDialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "radioGroupDialog");
            }
    }
}
