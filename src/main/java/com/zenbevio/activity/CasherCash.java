/*
 * Cash checkout screen. It shows the saved account's cashAmount, and on OK submits the bill number
 * from the QRCODE_BILLNO extra with status "0" through CasherCashUpdateCallback. Cancel and the
 * title back button close it. requestCashOutConfirm sends the same bill with status "1" through
 * CasherPayCallback, but this class never calls it.
 */
package com.zenbevio.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.config.SdkPreferences;
import com.zenbevio.dialog.MessageDialog;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;
import com.zenbevio.model.PayCallback;
import com.zenbevio.model.PayOrder2;

/**
 * 收银员结帐
 */
public class CasherCash extends BaseActivity implements View.OnClickListener {
    static String GROWINGIONAME = "com/zenbevio/activity/CasherCash";
    MessageDialog loadingDialog;
    PayCallback resultListener;
    PayOrder2 casherInfo;
    private String billNo;
    private boolean isClickable = true;
    private TextView amountText;
    private Button okButton, cancelButton;

    private void initViews() {
        amountText = (TextView) findViewById(ResourceUtil.getViewId(this,
                "ll_casher_cash_money"));
        okButton = (Button) findViewById(ResourceUtil.getViewId(this,
                "ll_casher_cash_ok"));
        cancelButton = (Button) findViewById(ResourceUtil.getViewId(this,
                "ll_casher_cash_cancel"));

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The amount shown comes from the saved account, not from the intent.
        amountText.setText(casherInfo.cashAmount);
    }

    /**
     * 提交账单，状态为0
     */
    final void requestCashOut() {
        // The two arguments are the bill number and the status "0".
        CasherCashUpdateCallback cashTask = new CasherCashUpdateCallback(
                CasherCash.this, CasherCash.this, ResourceUtil.getStringId(
                CasherCash.this, "ll_verifypattern_msg"));

        cashTask.execute(
                        billNo, "0");
    }

    /**
     * 提交账单，状态为1
     */
    final void requestCashOutConfirm() {

        // Same bill number as requestCashOut, with status "1", through a different callback class.
        CasherPayCallback cashTask = new CasherPayCallback(CasherCash.this,
                CasherCash.this, ResourceUtil.getStringId(CasherCash.this,
                "ll_verifypattern_msg"));

        cashTask.execute(billNo,"1");
    }

    @Override
    public void onClick(View v) {

        if (v == okButton) {
            requestCashOut();
        } else if (v == cancelButton) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载界面
        setContentView(ResourceUtil.getLayoutId(this, "ll_casher_cash"));
        // 标题
        setTitle(ResourceUtil.getStringId(this, "ll_title_cash"));

        // Uses the callingPid that BaseActivity.onCreate set from the launching intent.
        resultListener = PayCallbackFactory.getCallback(callingPid);

        casherInfo = SdkPreferences.loadAccount(this);
        // The value is null when the extra is missing, and it is passed to both requests as is.
        billNo = getIntent().getStringExtra("QRCODE_BILLNO");

        initViews();
        setBackButtonListener(new CasherCashCloseListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips Activity's default back handling, so the
            // hardware back key does not close this screen.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
