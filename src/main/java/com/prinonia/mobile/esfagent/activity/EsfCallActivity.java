/*
 * Shows a confirmation screen before dialing a number. initViews takes the number from the route
 * extras, or from the plain intent extras as a fallback, and closes the screen if both are empty.
 * The Call button optionally runs a router task, opens the dialer, and closes the screen. onResume
 * shows which number the user calls out from. Permission results are passed on to
 * EsfCallActivityPermissionsDispatcher, which calls call() once CALL_PHONE is granted.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.mobile.router.annotations.RouterParameter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 拨打电话界面
 */
@Route(path = "/esf/page/esf_axb")
public class EsfCallActivity extends BaseActivity {
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/activity/EsfCallActivity";

    @Autowired(name = "/esf_axb_cell_num")
    String num = "";
    @Autowired(name = "canSubmit")
    boolean canSubmit = false;
    /**
     * Stays -1 unless a task id is supplied; call() runs the router task only for a positive id.
     */
    @RouterParameter("task")
    private int mTaskId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_call;
    }

    @Override
    public void initViews() {
        // Must run before the checks below, so that num and canSubmit already hold the route's
        // extras.
        ARouter.getInstance().inject(this);
        // Falls back to the plain "cellNum" and "canSubmit" extras when the route gave no number.
        if (TextUtils.isEmpty(num)) {
            num = getIntent().getStringExtra("cellNum");
            canSubmit = getIntent().getBooleanExtra("canSubmit", false);
        }
        // finish() does not return from this method, so the listeners below are still set while
        // the activity closes.
        if (TextUtils.isEmpty(num)) {
            showToast("获取号码为空");
            finish();
        }
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_call)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                call();
                // The screen closes right after the dialer is launched, so returning from the
                // dialer leads to the previous screen.
                finish();
            }
        });
    }

    void call() {
        // For a positive task id, the router task runs with "request_house_verify" set to true
        // before the dialer opens. For example, id 5 runs task 5, while -1 or 0 skips this step.
        if (mTaskId > 0) {
            Intent intent = new Intent();
            intent.putExtra("request_house_verify", true);
            RouterManager.obtain()
                    .execute(mTaskId, intent);
        }
        // ACTION_DIAL opens the dialer with "tel:<num>" filled in and leaves placing the call to
        // the user.
        Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!(this instanceof Context)) {
            startActivity(it);
            return;
        }
        VdsAgent.startActivity((Context)this, it);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base handling runs first, then the dispatcher decides whether this result belongs to
        // the call request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // delegate the permission handling to the dispatcher
        EsfCallActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void afterViews() {

    }


    /**
     * Opens EsfModifyAxbActivity to change the outgoing number; onResume shows the new value when
     * the user comes back.
     */
    public void toEditMyPhoneNum(View view) {
        Intent intent = new Intent(getActivity(), EsfModifyAxbActivity.class);
        if (!(this instanceof Context)) {
            startActivity(intent);
            return;
        }
        VdsAgent.startActivity((Context)this, intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a number changed on another screen shows up on return. The
        // stored outgoing number is preferred, and the account phone is shown when it is empty.
        if (TextUtils.isEmpty(SharedPref.getInstance().getOutPhone())) {
            ((TextView)findViewById(R.id.tv_phone_num)).setText(SharedPref.getInstance().getPhone());
        } else {
            ((TextView)findViewById(R.id.tv_phone_num)).setText(SharedPref.getInstance().getOutPhone());
        }
    }
}
