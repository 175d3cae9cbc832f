/*
 * Shows the agent's bonus account: total, withdrawable and frozen amounts, bank card and
 * withdrawal password state, and the identity verification banner. Every onResume runs an
 * AccountLoadTask through taskRunner; its doTask stores the server's AccountInfo in accountInfo,
 * and onSuccess copies it into account and calls showAccount. The click handlers read account, so
 * most do nothing until the first load succeeds, and withdraw, bank card and password also need
 * status 2 from checkAuthenticated. The loading and failure views appear only while the content is
 * still hidden, so later refreshes update silently.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.proto.model.AccountProto;
import com.quavanor.proto.model.RewardProto;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.task.DefaultTaskRunner;
import com.quavanor.app.task.TaskRunner;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.fragment.CommonDialog;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.ui.widget.number.RiseNumberTextView;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.LoadingUtils;
import com.quavanor.app.vo.RewardAccountVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 成交奖
 * 实名认证状态 idVerifyStatus：0 未认证，1 审核中，2 已认证，3 认证失败
 */
public class Act_reward extends BaseActivity2 implements View.OnClickListener {
    /**
     * Request codes for child screens; only REQUEST_TIXIAN is read back in onActivityResult.
     */
    public static final int REQUEST_AUTHENTICATION = 32769;
    public static final int REQUEST_CODE_RESERVED = 32770;
    public static final int REQUEST_BANK_BIND = 32771; //绑定银行卡
    public static final int REQUEST_TIXIAN = 32772; //提现

    private FrameLayout authLayout;
    private TextView authMessageText;
    private TextView tixianMoneyText;
    private TextView freezeMoneyText;
    private LinearLayout fundDetailsLayout;
    private LinearLayout bankCardLayout;
    private TextView bankCardText;
    private LinearLayout tixianPasswordLayout;
    private TextView tixianPasswordText;
    private Button tixianButton;
    private ImageView authArrow;
	private View loadingView;
    private ImageView loadingImage;
    private View loadFailedView;
    private View reloadButton;
    private ScrollView contentScroll;

    private RewardAccountVo account;// 奖金账号信息
    /**
     * Set by AccountLoadTask.doTask and read back in its onSuccess.
     */
    RewardProto.Account.AccountInfo accountInfo;

    /**
     * Groups thousands with no decimal places: 12345 becomes "12,345".
     */
    DecimalFormat moneyFormat = new DecimalFormat(",###");
    RiseNumberTextView myMoneyText;
    TaskRunner taskRunner = new DefaultTaskRunner();

    public static void start(Activity owner) {
        Intent intent = new Intent(owner, Act_reward.class);
        owner.startActivity(intent);
        Analytics.trackEvent(owner, "我_成交奖");
    }

