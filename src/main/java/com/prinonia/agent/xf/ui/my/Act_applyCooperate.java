/*
 * Collects a shop owner's name, phone, shop name and city for a cooperation application, validates
 * them and submits them through a MyPresenter attached to this activity. The name and phone can be
 * filled from a contact picker, and the city from a city picker. Both results arrive in
 * onActivityResult, keyed by the two request codes, and the city also defaults to the located
 * city. After a successful submission a stored flag is set, which makes toHere show a toast
 * instead of reopening the form, and the page closes itself a second later. A tappable span in the
 * bind-store tip opens RegisterActivity.
 */
package com.prinonia.agent.xf.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.CreditListEntity;
import com.prinonia.agent.xf.logic.my.IMyContract;
import com.prinonia.agent.xf.logic.my.MyModel;
import com.prinonia.agent.xf.logic.my.MyPresenter;
import com.prinonia.agent.xf.ui.base.BaseActivity;
import com.prinonia.agent.xf.ui.city.ACT_SelectCityActivity;
import com.prinonia.agent.xf.ui.customer.Act_addCustomerByPhone;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.utils.OnClickEventCompat;

import java.util.List;
import java.util.regex.Pattern;

public class Act_applyCooperate extends BaseActivity implements IMyContract.View {

    private static final String TAG = "Act_applyCooperate";

    private EditText etShopownerName;
    private EditText etShopownerPhone;
    private EditText etShopName;
    private TextView etShopCity;

    /**
     * Request codes for the contact picker and the city picker; onActivityResult tells the two
     * results apart by them, so they must stay distinct.
     */
    private static final int GET_STORE_FROM_PHONE = 12822;
    private static final int GET_CITY_FROM_CHOOSE = 12823;

    private TextView tv_bind_store;

