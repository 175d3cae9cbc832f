/*
 * Shows one customer's follow-up history. A launcher packs the customer's mobile, name, sex, id
 * and optionally level into the intent. initViews reads these back and passes the mobile number to
 * the embedded FollowRecordFragment. setFollowEmptyVisible toggles an empty state whose button
 * opens the follow-up writing screen for the same customer and closes this one.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fragment.customer.FollowRecordFragment;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class Act_followRecord extends BaseActivity {

    private String customerMobile;
    private String customerName;
    private int sex;

    private LinearLayout emptyLayout;
    private TextView followButton;

    /**
     * The value 0 serves as the fallback when the intent carries no saasCustId extra.
     */
    public int saasCustId = 0;
    /**
     * initViews overwrites this with getStringExtra, which yields null when the screen was opened
     * through start(), since start() puts no level extra.
     */
    public String level = "E";


    /**
     * Differs from start() only by adding the level extra.
     */
    public static void startWithLevel(Activity activity, String mobile, String name, int sex, int saasCustId, String level){
        Intent intent = new Intent(activity, Act_followRecord.class);
        intent.putExtra("customer_mobile", mobile);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("saasCustId", saasCustId);
        intent.putExtra("level", level);
        activity.startActivity(intent);
        EventLog.trackEvent(activity, "客户_跟进记录");
    }

    public static void start(Activity activity, String mobile, String name, int sex, int saasCustId){
        Intent intent = new Intent(activity, Act_followRecord.class);
        intent.putExtra("customer_mobile", mobile);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("saasCustId", saasCustId);
        activity.startActivity(intent);
        EventLog.trackEvent(activity, "客户_跟进记录");
    }

	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_follow_record;
	}

	@Override
	protected void initViews() {
		super.initViews();
		setRightVisible(false);
		setTitle("跟进记录");
		// These must be looked up before setFollowEmptyVisible runs, because that method
		// dereferences both views.
		emptyLayout = (LinearLayout) findViewById(R.id.ll_follow_empty);
		followButton = (TextView) findViewById(R.id.tv_follow);

		if (getIntent() != null) {
			customerMobile = getIntent().getStringExtra("customer_mobile");
			customerName = getIntent().getStringExtra("name");
			// The value -1 marks a missing sex extra, and it is forwarded unchanged to the writing
			// screen.
			sex = getIntent().getIntExtra("sex", -1);
            saasCustId = getIntent().getIntExtra("saasCustId", saasCustId);
            level = getIntent().getStringExtra("level");
            ((FollowRecordFragment)getSupportFragmentManager().findFragmentById(R.id.f_follow_record)).setCustId(customerMobile);
		}
	}

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerFllowerRecord";
    }

    /**
     * With true, the empty layout is shown and a fresh listener is attached on every call. With
     * false, the layout is only hidden and the old listener stays attached.
     */
    public void setFollowEmptyVisible(boolean isEmpty){
        if(isEmpty){
            emptyLayout.setVisibility(View.VISIBLE);
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    FddEvent.onEvent("跟进记录_立即跟进");
                    Intent intent = new Intent(getSelf(), ACT_CustomerReportWriteFollow.class);
                    intent.putExtra("phone", customerMobile);
                    intent.putExtra("name", customerName);
                    intent.putExtra("sex", sex);
                    // This check skips a null or empty level, so the writing screen gets no level
                    // extra in that case.
                    if (!TextUtils.isEmpty(level)) {
                        intent.putExtra("level", level);
                    }
                    startActivity(intent);
                    // Finishing removes this list from the back stack, so leaving the writing
                    // screen does not return to the empty record list.
                    finish();
                }
            });
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
