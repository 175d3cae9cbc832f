package com.quavanor.app.activity.customer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;

/**
 * The add/edit customer form ({@link ACT_AddCustomerNew}) opened with its arguments as extras
 * (see {@link #parseArguments()}): a customer (CustomerVo) opens it in edit mode for that customer's
 * phone, where the delete button removes the customer; the contact list fills name and phone.
 */
public abstract class BaseAddCustomerActivity extends ACT_AddCustomerNew {

    /** Edit mode: {@link #cusvo} is the customer edited. */
    protected boolean hasCustomer;
    protected CustomerVo cusvo;
    /** The save button's text, when the caller names it. */
    protected String rightText;
    /** The house the customer is added for. */
    protected HouseVo house;
    protected View rightBtn;
    protected View img_del_btn;

    private final Controller controller = new Controller();

    /** Registers and reads the screen's extras (loadExtra, getArgument), before the form reads its own. */
    protected void parseArguments() {
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        parseArguments();
        if (hasCustomer) {
            getIntent().putExtra("isEditCustomer", true).putExtra("phone", cusvo.custMobile).putExtra("name", cusvo.custName);
        }
    }

    protected void loadExtra(String key) {
        registerExtra(key);
    }

    protected Object getArgument(String key) {
        return getExtraValue(key);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rightBtn = rightView;
        img_del_btn = findViewById(R.id.iv_delete);
    }

    /** The form's import link: the call log / contacts picker, whose name and phone fill the form. */
    protected void doContactList(View v) {
        pickContact();
    }

    @Override
    protected void onRightClick(View view) {
        onClickRight(view);
    }

    protected void onClickRight(View v) {
    }

    @Override
    protected void onLeftClick(View view) {
        onClickLeft(view);
    }

    protected void onClickLeft(View v) {
        finish();
    }

    protected Controller getController() {
        return controller;
    }

    /** Wires the form's own buttons once the subclass has set the title and buttons. */
    protected class Controller {

        public void onViewsInitialized() {
            if (rightText != null) {
                ((TextView) findViewById(R.id.btnSave)).setText(rightText);
            }
            img_del_btn.setOnClickListener(v -> deleteCustomer());
        }

        /** Deletes the edited customer at the server; the caller is told to refresh. */
        void deleteCustomer() {
            String url = "/agents/" + getAgentId() + "/custs/" + StringUtil.formatPhone(cusvo.custMobile);
            NetJson.getInstance(getActivity()).delete(url, "", new I_OnAttachJson() {
                @Override
                public void onBody(String body) {
                    Toast.makeText(getActivity(), "删除客户成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, new Intent().putExtra("is_refresh", true));
                    finish();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void showLoading(boolean show) {
                }

                @Override
                public boolean handleError(int code, String error) {
                    return false;
                }
            }, true);
        }
    }
}
