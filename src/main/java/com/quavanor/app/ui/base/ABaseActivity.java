/*
 * Base activity that sets up the status bar, listens for an in-app command broadcast and reports
 * resumes, pauses and page views to analytics. An instance registers commandReceiver for
 * actionFilter in onCreate and unregisters it in onDestroy. An intent whose "what" extra equals
 * finishCode makes the activity finish, and subclasses can extend handleCommand with more cases.
 * When the activity is recreated from saved state, it restarts the whole app instead of rebuilding
 * itself.
 */
package com.quavanor.app.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quavanor.app.AppContext;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.mobile.agent.R;
import com.umeng.analytics.MobclickAgent;

public abstract class ABaseActivity extends FragmentActivity {

    /**
     * A broadcast with this action reaches every live instance that registered in onCreate, so a
     * single broadcast can close all of them.
     */
    public static final String actionFilter = "APP_COMMAND_RECEIVER_FILTER";

    /**
     * The value of the "what" extra that makes handleCommand finish the activity.
     */
    public static final int finishCode = 2013331457;

    protected boolean relaunched = false;

    protected abstract String getEventName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated. restartApp then relaunches the
        // app, and none of the setup below runs, including the receiver registration.
        if (savedInstanceState != null) {
            restartApp();
        } else {
            //沉浸式状态栏
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            // rooftop_view is optional and is fitted only when the current layout has it.
            View rooftopView = findViewById(R.id.rooftop_view);
            if(rooftopView != null){
                SystemStatusManager.fitRooftopView(getSelf(), rooftopView);
            }
            SystemStatusManager.initStatusBar(getWindow());

            super.registerReceiver(commandReceiver, new IntentFilter(actionFilter));
        }
    }

    protected ABaseActivity getSelf() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.unregisterReceiver(commandReceiver);
        super.onDestroy();
    }

    /**
     * Any exception from handleCommand is logged at debug level and swallowed, so a malformed
     * command does not propagate out of onReceive.
     */
    private BroadcastReceiver commandReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                handleCommand(intent);
            } catch (Exception e) {
                Log.d("mInnerReceiver", "{try catch}", e);
            }
        }
    };

    protected void handleCommand(Intent intent) {
        // A missing extra reads as 0, which matches no case, so such an intent is ignored here.
        int command = intent.getIntExtra("what", 0);
        switch (command) {
            case finishCode:
                finish();
                break;
        }
    }

    protected void restartApp() {
        //重启应用，得到下一个要启动Activity的Intent
        Intent intent = getPackageManager()
                .getLaunchIntentForPackage(getApplication().getPackageName());
        // NEW_TASK is needed because the launch goes through the application context rather than
        // an activity; CLEAR_TASK drops the existing back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().startActivity(intent);
        finish();
        // Ends the current process right after queuing the launch and finishing this activity.
        System.exit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //悬浮球
        FloatBallMg.getInstance((Context) this).attach(this);

        // Pairs with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        // A null event name skips page tracking only; the analytics resume above is still
        // reported.
        if (getEventName() != null) {
            //设置页面统计
            FddEvent.trackPage(getEventName());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
