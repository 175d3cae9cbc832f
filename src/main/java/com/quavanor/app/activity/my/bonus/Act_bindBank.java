/*
 * Form for binding or changing the payout bank card. initView reads the id card record and reward
 * account saved in UserSpManager, and shows a dialog when verification status is not 2. It also
 * prefills the form from an already bound account. Bank and city come back from chooser screens as
 * text plus an id kept in each view's tag. submitForm validates the fields, then updates the bound
 * account, adds a new one when a withdraw password exists, or first hands the account to the
 * withdraw-password screen.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.fragment.CommonDialog;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.vo.CommissionVo;
import com.quavanor.app.vo.RewardAccountVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.Serializable;

/**
 * 绑定银行卡界面
 */
public class Act_bindBank extends BaseActivity2 {

    /**
     * Request codes for the bank and city choosers; onActivityResult matches them to fill bankView
     * or cityView.
     */
    static final short REQUEST_CHOOSE_BANK = 0x7801;
    static final short REQUEST_CHOOSE_CITY = 0x7802;

    private RewardAccountVo rewardAccount;

    /** 银行 选择框*/
    private TextView bankView;
    /** 城市 选择框*/
    private TextView cityView;
    /** 开户名输入框 */
    private EditText holderNameEdit;
    /** 银行卡号 输入框*/
    EditText cardNumberEdit;
    /** 提交按钮*/
    private Button submitButton;

    private CommissionVo.Idcard idcard;

    /**
     * params is ignored and no extras are added. The analytics event is logged after the launch
     * call.
     */
    public static void start(Activity activity, int reqCode, Serializable... params) {
        Intent intent = new Intent(activity, Act_bindBank.class);
        activity.startActivityForResult(intent, reqCode);
        Analytics.onEvent(activity, "成交奖_银行卡");
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_bind_bank;
    }

    @Override
    protected void initView() {
        // Falls back to the copy serialized in UserSpManager when no "idcard" extra was given.
        // start() here adds no extras, so launches through it always use the session copy.
        idcard = (CommissionVo.Idcard) getIntent().getSerializableExtra("idcard");
        if(idcard == null) {
            idcard = (CommissionVo.Idcard) AppUtils.deserialize(UserSpManager.getInstance(getActivity()).getIdcardData());
        }
        // The reward account comes only from the saved session data; there is no intent fallback
        // for it.
        rewardAccount = (RewardAccountVo) AppUtils.deserialize(UserSpManager.getInstance(getActivity()).getRewardAccountData());

        // Only status 2 counts as verified. A missing record or any other status shows the dialog,
        // but the form below is still set up.
        if(idcard == null || idcard.idVerifyStatus != 2) {
            //展示没实名认证时的提示
            new CommonDialog.ConfirmDialogBuilder(this)
                    .setMessage("实名认证未成功无法添加银行卡")
                    .setPositiveButton("去认证", -2143975, new GoAuthenticateClickListener(this))
                    .setNegativeButton("否", -8355712, new CancelAuthenticateClickListener(this))
                    .create()
                    .show(getFragmentManagerCompat(), "");
        }

        super.initView();

        setTitle("银行卡信息");
        footerView.setVisibility(View.GONE);
        bankView = (TextView) findViewById(R.id.et_bank);
        cityView = (TextView) findViewById(R.id.et_city);
        holderNameEdit = (EditText) findViewById(R.id.et_user);
        cardNumberEdit = (EditText) findViewById(R.id.et_card);
        submitButton = (Button) findViewById(R.id.commit_form);

        bankView.setOnClickListener(clickListener);
        cityView.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);

