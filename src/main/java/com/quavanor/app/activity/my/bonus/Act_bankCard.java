/*
 * Shows the user's bound bank card, or an empty state with an add action. start passes the bank
 * name and account as extras, and initView reads them back. showBankInfo then switches between the
 * two layouts; when a card is present it masks the account to its last four characters and enables
 * a title-bar menu. Tapping the add row opens the bind screen and closes this one. A result under
 * REQUEST_CHANGE_BANK updates the shown card and then finishes.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

public class Act_bankCard extends BaseActivity2 implements View.OnClickListener{

    private LinearLayout emptyLayout;
    private RelativeLayout addBankLayout;
    private LinearLayout bankInfoLayout;
    private TextView bankNameView;
    private TextView cardNumberView;
    private ImageView moreButton;

    /** 银行名称 */
    private String bankName;
    /** 银行账号 */
    private String bankAccount;

    /** 绑定银行卡请求码 */
    public static final int REQUEST_BIND_BANK = 0x8003;
    /** 更换银行卡请求码 */
    public static final int REQUEST_CHANGE_BANK = 0x8007;

    public static void start(Activity activity, String bankName, String bankaccount) {
        Intent intent = new Intent(activity, Act_bankCard.class);
        intent.putExtra("bank_name", bankName);
        intent.putExtra("bank_account", bankaccount);
        activity.startActivity(intent);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_add_bank_card;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("银行卡");
        emptyLayout = (LinearLayout) findViewById(R.id.ll_bank_card_add);
        addBankLayout = (RelativeLayout) findViewById(R.id.rl_add_bank_card);
        addBankLayout.setOnClickListener(this);
        bankInfoLayout = (LinearLayout) findViewById(R.id.ll_bank_card_info);
        bankNameView = (TextView) findViewById(R.id.tv_bank_type);
        cardNumberView = (TextView) findViewById(R.id.tv_bank_account);
        Intent intent = getIntent();
        bankName = intent.getStringExtra("bank_name");
        bankAccount = intent.getStringExtra("bank_account");
        showBankInfo(bankName, bankAccount);
    }

    /**
     * 显示银行卡信息
     * @param account
     */
    private void showBankInfo(String bankname, String account) {
        // An empty or null account shows the add layout, and the title-bar menu is never set up in
        // that case.
        if (!TextUtils.isEmpty(account)) {

            emptyLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.VISIBLE);

            // Masks all but the last four characters, so an account ending in 7890 shows as ****
            // **** **** 7890. The account needs at least four characters here.
            cardNumberView.setText("**** **** **** " + bankAccount.substring(account.length() - 4, account.length()));
            bankNameView.setText(bankname);

            //设置右上角更多
            showTitleRight(true);
            moreButton = (ImageView) findViewById(R.id.title_search);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setImageResource(R.drawable.agent_icon_more_1);
            // The menu listener is attached only in this branch, so the empty state has no
            // title-bar menu.
            menuView.setOnClickListener(new BankCardMenuClickListener(this));
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            bankInfoLayout.setVisibility(View.GONE);
        }
    }

    private AsyncTaskBase loadBankTask= null;
    /**
     * 获取银行卡信息
     */
    final void loadBankInfo() {
        TaskUtils.cancelTask(loadBankTask);
        loadBankTask = new LoadBankInfoTask(this, getActivity());
        loadBankTask.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_bank_card:
                //进入绑定银行卡页面
                Act_bindBank.start(getActivity(), REQUEST_BIND_BANK);
                // This screen closes right after launching the bind screen, so it is not around to
                // receive the REQUEST_BIND_BANK result.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHANGE_BANK:
                if (resultCode == RESULT_OK && data != null) {
                    String bankname = data.getStringExtra("bankName");
                    String account = data.getStringExtra("cardNumber");
                    // Uses the same last-four masking as showBankInfo, and the screen finishes
                    // right after updating the views.
                    cardNumberView.setText("**** **** **** " + account.substring(account.length() - 4, account.length()));
                    bankNameView.setText(bankname);
                    finish();
                }
                break;
        }
        // super is called for every request code, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
