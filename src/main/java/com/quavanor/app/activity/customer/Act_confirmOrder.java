/*
 * Shows the customer name, mobile and project passed in by the caller. When the confirm button is
 * tapped, it sends a PUT carrying the customer name to an order endpoint for that customer and
 * project. start stores the four values as extras, and initParams must fill the fields before
 * initViews formats them into the labels. A successful response sets RESULT_OK and closes the
 * screen.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ViewUtils;

import org.json.JSONObject;

public class Act_confirmOrder extends BaseActivity implements View.OnClickListener {
    private String custName;
    private String custMobile;
    private String projectName;
    private int projectId;

    private TextView customerNameView;
    private TextView customerPhoneView;
    private TextView projectNameView;
    private TextView confirmButton;

    private static final String TAG = Act_confirmOrder.class.getSimpleName();

    public static final int REQUEST_CODE = 17;

    /**
     * Both overloads use the extra keys that initParams reads; if project_id is missing it is read
     * back as 0.
     */
    public static void start(Fragment fragment, String custName, String mobile, String projName, int projectId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), Act_confirmOrder.class);
        intent.putExtra("cust_name", custName);
        intent.putExtra("cust_mobile", mobile);
        intent.putExtra("project_name", projName);
        intent.putExtra("project_id", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, String custName, String mobile, String projName, int projectId, int requestCode) {
        Intent intent = new Intent(activity, Act_confirmOrder.class);
        intent.putExtra("cust_name", custName);
        intent.putExtra("cust_mobile", mobile);
        intent.putExtra("project_name", projName);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_confirm_chengjiao;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("确认成交");
        customerNameView = (TextView) findViewById(R.id.tv_customer_name);
        customerPhoneView = (TextView) findViewById(R.id.tv_customer_phone);
        projectNameView = (TextView) findViewById(R.id.tv_project_name);

        // Each label gets a fixed prefix plus the value wrapped in a font tag with colour #212121.
        // A missing extra leaves the field null when it is passed here.
        ViewUtils.setHtmlText(customerNameView, "成交客户：", "<font color=\"#212121\">%s</font>", custName);
        ViewUtils.setHtmlText(customerPhoneView, "客户手机：", "<font color=\"#212121\">%s</font>", custMobile);
        ViewUtils.setHtmlText(projectNameView, "成交楼盘：", "<font color=\"#212121\">%s</font>", projectName);

        confirmButton = (TextView) findViewById(R.id.tv_confirm_chengjiao);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/confirmDeal";
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent() != null) {
            custName = getIntent().getStringExtra("cust_name");
            custMobile = getIntent().getStringExtra("cust_mobile");
            projectName = getIntent().getStringExtra("project_name");
            projectId = getIntent().getIntExtra("project_id", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submits straight away; none of the fields read from the intent is checked first.
            case R.id.tv_confirm_chengjiao:
                submitOrder(getAgentId());
                break;
        }
    }

    private void submitOrder(long agentId) {
        // Inserts the mobile into the path as it arrived, without the masking the guide screen
        // applies. For example, agent 3 and project 8 give /agents/3/custs/<mobile>/8/order.
        String path = "/agents/" + agentId + "/custs/" + custMobile + "/" + projectId + "/order";

        JSONObject json = new JSONObject();
        try {
            // Only the customer name goes in the body; the mobile and project travel in the path.
            json.put("custName", custName);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            Log.e("NetJson：", "Act_confirmChengjiao:[确认成交]接口数据打包错误");
        }
        // Sent as a PUT, whereas the guide screen posts. The progress dialog opens in onStart and
        // is dismissed from showLoading.
        NetJson.getInstance(getSelf()).put(path, json.toString(), new I_OnAttachJson() {

            @Override
            public void showLoading(boolean show) {
                dismissProgressDialogOnUi();
            }

            @Override
            public boolean handleError(int code, String message) {
                return false;
            }

            @Override
            public void onStart() {
                showProgressDialogOnUi("正在确认成交");
            }

            @Override
            public void onBody(String json) {
                Toast.makeText(getSelf(), "确认成交成功", Toast.LENGTH_SHORT).show();
                // Attaches no data intent, so a caller looking for is_refresh finds none from this
                // screen. Backing out without submitting leaves the result at the Activity default
                // of RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        }, true);
    }
}