        // When a card is already bound, its number is shown as 尾号 plus the stored value.
        // submitForm recognises that exact text and swaps the stored number back in.
        if(rewardAccount != null && rewardAccount.isBindBank) {
            bankView.setText(rewardAccount.bankName);
            cityView.setText(rewardAccount.cityName);
            cityView.setTag(Long.valueOf(rewardAccount.cityId));
            holderNameEdit.setText(rewardAccount.cardHolder);
            cardNumberEdit.setText("尾号" + rewardAccount.cardNumber);
            cardNumberEdit.requestFocus();
        }
        cardNumberEdit.addTextChangedListener(new CardNumberTextWatcher(this));
    }

    /**
     * Created during field initialization, so the listener exists before initView attaches it to
     * the bank, city and submit views.
     */
    private View.OnClickListener clickListener = new BindBankClickListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser changes nothing, and a bank or city id missing from the result
        // becomes 0.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CHOOSE_BANK) {
                bankView.setText(data.getStringExtra("bankName"));
                bankView.setTag(data.getLongExtra("bankId", 0));
            } else if(requestCode == REQUEST_CHOOSE_CITY) {
                cityView.setText(data.getStringExtra("cityName"));
                cityView.setTag(data.getLongExtra("cityId", 0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交绑定银行卡表单
     */
    final void submitForm() {
        // Checks stop at the first failure, in this order: bank, city, holder name, match with the
        // verified name, then card number.
        if(TextUtils.isEmpty(bankView.getText().toString())) {
            showToast("开户行不能为空");
            return;
        }
        if(TextUtils.isEmpty(cityView.getText().toString())) {
            showToast("开户行城市不能为空");
            return;
        }

        String holderName = holderNameEdit.getText().toString();
        if(TextUtils.isEmpty(holderName)) {
            showToast("开户行姓名不能为空");
            return;
        }

        // The holder name must equal the verified name exactly, without trimming. With no record,
        // this check is skipped.
        if(idcard != null) {
            if(!holderName.equals(idcard.readName)) {
                showToast("开户人姓名必须与实名认证一致");
                return;
            }
        }

        // All whitespace is removed first, so "1234 5678 9012 3456" counts as 16 characters.
        String cardNumber = cardNumberEdit.getText().toString().replaceAll("\\s*", "");
        // Unchanged prefilled 尾号 text is mapped back to the stored card number, which then goes
        // through the same length check as typed input.
        if(rewardAccount != null && rewardAccount.isBindBank && cardNumber.equals("尾号" + rewardAccount.cardNumber)) {
            cardNumber = rewardAccount.cardNumber;
        }
        if(TextUtils.isEmpty(cardNumber)) {
            showToast("银行卡号不能为空");
            return;
        } else if(cardNumber.length() < 15 || cardNumber.length() > 19) {
            showToast("银行卡号位数有误");
            return;
        }

        RewardAccountVo account1 = new RewardAccountVo();
        account1.bankName = bankView.getText().toString();
        account1.cardHolder = holderNameEdit.getText().toString();
        account1.cardNumber = cardNumber;
        // The tag holds a Long, set from rewardAccount.cityId or by the city chooser, so its text
        // is parsed back to an int.
        account1.cityId = Integer.valueOf(cityView.getTag().toString());
        account1.cityName = cityView.getText().toString();

        // A bound account is updated. An unbound one with a withdraw password set is added
        // directly. Otherwise, including when no reward account is saved, the new account goes to
        // the password screen and this screen finishes with RESULT_OK.
        if(rewardAccount != null && rewardAccount.isBindBank) {
            updateAccount(account1);
        } else if(rewardAccount != null && rewardAccount.isSetWithdrawPassword){
            addAccount(account1);
        } else {
            Act_setTixianPassword.start(getActivity(), 0, account1);
            setResult(RESULT_OK);
            finish();
        }
    }

    private AsyncTaskBase addAccountTask = null;

    /**
     * Cancels its previous task through TaskUtils before starting a new AddAccountTask.
     */
    private void addAccount(RewardAccountVo account) {
        TaskUtils.cancelTask(addAccountTask);
        addAccountTask = new AddAccountTask(this, getActivity(), account);
        addAccountTask.execute();
    }

    private AsyncTaskBase updateAccountTask = null;

    /**
     * Cancels its own previous task, separate from addAccountTask, before starting
     * UpdateAccountTask.
     */
    private void updateAccount(RewardAccountVo account) {
        TaskUtils.cancelTask(updateAccountTask);
        updateAccountTask = new UpdateAccountTask(this, getActivity(), account);
        updateAccountTask.execute();
    }
}
