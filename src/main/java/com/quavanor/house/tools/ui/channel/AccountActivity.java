/*
 * Lets the user add an account for one channel or re-enter an account's password, then submits the
 * credentials through the shared channel presenter. Callers start it with toHere, whose extras
 * initExtras reads; initViews then picks the title and the focused field from fromType. onSubmit
 * checks both fields, puts a fresh AccountInfo on the presenter and sends it. loginResult then
 * either finishes with an AccountEvent, or opens an image or SMS captcha dialog whose answer is
 * resent with the same name and password. loadFinish closes the progress dialog that is opened
 * before each submit.
 */
package com.quavanor.house.tools.ui.channel;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.AccountInfo;
import com.quavanor.house.tools.bean.respone.AddAccounRespone;
import com.quavanor.house.tools.event.AccountEvent;
import com.quavanor.house.tools.ui.widget.DialogHelp;
import com.quavanor.house.tools.util.StringUtils;
import com.prinonia.agent.mobile.xf.base.BaseFrameAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;

public class AccountActivity extends BaseFrameAct<ChannelPresenter, ChannelModel> implements ChannelContract.View {

    @BindView(R.id.tv_account)
    EditText tv_account;
    @BindView(R.id.tv_password)
    EditText tv_password;
    @BindView(R.id.tv_account_title)
    TextView tv_account_title;
    @BindView(R.id.tv_password_title)
    TextView tv_password_title;
    @BindView(R.id.tv_hint_value1)
    TextView tv_hint_value1;
    @BindView(R.id.tv_hint_value2)
    TextView tv_hint_value2;

    int fromType = 0;//0是添加账号，1是修改或更新密码
    /**
     * Read from the extras; it stays 0 when the caller used the two-argument toHere, which sends
     * no channel ID.
     */
    int channelId;
    String channelName;
    /**
     * Only the five-argument toHere sets this; update mode uses it to prefill the account field.
     */
    String accountName;

    @Override
    public int getViewById() {
        return R.layout.hm_account_act;
    }

    @Override
    public void showLoadingPage() {

    }

    @OnClick(R.id.tv_hosue_sumbit)
    void onSubmit() {
        // These empty checks return before any AccountInfo is built, so a rejected tap leaves the
        // presenter's previous request object untouched.
        if (StringUtils.isNull(tv_account.getText().toString())) {
            toShowToast("账号不能为空");
            return;
        }
        if (StringUtils.isNull(tv_password.getText().toString())) {
            toShowToast("密码不能为空");
            return;
        }
        // A new object for each submit, so no captcha value set during an earlier attempt travels
        // with this one.
        mPresenter.accountInfo = new AccountInfo();
        addOrUpdatePs(1);
    }

    /**
     * Copies the current field text and channelId onto whatever AccountInfo the caller placed on
     * the presenter, tags it with the submit type, shows the progress dialog and starts the
     * request. The reply arrives through loginResult and loadFinish.
     */
    private void addOrUpdatePs(int type) {
        mPresenter.accountInfo.setAccountPwd(tv_password.getText().toString());
        mPresenter.accountInfo.setAccountName(tv_account.getText().toString());
        mPresenter.accountInfo.setChannelId(channelId);
        mPresenter.accountInfo.setType(type);//1为直接提交，2带图形验证码，3带短信验证码
        toShowProgressMsg("正在提交...");
        mPresenter.addOrUpdateAccount();
    }

    //fromType = 0//添加账号传0，就传渠道ID，渠道名称
    //fromType = 1//更新账号传1，就传渠道ID，渠道名称，账户名称
    public static void toHere(Context context, int fromType) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    /**
     * The channel list uses this overload to open add mode with the channel ID, and with the name
     * that the hint texts need.
     */
    public static void toHere(Context context, int fromType, int channelId, String channelName) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        context.startActivity(intent);
    }

    public static void toHere(Context context, int fromType, int channelId, String channelName, String accountName) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelName", channelName);
        intent.putExtra("accountName", accountName);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        if (fromType == 0) {
            setCenterTitle("添加账号");
            tv_account_title.setText("账号");
            tv_password_title.setText("密码");
            tv_password.setHint("请输入密码");
            tv_account.setFocusable(true);
            tv_account.setFocusableInTouchMode(true);
            tv_account.requestFocus();
        } else {
            setCenterTitle("修改密码");
            tv_account.setText(accountName);
            tv_password.setFocusable(true);
            tv_password.setFocusableInTouchMode(true);
            tv_password.requestFocus();
        }
        // Keeps the keyboard up so the field that was just focused can be typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // channelName fills both placeholders of each hint string; after the two-argument toHere
        // it is null, because getStringExtra returns null for a missing key.
        tv_hint_value1.setText(getResources().getString(R.string.hint_value1, channelName, channelName));
        tv_hint_value2.setText(getResources().getString(R.string.hint_value2, channelName, channelName));
        // Stored on the presenter here, before any submit can happen.
        mPresenter.agentId = getAgentId();
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // initViews branches on fromType and reads channelName and accountName, so these fields
        // must be set before it runs.
        fromType = getIntent().getIntExtra("fromType", 0);
        channelId = getIntent().getIntExtra("channelId", 0);
        channelName = getIntent().getStringExtra("channelName");
        accountName = getIntent().getStringExtra("accountName");
    }

    @Override
    public void loadSuccess(Object data, int type) {

    }

    @Override
    public void loadFailed(int code, String message, int type) {
        toShowToast(message);
    }

    @Override
    public void loadFinish(int type) {
        toCloseProgressMsg();
    }

    /**
     * Status 1 means done: the toast depends on the mode, and the posted AccountEvent makes
     * subscribers such as the channel list reload before this screen closes. Status 3 carries
     * image captcha data and status 4 asks for an SMS code. Any other status, or a non-zero code,
     * shows the server message and keeps the form open.
     */
    @Override
    public void loginResult(int code, String message, int type, AddAccounRespone signInResult) {
        if (code == 0) {
            if (signInResult.getStatus() == 1) {
                if (fromType == 1) {
                    toShowToast("密码修改成功");
                } else {
                    toShowToast("账号添加成功");
                }
                EventHelper.postEvent(new AccountEvent());
                finish();
            } else {
                if (signInResult.getStatus() == 3) {
                    showImgCode(signInResult.getImgCaptchaData());
                } else if (signInResult.getStatus() == 4) {
                    showMsgCode();
                } else {
                    toShowToast(message);
                }
            }
        } else {
            toShowToast(message);
        }
    }

    private void showImgCode(String imgCaptchaData) {
        DialogHelp.showCancelImgDialog(this, imgCaptchaData, new DialogHelp.DialogClickResut() {
            @Override
            public void dialogBack(TextView linkView, String value) {
                // The fresh AccountInfo holds only the image answer; addOrUpdatePs then refills
                // name, password and channel from the still-open form and sends the request as
                // type 2.
                mPresenter.accountInfo = new AccountInfo();
                mPresenter.accountInfo.setImgCaptcha(value);
                addOrUpdatePs(2);
            }

            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {

            }
        });
    }

    private void showMsgCode() {
        DialogHelp.showCancelMsgDialog(this, new DialogHelp.DialogClickResut() {
            @Override
            public void dialogBack(TextView linkView, String value) {
                // Same pattern as the image dialog, but the SMS answer is sent as type 3.
                mPresenter.accountInfo = new AccountInfo();
                mPresenter.accountInfo.setSmsCaptcha(value);
                addOrUpdatePs(3);
            }

            // Cancelling does nothing, which leaves the form open for another submit.
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {

            }
        });
    }
}