    /**
     * Opens the form only while no application is recorded for this user; loadSuccess sets the
     * flag, so later calls show a toast instead.
     */
    public static void toHere(Context context) {
        if (UserSpManager.getInstance(context).ishasRequestedNewStore()) {
            Toast.makeText(context, "您已经提交过合作申请，示例公司工作人员会线下联系您跟进。", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, Act_applyCooperate.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_open_register;
    }

    @Override
    protected void initViews() {
        super.initViews();
        super.setTitle("申请合作");
        llRight.setVisibility(View.GONE);
        etShopownerName = findViewById(R.id.et_shopowner_name);
        etShopownerPhone = findViewById(R.id.et_shopowner_phone);
        etShopName = findViewById(R.id.et_shop_name);
        etShopCity = findViewById(R.id.et_shop_city);
        tv_bind_store = findViewById(R.id.tv_bind_store);

        etShopCity.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                ACT_SelectCityActivity.toHere(getActivity(), GET_CITY_FROM_CHOOSE,
                        "frombaobei");
            }
        });
        findViewById(R.id.from_mobile).setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // Both the contacts and the call log permission must be granted before the picker
                // opens; on denial nothing happens, and the button can be tapped again.
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                .setPermissions(new String[]{Manifest.permission.READ_CONTACTS,
                                        Manifest.permission.WRITE_CALL_LOG})
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Act_addCustomerByPhone.toHere(getActivity(), GET_STORE_FROM_PHONE);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
            }
        });

        findViewById(R.id.commit).setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                com.prinonia.agent.mobile.xf.analytics.EventLog.onEvent(getActivity(), "申请合作_提交");
                commitRegiter();
            }
        });
        // Prefills the city from the located city with every occurrence of 市 removed; when no city
        // is stored, the field stays empty until one is picked.
        String cityName = LocateSpManager.getInstance(getActivity()).getCityName();
        if (!TextUtils.isEmpty(cityName)) {
            etShopCity.setText(cityName.replace("市", ""));
        }

        // Must run after tv_bind_store is found, since the span is built from the text it already
        // holds.
        initTip(tv_bind_store);
    }


    /**
     * Turns characters 43 to 46 (end index 47 is exclusive) of the view's existing text into an
     * underlined, colored link that opens RegisterActivity with 1. The text must have at least 47
     * characters, or setSpan throws IndexOutOfBoundsException.
     */
    private void initTip(TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder(textView.getText());

        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);    //设置下划线
                ds.setColor(0xff53a2b3);
            }

            @Override
            public void onClick(View widget) {
                EventLog.onEvent(getActivity(), "申请合作_绑定门店");
                RegisterActivity.toHere(getActivity(), 1);
            }
        }, 43, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Converts 13 sp to pixels with rounding: a scaledDensity of 2.75 gives 35.75 + 0.5 =
        // 36.25, truncated to 36 px.
        int sp13 = (int) (getResources().getDisplayMetrics().scaledDensity * 13 + 0.5F);
        style.setSpan(new AbsoluteSizeSpan(sp13), 43, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other result code, such as a cancelled picker, are ignored, and the
        // fields keep their values.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_STORE_FROM_PHONE) {
                String name = data.getStringExtra("name");
                String phone = data.getStringExtra("phone");
                etShopownerName.setText(name);
                if (phone != null) {
                    // Strips whitespace and hyphens, so an imported 138-0000 0000 becomes
                    // 13800000000 and can pass the 11-digit check in commitRegiter.
                    phone = phone.replaceAll("\\s+", "").replaceAll("-", "");
                }
                etShopownerPhone.setText(phone);
            } else if (requestCode == GET_CITY_FROM_CHOOSE) {
                String cityName = data.getStringExtra("cityName");
                etShopCity.setText(cityName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交申请合作
     */
    private void commitRegiter() {
        // Checks run in field order and stop at the first failure with a toast, so only one
        // message shows per tap.
        String shopownerName = etShopownerName.getText().toString().trim();
        if (TextUtils.isEmpty(shopownerName)) {
            toShowToast("店长姓名不能为空");
            return;
        }
        String phone = etShopownerPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toShowToast("联系方式不能为空");
            return;
        }
        // Accepts exactly 11 digits starting with 1: 13800000000 passes. A 10-digit number fails,
        // and so does one with inner spaces, since trim removes only leading and trailing
        // whitespace.
        String regexMobile = "^1\\d{10}$";
        if (!Pattern.matches(regexMobile, phone)) {
            toShowToast("联系方式不合法");
            return;
        }
        String shopName = etShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            toShowToast("门店名称不能为空");
            return;
        }
        String shopCity = etShopCity.getText().toString().trim();
        if (TextUtils.isEmpty(shopCity)) {
            toShowToast("门店城市不能为空");
            return;
        }

        // Each valid submission creates a new presenter with a new MyModel and binds it to this
        // activity as its view.
        MyPresenter mPresenter = new MyPresenter();
        mPresenter.attachVM(this, new MyModel());
        mPresenter.applyCooperate(shopName, shopCity, shopownerName, phone);
    }

    @Override
    public void queryMyInfoResult(AgentInfoEntity result) {

    }

    @Override
    public void loadSuccess(boolean isMyCustomer, CreditListEntity entity) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFail(int errorCode, String msg) {

    }

    @Override
    public Context getMyContext() {
        return null;
    }

    @Override
    public void showToast(String msg) {
        toShowToast(msg);
    }

    @Override
    public void showProgressMsg(String msg) {
        // Shows a fixed processing text; the msg argument is not used.
        toShowProgressMsg("处理中");
    }

    @Override
    public void closeProgressMsg() {
        toCloseProgressMsg();
    }

    @Override
    public void loadSuccess(boolean isCommit, String msg) {
        // The flag is stored before the toast and the delayed close, so toHere refuses to reopen
        // the form even if the page is left early.
        UserSpManager.getInstance(getActivity()).setHasRequestedNewStore(true);
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer division happens first: a 1080 px screen gives 1080 / 3 = 360, times 2 = 720 px,
        // while a 1000 px screen gives 333 * 2 = 666.
        final int alertWidth = screenWidth / 3 * 2;

        TextView view = (TextView) View.inflate(getActivity(),
                R.layout.agent_alert_open_register_success, null);
        view.setMaxWidth(alertWidth);
        view.setMinimumWidth(alertWidth);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Inflating with a null root leaves the view without layout params, so they are created
        // here before the width and height are set.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(alertWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = alertWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        view.setLayoutParams(layoutParams);
        Toast tltToast = new Toast(getActivity());
        tltToast.setView(view);
        tltToast.setDuration(Toast.LENGTH_SHORT);
        tltToast.setGravity(Gravity.CENTER, 0, 0);
        tltToast.show();

        // Closes the page one second after the toast appears; the Handler posts to the looper of
        // the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 1000);
    }

    @Override
    public void loadFailed(boolean isCommit, String message) {
        // Shows the failure message as given, and the form stays open for another try.
        toShowToast(message);
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/ApplyCooperate";
    }
}
