/*
 * Withdrawal screen for earned bonuses. `loadData` and a refresh result both run
 * `LoadAccountTask`, whose success stores `account` and its item list and then renders the reback
 * deduction, bank card, selectable items and confirm button colour. `isWithdrawable` gates
 * submission on a bank card, an amount in (0, 20000] and the accepted protocol.
 * `SubmitWithdrawTask` sends the amount, card and `selectedIds`, then swaps the form for a result
 * view or reacts to certain server error codes. `finish` always returns `tixianMoney` to the
 * caller, and `onDestroy` cancels every task started through `loader`.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavanor.api.proto.BonusProtos;
import com.quavanor.api.proto.ResponseProtos;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.loader.TaskLoader;
import com.quavanor.app.loader.TaskLoaderImpl;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.core.api.ApiClient;
import com.quavanor.app.fragment.CommonDialog;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.ui.widget.popup.PopupContent;
import com.quavanor.app.ui.widget.popup.PopupDialog;
import com.quavanor.app.utils.LoadingUtils;
import com.quavanor.app.utils.MoneyUtils;
import com.quavanor.app.utils.Token;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Act_tixian extends BaseActivity2 {

	private View loadingView;
	private ImageView loadingImage;
	private View loadFailedView;
	private View reloadButton;
	private RelativeLayout tixianLayout;
	private TextView rebackMoneyText;
	private LinearLayout haveBankLayout;
	private RelativeLayout noBankLayout;

	private RelativeLayout bankLayout;
	private TextView bankNameText;
	private TextView bankTypeText;
	private TextView bankAccountText;
	private CheckBox protocolCheck;
	private TextView protocolLink;
	TextView tixianMoneyText;
	private RelativeLayout rebackMoneyLayout;
	private TextView confirmText;
	private ScrollView resultScroll;
	private TextView resultAccountText;
	private TextView resultBankTypeText;
	private TextView resultMoneyText;
	private Button finishButton;

	private LinearLayout enableTixianLayout;
	private TextView enableTixianNullText;

	/**
	 * Concatenated with the agent id and passed through `Token.encodeSha1` to form one parameter
	 * of the withdraw request.
	 */
	String sessionKey;
	/**
	 * Latest account from the server. It is null until `LoadAccountTask` succeeds, and while it is
	 * null `isWithdrawable` returns false without any toast.
	 */
	BonusProtos.BonusData.WithdrawAccount account;
	/**
	 * Withdrawable items of `account`. Row i of the list, and `checkBoxes[i]`, correspond to
	 * `enableItems[i]`.
	 */
	List<BonusProtos.BonusData.WithdrawItem> enableItems;

	public static final int REQUEST_CODE_SELECT_ACCOUNT = 32769;
	public static final int REQUEST_CODE_REFRESH = 32770;

	@Override
	protected Integer getLayoutId() {
		return R.layout.agent_app_tixian;
	}
	
	@Override
	protected void initViews() {
		super.initViews();

		setTitle("提现");

		loadingView = findViewById(R.id.loading);
		loadingImage = (ImageView) findViewById(R.id.pbLoading);
		loadFailedView = findViewById(R.id.loadFailed);
		reloadButton = findViewById(R.id.btnReLoad);
		reloadButton.setOnTouchListener(new TixianReloadTouchListener(this));

		tixianLayout = (RelativeLayout) findViewById(R.id.rl_tixian);

		rebackMoneyText = (TextView) findViewById(R.id.tv_reback_money);

		haveBankLayout = (LinearLayout) findViewById(R.id.ll_have_bank);
		noBankLayout = (RelativeLayout) findViewById(R.id.rl_not_have_bank);

		bankLayout = (RelativeLayout) findViewById(R.id.rl_bank);
		bankNameText = (TextView) findViewById(R.id.tv_bank_account_name);
		bankTypeText = (TextView) findViewById(R.id.tv_bank_type);
		bankAccountText = (TextView) findViewById(R.id.tv_bank_account);

		protocolCheck = (CheckBox) findViewById(R.id.cb_protocol);
		protocolLink = (TextView) findViewById(R.id.tv_protocol_link);

		rebackMoneyLayout = (RelativeLayout) findViewById(R.id.rl_reback_money);
		tixianMoneyText = (TextView) findViewById(R.id.tv_tixian_money);
		confirmText = (TextView) findViewById(R.id.tv_tixian_confirm);

		resultScroll = (ScrollView) findViewById(R.id.sv_tixian_result);
		resultAccountText = (TextView) findViewById(R.id.tv_bank_account_result);
		resultBankTypeText = (TextView) findViewById(R.id.tv_bank_type_result);
		resultMoneyText = (TextView) findViewById(R.id.tv_tixian_money_result);
		finishButton = (Button) findViewById(R.id.bt_finish);

		protocolCheck.setOnCheckedChangeListener(new ProtocolCheckListener(this));
		protocolLink.setOnClickListener(new ProtocolLinkListener(this));
		confirmText.setOnClickListener(new ConfirmClickListener(this));
		noBankLayout.setOnClickListener(new NoBankClickListener(this));

		enableTixianLayout = (LinearLayout) findViewById(R.id.ll_enable_tixian);
		enableTixianNullText = (TextView) findViewById(R.id.tv_enable_tixian_null);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Only the refresh request reloads the account, and it does so whatever the result code
		 // is. The select-account code gets no handling here.
		 switch (requestCode) {
		case REQUEST_CODE_REFRESH:
			loader.load(new LoadAccountTask());
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private DecimalFormat moneyFormat = new DecimalFormat(",###");

	/**
	 * Every task started through this loader is cancelled in `onDestroy`.
	 */
	TaskLoader loader = new TaskLoaderImpl();

	public static void start(Activity activity, int requestCode, Serializable... args) {
		Intent intent = new Intent(activity, Act_tixian.class);
		// Only the first argument is forwarded, under the key "account". Any further arguments are
		// dropped.
		if(args.length > 0) {
			intent.putExtra("account", args[0]);
		}
		activity.startActivityForResult(intent, requestCode);
		Analytics.onEvent(activity, "成交奖_提现");
	}
	
	@Override
	protected void loadData() {
		super.loadData();
		loader.load(new LoadAccountTask());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loader.cancelAll();
	}

	private void showAccountInfo(BonusProtos.BonusData.WithdrawAccount accountInfo) {
		if (accountInfo != null) {
			// The sign is dropped, and the text adds its own minus. For example, -150.0 or 150.0
			// both display as "￥-150.0", and exactly 0 hides the row.
			double rebackMoney = Math.abs(accountInfo.getRebackMoney());
			if (rebackMoney == 0) {
				rebackMoneyLayout.setVisibility(View.GONE);
			} else {
				rebackMoneyLayout.setVisibility(View.VISIBLE);
				rebackMoneyText.setText("￥-" + rebackMoney);
				rebackMoneyLayout.setOnClickListener(new RebackClickListener(this));
			}
			// `refreshConfirmButton` runs last, after the item checkboxes have been rebuilt and
			// possibly pre-checked.
			showBankInfo(accountInfo);
			showEnableItems();
			refreshConfirmButton();
		}
	}

	private void showBankInfo(BonusProtos.BonusData.WithdrawAccount accountInfo) {
		if (accountInfo != null) {
			String bankNo = accountInfo.getBankAccount();
			// With no card number, the "not have bank" row is shown instead. Its click listener is
			// set in `initViews`.
			if (TextUtils.isEmpty(bankNo)) {
				// 尚未添加银行卡
				haveBankLayout.setVisibility(View.GONE);
				noBankLayout.setVisibility(View.VISIBLE);
			} else {
				// 已有银行账号
				haveBankLayout.setVisibility(View.VISIBLE);
				noBankLayout.setVisibility(View.GONE);
				bankNameText.setText(accountInfo.getAccountName());
				// This shows only the last four characters, so the number must be at least four
				// long. For example, "6222020012345678" becomes "尾号5678".
				bankAccountText.setText("尾号" + bankNo.substring(bankNo.length() - 4, bankNo.length()));
				bankTypeText.setText(accountInfo.getBankName());
			}
		}
	}

	final void refreshConfirmButton() {
		// This is a silent check (`hintError` false): green when submission would pass, grey
		// otherwise.
		if (isWithdrawable(false)) {
			confirmText.setBackgroundResource(R.color.commission_item_text_green);
		} else {
			confirmText.setBackgroundResource(R.color.commission_item_text_gray);
		}
	}

	/**
	 * The checks run in a fixed order, and only the first failing one shows its toast, and only
	 * when `hintError` is true. For example, with a card present and `tixianMoney` 25000, the
	 * third check fails and shows the 20000 limit. Exactly 20000 passes.
	 */
	boolean isWithdrawable(boolean hintError) {
		boolean ok = false;
		if (account != null) {
			if (TextUtils.isEmpty(account.getBankAccount())) {
				if (hintError) {
					showToast("请先添加银行卡，再提现");
				}
			} else if (tixianMoney <= 0) {
				if (hintError) {
					showToast("未满足提现条件，提现金额需大于0");
				}
			} else if (tixianMoney > 20000) {
				if (hintError) {
					showToast("每次提现金额不能高于20000元；");
				}
			} else if (!protocolCheck.isChecked()) {
				if (hintError) {
					showToast("请阅读并同意《示例房产成交奖服务条款》");
				}
			} else {
				ok = true;
			}
		}
		return ok;
	}

	PopupDialog popup;
    final void showPopup() {

        // The popup is built once and reused. Later calls reset its content before showing it
        // again.
        if(popup == null) {
        	PopupContent content = new PopupContent(this, popupListener);
            View popupContent = content.getView();
        	popup = new PopupDialog(this, popupContent, content);
        } else if(popup.getContent() != null) {
            popup.getContent().reset();
        }
        popup.show();

    }

    private PopupContent.Listener popupListener = new PopupListener(this);

    /**
     * `checkBoxes` holds one box per displayed item. `selectedIds` is the id list sent by
     * `SubmitWithdrawTask`.
     */
    List<CheckBox> checkBoxes = new ArrayList<>();
    List<Long> selectedIds = new ArrayList<>();
    public void showEnableItems() {

        // The empty case shows the placeholder and "￥0" and returns before any rows are rebuilt.
        if (enableItems == null || enableItems.size() == 0) {
            enableTixianNullText.setVisibility(View.VISIBLE);
            tixianMoneyText.setText("￥0");
            return;
        } else {
            enableTixianNullText.setVisibility(View.GONE);
        }

        if (checkBoxes == null) {
            checkBoxes = new ArrayList<>();
        }
        // Both lists are emptied so that a reload starts with fresh boxes and no selection.
        checkBoxes.clear();

        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        selectedIds.clear();

        enableTixianLayout.removeAllViews();
        double total = 0;
        // The running total starts at minus the reback amount, so it is net of the deduction. For
        // example, items 12000 and 9000 with reback 1500 give 19500.
        total -= Math.abs(account.getRebackMoney());
        int size = enableItems.size();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(getContext(), R.layout.item_enable_tixian, null);
            TextView dealNameTv = (TextView) view.findViewById(R.id.tv_enable_tixian_name);
            BonusProtos.BonusData.WithdrawItem item = enableItems.get(i);
            // A null item stops the build. Rows already added stay, and the pre-check below is
            // skipped.
            if(item == null) return;
            total += item.getMoney();
            StringBuffer sb = new StringBuffer();
            // The label is the customer name, or "客户" when that is empty, followed by the project
            // name in full-width brackets when one is present.
            if(TextUtils.isEmpty(item.getCustomerName())){
                sb.append("客户");
            } else {
                sb.append(item.getCustomerName());
            }
            if(!TextUtils.isEmpty(item.getProjectName())) {
                sb.append("（" + item.getProjectName() + "）");
            }
            dealNameTv.setText(sb);

            CheckBox moneyCb = (CheckBox) view.findViewById(R.id.cb_enable_tixian_money);
            moneyCb.setText("￥" + item.getMoney());
            // All item boxes share this one listener.
            moneyCb.setOnCheckedChangeListener(checkedListener);
            checkBoxes.add(moneyCb);

            View line = view.findViewById(R.id.v_enable_tixian_line);
            // The divider is hidden on the first row only.
            if (i == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            enableTixianLayout.addView(view, params);
        }

        // Every item is pre-checked only when the net total fits the 20000 limit. For example,
        // 19500 checks all boxes, while 21000 (no reback) leaves all of them unchecked.
        if (total <= 20000) {
            for (int i = 0, size1 = checkBoxes.size(); i < size1; i++) {
                checkBoxes.get(i).setChecked(true);
            }
        }
    }

    public CompoundButton.OnCheckedChangeListener checkedListener = new CheckedListener(this);

    /**
     * Every exit, including back, reports RESULT_OK with the current `tixianMoney` under
     * "mTixianTotalMoney".
     */
    @Override
	public void finish() {
		Intent result = new Intent();
		result.putExtra("mTixianTotalMoney", tixianMoney);
		setResult(Activity.RESULT_OK, result);
		super.finish();
	}
	
	/**
	 * The form is replaced by the result view and back is disabled, so this screen is left through
	 * the finish button wired in `onSuccess`.
	 */
	public void showResult() {
		tixianLayout.setVisibility(View.GONE);
		resultScroll.setVisibility(View.VISIBLE);
		setTitle("提现详情");
		setBackEnabled(false);
		String resultBankNo = account.getBankAccount();
		resultAccountText.setText("尾号" + resultBankNo.substring(resultBankNo.length() - 4, resultBankNo.length()));
		resultBankTypeText.setText(account.getBankName());
		resultMoneyText.setText("￥" + MoneyUtils.format(tixianMoney));
	}

	private CommonDialog passwordDialog;
	public void showForgetPasswordDialog(String message) {
		// The dialog is created on the first call only. Later calls show it again with the message
		// given the first time.
		if (passwordDialog == null) {
			passwordDialog = new CommonDialog.ConfirmDialogBuilder(this).setMessage(message)
					.setPositiveButton("忘记密码", -2143975, new ForgetPasswordListener(this))
					.setNegativeButton("取消", -8355712, new CancelListener(this)).create();
		}
		passwordDialog.showDialog(getDialogFragmentManager(), "");
	}

	/**
	 * The response is kept in a field so that `onFailure` can read its error code after
	 * `doInBackground` has ended.
	 */
	private ResponseProtos.Response submitResult;
	class SubmitWithdrawTask extends AsyncTaskBase {
		public SubmitWithdrawTask() {
			super(Act_tixian.this.getContext());
		}

		@Override
		protected void onFinished() {
			super.onFinished();
			dismissLoadingDialog();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoadingDialog("正在处理中");
		}

		@Override
		protected boolean doInBackground() throws Exception {
			// The arguments are: token, agent id, stored session id, the SHA-1 of `sessionKey`
			// plus agent id, the amount, null, bank name, card number and the selected item ids.
			// The result is stored before `ResponseChecker` runs, so a rejected response stays
			// available to `onFailure`.
			submitResult = ApiClient.getInstance(Act_tixian.this.getContext()).applyWithdraw(Act_tixian.this.getToken(), Act_tixian.this.getAgentId(), 
					UserSpManager.getInstance(Act_tixian.this.getContext()).getSessionId(), Token.encodeSha1(sessionKey + Act_tixian.this.getAgentId()), 
					tixianMoney, null,
					account.getBankName(), account.getBankAccount(), selectedIds);
			com.quavanor.api.ResponseChecker.check(submitResult, "申请提现失败");
			return true;
		}

		@Override
		protected void onSuccess() {
            // Any open popup is closed before the result view replaces the form.
            if(popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            showMessage("申请提现成功");
			showResult();
			finishButton.setOnClickListener(new FinishClickListener(Act_tixian.this));
		}

		@Override
		protected void onFailure() {
			super.onFailure();
			if (submitResult != null) {
				ResponseProtos.Response.ErrorInfo error = submitResult.getError();
				if (error != null) {
					// Code 10250001 opens the forget-password dialog with the server message. Code
					// 10250015 shows the message. Any other code gets only the base failure
					// handling.
					switch (Integer.valueOf(error.getCode())) {
					case 10250001:
						showForgetPasswordDialog(error.getMessage());
						break;
					case 10250015:
						showMessage(error.getMessage());
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Withdraw amount. It is checked by `isWithdrawable`, sent by `SubmitWithdrawTask` and
	 * returned in `finish`. At 0 it fails the "greater than 0" check, so the button starts grey.
	 */
	double tixianMoney = 0;

	private ResponseProtos.Response accountResult;
	class LoadAccountTask extends AsyncTaskBase {
		public LoadAccountTask() {
			super(Act_tixian.this.getContext());
		}

		@Override
		protected void onFinished() {
			super.onFinished();
			LoadingUtils.stopLoading(loadingImage);
			loadingView.setVisibility(View.GONE);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The failure view is hidden again here so that a reload attempt shows only the
			// spinner.
			loadingView.setVisibility(View.VISIBLE);
			loadFailedView.setVisibility(View.GONE);
			LoadingUtils.startLoading(loadingImage);
		}

		@Override
		protected boolean doInBackground() throws Exception {
			accountResult = ApiClient.getInstance(Act_tixian.this.getContext()).getWithdrawAccount(Act_tixian.this.getToken(), Act_tixian.this.getAgentId());
			return true;
		}

		@Override
		protected void onSuccess() {
			// The form is shown only when the response, its bonus data and its account are all
			// non-null. Otherwise the views stay as `onPreExecute` and `onFinished` left them.
			if (accountResult != null) {
				BonusProtos.BonusData bonusData = accountResult.getBonusData();
				if (bonusData != null) {
					account = bonusData.getAccount();
					if (account != null) {
                        enableItems = account.getItemsList();
						tixianLayout.setVisibility(View.VISIBLE);
						resultScroll.setVisibility(View.GONE);
						loadFailedView.setVisibility(View.GONE);
						showAccountInfo(account);
					}
				}
			}
		}

		@Override
		protected void onFailure() {
			super.onFailure();
			// The failure view replaces both the form and the result view, giving access to the
			// reload button.
			loadFailedView.setVisibility(View.VISIBLE);
			tixianLayout.setVisibility(View.GONE);
			resultScroll.setVisibility(View.GONE);
		}
	}

}