    /**
     * Same as the one-argument form: starts without a result and logs the same event, whatever
     * reqCode is.
     */
    public static void start(Activity owner, int reqCode, Serializable... objs) {
        Intent intent = new Intent(owner, Act_reward.class);
        owner.startActivity(intent);
        Analytics.trackEvent(owner, "我_成交奖");
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_reward;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("成交奖");
        contentScroll = (ScrollView) findViewById(R.id.sv_content);
        authLayout = (FrameLayout) findViewById(R.id.rl_authentication);
        authMessageText = (TextView) findViewById(R.id.tv_authentication_message);
        authArrow = (ImageView) findViewById(R.id.iv_authentication_arrow);
        myMoneyText = (RiseNumberTextView) findViewById(R.id.tv_my_money);
        tixianMoneyText = (TextView) findViewById(R.id.tv_tixian_money);
        freezeMoneyText = (TextView) findViewById(R.id.tv_freeze_money);
        fundDetailsLayout = (LinearLayout) findViewById(R.id.ll_fund_details);
        bankCardLayout = (LinearLayout) findViewById(R.id.ll_bank_card);
        bankCardText = (TextView) findViewById(R.id.tv_bank_card);
        tixianPasswordLayout = (LinearLayout) findViewById(R.id.ll_tixian_password);
        tixianPasswordText = (TextView) findViewById(R.id.tv_tixian_password);
        tixianButton = (Button) findViewById(R.id.bt_tixian);
        loadingView = findViewById(R.id.loading);
        loadingImage = (ImageView) findViewById(R.id.pbLoading);
        loadFailedView = findViewById(R.id.loadFailed);
        reloadButton = findViewById(R.id.btnReLoad);
        authLayout.setOnClickListener(this);
        fundDetailsLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        tixianPasswordLayout.setOnClickListener(this);
        tixianButton.setOnClickListener(this);
        reloadButton.setOnTouchListener(new RewardReloadTouchListener(this));
        // Content stays hidden until the first successful load, which is what the load task's
        // visibility checks key on.
        contentScroll.setVisibility(View.GONE);

    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //实名认证
            case R.id.rl_authentication:
                // Before the first load account is null and the tap does nothing. Only status 0
                // (not verified) or 3 (failed) opens verification; 1, 2 and any other value leave
                // the screen as it is.
                if(account != null){
                    boolean can = false;
                    switch (account.idVerifyStatus) {
                        case 0:
                            can = true;
                            break;
                        case 2:
                            can = false;
                            break;
                        case 1:
                            can = false;
                            break;
                        case 3:
                            can = true;
                            break;
                    }
                    if(can){
                        Act_authentication.start(getActivity(), 0);
                    }
                }
                break;

            //提现
            case R.id.bt_tixian:
                // Checks run in order: verification (prompting if missing), then a balance above
                // zero, then fewer than 3 wrong password tries; e.g. available 0 shows the
                // no-balance toast even when wrongNumber is 5.
                if(account != null && checkAuthenticated(true)) {
                    if(account.available <= 0) {
                        showToast("没有可提现余额");
                    } else if(account.wrongNumber >= 3) {
                        showToast("您今天密码已经输错3次,请明天再来");
                    } else {
                        Act_tixian.start(getActivity(), REQUEST_TIXIAN, account);
                    }
                }
                break;

            //资金明细
            case R.id.ll_fund_details:
                // Fund details need no account data, so this opens even before the first load.
                Intent intent = new Intent(getActivity(), Act_fundJour.class);
                startActivity(intent);
                break;

            //绑定银行卡
            case R.id.ll_bank_card:
                if(account != null && checkAuthenticated(true)){
                    // A bound card opens its details with name and number; otherwise binding opens
                    // for a result, and the next onResume reload shows the new state.
                    if(account.isBindBank){
                        Act_bankCard.start(getActivity(), account.bankName, account.cardNumber);
                    } else {
                        Act_bindBank.start(getActivity(), REQUEST_BANK_BIND);
                    }
                }
                break;

            //提现密码
            case R.id.ll_tixian_password:
                if(account != null && checkAuthenticated(true)){
                    // Act_tixianPassword opens when a password is already set or a card is bound;
                    // only with neither does the dialog ask to add a card, with AddBankListener on
                    // its positive button.
                    if(account.isSetWithdrawPassword){
                        Act_tixianPassword.start(getActivity());
                    } else {
                        if(account.isBindBank){
                            Act_tixianPassword.start(getActivity());
                        } else {
                            new CommonDialog.ConfirmDialogBuilder(this)
                                .setMessage("请先添加银行卡")
                                .setPositiveButton("添加银行卡", -2143975, new AddBankListener(this))
                                .setNegativeButton("否", -8355712, null)
                                .create()
                                .show(getDialogFragmentManager(), "");
                        }

                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made in child screens show up; a new task
        // is built each time.
        taskRunner.execute(new AccountLoadTask(getActivity()));
    }

    /**
     * A null account leaves the view untouched.
     */
    private void showAccount(RewardAccountVo account) {
        if (account != null) {
            if (account.idVerifyStatus == 2) {
                authLayout.setVisibility(View.GONE);
            } else {
                authLayout.setVisibility(View.VISIBLE);
                authArrow.setVisibility(View.VISIBLE);
                // Status 1 hides the arrow, matching onClick, where a tap under review does
                // nothing; a value outside 0–3 keeps the banner and arrow but leaves the text as
                // it was.
                switch (account.idVerifyStatus) {
                    case 0:
                        authArrow.setVisibility(View.VISIBLE);
                        authMessageText.setText("您没有实名认证，暂不能提现，立即去认证");
                        break;
                    case 1:
                        authArrow.setVisibility(View.GONE);
                        authMessageText.setText("您的实名认证正在审核中，不能提现");
                        break;
                    case 3:
                        authArrow.setVisibility(View.VISIBLE);
                        authMessageText.setText("您的实名认证失败，请重新认证。");

                        break;
                }
            }

            // A zero total is written as plain text; otherwise myMoneyText gets the total, a 1000
            // ms duration and AmountEndListener, then start is called.
            if(account.total == 0) {
                myMoneyText.setText("0.00");
            } else {
                myMoneyText.setFloatNumber((float) account.total);
                myMoneyText.setDuration(1000L);
                myMoneyText.start();
                myMoneyText.setOnEnd(new AmountEndListener(this, account));
            }
            // intValue drops the fraction before grouping: 12345.67 shows as "12,345".
            tixianMoneyText.setText(moneyFormat.format(((Double)account.available).intValue()));
            freezeMoneyText.setText(moneyFormat.format(((Double)account.freeze).intValue()));

            if(account.isBindBank){
                bankCardText.setText("");
            } else {
                bankCardText.setText("未添加");
            }

            if(account.isSetWithdrawPassword){
                tixianPasswordText.setText("");
            } else {
                tixianPasswordText.setText("未设置");
            }

            // Only the look is set here; taps still go through onClick's checks. Full alpha needs
            // status 2, available not below zero and fewer than 3 wrong tries.
            if(checkAuthenticated(false) && !(account.available < 0) && !(account.wrongNumber >=3)){
                tixianButton.setAlpha(1.0f);
            } else {
                tixianButton.setAlpha(0.4f);
            }
        }
    }

    /**
     * 检查是否认证
     * @param isPrompt 如果未认证弹出框或提示
     * @return 返回true表示已认证，否则为未认证
     */
    public boolean checkAuthenticated(boolean isPrompt){
        // account must be non-null; each caller checks it first or runs inside showAccount's null
        // guard. Only status 2 returns true; 0 and 3 may show the go-verify dialog, 1 may show a
        // toast, and any other value returns false silently.
        boolean isCan = false;
        if(account.idVerifyStatus == 2){
            isCan = true;
        } else if (account.idVerifyStatus == 0 || account.idVerifyStatus == 3) {
            if(isPrompt){
                CommonDialog.ConfirmDialogBuilder builder= new CommonDialog.ConfirmDialogBuilder(this);
                builder.setMessage("您未实名认证，请先去认证")
                        .setPositiveButton("去认证", -2143975, new GoAuthListener(this))
                        .setNegativeButton("否", -8355712, new CancelListener(this))
                        .create().show(getDialogFragmentManager(), "");
            }
        }else if(account.idVerifyStatus == 1) {
            if(isPrompt){
                Toast.makeText(getActivity(), "实名认证审核中，请通过后再设置", Toast.LENGTH_SHORT).show();
            }
        }
        return isCan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not read; any returned intent with a positive amount counts. Android calls
        // this before onResume, so the reload started there later replaces this interim figure.
        // Example: total 5000 and withdrawn 1200 shows "3,800"; account.total itself is left
        // unchanged.
        switch (requestCode) {
            case REQUEST_TIXIAN:
                if(data != null){
                    double t = data.getDoubleExtra("mTixianTotalMoney", 0.00);
                    if(t>0 && account != null){
                        myMoneyText.setText(moneyFormat.format(account.total - t));
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取账号信息
     */
    class AccountLoadTask extends AsyncTaskBase {

        public AccountLoadTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            // The loading view shows only while content is hidden, that is on the first load or
            // after a failure, so refreshes over shown content stay silent.
            if (contentScroll.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
                loadFailedView.setVisibility(View.GONE);
                LoadingUtils.startLoading(loadingImage);
            }
        }

        @Override
        protected boolean doTask() throws Exception {
            // Only the AccountInfo part of the response is kept, for onSuccess to copy.
            AccountProto.AccountResponse response = ApiClient.getInstance(getActivity()).getAccount(getToken(), getAgentId().longValue());
            accountInfo = response.getResult().getAccountInfo();
            return true;
        }

        @Override
        protected void onFinish() {
            // Mirrors onPreExecute: the spinner only ran if content was hidden.
            if (contentScroll.getVisibility() != View.VISIBLE) {
                LoadingUtils.stopLoading(loadingImage);
                loadingView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onFailure() {
            super.onFailure();
            // A failed refresh over shown content keeps the old values on screen; only a
            // never-shown screen swaps to the failure view.
            if (contentScroll.getVisibility() != View.VISIBLE) {
                contentScroll.setVisibility(View.GONE);
                loadFailedView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Rebuilds account from the response, caches it as JSON in UserSpManager, then draws it.
         * Click handlers use this latest copy.
         */
        @Override
        protected void onSuccess() {
            // The first success reveals the content and clears any failure view from an earlier
            // attempt; from then on later loads skip the loading and failure views.
            if (contentScroll.getVisibility() != View.VISIBLE) {
                contentScroll.setVisibility(View.VISIBLE);
                loadFailedView.setVisibility(View.GONE);
            }
            account = new RewardAccountVo();
            account.total = accountInfo.getTotal();
            account.available = accountInfo.getAvailable();
            account.freeze = accountInfo.getFreeze();
            account.unreadBonus = accountInfo.getUnreadBonus();
            account.withdrawCount = accountInfo.getWithdrawCount();
            account.bankName = accountInfo.getBankName();
            account.cardNumber = accountInfo.getCardNumber();
            account.cardHolder = accountInfo.getCardHolder();
            account.isBindBank = accountInfo.isBindBank();
            account.wrongNumber = accountInfo.getWrongNumber();
            account.cityName = accountInfo.getCityName();
            account.isSetWithdrawPassword = accountInfo.isSetWithdrawPassword();
            account.idVerifyStatus = accountInfo.getIdVerifyStatus();
            account.idVerifyRemark = accountInfo.getIdVerifyRemark();
            String json = AppUtils.toJson(account);
            UserSpManager.getInstance(getActivity()).saveAccount(json);
            showAccount(account);
        }
    }




}
