/*
 * Shows property reviews, opened either for the user's own list (TYPE_MY) or for one property
 * (TYPE_PROPERTY plus a property id) through intent extras. A tap on the right title button leads
 * to writing a new review only when a flag stored in UserSpManager is set. Otherwise a dialog
 * offers to buy the required service through an ARouter route.
 */
package com.prinonia.agent.xf.ui.im;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 功能描述：楼盘点评
 */
public class PropertyDialyActivity extends FddBaseActivity {
    /**
     * These are the intent extra keys used by toHere, plus the two type values defined for
     * NAME_TYPE.
     */
    public static final String NAME_TYPE = "type";
    public static final String NAME_PROPERTY_ID = "propertyId";
    public static final int TYPE_MY = 0;
    public static final int TYPE_PROPERTY = 1;

    public static void toHere(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, PropertyDialyActivity.class);
        intent.putExtra(NAME_TYPE, type);

        // GIO hook start For jumping activity
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else  {
            VdsAgent.startActivity(context, intent);
        }
        // GIO hook end

    }

    public static void toHere(Context context, int type, int propertyId) {
        Intent intent = new Intent();
        intent.setClass(context, PropertyDialyActivity.class);
        intent.putExtra(NAME_TYPE, type);
        // Works the same as the two-argument version, and also adds the property id under
        // NAME_PROPERTY_ID.
        intent.putExtra(NAME_PROPERTY_ID, propertyId);

        // GIO hook start For jumping activity
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else  {
            VdsAgent.startActivity(context, intent);
        }
        // GIO hook end

    }
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_property_dialy;
    }

    @Override
    protected void onClickRight(View v) {
        toSubmitNewDialy();
    }

    private void toSubmitNewDialy(){
        // The manager is read with the application context rather than this activity. A null
        // manager makes the tap do nothing.
        UserSpManager spManager = UserSpManager.getInstance(AppXfContext.get());
        if(spManager == null) return;
        if(spManager.getKeDuoDuoOPen()){
            // With the flag on, the submit page opens directly, passing 0 and an empty string as
            // its second and third arguments.
            PropertyDialySubmitActivity.toHere(this, 0, "");
        }else{
            AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(this)
                    .setContentGravity(Gravity.CENTER)
                    .setMessage("您需要购买新房客多多服务才能发布楼盘点评？")
                    .setPositiveButton("去购买", 0xFFFF6340,
                            new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // The buy page is reached by route path rather than by class,
                                    // with the int extra "type" set to 1.
                                    ARouter.getInstance().build("/kdd/vip/buy")
                                            .withInt("type", 1)
                                            .navigation();
                                }
                            })
                    .setNegativeButton("取消", 0xFF212121, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            // The cancel listener only reports the click to VdsAgent and does
                            // nothing else itself.
                            VdsAgent.onClick(this, v);
                        }
                    }).create();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // GIO hook start For dialogFragment show
            if (!(dialogFragment instanceof DialogFragment)) {
                dialogFragment.show(fragmentManager, "");
            } else  {
                VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fragmentManager, "");
            }
            // GIO hook end

        }
    }

    @Override
    public String getCurrentPageURL() {
        return null;
    }
}
