/*
 * Hosts the port property list and, on a normal entry, shows a two-step introduction only once.
 * The entry type is read from the intent in beforeInitView and checked in initViewEvent: the
 * no-argument toHere leaves TYPE unset, so it defaults to TYPE_NORMAL and brings up the
 * introduction, while the three-argument toHere sets TYPE_SEARCH and skips it. The first step is a
 * rules dialog gated by a shared-preferences flag; its confirm button opens a second dialog placed
 * at the title view's window coordinates.
 */
package com.quavanor.house.tools.ui.property;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.activity.FddBaseActivity;
import com.quavanor.house.tools.base.dialog.AlertDialogFragment;
import com.quavanor.house.tools.ui.dialogframent.PushPropertyIntroduceDialogFragment;
import com.quavanor.house.tools.util.SharedPreferencesUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PortPropertyDetailActivity extends FddBaseActivity {



    TextView tvTitle;
    /**
     * Defaults to TYPE_NORMAL, so an intent without the TYPE extra, or no intent at all, still
     * leads to the introduction.
     */
    int type = PortPropertyDetailFragment.TYPE_NORMAL;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.port_property_activity;
    }

    public static void toHere(Context context) {
        Intent intent = new Intent(context, PortPropertyDetailActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * Type must be set here before initViewEvent reads it to decide on the dialog.
     */
    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        if (getIntent() != null) {
            type = getIntent().getIntExtra(PortPropertyDetailFragment.TYPE, PortPropertyDetailFragment.TYPE_NORMAL);
        }
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        if (type == PortPropertyDetailFragment.TYPE_NORMAL)
            showIntroduceDialog();
    }

    /**
     * Search entry: TYPE_SEARCH makes initViewEvent skip the introduction; cell id and property
     * name travel under PortPropertyDetailFragment's keys.
     */
    public static void toHere(Context context, long cellId, String propertyName) {
        Intent intent = new Intent(context, PortPropertyDetailActivity.class);
        intent.putExtra(PortPropertyDetailFragment.PROPERTYNAME, propertyName);
        intent.putExtra(PortPropertyDetailFragment.CELLID, cellId);
        intent.putExtra(PortPropertyDetailFragment.TYPE, PortPropertyDetailFragment.TYPE_SEARCH);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }


    @Override
    public String getCurrentPageURL() {
        return null;
    }


    /**
     * Second introduction step. The title's position is only known after layout, so the dialog is
     * built inside a global-layout callback instead of straight away.
     */
    private void showIntroduceBlackDialog() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the dialog is created once, even though global
                // layout fires again on later layout passes.
                tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int location[] = new int[2];
                // Window coordinates, for example location = {40, 96}, become the dialog's X and Y
                // so it can place itself relative to the title.
                tvTitle.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                Log.e(PortPropertyDetailActivity.class.getSimpleName(), "location x = " + location[0]);
                Log.e(PortPropertyDetailActivity.class.getSimpleName(), "location y = " + location[1]);

                PushPropertyIntroduceDialogFragment dialogFragment = new PushPropertyIntroduceDialogFragment.Builder(PortPropertyDetailActivity.this)
                        .setPositionX(location[0]).setPositionY(location[1]).create();
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!(dialogFragment instanceof DialogFragment)) {
                    dialogFragment.show(fragmentManager, "dialog_applay");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fragmentManager, "dialog_applay");
                }

            }
        });
    }

    /**
     * First introduction step, shown only while SharedPreferencesUtil reports a first visit; the
     * flag is cleared right after showing, so leaving before tapping the button still won't bring
     * the dialog back.
     */
    private void showIntroduceDialog() {
        boolean b = SharedPreferencesUtil.isAllUserFirstInSomeActivity(this);
        if (b) {
            AlertDialogFragment dialog = new AlertDialogFragment.Builder(this)
                    .setContentGravity(Gravity.LEFT)
                    .setTitle("推房库规则介绍")
                    .setContentView(R.layout.hm_layout_push_property_lib_introduce)
                    .setButtonTxtSize(16)
                    .setTitleTextSize(18)
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {

                        // Returning true consumes every key event, so key presses such as Back do
                        // not close the dialog.
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent event) {
                            return true;
                        }
                    })
                    .setPositiveButton("我知道了", 0xFFFF6340, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Chains to the positioned second dialog.
                            showIntroduceBlackDialog();
                        }
                    }).setCancelable(true).create();
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!((Object) dialog instanceof DialogFragment)) {
                dialog.show(fragmentManager, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) (Object) dialog, fragmentManager, "");
            }
            SharedPreferencesUtil.setAllUserFirstInSomeActivity(PortPropertyDetailActivity.this, false);
        }
    }
}
