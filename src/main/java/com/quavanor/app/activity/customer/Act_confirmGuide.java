/*
 * Collects a code typed into four boxes for a customer and project passed in by the caller, then
 * posts it to a guide endpoint. The static start methods put the customer mobile and project id
 * into the intent, and initParams reads them back. Tapping any box opens a keyboard dialog that is
 * built on first use; its listener stores the typed text in confirmCode, and the confirm button
 * checks that text before calling submitGuide. A successful response swaps the input layout for
 * the result layout and sets refreshed, which finish passes back to the caller.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.keyboard.KeyboardDialog;
import com.quavanor.app.ui.widget.keyboard.KeyboardView;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Act_confirmGuide extends BaseActivity implements View.OnClickListener {
    private String custMobile;
    private int projectId;
    /**
     * Holds the last string the keyboard listener reported; it stays null until a key is typed, so
     * the confirm check treats an untouched keyboard as empty input.
     */
    private String confirmCode;
    private TextView confirmButton;

    private LinearLayout confirmLayout;
    private LinearLayout resultLayout;
    private TextView finishButton;

    private TextView box1;
    private TextView box2;
    private TextView box3;
    private TextView box4;
    private KeyboardDialog keyboardDialog;
    private KeyboardView keyboardView;

    private static final String TAG = Act_confirmGuide.class.getSimpleName();

    public static final int REQUEST_CODE = 34;
    /**
     * Set only after a successful submit; finish copies it into the is_refresh extra so the caller
     * can tell whether anything changed.
     */
    private boolean refreshed = false;

    /**
     * Both start overloads write the same extra keys that initParams reads, and the caller gets
     * the result back under the request code it passes in.
     */
    public static void start(Fragment fragment, String custMobile, int projectId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), Act_confirmGuide.class);
        intent.putExtra("cust_mobile", custMobile);
        intent.putExtra("project_id", projectId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, String custMobile, int projectId, int requestCode) {
        Intent intent = new Intent(activity, Act_confirmGuide.class);
        intent.putExtra("cust_mobile", custMobile);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_confirm_daikan;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("确认带看");

        confirmLayout = (LinearLayout) findViewById(R.id.ll_confirm_daikan);
        resultLayout = (LinearLayout) findViewById(R.id.ll_confirm_daikan_result);
        confirmLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        box1 = (TextView) findViewById(R.id.tv_box1);
        box2 = (TextView) findViewById(R.id.tv_box2);
        box3 = (TextView) findViewById(R.id.tv_box3);
        box4 = (TextView) findViewById(R.id.tv_box4);
        box1.setOnClickListener(this);
        box2.setOnClickListener(this);
        box3.setOnClickListener(this);
        box4.setOnClickListener(this);

        confirmButton = (TextView) findViewById(R.id.tv_confirm_daikan);
        confirmButton.setOnClickListener(this);

        finishButton = (TextView) findViewById(R.id.tv_confirm_result_finish);
        finishButton.setOnClickListener(this);

    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent() != null) {
            custMobile = getIntent().getStringExtra("cust_mobile");
            // Falls back to 0 when the extra is absent, and that 0 then becomes the project
            // segment of the submit path.
            projectId = getIntent().getIntExtra("project_id", 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through the overridden finish, so the result carries the current refreshed flag.
        finish();
    }

    @Override
    protected void initLeftBar() {
        super.initLeftBar();
    }

    @Override
    protected void onLeftClick(View v) {
        Log.e("guide", "confirm guide");
        // Always reports is_refresh as true, whatever refreshed holds. It calls super.finish so
        // the override below does not replace this result.
        Intent data = new Intent();
        data.putExtra("is_refresh", true);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/confirmGuide";
    }

    @Override
    public void finish() {
        // Returns RESULT_OK even when nothing was submitted, so only the is_refresh extra
        // separates a confirmed code from a plain close.
        Intent data = new Intent();
        data.putExtra("is_refresh", refreshed);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_box1:
            case R.id.tv_box2:
            case R.id.tv_box3:
            case R.id.tv_box4:
                showKeyboard();
                break;

            case R.id.tv_confirm_daikan:
                // Rejects null or short input with a toast. For example, three typed characters
                // give length 3 < 4, and no request is sent. Four matches the four boxes handed to
                // the keyboard.
                if (TextUtils.isEmpty(confirmCode) || confirmCode.length() < 4) {
                    Toast.makeText(getSelf(), "请输入正确的验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitGuide(getAgentId(), custMobile, projectId);
                break;

            case R.id.tv_confirm_result_finish:
                finish();
                break;
        }
    }

    /**
     * Creates the keyboard view and dialog only on the first tap, so later taps show the same
     * dialog instance.
     */
    private void showKeyboard() {
        if (keyboardDialog == null) {
            keyboardView = new KeyboardView(this);
            List<TextView> boxs = new ArrayList<>();
            boxs.add(box1);
            boxs.add(box2);
            boxs.add(box3);
            boxs.add(box4);
            keyboardView.setBoxes(boxs).setListener(keyboardListener);
            View v = keyboardView.getRootView();
            keyboardDialog = new KeyboardDialog(this, v, false);
        }
        keyboardDialog.show();
    }

    // Closes the keyboard once every code box has been filled
    private KeyboardView.OnKeyboardListener keyboardListener = new KeyboardView.OnKeyboardListener() {

        @Override
        public void onInputChanged(String inputString) {
            confirmCode = inputString;
            // Compares the box count with the current text length. With the four boxes from
            // showKeyboard, a fourth character dismisses the dialog, while deleting back to three
            // characters leaves it alone.
            if(keyboardView.getBoxCount()==confirmCode.length()){
                keyboardDialog.dismiss();
            }
        }
    };

    private void submitGuide(long agentId, String custMobile, int projectId) {
        // Passes the mobile through maskMobile before it goes into the URL. For example, agent 12
        // and project 5 give /agents/12/custs/<masked>/5/guide.
        String path = "/agents/" + agentId + "/custs/" + maskMobile(custMobile) + "/" + projectId + "/guide";

        JSONObject json = new JSONObject();
        try {
            // If the put throws, the error is only logged, and the JSON object without the code is
            // still posted below.
            json.put("confirmCode", confirmCode);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            Log.e("NetJson：", "Act_customerManage:[客户列表]接口数据打包错误");
        }
        // Shows the progress dialog in onStart and dismisses it from showLoading; handleError
        // returns false for every code.
        NetJson.getInstance(getSelf()).post(path, json.toString(), new I_OnAttachJson() {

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
                showProgressDialogOnUi("正在确认带看");
            }

            @Override
            public void onBody(String json) {
                Toast.makeText(getSelf(), "确认带看提交成功", Toast.LENGTH_SHORT).show();
                // Hides the code input and shows the result panel, whose finish button then closes
                // the screen with is_refresh set to true.
                confirmLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                refreshed = true;
            }
        }, true);

    }
}
