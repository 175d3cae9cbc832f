/*
 * Hosts a customer's follow-record list, which FollowRecordFragment provides from the layout.
 * toHere starts the screen with the customer's details as extras. initViews reads those extras and
 * passes the phone to the fragment. updateViewEmpty switches an empty-state panel whose button
 * opens ACT_CustomerReportWriteFollow for the same customer. The two screens use different extra
 * keys for the phone: "customer_mobile" here and "phone" in the writer.
 */
package com.prinonia.agent.xf.ui.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.record.fragment.FollowRecordFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class Act_followRecord extends BaseActivity {

    private String customerMobile;
    private String name;
    private int sex;
    public int saasCustId = 0;
    /**
     * Overwritten in initViews by the "level" extra. That extra is null when the screen was opened
     * through the five-argument toHere.
     */
    public String level = "E";
    private LinearLayout ll_follow_empty;
    private TextView tv_follow;

    /**
     * An Activity is always a Context, so any non-null activity takes the VdsAgent branch, which
     * starts the activity with GrowingIO tracking. The analytics event is logged after the start
     * call.
     */
    public static void toHere(Activity activity, String customer_mobile, String name, int sex, int saasCustId, String level) {
        Intent intent = new Intent(activity, Act_followRecord.class);
        intent.putExtra("customer_mobile", customer_mobile);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("saasCustId", saasCustId);
        intent.putExtra("level", level);
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
        EventLog.onEvent(activity, "客户_跟进记录");
    }

    /**
     * Same as the other toHere but puts no "level" extra, so level in initViews becomes null.
     */
    public static void toHere(Activity activity, String customer_mobile, String name, int sex, int saasCustId) {
        Intent intent = new Intent(activity, Act_followRecord.class);
        intent.putExtra("customer_mobile", customer_mobile);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("saasCustId", saasCustId);
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
        EventLog.onEvent(activity, "客户_跟进记录");
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.xf_activity_follow_record;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setRighShow(false);
        setTitle("跟进记录");
        ll_follow_empty = (LinearLayout) findViewById(R.id.ll_follow_empty);
        tv_follow = (TextView) findViewById(R.id.tv_follow);

        if (getIntent() != null) {
            customerMobile = getIntent().getStringExtra("customer_mobile");
            name = getIntent().getStringExtra("name");
            sex = getIntent().getIntExtra("sex", -1);
            // Passing the field as the default keeps 0 when the extra is absent.
            saasCustId = getIntent().getIntExtra("saasCustId", saasCustId);
            level = getIntent().getStringExtra("level");
            // Requires the layout to contain f_follow_record as a FollowRecordFragment. The
            // fragment gets only the phone; the other values stay on this activity.
            FollowRecordFragment fragment = (FollowRecordFragment) getSupportFragmentManager().findFragmentById(R.id.f_follow_record);
            fragment.setCustomerMobile(customerMobile);
        }
    }

    /**
     * 处理空页面
     */
    public void updateViewEmpty(boolean empty) {
        // Called with true to show the empty panel and wire its button; false just hides the
        // panel.
        if (empty) {
            ll_follow_empty.setVisibility(View.VISIBLE);
            tv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    FddEvent.onEvent("跟进记录_立即跟进");
                    Intent intent = new Intent(getActivity(), ACT_CustomerReportWriteFollow.class);
                    intent.putExtra("phone", customerMobile);
                    intent.putExtra("name", name);
                    intent.putExtra("sex", sex);

                    // A null or empty level is left out, and the writer screen then falls back to
                    // "E".
                    if (!TextUtils.isEmpty(level)) {
                        intent.putExtra("level", level);
                    }
                    if (!(Act_followRecord.this instanceof Context)) {
                        startActivity(intent);
                    } else {
                        VdsAgent.startActivity((Context) Act_followRecord.this, intent);
                    }
                    // Closing this screen means pressing back from the writer skips the empty
                    // record list.
                    finish();
                }
            });
        } else {
            ll_follow_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/customerFllowerRecord";
    }
}
