/*
 * Lets the agent set an outbound calling number. initViews pre-fills the field with the number
 * saved for this agent or, when none is saved, the account phone. A text watcher enables the save
 * button only while the text matches an 11-digit pattern. Saving hands the text to
 * BindAxbPhoneNumberPresenter, which reports back through the PutView callbacks: success stores
 * the number locally and closes the screen shortly after, and failure shows a toast.
 */
package com.quavanor.app.fddmvp.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.presenter.my.BindAxbPhoneNumberPresenter;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

/**
 * Description：配置外呼号码界面
 */

public class BindAxbPhoneNumberActivity extends FddBaseActivity implements TextWatcher, View.OnClickListener, PutView<Boolean> {

    @InjectView(R.id.edt_axb_tel)
    protected EditText edt_axb_tel;
    @InjectView(R.id.iv_clear)
    protected ImageView iv_clear;
    @InjectView(R.id.btn_save)
    protected Button btn_save;
    /**
     * Created in initData with this activity as its view, so initData must run before any save.
     */
    private BindAxbPhoneNumberPresenter presenter;
    /**
     * Holds the number last submitted, so onPutSuccess stores the value that was sent even if the
     * field has changed since.
     */
    private String phoneNumber = "";

    public static void start(Context context) {
        Intent starter = new Intent(context, BindAxbPhoneNumberActivity.class);
        context.startActivity(starter);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_axb_phone_number;
    }

    @Override
    protected void initData() {
        presenter = new BindAxbPhoneNumberPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("我的外呼号码");
        // This local shadows the field, so the prefilled number is not kept in phoneNumber; only
        // savePhoneNumber sets the field.
        String phoneNumber = UserSpManager.getInstance(this).getAxbPhone(getAgentId());
        if(TextUtils.isEmpty(phoneNumber)) {
            String mainPhone = UserSpManager.getInstance(getAppContext()).getPhone();
            phoneNumber = mainPhone;
        }
        edt_axb_tel.setText(phoneNumber);
        // Moves the cursor after the last digit; an empty number gives position 0.
        edt_axb_tel.setSelection(phoneNumber.length());
        // The button starts enabled only if the prefilled number passes the pattern check.
        updateSaveButton(!TextUtils.isEmpty(phoneNumber) && phoneNumber.matches("^[1][3-8]\\d{9}$"));

    }

    @Override
    protected void initListeners() {
        // The watcher checks the pattern again on every edit, including the clear action, which
        // empties the field and so disables save.
        edt_axb_tel.addTextChangedListener(this);
        iv_clear.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    /**
     * 清空
     */
    private void clearPhoneInput() {
        edt_axb_tel.setText("");
    }

    /**
     * 保存外呼号码
     */
    private void savePhoneNumber() {
        phoneNumber = edt_axb_tel.getText().toString();
        presenter.bindAxbPhone(getAgentId(), phoneNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                clearPhoneInput();
                break;
            case R.id.btn_save:
                savePhoneNumber();
                break;
            default:
                break;
        }
    }

    /**
     * The enabled state and the background change together; the two rounded fills differ only in
     * colour.
     */
    private void updateSaveButton(boolean enable) {
        if (enable) {
            btn_save.setEnabled(true);
            ViewUtil.setBackground(btn_save, ViewUtil.createShapeDrawable(8, 0, "#df4919", "#df4919"));
        } else {
            btn_save.setEnabled(false);
            ViewUtil.setBackground(btn_save, ViewUtil.createShapeDrawable(8, 0, "#d0d0d0", "#d0d0d0"));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneText = s.toString();
        // The pattern requires a 1, then a digit from 3 to 8, then nine more digits, 11 in all.
        // "13812345678" passes, while "12812345678" and any 10-digit string fail.
        if (!TextUtils.isEmpty(phoneText) && phoneText.matches("^[1][3-8]\\d{9}$")) {
            updateSaveButton(true);
        } else {
            updateSaveButton(false);
        }
    }

    @Override
    public void hideLoading3() {

    }

    @Override
    public void onPutSuccess(Boolean obj, int requestId, String url) {
        Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_SHORT).show();
        UserSpManager.getInstance(BindAxbPhoneNumberActivity.this).saveAxbPhone(getAgentId(), phoneNumber);
        // Posted on the button's handler, so the screen closes 300 ms after the success toast
        // appears.
        btn_save.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void onError3(int errorCode, String errorMsg) {
        // The stored number and the field are left unchanged, so the user can tap save again.
        Toast.makeText(getAppContext(), "保存失败", Toast.LENGTH_SHORT).show();
    }
}
