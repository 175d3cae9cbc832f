/*
 * Shows a fixed prompt screen with a close area and an OK button, and either one just finishes the
 * activity. The two start overloads differ only in whether a Context or an Activity launches it.
 */
package com.quavanor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class IntentionCustomerNoCardActivity extends Activity implements View.OnClickListener{

    private TextView okButton;
    private RelativeLayout closeLayout;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IntentionCustomerNoCardActivity.class);
        context.startActivity(intent);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, IntentionCustomerNoCardActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intention_customer_no_card);

        closeLayout = (RelativeLayout)findViewById(R.id.rl_close);
        okButton = (TextView)findViewById(R.id.tv_ok);
        closeLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id are ignored.
        switch (v.getId()) {
            case R.id.rl_close:
                getActivity().finish();
                break;
            case R.id.tv_ok:
                getActivity().finish();
                break;
        }
    }
    /**
     * Returns this activity, so the click branches can call finish through it.
     */
    private Activity getActivity() {
        return this;
    }
}
